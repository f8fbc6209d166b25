/*
 * Holds one room of a plant, built directly or from a PlantRoomModel, and exposes its type string
 * as a RoomType.
 */
package eu.mitara.kult.database.entities

import eu.mitara.kult.http.model.PlantRoomModel

open class RoomEntity(
    val plantId: String,
    val id: String,
    val name: String?,
    val imgRelativePath: String?,
    val type: String?,
    val timeCreated: Long?
) {
  /**
   * This is re-derived from the type string on every access.
   */
  val roomType : RoomType
    get() = RoomType.build(type)
  enum class RoomType(val value: String) {
    ENVIRONMENT("ENVIRONMENT"),
    GROUP("GROUP");
    companion object {
      fun build(value: String?): RoomType {
        // Anything other than exactly "GROUP", including null or unknown strings, becomes
        // ENVIRONMENT.
        return if (value == GROUP.value) GROUP else ENVIRONMENT
      }
    }
  }
  constructor(plantRoomModel: PlantRoomModel, plantId: String) : this(
    plantId,
    plantRoomModel.id,
    plantRoomModel.name,
    plantRoomModel.imgRelativePath,
    plantRoomModel.type,
    plantRoomModel.timeCreated
  )
}
