/*
 * Maps the JSON keys "1" and "2" to two nullable scene id strings.
 */
package eu.mitara.kult.http.model

import com.google.gson.annotations.SerializedName

class SceneActions(@SerializedName("1") val scene1Id: String?, @SerializedName("2") val scene2Id: String?)
