/*
 * Contract for thermostat rows: reads across all plants or for one plant, lookup of a single
 * thermostat by plant and serial as a Single or a blocking call, a bulk insert, and deletes at
 * three scopes.
 */
package eu.mitara.kult.database.datasource;

import androidx.lifecycle.LiveData;

import eu.mitara.kult.database.entities.ThermostatEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public interface ThermostatDataSource {

    Flowable<List<ThermostatEntity>> getThermostats(final String plantId);

    Flowable<List<ThermostatEntity>> getThermostats();

    List<ThermostatEntity> getThermostatsSync();

    LiveData<List<ThermostatEntity>> getThermostatsLiveData(final String plantId);

    Single<ThermostatEntity> getThermostatBySerial(final String plantId, final String serialId);

    /**
     * Blocking counterpart of getThermostatBySerial; its result is ready when the call returns.
     */
    ThermostatEntity getThermostatBySerialSync(final String plantId, final String serialId);

    void insertThermostats(List<ThermostatEntity> thermostatEntities);

    void deleteThermostats();

    void deleteThermostats(String plantId);

    void deleteThermostat(String plantId, String resourceId);
}
