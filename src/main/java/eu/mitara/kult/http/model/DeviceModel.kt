/*
 * Gson mapping of a device where only id and serial are non-nullable. The hubManThings field nests
 * devices of this same class, so a hub and the devices under it map through one type.
 */
package eu.mitara.kult.http.model

import com.google.gson.annotations.SerializedName

data class DeviceModel(
    @SerializedName("id") val id: String,
    @SerializedName("serial") val serial: String,
    @SerializedName("isHub") val isHub: Boolean? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("timeCreated") val timeCreated: String? = null,
    @SerializedName("deviceEnvironmentId") val deviceEnvironmentId: String? = null,
    @SerializedName("deviceType") val deviceType: String? = null,
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("objectType") val objectType: String? = null,
    @SerializedName("canBeUsedInScene") val canBeUsedInScene: Boolean? = null,
    @SerializedName("hubManThings") val hubManThings: List<DeviceModel>? = null,
    @SerializedName("scenesActions") val scenesActions: Map<String, String>? = null
) {
    /**
     * Returns a shallow copy with only the environment link cleared, so nested lists and maps are
     * shared with the original.
     */
    fun copyWithNullEnvironmentId(): DeviceModel {
        return this.copy(deviceEnvironmentId = null)
    }
}
