/*
 * Holds the state behind a device filter dialog. A plant id set with setCurrentPlantId is switched
 * into that plant's environment rooms, which become a list of room options led by null for "no
 * room". A second list of type options is also led by null and starts from a fixed set. The
 * current Filter is paired with each list to give the index of its selected option, or null when
 * that option is not in the list. setType and setRoom change the current Filter object in place
 * and post it again.
 */
package eu.mitara.kult.feature.kswitch.dialogs.devices_filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.tallevio.livedata.utils.ZipLiveData

import eu.mitara.kult.database.Injection
import eu.mitara.kult.database.datasource.RoomDataSource
import eu.mitara.kult.database.entities.RoomEntity
import eu.mitara.kult.database.entities.UniqueType
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel

class DevicesFilterViewModel : ViewModel() {

    private val roomDataSource = Injection.provideRoomDataSource()

    private val currentPlantIdLiveData = MutableLiveData<String>()
    /**
     * Each new plant id swaps the source to that plant's rooms of type ENVIRONMENT.
     */
    private val currentPlantRoomEntitiesLiveData = Transformations.switchMap(currentPlantIdLiveData) {
        roomDataSource.getRoomsWithPlantIdAndTypeLiveData(it, RoomEntity.RoomType.ENVIRONMENT)
    }
    /**
     * Builds a new list for each room emission, so room indexes count the null entry: rooms [A, B]
     * give [null, A, B].
     */
    val currentPlantRoomFiltersLiveData : LiveData<List<RoomEntity?>> = Transformations.switchMap(
        currentPlantRoomEntitiesLiveData) { rooms ->
        val retVal = MutableLiveData<List<RoomEntity?>>()
        val roomFilters = mutableListOf<RoomEntity?>()
        // Leading null entry matches an unset room filter
        roomFilters.add(null)
        roomFilters.addAll(rooms)
        retVal.value = roomFilters
        retVal
    }
    private val _typeFiltersLiveData = MutableLiveData<List<UniqueType?>>()
    val typeFiltersLiveData : LiveData<List<UniqueType?>> = _typeFiltersLiveData

    private val _currentFiltersLiveData = MutableLiveData<BaseDevicesViewModel.Filter>()

    private val currentFiltersLiveData : LiveData<BaseDevicesViewModel.Filter> = _currentFiltersLiveData

    /**
     * The index comes from getRoomFilterIndex, given the current filter and the room options, so a
     * null room in the filter maps to 0.
     */
    val currentRoomIndexLiveData = object : ZipLiveData<Int?, BaseDevicesViewModel.Filter, List<RoomEntity?>>(
        currentFiltersLiveData, currentPlantRoomFiltersLiveData) {
        override fun onSourceChanged(first: BaseDevicesViewModel.Filter, second: List<RoomEntity?>): Int? {
            return getRoomFilterIndex(first.room, second)
        }
    }

    val currentTypeIndexLiveData = object : ZipLiveData<Int?, BaseDevicesViewModel.Filter, List<UniqueType?>>(
        currentFiltersLiveData, typeFiltersLiveData) {
        override fun onSourceChanged(first: BaseDevicesViewModel.Filter, second: List<UniqueType?>): Int? {
            return getTypeFilterIndex(first.uniqueType, second)
        }
    }

    companion object {
        /**
         * Matches rooms by id rather than by object, so a room reloaded from the database still
         * finds its entry. With options [null, A, B] and a room carrying B's id, the result is 2;
         * a room not in the list gives null.
         */
        private fun getRoomFilterIndex(room: RoomEntity?,
                               currentRoomFilters: List<RoomEntity?>) : Int? {
            var index = -1
            for((i, r) in currentRoomFilters.withIndex()) {
                if((room == null && r == null) || (room?.id == r?.id)) {
                    index = i
                    break
                }
            }
            return if(index != -1) index else null
        }

        /**
         * Compares types by equality, so a null type matches the leading null option at index 0.
         */
        private fun getTypeFilterIndex(type: UniqueType?,
                               typeFilters: List<UniqueType?>) : Int? {
            var index = -1
            for((i, t) in typeFilters.withIndex()) {
                if((type == null && t == null) || (type == t)) {
                    index = i
                    break
                }
            }
            return if(index != -1) index else null
        }
    }

    init {
        // Sets the default options, with null first for no type filter; setAvailableFilterTypes
        // replaces the whole list.
        _typeFiltersLiveData.postValue(listOf(
            null,
            UniqueType.AUTOMATION,
            UniqueType.DIMMER,
            UniqueType.DIVERTER,
            UniqueType.SCENE_BUTTON,
            UniqueType.THERMOSTAT
        ))
    }

    fun setAvailableFilterTypes(filterTypes: List<UniqueType?>) {
        _typeFiltersLiveData.postValue(filterTypes)
    }

    private fun roomFiltersLoaded() : Boolean {
        return currentPlantRoomFiltersLiveData.value != null
    }

    fun setCurrentPlantId(plantId: String) {
        currentPlantIdLiveData.postValue(plantId)
    }

    /**
     * A null filter is posted as an empty Filter instead.
     */
    fun setFilters(filter: BaseDevicesViewModel.Filter?) {
        _currentFiltersLiveData.postValue(filter ?: getEmptyFilters())
    }

    private fun getEmptyFilters() : BaseDevicesViewModel.Filter {
        return BaseDevicesViewModel.Filter()
    }

    /**
     * Falls back to a new empty Filter while no value has been delivered. postValue delivers later
     * on the main thread, so a value that was just posted may not be read yet.
     */
    fun getFilters() =  _currentFiltersLiveData.value ?: getEmptyFilters()

    fun setType(type: UniqueType?) {
        val filters = getFilters()
        // Posting is skipped when the type is unchanged, so the type index is not recomputed for
        // nothing.
        if(filters.uniqueType != type) {
            filters.uniqueType = type
            _currentFiltersLiveData.postValue(filters)
        }
    }

    fun setRoom(room: RoomEntity?) {
        // setRoom does nothing until the room options hold a value, that is, until the plant's
        // rooms have been turned into the option list.
        if(!roomFiltersLoaded()) return
        val filters = getFilters()
        if(filters.room != room) {
            filters.room = room
            _currentFiltersLiveData.postValue(filters)
        }
    }
}
