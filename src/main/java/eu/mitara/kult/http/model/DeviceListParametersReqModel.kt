/*
 * Request body naming the device ids and the parameter names to read in one call.
 */
package eu.mitara.kult.http.model

import com.google.gson.annotations.SerializedName

data class DeviceListParametersReqModel(
    @SerializedName("resourceIds") val resourceIds: List<String>,
    @SerializedName("parameters") val parameters: List<String>
) {

    /**
     * Built from sets, so each id and parameter appears once, in the set's iteration order.
     */
    constructor(idsSet: Set<String>, parametersSet: Set<String>) : this(
        resourceIds = idsSet.toList(),
        parameters = parametersSet.toList()
    )
}
