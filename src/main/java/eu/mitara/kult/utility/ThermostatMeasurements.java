package eu.mitara.kult.utility;

import java.util.HashMap;
import java.util.List;

import eu.mitara.kult.database.entities.MeasurementEntity;

/**
 * One thermostat's last measurements: parameter name to value, as text.
 */
public class ThermostatMeasurements extends HashMap<String, String> {

    /**
     * Replaces the content with the measurements of the given plant and serial. Measurements with
     * no value are left out, so getOrDefault gives the caller's default for them.
     */
    public void fill(List<MeasurementEntity> measurements, String plantId, String serial) {
        clear();
        for (MeasurementEntity measurement : measurements) {
            if (measurement.plantId != null && measurement.plantId.equals(plantId)
                    && measurement.resId != null && measurement.resId.equals(serial)
                    && measurement.paramValue != null) {
                put(measurement.parameter, measurement.paramValue);
            }
        }
    }
}
