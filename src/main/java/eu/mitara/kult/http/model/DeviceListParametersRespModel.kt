/*
 * Response that maps each string key in "devicesMeasurements" to its list of measurements.
 */
package eu.mitara.kult.http.model

import com.google.gson.annotations.SerializedName

data class DeviceListParametersRespModel(
    @SerializedName("devicesMeasurements") val devicesMeasurements: Map<String, List<MeasurementModel>>
)
