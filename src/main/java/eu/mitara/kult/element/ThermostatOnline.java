/*
 * Holds a plant id, a serial id and a boxed online flag that may be null, all set by the
 * constructor.
 */
package eu.mitara.kult.element;

/**
 * Represent the online status of a thermostat
 */
public class ThermostatOnline {
    public String plantId;
    public String serialId;
    public Boolean isOnline;

    public ThermostatOnline(String plantId, String serialId, Boolean isOnline) {
        this.plantId = plantId;
        this.serialId = serialId;
        this.isOnline = isOnline;
    }
}
