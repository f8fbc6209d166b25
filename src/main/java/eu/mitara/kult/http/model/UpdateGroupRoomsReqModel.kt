package eu.mitara.kult.http.model

import com.google.gson.annotations.SerializedName

/**
 * Contains the info to send in the update group rooms API payload.
 * These will be keys of the rooms which will own this group.
 */
data class UpdateGroupRoomsReqModel(
    @SerializedName("associatedEnvironmentsIds")
    val associatedEnvironmentsIds: List<String>? = null,
)
