/*
 * Declares the hub element operations: bulk insert, delete all or by serial, an in-place update of
 * name, value and status, and three observable reads. HubElementDao_Impl below implements them
 * over SQLite.
 */
package eu.mitara.kult.database.dao;

import androidx.lifecycle.LiveData;

import eu.mitara.kult.database.entities.HubElementEntity;

import io.reactivex.Flowable;

import java.util.List;

public interface HubElementDao {

    void insertHubElements(HubElementEntity... hubElements);

    void deleteHubElements();

    void deleteHubElements(String serial);

    void updateHubElement(String serial, String name, String value, String status);

    /**
     * The implementation matches idBean against the hubId column.
     */
    LiveData<List<HubElementEntity>> loadAllHubElements(String idBean);

    LiveData<List<HubElementEntity>> loadAllHubElementsLiveData();

    Flowable<List<HubElementEntity>> loadAllHubElements();


}
