/*
 * One polled hub parameter; the stringVal key is read into value, and the capitalized Status key
 * into status.
 */
package eu.mitara.kult.http.model;

import com.google.gson.annotations.SerializedName;

public class PollingHubRespModel {
    @SerializedName("parameter")
    public String parameter;
    @SerializedName("stringVal")
    public String value;
    @SerializedName("Status")
    public String status;
}
