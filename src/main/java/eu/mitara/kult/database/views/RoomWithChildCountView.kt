/*
 * A room row that also carries environment and device counts and a comma-separated list of
 * environment ids, used to pick the ids behind the room's images.
 */
package eu.mitara.kult.database.views

import eu.mitara.kult.database.entities.RoomEntity

class RoomWithChildCountView(
    plantId: String,
    id: String,
    name: String?,
    imgRelativePath: String?,
    type: String?,
    timeCreated: Long?,
    val environmentCount: Int,
    val environmentIds: String?,
    val devicesCount: Int
) : RoomEntity(plantId, id, name, imgRelativePath, type, timeCreated) {
    /**
     * An environment gives its own id; a group splits environmentIds at commas, so "a,b" gives [a,
     * b], or returns null when environmentIds is null.
     */
    fun getRoomImageIds() : List<String>? {
        return when (roomType) {
            RoomType.ENVIRONMENT -> listOf(id)
            RoomType.GROUP -> environmentIds?.split(",")
        }
    }
}
