/*
 * Describes one command inside a scene, keyed by plant, scene and command id, along with its
 * value, target value, resource, channel, delay and creation time.
 */
package eu.mitara.kult.database.entities

import eu.mitara.kult.http.model.SceneCommandRespModel

open class SceneCommandEntity (
    val plantId: String,
    val sceneId: String,
    val id: String,
    val value: String?,
    val targetValue: String?,
    val resourceId: String?,
    val channel: String?,
    val delayMillis: Int?,
    val timeCreated: Long?,
) {
    /**
     * Flattens the response model's nested parValues into value and targetValue; the plant and
     * scene ids come from the caller.
     */
    constructor(sceneCommandRespModel: SceneCommandRespModel, plantId: String, sceneId: String)
            : this(plantId, sceneId, sceneCommandRespModel.id, sceneCommandRespModel.parValues.value, sceneCommandRespModel.parValues.targetValue,
        sceneCommandRespModel.resourceId, sceneCommandRespModel.channel, sceneCommandRespModel.delayMillis, sceneCommandRespModel.timeCreated)
}
