/*
 * Contract for the stored user: a Single read, an insert and a delete.
 */
package eu.mitara.kult.database.datasource;

import eu.mitara.kult.database.entities.UserEntity;

import io.reactivex.Single;

public interface UserDataSource {

    Single<UserEntity> getUser();

    void insertUser(UserEntity userEntity);

    void deleteUser();
}
