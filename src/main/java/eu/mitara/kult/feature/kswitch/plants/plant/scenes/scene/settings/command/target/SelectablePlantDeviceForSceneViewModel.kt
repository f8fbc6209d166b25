/*
 * Builds the list from which a single target device for a scene is picked in the current plant.
 * The plant's objects are narrowed to a few types and handed to the inherited device pipeline. The
 * filtered devices are then reduced to scene-capable ones, combined with a one-device selection
 * state, and paired with the plant's rooms. Calls to changeSelectionState feed selectionLiveData,
 * which resolves to one selected id that drives both the item states and the validity flag.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.command.target

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import com.tallevio.livedata.utils.ZipLiveData

import eu.mitara.kult.database.Injection
import eu.mitara.kult.database.datasource.RoomDataSource
import eu.mitara.kult.database.entities.GenericObjectEntity
import eu.mitara.kult.database.entities.UniqueType
import eu.mitara.kult.database.views.RoomWithChildCountView
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.FilteredDevices
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.SelectableDeviceItem
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.SelectableDeviceItemWithRoom
import eu.mitara.kult.feature.kswitch.base.view_model.devices.plant.PlantDevicesViewModel
import eu.mitara.kult.feature.kswitch.plants.CurrentPlantViewModel

class SelectablePlantDeviceForSceneViewModel(val currentPlantViewModel: CurrentPlantViewModel) :
    PlantDevicesViewModel(currentPlantViewModel, true) {

    companion object {
        /**
         * The null entry keeps objects whose uniqueTypeEnum() returns null, alongside the three
         * listed types.
         */
        val AVAILABLE_FILTER_TYPES = listOf(
            null,
            UniqueType.AUTOMATION,
            UniqueType.DIMMER,
            UniqueType.DIVERTER
        )
    }

    private val roomDataSource: RoomDataSource = Injection.provideRoomDataSource()

    /**
     * The outer switchMap re-subscribes whenever the current plant changes; the inner one re-runs
     * the type filter on each new object list for that plant.
     */
    override val objectsLiveData: LiveData<List<GenericObjectEntity>> =
    Transformations.switchMap(currentPlantViewModel.currentPlantLiveData) { plantEntity ->
        Transformations.switchMap(roomDataSource.getObjectsWithPlantIdLiveData(plantEntity.id)) {
            liveData {
                emit(it.filter { devEntity ->
                    return@filter AVAILABLE_FILTER_TYPES.contains( devEntity.uniqueTypeEnum() )
                })
            }
        }
    }

    // The parent's device lists depend on objectsLiveData, so they are set up only after it exists
    init {
        parentLateInit()
    }

    private val plantObjectsLiveData = objectsLiveData
    private val plantDevicesLiveData = devicesLiveData
    /**
     * copy keeps the other fields of FilteredDevices and only drops items whose deviceObject
     * cannot be used in a scene.
     */
    private val plantFilteredDevicesLiveData = Transformations.map(filteredDevicesLiveData) {
        return@map it.copy(filteredDevices = it.filteredDevices.filter { devItem ->
            return@filter devItem.deviceObject.canBeUsedInScene()
        })
    }
    private data class SelectedDeviceId(val deviceId: String?)
    enum class Change {
        SELECTED, UNSELECTED, NONE
    }
    /**
     * Holds the last toggle as a pair of device id and change; the initial null means nothing is
     * chosen yet.
     */
    private val selectionLiveData = MutableLiveData<Pair<String, Change>?>().also {
        it.value = null
    }
    private val selectedDeviceIdLiveData = Transformations.switchMap(selectionLiveData) {
        liveData {
            // Any state other than SELECTED, including UNSELECTED or null, clears the choice, so
            // at most one id is ever selected.
            if (it == null || it.second != Change.SELECTED) {
                emit(SelectedDeviceId(null))
            } else {
                emit(SelectedDeviceId(it.first))
            }
        }
    }
    /**
     * True only while some device id is selected, for example to enable confirming the choice.
     */
    val validSelectionLiveData = Transformations.switchMap(selectedDeviceIdLiveData) {
        liveData {
            emit(it.deviceId != null)
        }
    }
    private val selectableFilteredDevicesWithStateLiveData = object : ZipLiveData<List<SelectableDeviceItem>, FilteredDevices, SelectedDeviceId>(
        plantFilteredDevicesLiveData, selectedDeviceIdLiveData) {
        override fun onSourceChanged(first: FilteredDevices, second: SelectedDeviceId): List<SelectableDeviceItem> {
            // The single selected id is passed as a one-element list, or null when nothing is
            // selected.
            return first.filteredDevices.addSelectionState(second.deviceId?.let { listOf(it) })
        }
    }
    /**
     * Reads current values directly, so it is null until plantDevicesLiveData holds a value, and
     * it is built from the device list before the scene-capability filter.
     */
    val deviceListWithState get() = plantDevicesLiveData.value?.let { it.addSelectionState(selectedDeviceIdLiveData.value?.deviceId?.let { listOf(it) }) }
    val selectedDevice get() = deviceListWithState?.firstOrNull { it.selected }?.device

    private val currentPlantRoomEntitiesLiveData = Transformations.switchMap(
        currentPlantViewModel.currentPlantLiveData
    ) { plant_entity ->
        roomDataSource.getParentRoomsWithPlantIdLiveData(plant_entity.id)
    }
    val selectableFilteredDevicesWithStateAndRoomLiveData = object : ZipLiveData<List<SelectableDeviceItemWithRoom>, List<SelectableDeviceItem>, List<RoomWithChildCountView>>(
        selectableFilteredDevicesWithStateLiveData, currentPlantRoomEntitiesLiveData) {
        override fun onSourceChanged(first: List<SelectableDeviceItem>, second: List<RoomWithChildCountView>): List<SelectableDeviceItemWithRoom> {
            // Each item gets the room whose id equals its deviceEnvironmentId, or null when that
            // id is missing or no room matches.
            return first.map { deviceItem ->
                deviceItem.addRoom(deviceItem.device.deviceObject.deviceEnvironmentId?.let { deviceEnvironmentId ->     // Nullable
                    second.firstOrNull { room -> room.id == deviceEnvironmentId }                                          // Nullable
                })
            }
        }
    }

    /**
     * Toggles the selection: with "a" selected, calling with "a" yields ("a", UNSELECTED) and
     * clears it, while calling with "b" yields ("b", SELECTED) and replaces "a".
     */
    fun changeSelectionState(deviceId: String) {
        synchronized (selectionLiveData) {
            val deviceAlreadyChecked = selectedDeviceIdLiveData.value?.deviceId == deviceId
            selectionLiveData.value = deviceId to if (deviceAlreadyChecked) Change.UNSELECTED else Change.SELECTED
        }
    }

}
