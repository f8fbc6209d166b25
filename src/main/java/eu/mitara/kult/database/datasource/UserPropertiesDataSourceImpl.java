/*
 * Implements the user properties contract by passing each call to the UserPropertiesDao fixed at
 * construction. The two reads map to loadAllUserProperties and loadAllUserPropertiesSync.
 */
package eu.mitara.kult.database.datasource;

import eu.mitara.kult.database.dao.UserPropertiesDao;
import eu.mitara.kult.database.entities.UserPropertiesEntity;

import io.reactivex.Flowable;

import java.util.List;

public class UserPropertiesDataSourceImpl implements UserPropertiesDataSource {

    private final UserPropertiesDao dao;

    public UserPropertiesDataSourceImpl(UserPropertiesDao dao) {
        this.dao = dao;
    }

    @Override
    public Flowable<List<UserPropertiesEntity>> getUserProperties() {
        return dao.loadAllUserProperties();
    }

    @Override
    public List<UserPropertiesEntity> getUserPropertiesSync() {
        return dao.loadAllUserPropertiesSync();
    }

    @Override
    public void insertUserProperties(List<UserPropertiesEntity> userPropertiesEntities) {
        // The list becomes an array of its exact size for the DAO; an empty list gives an empty
        // array, and a null one throws NullPointerException.
        dao.insertUserProperties(userPropertiesEntities.toArray(new UserPropertiesEntity[userPropertiesEntities.size()]));
    }

    @Override
    public void deleteUserProperties() {
        dao.deleteUserProperties();
    }

    @Override
    public void deleteUserProperties(String plantId) {
        dao.deleteUserProperties(plantId);
    }
}
