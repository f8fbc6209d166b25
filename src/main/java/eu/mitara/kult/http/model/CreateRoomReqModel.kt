/*
 * Request body for creating a room. Every field defaults to null, so callers set only the fields
 * they need.
 */
package eu.mitara.kult.http.model

import com.google.gson.annotations.SerializedName

data class CreateRoomReqModel(
        @SerializedName("name") val name: String? = null,
        @SerializedName("associatedEnvironments") val associatedEnvironments: List<String>? = null,
        @SerializedName("type") val type: String? = null
)
