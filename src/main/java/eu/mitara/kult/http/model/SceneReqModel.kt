/*
 * Gson request body for a scene: an optional cron expression with its timezone id, a name, and a
 * list of SceneCommandReqModel steps kept in list order.
 */
package eu.mitara.kult.http.model

import com.google.gson.annotations.SerializedName

class SceneReqModel(
    @SerializedName("cronExpression") val cronExpression: String?,
    @SerializedName("timezoneId") val timezoneId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("sceneCommands") val sceneCommands: List<SceneCommandReqModel>?
)
