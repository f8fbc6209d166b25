/*
 * Plant detail parsed from the server, or built from a stored PlantEntity. When built from an
 * entity, only the id, name, coordinates and geolocation flag are filled, and every device list,
 * the scenes, the thermostats and userProperties stay null. getAllDeviceModels merges the five
 * device lists into one new list for callers that need every device at once.
 */
package eu.mitara.kult.http.model;

import com.google.gson.annotations.SerializedName;

import eu.mitara.kult.database.entities.PlantEntity;

import java.util.ArrayList;
import java.util.List;

public class PlantDetailRespModel {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("geoLocalizationEnabled")
    public Boolean geoLocalizationEnabled;

    @SerializedName("lng")
    public String lng;

    @SerializedName("lat")
    public String lat;

    @SerializedName("scenes")
    public List<SceneRespModel> scenes;

    @SerializedName("thermostats")
    public ThermostatRespModel[] thermostats;

    /**
     * This field has no SerializedName, so Gson matches it by the field name userProperties
     * itself.
     */
    public UserPropertiesRespModel userProperties;

    @SerializedName("blinds")
    public List<DeviceModel> blinds;

    @SerializedName("shutters")
    public List<DeviceModel> shutters;

    @SerializedName("diverters")
    public List<DeviceModel> diverters;

    @SerializedName("probes")
    public List<DeviceModel> probes;

    @SerializedName("scenesButtons")
    public List<DeviceModel> scenesButtons;

    public PlantDetailRespModel() {

    }

    public PlantDetailRespModel(PlantEntity plantEntity) {
        this.geoLocalizationEnabled = plantEntity.geoLocalizationEnabled;
        this.id = plantEntity.id;
        this.lat = plantEntity.lat;
        this.lng = plantEntity.lng;
        this.name = plantEntity.name;
    }

    /**
     * Concatenates blinds, diverters, probes, scene buttons and shutters in that order, skipping
     * any null list. A plant with no device lists therefore yields an empty list, never null. For
     * example, two blinds and one probe give a three-element list with the blinds first. The
     * returned ArrayList is new, so adding to it or removing from it leaves the source lists
     * unchanged.
     */
    public List<DeviceModel> getAllDeviceModels() {
        List<DeviceModel> allDeviceModels = new ArrayList<>();
        if (blinds != null) allDeviceModels.addAll(blinds);
        if (diverters != null) allDeviceModels.addAll(diverters);
        if (probes != null) allDeviceModels.addAll(probes);
        if (scenesButtons != null) allDeviceModels.addAll(scenesButtons);
        if (shutters != null) allDeviceModels.addAll(shutters);

        return allDeviceModels;
    }
}
