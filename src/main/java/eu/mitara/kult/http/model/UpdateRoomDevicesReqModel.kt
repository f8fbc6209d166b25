package eu.mitara.kult.http.model

import com.google.gson.annotations.SerializedName

/**
 * Contains the info to send in the update room devices API payload.
 * These will be keys of the devices which will belong to this room.
 */
data class UpdateRoomDevicesReqModel(
    @SerializedName("devicesIds")
    val devicesIds: List<String>? = null,
)
