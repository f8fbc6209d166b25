/*
 * Declares inserting, deleting and reading one user record; the read returns a Single.
 */
package eu.mitara.kult.database.dao;

import eu.mitara.kult.database.entities.UserEntity;

import io.reactivex.Single;

public interface UserDao {
	void insertUser(UserEntity userEntity);

	void deleteUser();

	Single<UserEntity> getUser();
}
