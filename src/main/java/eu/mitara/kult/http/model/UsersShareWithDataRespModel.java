/*
 * One share entry, holding the emails a plant is shared with and that plant's detail under the
 * JSON keys emails and plant.
 */
package eu.mitara.kult.http.model;

import com.google.gson.annotations.SerializedName;

public class UsersShareWithDataRespModel {
    @SerializedName("emails")
    public String[] emails = {};
    @SerializedName("plant")
    public PlantDetailRespModel plantDetailRespModel;
}
