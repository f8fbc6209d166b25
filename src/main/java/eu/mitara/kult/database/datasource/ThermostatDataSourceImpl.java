/*
 * Implements the thermostat contract by handing each call to the ThermostatDao fixed at
 * construction, with no filtering, caching or threading added here. Reads keep the DAO's result
 * type, so callers choose Flowable, LiveData, Single or a blocking value by the method they call.
 */
package eu.mitara.kult.database.datasource;

import androidx.lifecycle.LiveData;

import eu.mitara.kult.database.dao.ThermostatDao;
import eu.mitara.kult.database.entities.ThermostatEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public class ThermostatDataSourceImpl implements ThermostatDataSource {

    /**
     * Final and set once by the constructor, so every call goes to the same DAO.
     */
    private final ThermostatDao thermostatDao;
    public ThermostatDataSourceImpl(final ThermostatDao thermostatDao){
        this.thermostatDao = thermostatDao;
    }

    @Override
    public Flowable<List<ThermostatEntity>> getThermostats(final String plantId) {
        return thermostatDao.loadAllThermostats(plantId);
    }

    @Override
    public LiveData<List<ThermostatEntity>> getThermostatsLiveData(final String plantId) {
        return thermostatDao.loadAllThermostatsLiveData(plantId);
    }

    @Override
    public Flowable<List<ThermostatEntity>> getThermostats() {
        return thermostatDao.loadAllThermostats();
    }

    @Override
    public List<ThermostatEntity> getThermostatsSync() {
        return thermostatDao.loadAllThermostatsSync();
    }

    @Override
    public Single<ThermostatEntity> getThermostatBySerial(final String plantId, final String serialId) {
        return thermostatDao.getThermostatBySerial(plantId, serialId);
    }

    @Override
    public ThermostatEntity getThermostatBySerialSync(final String plantId, final String serialId) {
        return thermostatDao.getThermostatBySerialSync(plantId, serialId);
    }

    @Override
    public void insertThermostats(List<ThermostatEntity> thermostatEntities) {
        // Copies the list into an array of its exact size for the DAO; a null list throws
        // NullPointerException before the DAO runs.
        thermostatDao.insertThermostats(thermostatEntities.toArray(new ThermostatEntity[thermostatEntities.size()]));
    }

    @Override
    public void deleteThermostats() {
        thermostatDao.deleteThermostats();
    }

    @Override
    public void deleteThermostats(String plantId) {
        thermostatDao.deleteThermostats(plantId);
    }

    @Override
    public void deleteThermostat(String plantId, String resourceId) {
        // Only this delete takes a resource id, which narrows the plant-wide delete above.
        thermostatDao.deleteThermostat(plantId, resourceId);
    }
}
