/*
 * Thermostat entry of a plant. The JSON id is stored in idBean, alongside the serial, name and a
 * nullable isHub flag.
 */
package eu.mitara.kult.http.model;

import com.google.gson.annotations.SerializedName;

public class ThermostatRespModel {
    @SerializedName("id")
    public String idBean;
    @SerializedName("serial")
    public String serial;
    @SerializedName("name")
    public String name;
    @SerializedName("isHub") //e' un IoT Hub?
    public Boolean isHub;
}
