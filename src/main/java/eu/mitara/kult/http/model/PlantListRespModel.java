/*
 * Response wrapper whose data array is parsed into a list of plant details.
 */
package eu.mitara.kult.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlantListRespModel {
    @SerializedName("data")
    public List<PlantDetailRespModel> data;
}
