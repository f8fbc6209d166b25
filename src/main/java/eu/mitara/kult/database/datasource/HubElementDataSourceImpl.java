/*
 * Implements the hub element contract by passing every call straight to the one HubElementDao
 * given at construction, with no caching, threading or checks added here; lists are turned into
 * arrays on the way in.
 */
package eu.mitara.kult.database.datasource;

import androidx.lifecycle.LiveData;

import eu.mitara.kult.database.dao.HubElementDao;
import eu.mitara.kult.database.entities.HubElementEntity;

import io.reactivex.Flowable;

import java.util.List;

public class HubElementDataSourceImpl implements HubElementDataSource {

    /**
     * Set only by the constructor; every method delegates to it.
     */
    private HubElementDao hubElementDao;

    public HubElementDataSourceImpl(HubElementDao hubElementDao) {
        this.hubElementDao = hubElementDao;
    }

    @Override
    public void insertHubElements(List<HubElementEntity> hubElementsEntities) {
        // The list is copied into an array of its exact size for the DAO's array parameter; an
        // empty list gives an empty array, and a null list throws NullPointerException before the
        // DAO is called.
        hubElementDao.insertHubElements(hubElementsEntities.toArray(new HubElementEntity[hubElementsEntities.size()]));
    }

    @Override
    public void deleteHubElements() {
        hubElementDao.deleteHubElements();
    }

    @Override
    public void deleteHubElements(String serial) {
        hubElementDao.deleteHubElements(serial);
    }

    @Override
    public void updateHubElement(String serial, String interfaceSerial, String hubElementName, String hubElementValue) {
        hubElementDao.updateHubElement(serial, interfaceSerial, hubElementName, hubElementValue);
    }

    @Override
    public LiveData<List<HubElementEntity>> loadAllHubElements(String idBean) {
        return hubElementDao.loadAllHubElements(idBean);
    }

    @Override
    public Flowable<List<HubElementEntity>> loadAllHubElements() {
        return hubElementDao.loadAllHubElements();
    }

    @Override
    public LiveData<List<HubElementEntity>> loadAllHubElementsLiveData() {
        return hubElementDao.loadAllHubElementsLiveData();
    }
}
