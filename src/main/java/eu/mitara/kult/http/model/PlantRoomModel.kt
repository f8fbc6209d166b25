/*
 * Gson model for a room entry. Its groupEnvironments field nests entries of the same type, and
 * timeCreated is read as a number here, unlike the string in DeviceModel.
 */
package eu.mitara.kult.http.model

import com.google.gson.annotations.SerializedName

data class PlantRoomModel(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("imgRelativePath") val imgRelativePath: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("timeCreated") val timeCreated: Long?,
    @SerializedName("groupEnvironments") val groupEnvironments: List<PlantRoomModel>?
)
