/*
 * Backs the screen that creates or edits a room group. It lists the current plant's environment
 * rooms, each with a selected flag, tracks the group's name, and sends the result to the server.
 * The plant comes from the shared CurrentPlantViewModel, and the group id comes from
 * setCurrentGroupId or setNoGroupId; with no id the screen is creating a group. Stored group data
 * is never overwritten by edits: an edited name and a map of per-room selection changes are zipped
 * with database LiveData to derive what the UI shows. create() and update() read these current
 * values, call PlantsRepository, write the reply into the local database and report progress
 * through the Resource LiveData they return.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.group.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.tallevio.livedata.utils.MixedPairLiveData
import com.tallevio.livedata.utils.NullableZipLiveData
import com.tallevio.livedata.utils.ZipLiveData

import eu.mitara.kult.database.Injection
import eu.mitara.kult.database.datasource.RoomDataSource
import eu.mitara.kult.database.entities.GroupEnvironmentsEntity
import eu.mitara.kult.database.entities.RoomEntity
import eu.mitara.kult.database.views.RoomWithChildCountView
import eu.mitara.kult.feature.kswitch.plants.CurrentPlantViewModel
import eu.mitara.kult.http.repo.PlantsRepository
import eu.mitara.kult.utility.Resource

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import timber.log.Timber

class SelectableRoomViewModel(
    private val currentPlantViewModel: CurrentPlantViewModel
) : ViewModel() {
    private val roomDataSource: RoomDataSource = Injection.provideRoomDataSource()

    private val repository = PlantsRepository()

    /**
     * Null means a new group is being created, while an id means an existing group is edited; each
     * change re-runs both group queries below.
     */
    private val currentGroupIdLiveData = MutableLiveData<String?>()

    /**
     * Re-queries whenever the current plant changes and keeps only rooms of type ENVIRONMENT,
     * which are the rows offered for selection.
     */
    private val selectableRoomsLiveData: LiveData<List<RoomEntity>> = Transformations.switchMap(currentPlantViewModel.currentPlantLiveData) {
        roomDataSource.getRoomsWithPlantIdAndTypeLiveData(it.id, RoomEntity.RoomType.ENVIRONMENT)
    }

    /**
     * Pairs the plant with the group id so that either one changing refreshes the group and its
     * member rooms.
     */
    private val currentPlantAndRoomGroupLiveData = MixedPairLiveData(
        currentPlantViewModel.currentPlantLiveData, currentGroupIdLiveData
    )

    private val currentGroupLiveData: LiveData<RoomEntity?> = Transformations.switchMap(currentPlantAndRoomGroupLiveData) {
        val plant = it.first
        val roomGroupId = it.second
        // With no group id the mapping returns no source, so this LiveData stops following any
        // stored room instead of emitting a new one.
        if (roomGroupId == null) {
            null
        } else {
            // Assumes the plant is known once a group id is set; a pair with a null plant and a
            // non-null id throws here.
            roomDataSource.getRoomLiveData(plant!!.id, roomGroupId)
        }
    }

    /**
     * Stays null until setEditedGroupName is called, and from then on it overrides the stored
     * name.
     */
    private val editedGroupNameLiveData: MutableLiveData<String?> = MutableLiveData<String?>().apply { value = null }

    internal val currentGroupNameLiveData: NullableZipLiveData<CurrentGroupName, RoomEntity?, String?> = object: NullableZipLiveData<CurrentGroupName, RoomEntity?, String?>(currentGroupLiveData, editedGroupNameLiveData) {
        override fun onSourceChanged(first: RoomEntity?, second: String?): CurrentGroupName? {
            // The edited name wins and is marked changed, then the stored name, unchanged, then an
            // empty name marked changed. For example, a stored group "Kitchen" gives ("Kitchen",
            // false), after editing to "Hall" it gives ("Hall", true), and a new group with no
            // input gives ("", true), which isCurrentGroupNameValid rejects.
            return second?.let { CurrentGroupName(it, true) } ?: first?.name?.let { CurrentGroupName(it, false) } ?: CurrentGroupName("", true)
        }
    }

    private val originalGroupRoomsLiveData: LiveData<List<RoomWithChildCountView>> = Transformations.switchMap(currentPlantAndRoomGroupLiveData) {
        val plant = it.first
        val roomGroupId = it.second
        (if (roomGroupId == null) {
            null
        } else {
            roomDataSource.getChildRoomsLiveData(plant!!.id, roomGroupId)
        } ?: MutableLiveData<List<RoomWithChildCountView>>().apply {
            value = ArrayList()
        })
    }

    /**
     * Records a room's edit relative to the group's stored members; changeSelectionState only ever
     * writes SELECTED or UNSELECTED.
     */
    enum class Change {
        SELECTED, UNSELECTED, NONE
    }
    /**
     * The same map instance is mutated in place for the lifetime of the ViewModel, keyed by room
     * id.
     */
    private val selectionChangesLiveData: MutableLiveData<MutableMap<String, Change>> = MutableLiveData<MutableMap<String, Change>>().apply {
        value = HashMap()
    }

    // Rooms of the group that were not unselected, plus rooms that were explicitly selected
    private val selectedRoomIdsLiveData: ZipLiveData<Set<String>, List<RoomWithChildCountView>, MutableMap<String, Change>> = object: ZipLiveData<Set<String>, List<RoomWithChildCountView>, MutableMap<String, Change>>(originalGroupRoomsLiveData, selectionChangesLiveData) {
        override fun onSourceChanged(first: List<RoomWithChildCountView>, second: MutableMap<String, Change>): Set<String> {
            // For example, stored members {a, b} with changes {b: UNSELECTED, c: SELECTED} give
            // {a, c}.
            return first.filter { second[it.id] != Change.UNSELECTED }.map { it.id }.union(second.entries.filter { it.value == Change.SELECTED }.map { it.key })
        }
    }

    internal val selectableRoomsWithStateLiveData: ZipLiveData<List<SelectableRoom>, List<RoomEntity>, Set<String>> = object: ZipLiveData<List<SelectableRoom>, List<RoomEntity>, Set<String>>(selectableRoomsLiveData, selectedRoomIdsLiveData) {
        override fun onSourceChanged(first: List<RoomEntity>, second: Set<String>): List<SelectableRoom> {
            // Only rooms in the environment list appear here, so a selected id with no matching
            // row is not shown.
            return first.map { SelectableRoom(it, second.contains(it.id)) }
        }

    }

    fun getCurrentGroupLiveData(): LiveData<RoomEntity?> {
        return currentGroupLiveData
    }

    fun getCurrentGroupNameLiveData(): NullableZipLiveData<CurrentGroupName, RoomEntity?, String?> {
        return currentGroupNameLiveData
    }

    fun getSelectableRoomsWithStateLiveData(): ZipLiveData<List<SelectableRoom>, List<RoomEntity>, Set<String>> {
        return selectableRoomsWithStateLiveData
    }

    fun setNoGroupId() {
        currentGroupIdLiveData.value = null
    }

    fun setCurrentGroupId(groupId: String) {
        currentGroupIdLiveData.value = groupId
    }

    fun changeSelectionState(roomId: String) {
        synchronized(selectionChangesLiveData) {
            // Toggles against the combined selection, not the stored members; if no selection
            // value exists yet, the room counts as unselected and becomes SELECTED.
            val currentSelection = selectedRoomIdsLiveData.value
            val currentSelected = currentSelection?.contains(roomId) == true
            // The entry is kept after toggling back, so selecting and then unselecting a room
            // leaves UNSELECTED in the map, and update() still treats the room list as changed.
            selectionChangesLiveData.value!![roomId] = if (currentSelected) Change.UNSELECTED else Change.SELECTED
            // Reassigning the same map is what notifies observers, since the edit above only
            // mutated it.
            selectionChangesLiveData.value = selectionChangesLiveData.value
        }
    }

    fun setEditedGroupName(newName: String) {
        editedGroupNameLiveData.apply {
            value = newName
        }
    }

    fun isCurrentGroupNameValid(): Boolean {
        // A name made only of whitespace, or an empty name, is invalid.
        return currentGroupNameLiveData.value != null && !currentGroupNameLiveData.value!!.name.isBlank()
    }

    fun create(): LiveData<Resource<Any>>? {
        // Returns null, and sends nothing, while no plant is loaded.
        val plantId = currentPlantViewModel.currentPlantLiveData.value?.id ?: return null
        val name = currentGroupNameLiveData.value?.name
        // Taken from the displayed list, so only environment rooms that are selected are sent.
        val roomIds = selectableRoomsWithStateLiveData.value?.filter { it.selected }?.map { it.room.id }
        val result: MutableLiveData<Resource<Any>> = MutableLiveData()

        result.postValue(Resource.loading())
        val completables: MutableList<Completable> = ArrayList()
        // name!! expects a current name value, so callers check isCurrentGroupNameValid first. The
        // reply's group and its groupEnvironments become room rows, plus one relation row linking
        // the group id to each child id.
        completables.add(Completable.fromSingle(repository.createGroup(plantId, name!!, roomIds.orEmpty())
            .doOnSuccess { plantRoomModelBaseRespModel ->
                val rooms: MutableList<RoomEntity> = java.util.ArrayList()
                val relationEntities = mutableListOf<GroupEnvironmentsEntity>()
                val data = plantRoomModelBaseRespModel.data
                rooms.add(RoomEntity(data, plantId))
                data.groupEnvironments?.forEach { room ->
                    rooms.add(RoomEntity(room, plantId))
                    relationEntities.add(GroupEnvironmentsEntity(plantId, data.id, room.id))
                }
                // Runs inside doOnSuccess on the io scheduler, so the database write finishes
                // before completion is reported.
                Injection.provideRoomDataSource().insertGroupForPlant(plantId, rooms, relationEntities)
            })
            .subscribeOn(Schedulers.io()))
        // The stream is observed on the main thread, and the result is posted with postValue.
        Completable.merge(completables)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: DisposableCompletableObserver() {
                override fun onComplete() {
                    Timber.d("DONE")
                    result.postValue(Resource.success())
                }

                override fun onError(t: Throwable) {
                    Timber.d(t, "ERROR")
                    // HTTP failures report their status code; any other error reports -1. A null
                    // message becomes an empty string.
                    if (t is HttpException) {
                        result.postValue(Resource.error(t.code(), t.message ?: ""))
                    } else {
                        result.postValue(Resource.error(-1, t.message ?: ""))

                    }
                }
            })
        return result
    }
    fun update(): LiveData<Resource<Any>>? {
        val plantId = currentPlantViewModel.currentPlantLiveData.value?.id ?: return null
        // Updating needs an existing group, so in creation mode the method returns null.
        val roomId = currentGroupIdLiveData.value ?: return null
        // True whenever setEditedGroupName has been called, even if the text equals the stored
        // name.
        val updateRoomName = currentGroupNameLiveData.value?.changed == true
        val name = currentGroupNameLiveData.value?.name
        // Any recorded SELECTED or UNSELECTED entry counts as a change, even if the net membership
        // is unchanged.
        val updatedRoomList = selectionChangesLiveData.value?.values?.any { it != Change.NONE } == true
        val roomIds = selectableRoomsWithStateLiveData.value?.filter { it.selected }?.map { it.room.id }
        val result: MutableLiveData<Resource<Any>> = MutableLiveData()
        val completables: MutableList<Completable> = ArrayList()

        // When both the name and the room list changed, the two requests run one after the other on
        // the io scheduler, name first. Each rewrites the group in the database, so the room-list
        // reply is written last.
        if (updateRoomName) {
            completables.add(Completable.fromSingle(repository.updateRoom(plantId, roomId, name!!)
                .doOnSuccess { plantRoomModelBaseRespModel ->
                    val rooms: MutableList<RoomEntity> = java.util.ArrayList()
                    val relationEntities = mutableListOf<GroupEnvironmentsEntity>()
                    val data = plantRoomModelBaseRespModel.data
                    rooms.add(RoomEntity(data, plantId))
                    data.groupEnvironments?.forEach { room ->
                        rooms.add(RoomEntity(room, plantId))
                        relationEntities.add(GroupEnvironmentsEntity(plantId, data.id, room.id))
                    }
                    // Replaces the stored group and its relation rows with the server's reply for
                    // this group id.
                    Injection.provideRoomDataSource().replaceGroupForPlant(plantId, roomId, rooms, relationEntities)
                })
                .subscribeOn(Schedulers.io()))
        }
        if (updatedRoomList) {
            completables.add(Completable.fromSingle(repository.updateGroupRooms(plantId, roomId, roomIds.orEmpty())
                .doOnSuccess { plantRoomModelBaseRespModel ->
                    val rooms: MutableList<RoomEntity> = java.util.ArrayList()
                    val relationEntities = mutableListOf<GroupEnvironmentsEntity>()
                    val data = plantRoomModelBaseRespModel.data
                    rooms.add(RoomEntity(data, plantId))
                    data.groupEnvironments?.forEach { room ->
                        rooms.add(RoomEntity(room, plantId))
                        relationEntities.add(GroupEnvironmentsEntity(plantId, data.id, room.id))
                    }
                    Injection.provideRoomDataSource().replaceGroupForPlant(plantId, roomId, rooms, relationEntities)
                })
                .subscribeOn(Schedulers.io()))
        }
        // Only sends requests when the name or the room list changed.
        if (completables.size > 0) {
            result.postValue(Resource.loading())
            Completable.concat(completables)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: DisposableCompletableObserver() {
                    override fun onComplete() {
                        Timber.d("DONE")
                        result.postValue(Resource.success())
                    }

                    override fun onError(t: Throwable) {
                        Timber.d(t, "ERROR")
                        if (t is HttpException) {
                            result.postValue(Resource.error(t.code(), t.message ?: ""))
                        } else {
                            result.postValue(Resource.error(-1, t.message ?: ""))

                        }
                    }
                })
        } else {
            // With nothing to send, success is reported at once and no loading state is posted.
            result.postValue(Resource.success())
        }
        return result
    }

    /**
     * changed is true when the name came from user input or no name exists yet, and false when it
     * is the stored name.
     */
    data class CurrentGroupName(val name: String, val changed: Boolean)
    /**
     * selected is computed from the zipped selection state for the room it wraps.
     */
    data class SelectableRoom(
        val room: RoomEntity,
        var selected: Boolean
    )
}
