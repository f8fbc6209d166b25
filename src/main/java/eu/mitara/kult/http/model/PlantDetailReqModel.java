/*
 * Request body with a plant's name, its coordinates as strings, a geolocation switch, a
 * notification delay and two radii.
 */
package eu.mitara.kult.http.model;

public class PlantDetailReqModel {
    public Boolean geoLocalizationEnabled;
    public String lat;
    public String lng;
    public Integer notificationDelay;
    public Integer radiusLarge;
    public Integer radiusSmall;
    public String name;

}
