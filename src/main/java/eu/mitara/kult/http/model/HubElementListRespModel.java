/*
 * Response wrapper whose data array is parsed into a list of hub element details.
 */
package eu.mitara.kult.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HubElementListRespModel {
    @SerializedName("data")
    public List<HubElementDetailRespModel> data;

}
