/*
 * One scene step for Gson. delayMillis is a non-null Int, so it is always written, while the other
 * fields may be null.
 */
package eu.mitara.kult.http.model

import com.google.gson.annotations.SerializedName

class SceneCommandReqModel(
    @SerializedName("parValues") val parValues: ParValuesReqModel?,
    @SerializedName("resourceId") val resourceId: String?,
    @SerializedName("channel") val channel: String?,
    @SerializedName("delayMillis") val delayMillis: Int
)
