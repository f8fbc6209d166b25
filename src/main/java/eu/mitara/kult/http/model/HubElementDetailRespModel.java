/*
 * One hub element as returned by the server: its serial, display name and object type string.
 */
package eu.mitara.kult.http.model;

import com.google.gson.annotations.SerializedName;

public class HubElementDetailRespModel {
    @SerializedName("serial")
    public String serial;

    @SerializedName("name")
    public String name;

    @SerializedName("objectType")
    public String objectType;


}
