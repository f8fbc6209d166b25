/*
 * Forwards the stored-user calls one to one to the UserDao given at construction, which the final
 * field keeps fixed.
 */
package eu.mitara.kult.database.datasource;

import eu.mitara.kult.database.dao.UserDao;
import eu.mitara.kult.database.entities.UserEntity;

import io.reactivex.Single;

public class UserDataSourceImpl implements UserDataSource {

    private final UserDao dao;

    public UserDataSourceImpl(UserDao dao) {
        this.dao = dao;
    }

    @Override
    public Single<UserEntity> getUser() {
        return dao.getUser();
    }

    @Override
    public void insertUser(UserEntity userEntity) {
        // The entity goes to the DAO as is; no null check happens here.
        dao.insertUser(userEntity);
    }

    @Override
    public void deleteUser() {
        dao.deleteUser();
    }
}
