/*
 * Holds the user's selected plant in currentPlantLiveData and derives from it, through switchMap,
 * live streams of that plant's thermostats, measurements and parent rooms, plus the selected room
 * group and its child rooms once a group id is also set. Thermostat entities and measurements are
 * zipped into name-sorted Thermostat objects. Each new plant value reaches a forever observer,
 * registered in init and removed in onCleared, that fetches the plant tree and checks which
 * kswitch devices report a nonzero upgradeState; the result is published as a list and, when
 * something new appears, as a one-shot Event. The removal methods unregister a thermostat or
 * device on the server, delete or refresh local data, then reload the plant tree.
 */
package eu.mitara.kult.feature.kswitch.plants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallevio.livedata.utils.Event
import com.tallevio.livedata.utils.NullablePairLiveData
import com.tallevio.livedata.utils.ZipLiveData

import eu.mitara.kult.database.Injection
import eu.mitara.kult.database.UserDataManager
import eu.mitara.kult.database.entities.GenericObjectEntity
import eu.mitara.kult.database.entities.MeasurementEntity
import eu.mitara.kult.database.entities.PlantEntity
import eu.mitara.kult.database.entities.ThermostatEntity
import eu.mitara.kult.database.entities.UserPropertiesEntity
import eu.mitara.kult.database.views.CompletePlantView
import eu.mitara.kult.element.Thermostat
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel
import eu.mitara.kult.http.helper.PlantsHelper
import eu.mitara.kult.http.model.SendCommandModel
import eu.mitara.kult.http.repo.PlantsRepository
import eu.mitara.kult.utility.Constants
import eu.mitara.kult.utility.Enums
import eu.mitara.kult.utility.ThermostatMeasurements

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

import timber.log.Timber

class PlantsViewModel : ViewModel(), CurrentPlantViewModel {
    internal val plantsRepository = PlantsRepository()
    /**
     * Root source for every switchMap below and for the update check; its value's id selects which
     * plant's data is loaded.
     */
    override val currentPlantLiveData = MutableLiveData<CompletePlantView>()
    private val currentRoomsGroupIdLiveData = MutableLiveData<String>()
    private val plantDataSource = Injection.providePlantDataSource()
    private val roomDataSource = Injection.provideRoomDataSource()
    private val thermostatDataSource = Injection.provideThermostatDataSource()
    private val measurementsDataSource = Injection.provideMeasurementsDataSource()
    private val userPropertiesDataSource = Injection.provideUserPropertiesDataSource()
    internal val plantsHelper = PlantsHelper()

    fun getPlantsSync(): List<PlantEntity> = plantDataSource.plantsSync
    fun getUserPropertiesSync(): List<UserPropertiesEntity> = userPropertiesDataSource.userPropertiesSync
    fun getAllMeasurementsSync(): List<MeasurementEntity> = measurementsDataSource.measurementsSync

    fun getThermostatBySerialSync(plantId: String, serialId: String): ThermostatEntity? =
        thermostatDataSource.getThermostatBySerialSync(plantId, serialId)

    val plantsLiveData = plantDataSource.completePlantsLiveData

    /**
     * Last emitted list, or null while the data source has not emitted yet.
     */
    val plants get() = plantsLiveData.value

    override fun currentPlantId(): String? = currentPlantLiveData.value?.id

    /**
     * With no current plant or no user properties, currType is null, and the nullable String
     * equals against a non-null string gives false.
     */
    val isPlantOwner: Boolean
        get() {
            val currType = currentPlantLiveData.value?.userPropertiesEntity?.type
            return currType.equals(Enums.PlantType.CREATOR.toString())
        }

    /**
     * switchMap swaps the underlying source on each new plant, so observers stop receiving the
     * previous plant's thermostats.
     */
    val currentPlantThermostatEntitiesLiveData = Transformations.switchMap(currentPlantLiveData) {
        thermostatDataSource.getThermostatsLiveData(it.id)
    }
    val currentPlantMeasurementsLiveData = Transformations.switchMap(currentPlantLiveData) {
        measurementsDataSource.getPlantMeasurementsLiveData(it.id)
    }

    val currentPlantRoomEntitiesLiveData = Transformations.switchMap(currentPlantLiveData) {
        roomDataSource.getParentRoomsWithPlantIdLiveData(it.id)
    }

    /**
     * Emits once both sources have values, re-running onSourceChanged on each change of either
     * one.
     */
    val currentPlantThermostatsLiveData = object : ZipLiveData<List<Thermostat>, List<ThermostatEntity>, List<MeasurementEntity>>(currentPlantThermostatEntitiesLiveData, currentPlantMeasurementsLiveData) {
        override fun onSourceChanged(first: List<ThermostatEntity>, second: List<MeasurementEntity>): List<Thermostat> {
            // Builds one Thermostat per entity, each with its own ThermostatMeasurements filled
            // from the whole measurement list using that entity's plant id and serial, then sorts
            // the result by name.
            return first.map {
                val measurements = ThermostatMeasurements()
                measurements.fill(second, it.plantId, it.serial)
                Thermostat(measurements, it)
            }.sortedBy { it.name}
        }
    }

    /**
     * Pairs the plant with the room group id; either side may be null until it is set.
     */
    private val currentPlantAndRoomGroupLiveData =
        NullablePairLiveData(currentPlantLiveData, currentRoomsGroupIdLiveData)

    val currentGroupLiveData = Transformations.switchMap(currentPlantAndRoomGroupLiveData) {
        val (plant, id) = it

        // Returning null from switchMap leaves the result with no source, so it keeps its last
        // value and stops updating until both plant and group id are present.
        if (plant == null || id == null) {
            null
        } else {
            roomDataSource.getRoomLiveData(plant.id, id)
        }
    }

    val currentGroupRoomsLiveData = Transformations.switchMap(currentPlantAndRoomGroupLiveData) {
        val (plant, id) = it

        if (plant == null || id == null) {
            null
        } else {
            roomDataSource.getChildRoomsLiveData(plant.id, id)
        }
    }

    /**
     * Starts a new coroutine for each emission, including the re-emission done by
     * refreshCurrentPlant, so every refresh also refetches the tree and rechecks updates.
     */
    private val currentPlantObserver = Observer<CompletePlantView> { plant ->
        viewModelScope.launch {
            updatePlantTree(plant)
        }
    }

    internal val _updatesAvailableLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val updatesAvailableLiveData: LiveData<Event<Boolean>> = _updatesAvailableLiveData

    /**
     * The setter posts every assignment, so observers are updated on the main thread even though
     * checkDeviceUpdates assigns it on the IO dispatcher.
     */
    private var _devicesNeedingUpdate: List<Pair<GenericObjectEntity, MeasurementEntity>>? = null
        set(value) {
            field = value
            _devicesNeedingUpdateLiveData.postValue(value)
        }
    private var _devicesNeedingUpdateLiveData: MutableLiveData<List<Pair<GenericObjectEntity, MeasurementEntity>>> =
        MutableLiveData<List<Pair<GenericObjectEntity, MeasurementEntity>>>()
    var devicesNeedingUpdateLiveData: LiveData<List<Pair<GenericObjectEntity, MeasurementEntity>>> =
        _devicesNeedingUpdateLiveData

    /**
     * Zero until the first update check has assigned a list.
     */
    val deviceNeedingUpdateCount get() = _devicesNeedingUpdate?.size ?: 0

    init {
        // observeForever has no lifecycle owner; onCleared removes the observer so no tree fetches
        // start after the view model is cleared.
        currentPlantLiveData.observeForever(currentPlantObserver)
    }

    override fun onCleared() {
        currentPlantLiveData.removeObserver(currentPlantObserver)
    }

    /**
     * Update the current plant data in the view model
     *
     * @param currentPlant the current plant selected by the user
     */
    fun setCurrentPlant(currentPlant: CompletePlantView) {
        // Update the saved preference to reflect the user's preference
        UserDataManager.setPreferredPlant(currentPlant.id)

        // postValue applies the value later on the main thread, so currentPlantId() called right
        // after may still return the previous id.
        currentPlantLiveData.postValue(currentPlant)
    }

    suspend fun getAllObjectOfTypeThermostatOrProbe(): List<GenericObjectEntity> =
        roomDataSource.getObjectOfTypeThermostatOrProbe()

    /**
     *
     * @param groupId group id of the current room
     */
    fun setRoomGroupId(groupId: String?) {
        Timber.d("Room group set to $groupId")
        // Assigned with setValue, so this must be called on the main thread.
        currentRoomsGroupIdLiveData.value = groupId
    }

    // Re-emits the current plant so that observers refresh
    override fun refreshCurrentPlant() {
        // Assigning the same object still notifies every observer and every switchMap, which
        // reload their sources.
        currentPlantLiveData.value = currentPlantLiveData.value
    }

    suspend fun sendPlantDeregistrationCommand(
        plantId: String,
        thermostatSerial: String,
        thermostatId: String,
        tryCount: Int,
    ): Boolean {
        return withContext(Dispatchers.IO) {
            // Called with tryCount 0, this allows three command attempts spaced by 10 s; on the
            // fourth call the thermostat is removed without sending the command, so removal is
            // attempted whether or not deregistration succeeded.
            if (tryCount >= 3) {
                Timber.d("[ThermostatActivity] sendPlantDeregistrationCommand tryCount limit reached!!")
                return@withContext doRemoveThermostat(plantId, thermostatSerial, thermostatId)
            }
            try {
                // Topic "40" plant-registration command with value 0, the same topic used for
                // unregistering devices in removeDevice.
                val model = SendCommandModel().initPlantRegistration(
                    0,
                    "NULL"
                )
                val result =
                    plantsRepository.sendThermostatCommandSuspend(plantId, thermostatSerial, "40", model)

                // A response with no data counts as a failure and is retried like an exception.
                if (result.data == null) {
                    delay(10000)
                    sendPlantDeregistrationCommand(
                        plantId,
                        thermostatSerial,
                        thermostatId,
                        tryCount + 1
                    )
                } else {
                    doRemoveThermostat(plantId, thermostatSerial, thermostatId)
                }
            } catch (ex: Exception) {
                delay(10000)
                sendPlantDeregistrationCommand(
                    plantId,
                    thermostatSerial,
                    thermostatId,
                    tryCount + 1
                )
            }
        }
    }

    internal suspend fun doRemoveThermostat(plantId: String, thermostatSerial: String, thermostatId: String): Boolean {
        var serverRemoved = false
        try {
            val removeResponse = plantsRepository.removeThermostatSuspend(plantId, thermostatId)
            // A null server response ends in false before any local data is touched.
            if (removeResponse == null) {
                return false
            }
            serverRemoved = true

            // Local rows are keyed by serial, while the server removal uses the thermostat id.
            Injection.provideMeasurementsDataSource().deleteMeasurements(plantId, thermostatSerial)
            Injection.provideThermostatDataSource().deleteThermostat(plantId, thermostatSerial)
            plantsHelper.getPlantTree(plantId).await()

            // An exception before the server removal ends in false; one from the local deletes or
            // the tree refresh is logged and still ends in true.
            return true
        } catch (ex: Exception) {
            Timber.e(ex, "Error removing thermostat $thermostatSerial from plant $plantId")
        }

        return serverRemoved
    }

    suspend fun removeDevice(device: BaseDevicesViewModel.AbsDeviceItem): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // A missing device type is sent as an empty string to both server calls.
                val deviceType = device.deviceObject.deviceType ?: ""
                // Unregister command, server removal and tree refresh run in this order; an
                // exception at any step returns false, and steps already done are not reversed.
                plantsRepository.sendKswitchCommandSuspend(
                    device.deviceObject.serial,
                    deviceType,
                    Constants.COMMAND_KSWITCH_PLANT_REGISTRATION,
                    Constants.REG_COMMAND_PARAM_PLANT_REG,
                    "0"
                )
                Timber.d("Device ${device.deviceObject.serial} unregister command sent topic=40 parameter=plantRegistration value=0")

                plantsRepository.removeDeviceSuspend(
                    device.deviceObject.plantId,
                    device.deviceObject.id,
                    deviceType
                )
                Timber.d("Device ${device.deviceObject.id} removed from plant ${device.deviceObject.plantId}")

                plantsHelper.getPlantTree(device.deviceObject.plantId).await()
                return@withContext true
            } catch (ex: Exception) {
                Timber.e(ex, "Error occured removing device ${device.deviceObject.serial} from plant")
                return@withContext false
            }
        }
    }

    suspend fun updatePlantTree(plant: PlantEntity) {
        withContext(Dispatchers.IO) {
            try {
                // checkDeviceUpdates runs only when the tree fetch succeeds; any failure is logged
                // and swallowed, leaving the previous update state in place.
                val tree = plantsHelper.getPlantTree(plant.id).await()
                checkDeviceUpdates(plant.id, tree.objects)
            } catch (ex: Exception) {
                Timber.e(ex, "Error retrieving plant tree for plant ${plant.id}")
            }
        }
    }

    private suspend fun checkDeviceUpdates(
        plantId: String,
        plantDevices: List<GenericObjectEntity>
    ) {
        withContext(Dispatchers.IO) {
            val oldDevices = UserDataManager.getPlantDevicesNeedingUpdate(plantId)

            // Queries upgradeState for each kswitch device; devices answering null are dropped,
            // and each answer is turned into MeasurementEntity rows carrying the device's plant
            // id.
            val newDevices = plantDevices.filter { it.isKSwitch }.map { device ->
                plantsRepository.getKswitchParameterSuspend(
                    device.serial,
                    "upgradeState"
                )?.map {
                    MeasurementEntity(it, device.plantId)
                }
            }.filterNotNull()
                .flatten()
            UserDataManager.setPlantDevicesNeedingUpdate(plantId, newDevices)

            var updateAvailable = false
            // Flags an update when a device has a nonzero state that was absent or "0" last time.
            // Example: old "0" and new "1" sets the flag; old "1" and new "2" does not, since the
            // old value was already nonzero.
            for (nd in newDevices) {
                if (nd.paramValue == "0") continue

                val od =
                    oldDevices?.firstOrNull { it.plantId == nd.plantId && it.resId == nd.resId && it.parameter == nd.parameter }
                if (od == null || od.paramValue == "0") {
                    updateAvailable = true
                    break
                }
            }

            val newDevicesFiltered = newDevices.filter { it.paramValue != "0" }
            val devices: MutableList<Pair<GenericObjectEntity, MeasurementEntity>> = mutableListOf()
            // Pairs each plant object with the first nonzero measurement whose resId equals its
            // serial; objects with no match are left out of the list.
            for (obj in plantDevices) {
                val nd = newDevicesFiltered.firstOrNull { obj.serial == it.resId }
                if (nd != null) {
                    devices.add(Pair(obj, nd))
                }
            }

            _devicesNeedingUpdate = devices

            // Only a true event is ever posted, so observers are never told that updates went
            // away.
            if (updateAvailable) {
                Timber.d("New updates available")
                _updatesAvailableLiveData.postValue(Event(updateAvailable))
            }

        }
    }
}
