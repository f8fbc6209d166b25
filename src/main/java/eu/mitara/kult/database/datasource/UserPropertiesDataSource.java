/*
 * Contract for user property rows: a Flowable read, a blocking List read, a bulk insert, and
 * deletes of all rows or of one plant's rows.
 */
package eu.mitara.kult.database.datasource;

import eu.mitara.kult.database.entities.UserPropertiesEntity;

import io.reactivex.Flowable;

import java.util.List;

public interface UserPropertiesDataSource {

    Flowable<List<UserPropertiesEntity>> getUserProperties();

    List<UserPropertiesEntity> getUserPropertiesSync();

    void insertUserProperties(List<UserPropertiesEntity> userPropertiesEntities);

    void deleteUserProperties();

    void deleteUserProperties(String plantId);
}
