/*
 * Declares access to rooms, their group environments and the generic objects in them, mostly
 * scoped by plant id. Reads come either as LiveData to observe or as suspend lists for one-off
 * loads. The replace and insert methods take rooms together with their group environments (and,
 * for a whole plant, objects), so each change is handed over as one call.
 */
package eu.mitara.kult.database.datasource

import androidx.lifecycle.LiveData
import eu.mitara.kult.database.entities.GenericObjectEntity
import eu.mitara.kult.database.entities.GroupEnvironmentsEntity
import eu.mitara.kult.database.entities.RoomEntity
import eu.mitara.kult.database.views.RoomWithChildCountView

interface RoomDataSource {
    fun deleteAll()
    fun insert( roomList : List<RoomEntity> )
    fun deleteRoom(plantId: String, roomId: String)

    /**
     * Emits null while no room matches the plant and room ids.
     */
    fun getRoomLiveData( plantId: String, roomId: String) : LiveData<RoomEntity?>
    fun getRoomsWithPlantIdAndTypeLiveData(plantId: String, roomType: RoomEntity.RoomType)
        : LiveData<List<RoomEntity>>

    fun getParentRoomsWithPlantIdLiveData( plantId:String ) : LiveData<List<RoomWithChildCountView>>
    fun getChildRoomsLiveData(plantId: String, groupId : String): LiveData<List<RoomWithChildCountView>>

    suspend fun getObjectsWithPlantId(plantId:String) : List<GenericObjectEntity>
    fun getObjectsWithPlantIdLiveData( plantId:String ) : LiveData<List<GenericObjectEntity>>
    fun getObjectWithPlantIdAndIdLiveData( plantId:String, id: String ) : LiveData<GenericObjectEntity?>
    fun getObjectsWithPlantIdAndRoomIdLiveData( plantId: String, roomId: String )
        : LiveData<List<GenericObjectEntity>>
    /**
     * Takes no plant id, unlike the other object reads.
     */
    suspend fun getObjectOfTypeThermostatOrProbe() : List<GenericObjectEntity>

    /**
     * Receives the new rooms, group environments and objects for the given plant in one call.
     */
    fun replaceAllForPlant(plantId: String, roomList: List<RoomEntity>,
                           groupEnvironmentsList: List<GroupEnvironmentsEntity>, objects: List<GenericObjectEntity>)
    fun replaceGroupForPlant(plantId: String, groupId:String,
                             roomList: List<RoomEntity>,
                             groupEnvironmentsList: List<GroupEnvironmentsEntity>)
    fun insertGroupForPlant(plantId: String, roomList: List<RoomEntity>,
                            groupEnvironmentsList: List<GroupEnvironmentsEntity>)

    suspend fun insertObject( obj: GenericObjectEntity )
}
