/*
 * Gson request body with three string fields, serialized under the keys Luci, Tapparelle and Ext.
 */
package eu.mitara.kult.http.model

import com.google.gson.annotations.SerializedName

class SendThermostatCommandReqModel (
    @SerializedName("Luci")
    var luci: String,
    @SerializedName("Tapparelle")
    var tapparelle: String,
    @SerializedName("Ext")
    var ext: String,
) {
}
