package eu.mitara.kult.database.dao;

import eu.mitara.kult.database.entities.UserPropertiesEntity;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Access to the UserProperties table, one row per plant the user owns or shares.
 */
public interface UserPropertiesDao {

    Flowable<List<UserPropertiesEntity>> loadAllUserProperties();

    List<UserPropertiesEntity> loadAllUserPropertiesSync();

    void insertUserProperties(UserPropertiesEntity... userPropertiesEntities);

    void deleteUserProperties();

    void deleteUserProperties(String plantId);
}
