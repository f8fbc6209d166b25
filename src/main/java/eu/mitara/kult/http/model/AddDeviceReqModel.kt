/*
 * Request body for adding a device, which Gson serializes under the listed JSON keys.
 */
package eu.mitara.kult.http.model

import com.google.gson.annotations.SerializedName

import eu.mitara.kult.database.entities.DeviceType

class AddDeviceReqModel(
        @SerializedName("deviceEnvironmentId") val deviceEnvironmentId: String?,
        @SerializedName("name") val name: String,
        @SerializedName("serial") val serial: String,
        @SerializedName("deviceType") val deviceType: String?
) {
    /**
     * Takes the DeviceType enum and stores its value string, so a null type gives a null
     * deviceType field.
     */
    constructor(
        deviceEnvironmentId: String?,
        name: String,
        serial: String,
        deviceType: DeviceType?
    ) : this(
        deviceEnvironmentId,
        name,
        serial,
        deviceType?.value
    )
}
