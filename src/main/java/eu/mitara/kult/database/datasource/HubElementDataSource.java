/*
 * Contract for storing and reading hub element rows: writes, deletes, and reads that come back as
 * LiveData or as an RxJava Flowable.
 */
package eu.mitara.kult.database.datasource;

import androidx.lifecycle.LiveData;

import eu.mitara.kult.database.entities.HubElementEntity;

import io.reactivex.Flowable;

import java.util.List;

public interface HubElementDataSource {

    void insertHubElements(List<HubElementEntity> hubElementsEntities);
    void deleteHubElements();
    void deleteHubElements(String serial);
    void updateHubElement(String serial, String interfaceSerial, String hubElementName, String hubElementValue);
    /**
     * Unlike the no-argument overload, this filtered read returns LiveData rather than a Flowable.
     */
    LiveData<List<HubElementEntity>> loadAllHubElements(String idBean);
    Flowable<List<HubElementEntity>> loadAllHubElements();
    LiveData<List<HubElementEntity>> loadAllHubElementsLiveData();
}
