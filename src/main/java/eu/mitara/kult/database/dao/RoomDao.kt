/*
 * Holds the Room queries for a plant's rooms, their group links in group_environments, and
 * generic_objects with their room_objects links. LiveData queries emit again whenever the tables
 * they read change. Suspend queries return a single snapshot. Nearly every write is scoped by
 * plant_id. The three composite methods wrap their deletes and inserts in one transaction, so
 * observers never see a half-replaced plant, and an exception rolls back every step.
 */
package eu.mitara.kult.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import eu.mitara.kult.database.entities.GenericObjectEntity
import eu.mitara.kult.database.entities.GroupEnvironmentsEntity
import eu.mitara.kult.database.entities.RoomEntity
import eu.mitara.kult.database.views.RoomWithChildCountView

@Dao
abstract class RoomDao : BaseDao<RoomEntity> {
    @Query(
        "SELECT * FROM room " +
                "WHERE plant_id = :plantId " +
                "AND id = :roomId " +
                "LIMIT 1"
    )
    /**
     * With LIMIT 1 and a nullable type, the LiveData emits null when no room matches.
     */
    abstract fun getRoomLiveData(plantId: String, roomId: String): LiveData<RoomEntity?>

    @Transaction
    @Query(
        "SELECT * FROM room " +
            "LEFT JOIN group_environments ON (room.plant_id = group_environments.plant_id AND room.id = group_environments.child_id) " +
            "WHERE room.plant_id = :plantId " +
            "AND group_environments.group_id = :groupId"
    )
    /**
     * The WHERE clause on group_id drops unmatched LEFT JOIN rows, so only rooms linked as
     * children of groupId are returned.
     */
    abstract fun getChildRoomsLiveData(plantId: String, groupId: String): LiveData<List<RoomWithChildCountView>>

    /**
     * RoomDao_Impl joins on the child (GroupEnvironments.environmentId), so IS NULL keeps the groups
     * and the rooms that belong to no group in this plant.
     */
    @Transaction
    @Query(
        "SELECT * FROM room " +
                "LEFT JOIN group_environments ON (room.plant_id = group_environments.plant_id AND room.id = group_environments.child_id) " +
                "WHERE room.plant_id = :plantId " +
                "AND group_environments.group_id IS NULL"
    )
    abstract fun getParentRoomsWithPlantIdLiveData(plantId: String): LiveData<List<RoomWithChildCountView>>

    @Transaction
    @Query(
        "SELECT * from room " +
                "WHERE plant_id = :plantId " +
                "AND type = :roomType"
    )
    /**
     * Matches type by exact string equality.
     */
    abstract fun getRoomsWithPlantIdAndTypeLiveData(plantId: String, roomType: String): LiveData<List<RoomEntity>>

    /**
     * REPLACE deletes any row with the same key and then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertGroupEnvironments(objList: List<GroupEnvironmentsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertObjects(objList: List<GenericObjectEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertObject(obj: GenericObjectEntity)

    @Transaction
    @Query(
        "SELECT * from generic_objects " +
                "WHERE plant_id = :plantId " +
                "AND id = :id"
    )
    abstract fun getObjectWithPlantIdAndIdLiveData(plantId: String, id: String): LiveData<GenericObjectEntity?>

    @Transaction
    @Query(
        "SELECT * from generic_objects " +
                "WHERE type IN (:deviceTypes)"
    )
    /**
     * This query has no plant filter, so it returns objects of the given types from every plant.
     * An empty array matches no rows.
     */
    abstract suspend fun getObjectsOfType(deviceTypes: Array<String>): List<GenericObjectEntity>

    @Transaction
    @Query(
        "SELECT generic_objects.* FROM generic_objects " +
                "LEFT JOIN room_objects ON (generic_objects.plant_id = room_objects.plant_id AND generic_objects.id = room_objects.object_id) " +
                "WHERE generic_objects.plant_id = :plantId " +
                "AND room_objects.room_id = :roomId "
    )
    /**
     * Only objects with a room_objects row for roomId are returned. An object with several such
     * rows appears once per row.
     */
    abstract fun getObjectsWithPlantIdAndRoomIdLiveData(plantId: String, roomId: String): LiveData<List<GenericObjectEntity>>

    @Query("SELECT * FROM generic_objects WHERE plant_id = :plantId")
    abstract fun getObjectsWithPlantIdLiveData(plantId: String): LiveData<List<GenericObjectEntity>>

    @Query("SELECT * FROM generic_objects WHERE plant_id = :plantId")
    abstract suspend fun getObjectsWithPlantId(plantId: String): List<GenericObjectEntity>

    /**
     * Clears objects for every plant, not just one.
     */
    @Query("DELETE FROM generic_objects")
    abstract fun deleteAllObjects()

    @Query(
        "DELETE FROM generic_objects " +
                "WHERE plant_id = :plantId"
    )
    abstract fun deleteObjectsWithPlantId(plantId: String)

    @Query("DELETE FROM group_environments")
    abstract fun deleteAllGroupEnvironments()

    @Query(
        "DELETE FROM group_environments " +
            "WHERE plant_id = :plantId"
    )
    abstract fun deleteGroupEnvironmentsWithPlantId(plantId: String)

    @Query("DELETE FROM group_environments " +
                "WHERE plant_id = :plantId AND group_id = :groupId ")
    abstract fun deleteGroupEnvironmentsWithPlantIdAndGroupId(plantId: String, groupId: String)

    @Query("DELETE FROM room_group_environments " +
            "WHERE (plant_id = :plantId OR shared_plant_id = :plantId) " +
            "AND group_id = :roomId ")
    /**
     * Matches rows where the plant is either the owner or the shared plant. The roomId parameter
     * is compared against group_id.
     */
    abstract fun deleteRoomGroupEnvironments(plantId: String, roomId: String)

    @Query("DELETE FROM room " +
                "WHERE plant_id = :plantId AND id = :roomId ")
    abstract fun deleteRoom(plantId: String, roomId: String)

    @Query("DELETE FROM room")
    abstract fun deleteAll()

    @Query("DELETE FROM room WHERE plant_id = :plantId")
    abstract fun deleteWithPlantId(plantId: String)

    @Transaction
    open fun replaceAllForPlant(
        plantId: String,
        roomList : List<RoomEntity>,
        groupEnvironmentsList : List<GroupEnvironmentsEntity>,
        objects : List<GenericObjectEntity>
    ) {
        // Objects and group links are deleted before rooms, and then the plant is rebuilt from the
        // three lists.
        deleteObjectsWithPlantId(plantId)
        deleteGroupEnvironmentsWithPlantId(plantId)
        deleteWithPlantId(plantId)

        // Rooms use BaseDao's default ABORT insert. A duplicate key in roomList throws and rolls
        // back the whole replace, deletes included.
        insert(roomList)
        insertGroupEnvironments(groupEnvironmentsList)
        insertObjects(objects)
    }

    @Transaction
    open fun replaceGroupForPlant(
        plantId : String,
        groupId : String,
        roomList : List<RoomEntity>,
        groupEnvironmentsList: List<GroupEnvironmentsEntity>
    ) {
        // Only this group's links are cleared. Existing rooms stay, so a room whose key is already
        // stored makes insert throw and roll back the link deletion.
        deleteGroupEnvironmentsWithPlantIdAndGroupId(plantId, groupId)
        insert(roomList)
        insertGroupEnvironments(groupEnvironmentsList)
    }

    @Transaction
    open fun insertGroupForPlant(
        plantId : String,
        roomList : List<RoomEntity>,
        groupEnvironmentsList: List<GroupEnvironmentsEntity>
    ) {
        // Same as replaceGroupForPlant but deletes nothing. It fails if any room key already
        // exists.
        insert(roomList)
        insertGroupEnvironments(groupEnvironmentsList)
    }
}
