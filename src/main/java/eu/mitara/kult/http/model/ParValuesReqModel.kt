/*
 * Gson request body with optional value and targetValue strings, either of which may stay null.
 */
package eu.mitara.kult.http.model

import com.google.gson.annotations.SerializedName

class ParValuesReqModel(
    @SerializedName("value") val value: String? = null,
    @SerializedName("targetValue") val targetValue: String? = null
)
