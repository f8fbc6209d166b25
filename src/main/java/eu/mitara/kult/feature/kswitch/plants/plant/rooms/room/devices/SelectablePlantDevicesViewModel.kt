/*
 * A view model for choosing which devices of a plant belong to one room, which keeps a set of
 * pending selection toggles and saves them. The current plant and a room id set through
 * setCurrentRoomId resolve to the room entity, then to the room's objects and its device items.
 * Those devices, together with the toggles, give the effective set of selected ids. That set marks
 * the plant's filtered devices, and each marked device is then paired with the plant room it is
 * currently assigned to. changeSelectionState only records toggles, and saveChanges sends the
 * whole selected id list to the repository and refreshes the plant.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room.devices

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.tallevio.livedata.utils.MixedPairLiveData
import com.tallevio.livedata.utils.ZipLiveData

import eu.mitara.kult.database.Injection
import eu.mitara.kult.database.datasource.RoomDataSource
import eu.mitara.kult.database.entities.GenericObjectEntity
import eu.mitara.kult.database.entities.RoomEntity
import eu.mitara.kult.database.views.RoomWithChildCountView
import eu.mitara.kult.feature.kswitch.base.view_model.devices.plant.PlantDevicesViewModel
import eu.mitara.kult.feature.kswitch.plants.CurrentPlantViewModel
import eu.mitara.kult.http.repo.PlantsRepository
import eu.mitara.kult.utility.Resource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class SelectablePlantDevicesViewModel(val currentPlantViewModel: CurrentPlantViewModel) :
    PlantDevicesViewModel(currentPlantViewModel) {
    private val roomDataSource: RoomDataSource = Injection.provideRoomDataSource()
    private val repository: PlantsRepository = PlantsRepository()

    private val currentRoomIdLiveData = MutableLiveData<String>()
    private val currentPlantAndRoomLiveData = MixedPairLiveData(
        currentPlantViewModel.currentPlantLiveData,
        currentRoomIdLiveData,
    )
    /**
     * When no room id is set, returning null gives the switchMap no source, so no room is emitted.
     * Once an id is present, the plant is force-unwrapped, so the plant must already be loaded.
     */
    private val currentRoomLiveData: LiveData<RoomEntity?> = Transformations.switchMap(currentPlantAndRoomLiveData) { roomIdAndPlant ->
        val (plant, roomId) = roomIdAndPlant
        if (roomId == null) {
            null
        } else roomDataSource.getRoomLiveData(
            plant!!.id,
            roomId
        )
    }

    private val plantObjectsLiveData: LiveData<List<GenericObjectEntity>> = objectsLiveData

    private val plantDevicesLiveData: LiveData<List<AbsDeviceItem>> = devicesLiveData

    private val plantFilteredDevicesLiveData: LiveData<FilteredDevices> = filteredDevicesLiveData

    /**
     * The room's objects are queried by the plant id and room id stored on the resolved room
     * entity, not by the raw id values.
     */
    private val roomObjectsLiveData: LiveData<List<GenericObjectEntity>> =
        Transformations.switchMap(currentRoomLiveData) { roomEntity ->
            if (roomEntity == null) null else roomDataSource.getObjectsWithPlantIdAndRoomIdLiveData(
                roomEntity.plantId,
                roomEntity.id
            )
        }

    private val roomDevicesLiveData = buildDevicesLiveData(roomObjectsLiveData)

    enum class Change {
        SELECTED, UNSELECTED, NONE
    }

    /**
     * Maps each device id to its pending change. It starts as an empty map so that the room's
     * current devices count as selected with no edits, and so that changeSelectionState can
     * dereference it.
     */
    private val selectionChangesLiveData =
        MutableLiveData<MutableMap<String, Change>>()
            .apply {
                value = hashMapOf()
            }

    private val selectedDeviceIdsLiveData: SelectedDeviceIdsLiveData =
        SelectedDeviceIdsLiveData(roomDevicesLiveData, selectionChangesLiveData)

    // Ids of the room's devices that were not deselected, plus the newly selected ones
    private inner class SelectedDeviceIdsLiveData(
        liveData: LiveData<List<AbsDeviceItem>>,
        selectionChangesLiveData: MutableLiveData<MutableMap<String, Change>>,
    ) :
        ZipLiveData<Set<@JvmSuppressWildcards String>, List<@JvmSuppressWildcards AbsDeviceItem>, MutableMap<String, Change>>(
            liveData,
            selectionChangesLiveData,
        ) {
        // For example, with room devices a and b and changes {b: UNSELECTED, c: SELECTED},
        // fromObjects is [a] and fromChanges is [c], so the result is {a, c}. Any NONE entry
        // neither removes a room device nor adds an id.
        override fun onSourceChanged(
            first: List<AbsDeviceItem>,
            second: MutableMap<String, Change>
        ): Set<String> {
            val fromObjects = first.filter {
                second[it.deviceObject.id] != Change.UNSELECTED
            }
                .map { it.deviceObject.id }
            val fromChanges = second.entries.filter {
                it.value == Change.SELECTED
            }
            .map { it.key }
            return fromObjects.union(fromChanges)
        }
    }

    private val selectableFilteredDevicesWithStateLiveData =
        SelectableFilteredDevicesWithStateLiveData(
            plantFilteredDevicesLiveData,
            selectedDeviceIdsLiveData,
        )

    private inner class SelectableFilteredDevicesWithStateLiveData(
        liveData: LiveData<FilteredDevices>,
        selectedPlantDeviceIdsLiveData: SelectedDeviceIdsLiveData,
    ) : ZipLiveData<List<@JvmSuppressWildcards SelectableDeviceItem>, FilteredDevices, Set<String>>(
        liveData,
        selectedPlantDeviceIdsLiveData
    ) {

        override fun onSourceChanged(
            first: FilteredDevices,
            second: Set<String>
        ): List<SelectableDeviceItem> {
            // Marks each filtered plant device against the effective selected id set, so devices
            // outside the room can also appear as selected.
            return first.filteredDevices.addSelectionState(second)
        }

    }

    private val currentPlantRoomEntitiesLiveData =
        Transformations.switchMap(currentPlantViewModel.currentPlantLiveData) { currentPlantView ->
            roomDataSource.getParentRoomsWithPlantIdLiveData(currentPlantView.id)
        }

    val selectableFilteredDevicesWithStateAndRoomLiveData: ZipLiveData<List<SelectableDeviceItemWithRoom>, List<SelectableDeviceItem>, List<RoomWithChildCountView>> =
        SelectableFilteredDevicesWithStateAndRoomLiveData(
            selectableFilteredDevicesWithStateLiveData,
            currentPlantRoomEntitiesLiveData
        )

    private inner class SelectableFilteredDevicesWithStateAndRoomLiveData(
        liveData: SelectableFilteredDevicesWithStateLiveData,
        currentPlantRoomEntitiesLiveData: LiveData<List<RoomWithChildCountView>>,
    ) : ZipLiveData<List<SelectableDeviceItemWithRoom>, List<SelectableDeviceItem>, List<RoomWithChildCountView>>(
        liveData,
        currentPlantRoomEntitiesLiveData,
    ) {
        override fun onSourceChanged(
            first: List<SelectableDeviceItem>,
            second: List<RoomWithChildCountView>
        ): List<SelectableDeviceItemWithRoom> = first.map { item ->
            val roomId = item.device.deviceObject.deviceEnvironmentId
            val room =
                if (roomId == null) null else second.firstOrNull { it.id == roomId }
            item.addRoom(room)
        }

    }

    /**
     * On every change to the map, a new one-shot LiveData is built. It reports true as soon as any
     * entry is SELECTED or UNSELECTED.
     */
    val somethingChangedLiveData: LiveData<Boolean> =
        Transformations.switchMap(selectionChangesLiveData) { selectionChanges ->
            MutableLiveData<Boolean>().apply {
                postValue(selectionChanges.values.contains(Change.SELECTED) || selectionChanges.values.contains(Change.UNSELECTED))
            }
        }

    fun somethingChanged(): Boolean {
        return somethingChanged(selectionChangesLiveData.value)
    }

    /**
     * This is the null-tolerant form of the same test, used for synchronous reads. A missing map
     * counts as no change.
     */
    private fun somethingChanged(selectionChanges: MutableMap<String, Change>?): Boolean {
        return selectionChanges?.values?.contains(Change.SELECTED) == true
                || selectionChanges?.values?.contains(Change.UNSELECTED) == true
    }

    /**
     * This is built from the unfiltered plant device list, so search filtering does not drop
     * selected devices. It returns null until the plant devices have loaded, and the selected ids
     * may still be null at that point.
     */
    val deviceListWithState: List<SelectableDeviceItem>?
        get() {
            val devices = plantDevicesLiveData.value ?: return null
            val selectedDeviceIds = selectedDeviceIdsLiveData.value
            return devices.addSelectionState(selectedDeviceIds)
        }

    /**
     * True when a selected device is already assigned to a different room than the current one.
     * Devices with no environment id are ignored.
     */
    fun hasSelectedDeviceFromOtherEnvironment(): Boolean =
        deviceListWithState?.any {
            it.selected
                    && it.device.deviceObject.deviceEnvironmentId != null
                    && it.device.deviceObject.deviceEnvironmentId != currentRoomIdLiveData.value
        } ?: false

    @MainThread
    private fun getSelectedDevices() =
        deviceListWithState?.filter {
            it.selected
        }
            ?.map {
                it.device
            } ?: emptyList()

    fun setCurrentRoomId(roomId: String) {
        currentRoomIdLiveData.value = roomId
    }

    /**
     * Toggles relative to the effective selection, not the stored change. For a device already in
     * the room, the first call records UNSELECTED, which removes it from the recomputed set. The
     * second call then sees it as unselected and records SELECTED.
     */
    fun changeSelectionState(deviceId: String) {
        synchronized(selectionChangesLiveData) {
            val currentSelection = selectedDeviceIdsLiveData.value
            val selected = currentSelection?.contains(deviceId) ?: false
            // The map is mutated in place, and the non-null assertion relies on the empty map set
            // at construction.
            selectionChangesLiveData.value!![deviceId] =
                if (selected) Change.UNSELECTED else Change.SELECTED
            // Reassigning the same map instance is what notifies observers, because mutating the
            // map alone sends no update.
            selectionChangesLiveData.value = selectionChangesLiveData.value
        }
    }

    @MainThread
    fun saveChanges(): LiveData<Resource<Any>>? {
        // Returns null when the room has not resolved yet, so the caller gets nothing to observe.
        val room = currentRoomLiveData.value ?: return null
        val selectedDevices = getSelectedDevices()
        val selectedDeviceIds = selectedDevices.map {
            it.deviceObject.id
        }
        // The full list of selected ids is sent for the room, covering devices taken from other
        // rooms, rather than only the changes. The request runs on the IO scheduler and its result
        // is delivered on the main thread.
        return with(MutableLiveData<Resource<Any>>()) {
            repository
                .updateRoomDevices(
                    room.plantId,
                    room.id,
                    selectedDeviceIds
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    currentPlantViewModel.refreshCurrentPlant()
                    // The plant is refreshed before success is posted, so observers reload the
                    // device assignments from the server state.
                    postValue(Resource.success())
                }) { error ->
                    Timber.e(
                        error,
                        "Error updating associated devices for ${room.plantId} - ${room.id}"
                    )
                    // Failures are logged with the plant and room ids and reported as an error
                    // with code -1. A null throwable message becomes an empty string.
                    postValue(Resource.error(-1, error.message ?: ""))
                }
            this
        }
    }
}
