/*
 * Holds a scene's cron schedule, timezone, name and creation time under its plant; the secondary
 * constructor copies every field except plantId from a response model.
 */
package eu.mitara.kult.database.entities

import eu.mitara.kult.http.model.SceneRespModel

data class SceneEntity(
    val plantId: String,
    val id: String,
    val cronExpression: String?,
    val timezoneId: String?,
    val name: String?,
    val timeCreated: Long?) {
    constructor(sceneRespModel: SceneRespModel, plantId: String)
            : this(plantId, sceneRespModel.id, sceneRespModel.cronExpression, sceneRespModel.timezoneId,
        sceneRespModel.name, sceneRespModel.timeCreated)
}
