package eu.mitara.kult.http.model

import com.google.gson.annotations.SerializedName

/**
 * Contains the info to send in the update room API payload.
 */
data class UpdateRoomReqModel(
    @SerializedName("name")
    val name: String? = null
)
