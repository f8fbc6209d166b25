/*
 * Gson request body that carries only the device type string.
 */
package eu.mitara.kult.http.model

import com.google.gson.annotations.SerializedName

class RemoveDeviceReqModel(@SerializedName("deviceType") val deviceType: String)
