package eu.mitara.kult.database.dao;

import androidx.lifecycle.LiveData;

import eu.mitara.kult.database.entities.ThermostatEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * Access to the Thermostat table, where a row is addressed by plantId and serial.
 */
public interface ThermostatDao {

    void insertThermostats(ThermostatEntity... thermostatEntities);

    void deleteThermostats();

    void deleteThermostats(String plantId);

    void deleteThermostat(String plantId, String serialId);

    Flowable<List<ThermostatEntity>> loadAllThermostats(String plantId);

    Flowable<List<ThermostatEntity>> loadAllThermostats();

    LiveData<List<ThermostatEntity>> loadAllThermostatsLiveData(String plantId);

    List<ThermostatEntity> loadAllThermostatsSync();

    /**
     * Fails with EmptyResultSetException when no thermostat matches.
     */
    Single<ThermostatEntity> getThermostatBySerial(String plantId, String serialId);

    /**
     * Returns null when no thermostat matches.
     */
    ThermostatEntity getThermostatBySerialSync(String plantId, String serialId);
}
