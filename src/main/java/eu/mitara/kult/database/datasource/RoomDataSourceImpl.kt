/*
 * Implements the room contract over a single RoomDao, mostly by one-to-one forwarding. Its own
 * logic is the order of deletes in deleteAll and deleteRoom, and converting a room type or device
 * types to their stored values before querying. The multi-table replace and insert calls go to
 * single DAO methods. LiveData returned here is the DAO's own, so observers see its updates
 * directly.
 */
package eu.mitara.kult.database.datasource

import androidx.lifecycle.LiveData
import eu.mitara.kult.database.dao.RoomDao
import eu.mitara.kult.database.entities.DeviceType
import eu.mitara.kult.database.entities.GenericObjectEntity
import eu.mitara.kult.database.entities.GroupEnvironmentsEntity
import eu.mitara.kult.database.entities.RoomEntity
import eu.mitara.kult.database.views.RoomWithChildCountView

class RoomDataSourceImpl(val dao: RoomDao) : RoomDataSource {
    /**
     * Clears the object and group environment tables before the room table, so rooms are deleted
     * only after those rows are gone.
     */
    override fun deleteAll() {
        dao.deleteAllObjects()
        dao.deleteAllGroupEnvironments()
        dao.deleteAll()
    }

    override fun insert(roomList: List<RoomEntity>) = dao.insert(roomList)
    override fun deleteRoom(plantId: String, roomId: String) {
        // Removes the room's group environments first, then the room row, both matched on the same
        // plant and room ids.
        dao.deleteRoomGroupEnvironments( plantId, roomId )
        dao.deleteRoom( plantId, roomId )
    }
    override fun getRoomLiveData(plantId: String, roomId: String): LiveData<RoomEntity?> =
        dao.getRoomLiveData( plantId, roomId )
    /**
     * The DAO query takes the enum's value rather than the enum, so the type is compared in its
     * stored form.
     */
    override fun getRoomsWithPlantIdAndTypeLiveData( plantId: String, roomType: RoomEntity.RoomType ): LiveData<List<RoomEntity>> =
        dao.getRoomsWithPlantIdAndTypeLiveData( plantId, roomType.value )

    override fun getParentRoomsWithPlantIdLiveData(plantId: String): LiveData<List<RoomWithChildCountView>> =
        dao.getParentRoomsWithPlantIdLiveData( plantId )
    override fun getChildRoomsLiveData(plantId: String, groupId: String): LiveData<List<RoomWithChildCountView>> =
        dao.getChildRoomsLiveData( plantId, groupId )

    override suspend fun getObjectsWithPlantId(plantId: String): List<GenericObjectEntity> =
        dao.getObjectsWithPlantId( plantId )
    override fun getObjectsWithPlantIdLiveData(plantId: String): LiveData<List<GenericObjectEntity>> =
        dao.getObjectsWithPlantIdLiveData( plantId )
    override fun getObjectWithPlantIdAndIdLiveData(plantId: String, id: String): LiveData<GenericObjectEntity?> =
        dao.getObjectWithPlantIdAndIdLiveData( plantId, id )
    override fun getObjectsWithPlantIdAndRoomIdLiveData(plantId: String, roomId: String): LiveData<List<GenericObjectEntity>> =
        dao.getObjectsWithPlantIdAndRoomIdLiveData( plantId, roomId )
    /**
     * Builds a two-element array of the THERMOSTAT and PROBE values, so the DAO returns objects of
     * either type in one query.
     */
    override suspend fun getObjectOfTypeThermostatOrProbe(): List<GenericObjectEntity> =
        dao.getObjectsOfType(arrayOf(DeviceType.THERMOSTAT.value, DeviceType.PROBE.value))


    /**
     * Delegates the whole replacement to one DAO call rather than deleting and inserting from
     * here, keeping the steps together in the DAO.
     */
    override fun replaceAllForPlant( plantId: String,
                                     roomList: List<RoomEntity>,
                                     groupEnvironmentsList: List<GroupEnvironmentsEntity>,
                                     objects: List<GenericObjectEntity>
    ) = dao.replaceAllForPlant( plantId, roomList, groupEnvironmentsList, objects )
    override fun replaceGroupForPlant(plantId:String, groupId:String,
                                      roomList: List<RoomEntity>,
                                      groupEnvironmentsList: List<GroupEnvironmentsEntity>) =
        dao.replaceGroupForPlant( plantId, groupId, roomList, groupEnvironmentsList)

    override fun insertGroupForPlant(plantId: String,
                                     roomList: List<RoomEntity>,
                                     groupEnvironmentsList: List<GroupEnvironmentsEntity>) =
        dao.insertGroupForPlant( plantId, roomList, groupEnvironmentsList )
    override suspend fun insertObject(obj: GenericObjectEntity) = dao.insertObject(obj)
}
