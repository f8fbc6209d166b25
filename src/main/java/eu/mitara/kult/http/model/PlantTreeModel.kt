/*
 * Gson response tying rooms to devices: groups and environments are keyed maps of PlantRoomModel,
 * environmentDevicesMap lists devices per key, and devicesWithoutEnvironment holds the rest.
 */
package eu.mitara.kult.http.model

import com.google.gson.annotations.SerializedName

data class PlantTreeModel(
    @SerializedName("groups") val groups: Map<String, PlantRoomModel>?,
    @SerializedName("environments") val environments: Map<String, PlantRoomModel>?,
    @SerializedName("devicesWithoutEnvironment") val devicesWithoutEnvironment: List<DeviceModel>?,
    @SerializedName("environmentDevicesMap") val environmentDevicesMap: Map<String, List<DeviceModel>>?
)
