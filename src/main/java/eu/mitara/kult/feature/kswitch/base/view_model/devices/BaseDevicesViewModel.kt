/*
 * Turns a stream of stored object entities into typed device items and combines them with a filter
 * stream into a filtered result for the screen. Device items form an inheritance chain in which
 * each level adds polled parameter ids, copies matching measurement values into its own string
 * fields, and appends those fields to a Parcel after its parent's fields. A subclass supplies
 * objectsLiveData and must call parentLateInit once it is ready; only then can devicesLiveData and
 * filteredDevicesLiveData be read. The filter stream starts with an empty Filter posted from the
 * init block, and callers replace it with copies through setFilters.
 */
package eu.mitara.kult.feature.kswitch.base.view_model.devices

import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.tallevio.livedata.utils.ZipLiveData
import com.tallevio.livedata.utils.filter

import eu.mitara.kult.database.entities.DeviceType
import eu.mitara.kult.database.entities.GenericObjectEntity
import eu.mitara.kult.database.entities.MeasurementEntity
import eu.mitara.kult.database.entities.RoomEntity
import eu.mitara.kult.database.entities.UniqueType
import eu.mitara.kult.element.Thermostat
import eu.mitara.kult.utility.ThermostatMeasurements

abstract class BaseDevicesViewModel : ViewModel() {
    /**
     * data
     */
    private val _currentFiltersLiveData = MutableLiveData<Filter>()
    /**
     * Read-only view of the filter stream, so only setFilters can change it; observers receive a
     * new Filter instance whenever a filter is posted.
     */
    val currentFiltersLiveData: LiveData<Filter> = _currentFiltersLiveData
    /**
     * Set only by parentLateInit; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var devicesLiveData: LiveData<List<AbsDeviceItem>>
    /**
     * Also set by parentLateInit, from devicesLiveData and the filter stream, so it carries the
     * same access rule.
     */
    lateinit var filteredDevicesLiveData: LiveData<FilteredDevices>

    /**
     * inner classes
     */
    abstract class AbsDeviceItem(val deviceObject: GenericObjectEntity) {
        // Reads the entity's enum on every call; the filter in buildFilteredDevicesLiveData
        // compares this value with Filter.uniqueType.
        fun uniqueType(): UniqueType = deviceObject.uniqueTypeEnum()

        // Callers may pass null; every implementation in this class treats null as "no update" and
        // keeps the current values.
        abstract fun updateMeasurements(updatedMeasurements: List<MeasurementEntity>?)

        // Defaults to the stored entity name; HubManagedDeviceItem puts a polled name in front of
        // it.
        open val currentName: String?
            get() = deviceObject.name

        abstract val isEnabled: Boolean
    }

    /**
     * Plain item used for any device type that buildDeviceItem does not map; it is always enabled
     * and ignores measurements.
     */
    open class BaseDeviceItem(deviceObject: GenericObjectEntity) : AbsDeviceItem(deviceObject) {
        override val isEnabled: Boolean
            get() = true

        override fun updateMeasurements(updatedMeasurements: List<MeasurementEntity>?) {
            // do nothing
        }
    }

    /**
     * Holds its measurements in a var so that updateMeasurements can swap in a whole new set
     * instead of changing the old one.
     */
    class ThermostatDeviceItem(
        deviceObject: GenericObjectEntity,
        var measurements: ThermostatMeasurements
    ) : BaseDeviceItem(deviceObject) {
        /**
         * Builds a fresh ThermostatMeasurements from the full list, so values missing from the new
         * list are not carried over from the old set.
         */
        override fun updateMeasurements(updatedMeasurements: List<MeasurementEntity>?) {
            // A null list keeps the previous measurements, and the thermostat view stays
            // unchanged.
            if (updatedMeasurements == null) return
            measurements = ThermostatMeasurements().also {
                it.fill(updatedMeasurements, deviceObject.plantId, deviceObject.serial)
            }
        }

        /**
         * Builds a new Thermostat from the current measurements on every read, so it always
         * reflects the latest updateMeasurements call.
         */
        val thermostat: Thermostat
            get() = Thermostat(measurements)
    }

    /**
     * Base of the parcelable chain; its parcel layout starts with the entity, and each subclass
     * appends its own fields after its super call.
     */
    abstract class PollingParametersDeviceItem(deviceObject: GenericObjectEntity) :
        BaseDeviceItem(deviceObject),
        Parcelable {
        /**
         * Reads the entity that writeToParcel wrote first; the !! throws if the parcel holds null
         * there, so the entity must be written before any subclass field.
         */
        constructor(parcel: Parcel) : this(parcel.readParcelable(GenericObjectEntity::class.java.classLoader)!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(deviceObject, flags)
        }

        /**
         * The parameter ids a poll should request; each subclass adds its own ids to its parent's
         * list.
         */
        abstract val pollingParameters: List<String>
    }

    open class HubManagedDeviceItem : PollingParametersDeviceItem {
        enum class HubParams(val id: String) {
            NAME("name"),
            TYPE("type"),
            STATUS("status"),
            VALUE("value")
        }

        var name: String? = null
        var type: String? = null
        var status: String? = null
        var value: String? = null

        override val pollingParameters: List<String>
            get() = HubParams.values().map { it.id }

        override fun updateMeasurements(updatedMeasurements: List<MeasurementEntity>?) {
            // The super call is a no-op here, but it keeps the chain intact: each subclass calls
            // super first, so every level copies its own parameters out of the same list.
            super.updateMeasurements(updatedMeasurements)
            // A measurement whose parameter matches no id is ignored; if the list has the same
            // parameter twice, the later entry wins, and fields missing from the list keep their
            // earlier values.
            updatedMeasurements?.forEach {
                when (it.parameter) {
                    HubParams.NAME.id -> {
                        name = it.paramValue
                    }
                    HubParams.TYPE.id -> {
                        type = it.paramValue
                    }
                    HubParams.STATUS.id -> {
                        status = it.paramValue
                    }
                    HubParams.VALUE.id -> {
                        value = it.paramValue
                    }
                }
            }
        }

        /**
         * Example: a polled name "Hall" is shown over the stored entity name; while no poll has
         * set name, the stored name is used.
         */
        override val currentName: String?
            get() = name ?: super.currentName

        // hub managed devices use the polled status ("1" = enabled), falling back to the stored one
        override val isEnabled: Boolean
            get() = if (deviceObject.isHubManaged()) status?.let { it == "1" } ?: deviceObject.status ?: false else super.isEnabled

        /**
         * Reads the four hub strings in the same order as writeToParcel writes them below;
         * changing either order shifts every field that comes after.
         */
        constructor(parcel: Parcel) : super(parcel) {
            name = parcel.readString()
            type = parcel.readString()
            status = parcel.readString()
            value = parcel.readString()
        }

        constructor(deviceObject: GenericObjectEntity) : super(deviceObject)

        /**
         * Writes the entity through the super call, then this level's four strings; subclasses
         * append their fields after these.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(name)
            parcel.writeString(type)
            parcel.writeString(status)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HubManagedDeviceItem> = object : Parcelable.Creator<HubManagedDeviceItem> {
                override fun createFromParcel(parcel: Parcel): HubManagedDeviceItem {
                    return HubManagedDeviceItem(parcel)
                }

                override fun newArray(size: Int): Array<HubManagedDeviceItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Adds six parameter ids and their string fields on top of the hub fields; buildDeviceItem
     * does not create this class directly, only its subclasses.
     */
    open class KswitchDeviceItem : HubManagedDeviceItem {
        enum class KswitchParams(val id: String) {
            ALERTLEDSTATUS("ledSegnalazione"),
            PRESENCELEDSTATUS("ledPresenzaColore"),
            PRESENCELEDSTARTTIME("ledPresenzaTimeStart"),
            PRESENCELEDENDTIME("ledPresenzaTimeStop"),
            OFFSET("offsetTerm"),
            HYSTERESIS("isteresi")
        }

        var ledSegnalazione: String? = null
        var ledPresenzaColore: String? = null
        var ledPresenzaTimeStart: String? = null
        var ledPresenzaTimeStop: String? = null
        var offset: String? = null
        var isteresi: String? = null

        override val pollingParameters: List<String>
            get() = super.pollingParameters + KswitchParams.values().map { it.id }

        override fun updateMeasurements(updatedMeasurements: List<MeasurementEntity>?) {
            // The super call fills the hub fields from the same list before this level reads its
            // own ids.
            super.updateMeasurements(updatedMeasurements)
            updatedMeasurements?.forEach {
                when (it.parameter) {
                    KswitchParams.ALERTLEDSTATUS.id -> {
                        ledSegnalazione = it.paramValue
                    }
                    KswitchParams.PRESENCELEDSTATUS.id -> {
                        ledPresenzaColore = it.paramValue
                    }
                    KswitchParams.PRESENCELEDSTARTTIME.id -> {
                        ledPresenzaTimeStart = it.paramValue
                    }
                    KswitchParams.PRESENCELEDENDTIME.id -> {
                        ledPresenzaTimeStop = it.paramValue
                    }
                    KswitchParams.OFFSET.id -> {
                        offset = it.paramValue
                    }
                    KswitchParams.HYSTERESIS.id -> {
                        isteresi = it.paramValue
                    }
                }
            }
        }

        /**
         * Reads the four LED strings, then offset and hysteresis, after the hub fields, in the
         * order they are written at writeToParcel below.
         */
        constructor(parcel: Parcel) : super(parcel) {
            ledSegnalazione = parcel.readString()
            ledPresenzaColore = parcel.readString()
            ledPresenzaTimeStart = parcel.readString()
            ledPresenzaTimeStop = parcel.readString()
            offset = parcel.readString()
            isteresi = parcel.readString()
        }

        constructor(deviceObject: GenericObjectEntity) : super(deviceObject)

        /**
         * Writes after the hub fields, in the same order as the parcel constructor reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(ledSegnalazione)
            parcel.writeString(ledPresenzaColore)
            parcel.writeString(ledPresenzaTimeStart)
            parcel.writeString(ledPresenzaTimeStop)
            parcel.writeString(offset)
            parcel.writeString(isteresi)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KswitchDeviceItem> = object : Parcelable.Creator<KswitchDeviceItem> {
                override fun createFromParcel(parcel: Parcel): KswitchDeviceItem {
                    return KswitchDeviceItem(parcel)
                }

                override fun newArray(size: Int): Array<KswitchDeviceItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Adds the two geo parameters; both the blind and the diverter items extend this level, so
     * they poll and parcel the geo fields as well.
     */
    open class KswitchGeoDeviceItem : KswitchDeviceItem {
        enum class GeoParams(val id: String) {
            GEOSTATUS("geoStatus"),
            GEOACTION("geoAction")
        }

        var geoStatus: String? = null
        var geoAction: String? = null

        override val pollingParameters: List<String>
            get() = super.pollingParameters + GeoParams.values().map { it.id }

        override fun updateMeasurements(updatedMeasurements: List<MeasurementEntity>?) {
            // Runs the hub and Kswitch copies first, then picks out the two geo ids.
            super.updateMeasurements(updatedMeasurements)
            updatedMeasurements?.forEach {
                when (it.parameter) {
                    GeoParams.GEOSTATUS.id -> {
                        geoStatus = it.paramValue
                    }
                    GeoParams.GEOACTION.id -> {
                        geoAction = it.paramValue
                    }
                }
            }
        }

        /**
         * Reads geoStatus then geoAction after every inherited field, matching writeToParcel
         * below.
         */
        constructor(parcel: Parcel) : super(parcel) {
            geoStatus = parcel.readString()
            geoAction = parcel.readString()
        }

        constructor(deviceObject: GenericObjectEntity) : super(deviceObject)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(geoStatus)
            parcel.writeString(geoAction)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KswitchGeoDeviceItem> = object : Parcelable.Creator<KswitchGeoDeviceItem> {
                override fun createFromParcel(parcel: Parcel): KswitchGeoDeviceItem {
                    return KswitchGeoDeviceItem(parcel)
                }

                override fun newArray(size: Int): Array<KswitchGeoDeviceItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Blind and shutter items from buildDeviceItem; the chain gives hub, Kswitch, geo and then
     * these six parameters.
     */
    class KswitchBlindDeviceItem : KswitchGeoDeviceItem {
        enum class BlindParams(val id: String) {
            BLINDSTATUS("statoTapparella"),
            CURRENTVALUE("currentValue"),
            TARGETVALUE("targetValue"),
            STOP("stop"),
            UPTIME("tempoSalita"),
            DOWNTIME("tempoDiscesa")
        }

        var statoTapparella: String? = null
        var currentValue: String? = null
        var targetValue: String? = null
        var stop: String? = null
        var tempoSalita: String? = null
        var tempoDiscesa: String? = null

        override val pollingParameters: List<String>
            get() = super.pollingParameters + BlindParams.values().map { it.id }

        override fun updateMeasurements(updatedMeasurements: List<MeasurementEntity>?) {
            // The super call fills the 12 inherited fields; this level then copies its six ids out
            // of the same list.
            super.updateMeasurements(updatedMeasurements)
            updatedMeasurements?.forEach {
                when (it.parameter) {
                    BlindParams.BLINDSTATUS.id -> {
                        statoTapparella = it.paramValue
                    }
                    BlindParams.CURRENTVALUE.id -> {
                        currentValue = it.paramValue
                    }
                    BlindParams.TARGETVALUE.id -> {
                        targetValue = it.paramValue
                    }
                    BlindParams.STOP.id -> {
                        stop = it.paramValue
                    }
                    BlindParams.UPTIME.id -> {
                        tempoSalita = it.paramValue
                    }
                    BlindParams.DOWNTIME.id -> {
                        tempoDiscesa = it.paramValue
                    }
                }
            }
        }

        /**
         * Reads the six blind strings in the same order as writeToParcel below, after the geo
         * fields.
         */
        constructor(parcel: Parcel) : super(parcel) {
            statoTapparella = parcel.readString()
            currentValue = parcel.readString()
            targetValue = parcel.readString()
            stop = parcel.readString()
            tempoSalita = parcel.readString()
            tempoDiscesa = parcel.readString()
        }

        constructor(deviceObject: GenericObjectEntity) : super(deviceObject)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(statoTapparella)
            parcel.writeString(currentValue)
            parcel.writeString(targetValue)
            parcel.writeString(stop)
            parcel.writeString(tempoSalita)
            parcel.writeString(tempoDiscesa)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            /**
             * Companion constants next to the CREATOR; they are not part of the parcel layout.
             */
            const val targetValueTopic = "12"
            const val stopTopic = "13"

            @JvmField
            val CREATOR: Parcelable.Creator<KswitchBlindDeviceItem> = object : Parcelable.Creator<KswitchBlindDeviceItem> {
                override fun createFromParcel(parcel: Parcel): KswitchBlindDeviceItem {
                    return KswitchBlindDeviceItem(parcel)
                }

                override fun newArray(size: Int): Array<KswitchBlindDeviceItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Diverter items add power consumption and delay to the geo level.
     */
    class KswitchDiverterDeviceItem : KswitchGeoDeviceItem {
        enum class DiverterParams(val id: String) {
            CONSUMPTION("powCons"),
            DELAY("delay")
        }

        var delay: String? = null
        var powCons: String? = null

        override val pollingParameters: List<String>
            get() = super.pollingParameters + DiverterParams.values().map { it.id }

        // power consumption without leading zeros, null when nothing is left
        val powerConsumptionClean: String?
            get() = powCons?.trimStart('0')?.takeIf { it.isNotEmpty() }

        override fun updateMeasurements(updatedMeasurements: List<MeasurementEntity>?) {
            super.updateMeasurements(updatedMeasurements)
            updatedMeasurements?.forEach {
                when (it.parameter) {
                    DiverterParams.CONSUMPTION.id -> {
                        powCons = it.paramValue
                    }
                    DiverterParams.DELAY.id -> {
                        delay = it.paramValue
                    }
                }
            }
        }

        /**
         * Parcel order is powCons then delay, the reverse of the field declarations; what matters
         * is that it matches writeToParcel.
         */
        constructor(parcel: Parcel) : super(parcel) {
            powCons = parcel.readString()
            delay = parcel.readString()
        }

        constructor(deviceObject: GenericObjectEntity) : super(deviceObject)

        /**
         * Writes powCons before delay, as the parcel constructor expects.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(powCons)
            parcel.writeString(delay)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            const val diverterValueTopic = "10"

            @JvmField
            val CREATOR: Parcelable.Creator<KswitchDiverterDeviceItem> = object : Parcelable.Creator<KswitchDiverterDeviceItem> {
                override fun createFromParcel(parcel: Parcel): KswitchDiverterDeviceItem {
                    return KswitchDiverterDeviceItem(parcel)
                }

                override fun newArray(size: Int): Array<KswitchDiverterDeviceItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Scene items extend KswitchDeviceItem directly, so they have no geo fields; their polled ids
     * total 4 + 6 + 1 = 11.
     */
    class KswitchSceneDeviceItem : KswitchDeviceItem {
        enum class SceneParams(val id: String) {
            INDEX("idxScenario")
        }

        var idxScenario: String? = null

        override val pollingParameters
            get() = super.pollingParameters + SceneParams.values().map { it.id }

        override fun updateMeasurements(updatedMeasurements: List<MeasurementEntity>?) {
            super.updateMeasurements(updatedMeasurements)
            updatedMeasurements?.forEach {
                when (it.parameter) {
                    SceneParams.INDEX.id -> {
                        idxScenario = it.paramValue
                    }
                }
            }
        }

        /**
         * Reads the scene index after the hub and Kswitch fields only, matching writeToParcel
         * below.
         */
        constructor(parcel: Parcel) : super(parcel) {
            idxScenario = parcel.readString()
        }

        constructor(deviceObject: GenericObjectEntity) : super(deviceObject)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(idxScenario)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            const val sceneTopic = "16"

            @JvmField
            val CREATOR: Parcelable.Creator<KswitchSceneDeviceItem> = object : Parcelable.Creator<KswitchSceneDeviceItem> {
                override fun createFromParcel(parcel: Parcel): KswitchSceneDeviceItem {
                    return KswitchSceneDeviceItem(parcel)
                }

                override fun newArray(size: Int): Array<KswitchSceneDeviceItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Pairs a device with a selection flag; selected is a var so a screen can toggle it in place.
     */
    open class SelectableDeviceItem(
        val device: AbsDeviceItem,
        var selected: Boolean
    )

    /**
     * Same pairing with an optional room attached, as built by addRoom.
     */
    class SelectableDeviceItemWithRoom(
        val room: RoomEntity?,
        device: AbsDeviceItem,
        selected: Boolean
    ) : SelectableDeviceItem(device, selected)

    /**
     * hadDevicesBeforeFilter lets the UI tell "no devices at all" apart from "filters hid
     * everything"; filtersActive comes from type and room only and ignores the query.
     */
    data class FilteredDevices(
        val unfilteredDevices: List<AbsDeviceItem>,
        val filteredDevices: List<AbsDeviceItem>,
        val hadDevicesBeforeFilter: Boolean,
        val filtersActive: Boolean
    )

    /**
     * The properties are vars, but changing them in place does not notify observers; the helper
     * methods return copies to pass to setFilters.
     */
    data class Filter(
        var uniqueType: UniqueType? = null,
        var room: RoomEntity? = null,
        var query: String? = null
    ) {
        fun typeAndRoomFiltersActive(): Boolean {
            return uniqueType != null || room != null
        }

        fun filtersActive(): Boolean {
            // A null or empty query counts as inactive, so "" behaves like no search.
            return typeAndRoomFiltersActive() || !query.isNullOrEmpty()
        }

        /**
         * Keeps the query and drops only the type and room.
         */
        fun clearTypeAndRoom(): Filter = copy(uniqueType = null, room = null)

        /**
         * Copies type and room from otherFilter and keeps this filter's query; a null otherFilter
         * clears both.
         */
        fun updateTypeAndRoom(otherFilter: Filter?): Filter = copy(
            uniqueType = otherFilter?.uniqueType,
            room = otherFilter?.room
        )

        fun clearQuery(): Filter = updateQuery(null)

        fun updateQuery(query: String?): Filter = copy(query = query)
    }

    /**
     * abstract methods
     */
    abstract val measurementsLiveData: LiveData<List<MeasurementEntity>>
    /**
     * Read by parentLateInit, so a subclass must have it initialized before calling that method.
     */
    abstract val objectsLiveData: LiveData<List<GenericObjectEntity>>

    /**
     * lifecycle
     */
    fun parentLateInit() {
        // build device objects list
        devicesLiveData = buildDevicesLiveData(objectsLiveData)
        // build filtered device objects list
        filteredDevicesLiveData = buildFilteredDevicesLiveData(devicesLiveData, currentFiltersLiveData)
    }

    /**
     * internal utilities
     */
    fun setFilters(filter: Filter?) {
        // A null filter is replaced by an empty one, so the stream never emits null; postValue
        // delivers on the main thread later, not at once.
        _currentFiltersLiveData.postValue(filter ?: getEmptyFilters())
    }

    private fun getEmptyFilters(): Filter {
        return Filter()
    }

    fun getFilters(): Filter {
        // Falls back to an empty Filter while no value has been delivered yet, for example right
        // after construction, because postValue is asynchronous.
        return _currentFiltersLiveData.value ?: getEmptyFilters()
    }

    fun SelectableDeviceItem.addRoom(room: RoomEntity?): SelectableDeviceItemWithRoom {
        // Keeps the same device and selection flag and only adds the room.
        return SelectableDeviceItemWithRoom(room, device, selected)
    }

    fun List<AbsDeviceItem>.addSelectionState(selectedDeviceIds: Collection<String>?): List<SelectableDeviceItem> {
        return map {
            // Each device scans the whole collection for its entity id; a null collection leaves
            // every item unselected.
            SelectableDeviceItem(it, selectedDeviceIds?.any { selectedDeviceId -> selectedDeviceId == it.deviceObject.id } ?: false)
        }
    }

    companion object {
        /**
         * internal utilities
         */
        fun buildFilteredDevicesLiveData(
            devicesLiveData: LiveData<List<AbsDeviceItem>>,
            currentFiltersLiveData: LiveData<Filter>
        ): LiveData<FilteredDevices> = object : ZipLiveData<FilteredDevices, List<AbsDeviceItem>, Filter>(devicesLiveData, currentFiltersLiveData) {
            // Receives the current device list as first and the current filter as second, and
            // builds the result from both.
            override fun onSourceChanged(first: List<AbsDeviceItem>, second: Filter): FilteredDevices {
                // Copied to a local val so isNullOrEmpty can smart-cast it for contains; the var
                // property on Filter cannot be smart-cast.
                val query = second.query
                // The type, room and query conditions must all hold; a null type, a null room or
                // an empty query lets every device through. The query matches the stored entity
                // name without regard to case, so "lam" keeps "Lamp", and a device with no name is
                // dropped once a query is set. The room matches when deviceEnvironmentId equals
                // the room id.
                return FilteredDevices(
                    first,
                    first.filter { device ->
                        (second.uniqueType == null || device.uniqueType() == second.uniqueType)
                            && (second.room == null || device.deviceObject.deviceEnvironmentId == second.room?.id)
                            && (query.isNullOrEmpty() || device.deviceObject.name?.contains(query, true) == true)
                    },
                    hadDevicesBeforeFilter = first.isNotEmpty(),
                    filtersActive = second.typeAndRoomFiltersActive()
                )
            }
        }

        /**
         * Keeps only entities whose uniqueTypeEnum is not UNKNOWN, then turns each one into an
         * item. Every emission builds fresh items whose polled fields are still null.
         */
        fun buildDevicesLiveData(objectsLiveData: LiveData<List<GenericObjectEntity>>): LiveData<List<AbsDeviceItem>> =
            objectsLiveData
                .filter { it.uniqueTypeEnum() != UniqueType.UNKNOWN }
                .map { it.map(::buildDeviceItem) }

        /**
         * Maps the entity's device type to the item class that knows its parameters; any type
         * without a case becomes a BaseDeviceItem, which is always enabled and ignores
         * measurements.
         */
        fun buildDeviceItem(genericObjectEntity: GenericObjectEntity): AbsDeviceItem {
            val deviceType = genericObjectEntity.deviceTypeEnum()
            return when (deviceType) {
                // Probes and thermostats start with empty measurements until updateMeasurements
                // fills them.
                DeviceType.PROBE, DeviceType.THERMOSTAT -> ThermostatDeviceItem(
                    genericObjectEntity,
                    ThermostatMeasurements()
                )
                DeviceType.SHUTTER, DeviceType.BLIND -> KswitchBlindDeviceItem(genericObjectEntity)
                DeviceType.DIVERTER -> KswitchDiverterDeviceItem(genericObjectEntity)
                DeviceType.HUB_MANAGED -> HubManagedDeviceItem(genericObjectEntity)
                DeviceType.SCENE_BUTTON -> KswitchSceneDeviceItem(genericObjectEntity)
                else -> BaseDeviceItem(genericObjectEntity)
            }
        }
    }

    /**
     * Runs during base construction, before any subclass property is set; it only touches
     * _currentFiltersLiveData, which is declared above it and is therefore already initialized.
     */
    init {
        // first filters set as empty filters
        setFilters(getEmptyFilters())
    }
}
