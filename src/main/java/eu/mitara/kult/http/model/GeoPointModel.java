/*
 * Geographic point with a geohash string, and longitude and latitude held as primitive doubles.
 */
package eu.mitara.kult.http.model;

import com.google.gson.annotations.SerializedName;

public class GeoPointModel {
    @SerializedName("geohash")
    public String geohash;
    @SerializedName("lon")
    public double lon;
    @SerializedName("lat")
    public double lat;
}
