/*
 * Gson request body pairing a device type with string parameter values.
 */
package eu.mitara.kult.http.model

import com.google.gson.annotations.SerializedName

class DeviceV2SendCommandReqModel(
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("parValues") val parValues: Map<String, String>
) {
    /**
     * Builds the map from pairs, so a repeated key keeps its last value and no pairs give an empty
     * map.
     */
    constructor(deviceType: String, vararg parValuesPairs: Pair<String, String>) 
        : this(deviceType, parValuesPairs.associate { it })

    /**
     * A call with exactly one pair uses this overload rather than the vararg one.
     */
    constructor(deviceType: String, parValuesPair: Pair<String, String>) 
        : this(deviceType, mapOf(parValuesPair))
}
