/*
 * Pairs a scene command row with its generic object. Room reads the object from embedded columns
 * whose names carry the obj_ prefix, so one query can fill both.
 */
package eu.mitara.kult.database.views

import androidx.room.Embedded

import eu.mitara.kult.database.entities.GenericObjectEntity
import eu.mitara.kult.database.entities.SceneCommandEntity

class SceneCommandWithGenericObjectView constructor(
    plantId: String,
    sceneId: String,
    id: String,
    value: String?,
    targetValue: String?,
    resourceId: String?,
    channel: String?,
    delayMillis: Int?,
    timeCreated: Long?,
    @Embedded(
        prefix = PREFIX_GENERIC_OBJ
    ) val genericObject: GenericObjectEntity
) : SceneCommandEntity(
    plantId, sceneId, id, value, targetValue, resourceId,
    channel, delayMillis,timeCreated) {
    /**
     * Must be a const because it is used as an annotation argument, which has to be a compile-time
     * constant.
     */
    companion object {
        const val PREFIX_GENERIC_OBJ = "obj_"
    }
}
