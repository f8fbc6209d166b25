/*
 * Backs a device settings screen: it refreshes the selected device's polled measurements, turns
 * the device item into an editable DeviceData snapshot, and writes the user's edits back to the
 * device as a series of commands. setDeviceIfNeeded has to run first, because it fills
 * deviceLiveData and deviceData, and every save path reads deviceLiveData. updateData then
 * replaces the snapshot as the user edits, and save dispatches on the snapshot's concrete type.
 * Each save path returns a new LiveData that starts at loading and ends at success or error, or it
 * returns null when a required value is missing.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import eu.mitara.kult.database.entities.GenericObjectEntity
import eu.mitara.kult.database.entities.MeasurementEntity
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.HubManagedDeviceItem
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.HubManagedDeviceItem.HubParams
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.KswitchBlindDeviceItem
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.KswitchBlindDeviceItem.BlindParams
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.KswitchDeviceItem
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.KswitchDeviceItem.KswitchParams
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.KswitchDiverterDeviceItem
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.KswitchDiverterDeviceItem.DiverterParams
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.KswitchGeoDeviceItem.GeoParams
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.KswitchSceneDeviceItem
import eu.mitara.kult.feature.kswitch.base.view_model.devices.BaseDevicesViewModel.PollingParametersDeviceItem
import eu.mitara.kult.feature.kswitch.plants.CurrentPlantViewModel
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.BlindDeviceData
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.DeviceData
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.DiverterDeviceData
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.HubManagedDeviceData
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.KswitchDeviceData
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.ProbeDeviceData
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.data.SceneDeviceData
import eu.mitara.kult.http.NetworkCallback
import eu.mitara.kult.http.helper.PlantsHelper
import eu.mitara.kult.http.helper.ThermostatsHelper
import eu.mitara.kult.http.model.SendHubCommandRespModel
import eu.mitara.kult.http.model.SendHubNameCommandReqModel
import eu.mitara.kult.http.repo.PlantsRepository
import eu.mitara.kult.utility.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The plant is read from the shared CurrentPlantViewModel each time it is needed, so a plant
 * change is seen by later saves without resetting this view model.
 */
class DeviceViewModel(private val currentPlantViewModel: CurrentPlantViewModel) : ViewModel() {

    private val plantsRepository = PlantsRepository()

    private val _deviceDataLiveData = MutableLiveData<DeviceData>()
    val deviceDataLiveData: LiveData<DeviceData> = _deviceDataLiveData
    /**
     * Starts as a placeholder so the property is never null before the real data loads. If save is
     * called before setDeviceIfNeeded, the hub path still returns null, because deviceLiveData has
     * no value yet.
     */
    var deviceData: DeviceData =
        HubManagedDeviceData("tmp")
        /**
         * Only this class can assign it. Each assignment is also posted to observers through
         * postValue, which applies later on the main thread, so several quick assignments may
         * reach observers only as the last one.
         */
        private set(value) {
            field = value
            _deviceDataLiveData.postValue(value)
        }

    private val _deviceLiveData = MutableLiveData<GenericObjectEntity>()
    val deviceLiveData: LiveData<GenericObjectEntity> = _deviceLiveData

    /**
     * Null while no current plant is loaded; the value is read fresh on every access.
     */
    val plantId: String?
        get() = currentPlantViewModel.currentPlantLiveData.value?.id

    /**
     * Skips the reload when the same device object is already set (compared by equality). The
     * check reads the value already applied, and postValue applies it later, so a second call made
     * before that post lands is not filtered.
     */
    fun setDeviceIfNeeded(deviceItem: PollingParametersDeviceItem) {
        if (_deviceLiveData.value == deviceItem.deviceObject) {
            Timber.v("Device is already set, ignoring")
            return
        }
        _deviceLiveData.postValue(deviceItem.deviceObject)

        // Runs in order inside one coroutine: the item's measurements are refreshed first, then
        // getDeviceData reads the item's fields. A throw from getDeviceData ends this coroutine
        // before deviceData is assigned.
        viewModelScope.launch {
            updateDeviceMeasurements(deviceItem)
            deviceData = getDeviceData(deviceItem)
        }
    }

    /**
     * Fetches the device's polling parameters by serial on the IO dispatcher and wraps each result
     * in a MeasurementEntity tagged with the device's plant id. A null response passes a null list
     * to updateMeasurements. Any exception is only logged, so the data is still built from
     * whatever values the item already held.
     */
    private suspend fun updateDeviceMeasurements(deviceItem: PollingParametersDeviceItem) {
        withContext(Dispatchers.IO) {
            try {
                val response = plantsRepository.getKswitchParametersSuspend(
                    deviceItem.deviceObject.serial,
                    deviceItem.pollingParameters
                )

                val measurements: List<MeasurementEntity>? = response?.map {
                    MeasurementEntity(
                        it,
                        deviceItem.deviceObject.plantId
                    )
                }
                deviceItem.updateMeasurements(measurements)
            } catch (e: Exception) {
                Timber.e(e, "Error loading measurements")
            }
        }
    }

    /**
     * Branches are tested top to bottom and the first matching type wins, so KswitchDeviceItem is
     * checked only after the blind, diverter and scene items. Any item of another type throws a
     * RuntimeException.
     */
    private suspend fun getDeviceData(deviceItem: PollingParametersDeviceItem): DeviceData {
        return when (deviceItem) {
            is KswitchBlindDeviceItem -> BlindDeviceData(
                deviceItem.currentName,
                deviceItem.ledSegnalazione,
                deviceItem.ledPresenzaColore,
                deviceItem.ledPresenzaTimeStart,
                deviceItem.ledPresenzaTimeStop,
                deviceItem.geoAction,
                deviceItem.tempoSalita,
                deviceItem.tempoDiscesa
            )
            is KswitchDiverterDeviceItem -> DiverterDeviceData(
                deviceItem.currentName,
                deviceItem.ledSegnalazione,
                deviceItem.ledPresenzaColore,
                deviceItem.ledPresenzaTimeStart,
                deviceItem.ledPresenzaTimeStop,
                deviceItem.geoAction,
                deviceItem.delay
            )
            is KswitchSceneDeviceItem -> withContext(Dispatchers.IO) {
                // The device stores the scene ids for its two slots in scenesActions under the
                // keys "1" and "2"; a missing map or key leaves that slot null.
                val scene1Id = deviceItem.deviceObject.scenesActions?.get("1")
                val scene2Id = deviceItem.deviceObject.scenesActions?.get("2")
                // The plants are loaded only when at least one slot has an id. A failed load is
                // logged and treated like no scenes, so both slots come out null.
                val scenes = if (scene1Id != null || scene2Id != null) {
                    // We have to load scenes
                    try {
                        // await suspends this coroutine until the Rx source delivers the plants,
                        // or it rethrows the source's error into the catch below.
                        PlantsHelper().plants.await()
                    } catch (e: Exception) {
                        Timber.e(e, "Error loading scenes")
                        null
                    }
                } else {
                    null
                }

                // A scene must match both the device's plant and the slot id. When this slot's id
                // is null but the other slot's id is set, only a scene whose own id is null could
                // match.
                val scene1 = scenes?.sceneEntities?.firstOrNull {
                    it.plantId == deviceItem.deviceObject.plantId && it.id == scene1Id
                }

                val scene2 = scenes?.sceneEntities?.firstOrNull {
                    it.plantId == deviceItem.deviceObject.plantId && it.id == scene2Id
                }

                // The data object is built back on the main dispatcher after the IO work.
                withContext(Dispatchers.Main) {
                    SceneDeviceData(
                        deviceItem.currentName,
                        deviceItem.ledSegnalazione,
                        deviceItem.ledPresenzaColore,
                        deviceItem.ledPresenzaTimeStart,
                        deviceItem.ledPresenzaTimeStop,
                        scene1,
                        scene2
                    )
                }
            }
            is KswitchDeviceItem -> ProbeDeviceData(
                deviceItem.currentName,
                deviceItem.ledSegnalazione,
                deviceItem.ledPresenzaColore,
                deviceItem.ledPresenzaTimeStart,
                deviceItem.ledPresenzaTimeStop,
                deviceItem.offset,
                deviceItem.isteresi
            )
            is HubManagedDeviceItem -> HubManagedDeviceData(deviceItem.currentName)
            else -> throw RuntimeException("Unexpected device $deviceItem")
        }
    }

    /**
     * Replaces the snapshot that save reads and posts it to observers.
     */
    fun updateData(deviceData: DeviceData) {
        this.deviceData = deviceData
    }

    /**
     * The when has no else branch, so it compiles only because these five cases cover every
     * DeviceData subtype. The result is null when the chosen path lacks a required value.
     */
    fun save(): LiveData<Resource<Any>>? {

        return when (deviceData) {
            is HubManagedDeviceData -> saveHubManagedDeviceData()
            is ProbeDeviceData -> saveProbeDeviceData()
            is DiverterDeviceData -> saveDiverterDeviceData()
            is BlindDeviceData -> saveBlindDeviceData()
            is SceneDeviceData -> saveSceneDeviceData()
        }
    }

    /**
     * Sends only the new name, as a hub command on topic "05" for the current plant. It returns
     * null before sending anything if the plant, the device or the name is missing.
     */
    private fun saveHubManagedDeviceData(): LiveData<Resource<Any>>? {
        val plantId = currentPlantViewModel.currentPlantLiveData.value?.id
            ?: return null

        val device = deviceLiveData.value
            ?: return null
        val deviceId = device.serial

        val name = deviceData.name
            ?: return null

        // A new LiveData is made for each save, so the caller has to observe the instance returned
        // by this call.
        val result = MutableLiveData<Resource<Any>>()
        result.postValue(Resource.loading())

        ThermostatsHelper().sendHubCommand(
            plantId,
            deviceId,
            "05",
            SendHubNameCommandReqModel(name),
            object :
                NetworkCallback<SendHubCommandRespModel>() {
                override fun onError() {
                    // Errors carry code -1 with an empty message, as in every save path of this
                    // class.
                    result.postValue(Resource.error(-1, ""))
                }

                // The parameter is named result2 so that it does not hide the outer result
                // LiveData.
                override fun onSuccess(result2: SendHubCommandRespModel) {
                    super.onSuccess(result2)
                    result.postValue(Resource.success())
                }
            })

        return result
    }

    /**
     * Sends five commands in order: name, presence LED, signaling LED, offset and hysteresis. A
     * missing offset or hysteresis returns null before any command is sent; a null name is sent as
     * an empty string.
     */
    private fun saveProbeDeviceData(): LiveData<Resource<Any>>? {
        val device = deviceLiveData.value
            ?: return null
        val deviceId = device.serial

        val deviceType = device.deviceType
            ?: return null

        // The snapshot is copied into a local so that the coroutine keeps sending this object even
        // if updateData replaces the property while the commands run.
        if (this.deviceData !is ProbeDeviceData)
            return null
        val deviceData = this.deviceData as ProbeDeviceData

        val offset = deviceData.offset
            ?: return null

        val isteresi = deviceData.hysteresis
            ?: return null

        val result = MutableLiveData<Resource<Any>>()
        result.postValue(Resource.loading())

        // The commands run one after another on IO. The first exception skips the remaining ones
        // and posts error, and the commands already sent are not undone.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // The name goes through sendProbeNameCommand on topic "06", and the presence
                    // LED on topic "0D", instead of the "05" and "07" that sendKswitchCommands
                    // uses for the other device types.
                    sendProbeNameCommand(deviceId, deviceType, deviceData.name ?: "")
                    sendPresenceLedCommand(
                        deviceId,
                        deviceType,
                        "0D",
                        deviceData.ledPresenzaConfiguration
                    )
                    sendSignalingLedCommand(
                        deviceId,
                        deviceType,
                        deviceData.ledSegnalazioneConfiguration
                    )
                    sendOffsetCommand(deviceId, deviceType, offset)
                    sendHysteresisCommand(deviceId, deviceType, isteresi)

                    result.postValue(Resource.success())
                } catch (e: Exception) {
                    result.postValue(Resource.error(-1, ""))
                }
            }
        }

        return result
    }

    /**
     * Sends the shared name and LED commands, then the geo action, then the delay on topic "06". A
     * null ritardoSpegnimento is sent as an empty string, not skipped.
     */
    private fun saveDiverterDeviceData(): LiveData<Resource<Any>>? {
        val device = deviceLiveData.value
            ?: return null
        val deviceId = device.serial

        val deviceType = device.deviceType
            ?: return null

        if (this.deviceData !is DiverterDeviceData)
            return null
        val deviceData = this.deviceData as DiverterDeviceData

        val result = MutableLiveData<Resource<Any>>()
        result.postValue(Resource.loading())

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    sendKswitchCommands(deviceId, deviceType, deviceData)
                    sendGeoActionCommand(deviceId, deviceType, deviceData.geoActionEnum.value)

                    // On the first exception the remaining commands are skipped and error is
                    // posted; the commands already sent stay applied.
                    plantsRepository.sendKswitchCommandSuspend(
                        deviceId,
                        deviceType,
                        "06",
                        DiverterParams.DELAY.id,
                        deviceData.ritardoSpegnimento ?: ""
                    )

                    result.postValue(Resource.success())
                } catch (e: Exception) {
                    result.postValue(Resource.error(-1, ""))
                }
            }
        }

        return result
    }

    /**
     * Sends the shared name and LED commands, then the geo action, then the up time on "0D" and
     * the down time on "0E". A null time is sent as an empty string.
     */
    private fun saveBlindDeviceData(): LiveData<Resource<Any>>? {
        val device = deviceLiveData.value
            ?: return null
        val deviceId = device.serial

        val deviceType = device.deviceType
            ?: return null

        if (this.deviceData !is BlindDeviceData)
            return null
        val deviceData = this.deviceData as BlindDeviceData

        val result = MutableLiveData<Resource<Any>>()
        result.postValue(Resource.loading())

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    sendKswitchCommands(deviceId, deviceType, deviceData)
                    sendGeoActionCommand(deviceId, deviceType, deviceData.geoActionEnum.value)

                    plantsRepository.sendKswitchCommandSuspend(
                        deviceId,
                        deviceType,
                        "0D",
                        BlindParams.UPTIME.id,
                        deviceData.tempoSalita ?: ""
                    )

                    plantsRepository.sendKswitchCommandSuspend(
                        deviceId,
                        deviceType,
                        "0E",
                        BlindParams.DOWNTIME.id,
                        deviceData.tempoDiscesa ?: ""
                    )

                    result.postValue(Resource.success())
                } catch (e: Exception) {
                    result.postValue(Resource.error(-1, ""))
                }
            }
        }

        return result
    }

    /**
     * Sends the shared commands and then both scene slots in a single call; an empty slot passes a
     * null id. Unlike the blind and diverter paths, no geo action is sent.
     */
    private fun saveSceneDeviceData(): LiveData<Resource<Any>>? {
        val device = deviceLiveData.value
            ?: return null
        val deviceId = device.serial

        val deviceType = device.deviceType
            ?: return null

        if (this.deviceData !is SceneDeviceData)
            return null
        val deviceData = this.deviceData as SceneDeviceData

        val result = MutableLiveData<Resource<Any>>()
        result.postValue(Resource.loading())

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    sendKswitchCommands(deviceId, deviceType, deviceData)

                    // This call runs only when all shared commands succeeded, because the first
                    // exception jumps to the catch.
                    plantsRepository.setDeviceScenes(
                        deviceId,
                        deviceData.scene1?.id,
                        deviceData.scene2?.id
                    )

                    result.postValue(Resource.success())
                } catch (e: Exception) {
                    result.postValue(Resource.error(-1, ""))
                }
            }
        }

        return result
    }

    /**
     * Shared by the diverter, blind and scene paths: name on "05", presence LED on "07", signaling
     * LED on "0A". No exception is caught here, so a failure stops the caller's sequence.
     */
    private suspend fun sendKswitchCommands(deviceId: String, deviceType: String, deviceData: KswitchDeviceData) {
        plantsRepository.sendKswitchCommandSuspend(
            deviceId,
            deviceType,
            "05",
            HubParams.NAME.id,
            deviceData.name ?: ""
        )
        sendPresenceLedCommand(
            deviceId,
            deviceType,
            "07",
            deviceData.ledPresenzaConfiguration
        )
        sendSignalingLedCommand(
            deviceId,
            deviceType,
            deviceData.ledSegnalazioneConfiguration
        )
    }

    /**
     * Sends the geo action string as given, under the geo parameter id, on topic "23".
     */
    private suspend fun sendGeoActionCommand(deviceId: String, deviceType: String, geoAction: String) {
        plantsRepository.sendKswitchCommandSuspend(
            deviceId,
            deviceType,
            "23",
            GeoParams.GEOACTION.id,
            geoAction
        )
    }

    /**
     * Unlike sendKswitchCommands, this sends the name on topic "06"; only the probe save path
     * calls it.
     */
    internal suspend fun sendProbeNameCommand(deviceId: String, deviceType: String, name: String) {
        plantsRepository.sendKswitchCommandSuspend(
            deviceId,
            deviceType,
            "06",
            HubParams.NAME.id,
            name
        )
    }

    /**
     * The topic is a parameter because the callers differ: sendKswitchCommands passes "07" and the
     * probe save passes "0D". The LED configuration is turned into command parameters by
     * asPresenceLedCommandParams.
     */
    internal suspend fun sendPresenceLedCommand(deviceId: String, deviceType: String, topic: String, presenceLedConfiguration: KswitchDeviceData.LedConfiguration) {
        plantsRepository.sendKswitchCommandSuspend(
            deviceId,
            deviceType,
            topic,
            presenceLedConfiguration.asPresenceLedCommandParams()
        )
    }

    /**
     * Uses topic "0A" for every device type, with parameters built by asSignalingLedCommandParams.
     */
    internal suspend fun sendSignalingLedCommand(deviceId: String, deviceType: String, signalingLedConfiguration: KswitchDeviceData.LedConfiguration) {
        plantsRepository.sendKswitchCommandSuspend(
            deviceId,
            deviceType,
            "0A",
            signalingLedConfiguration.asSignalingLedCommandParams()
        )
    }

    /**
     * The offset string is sent as is on topic "0C", with no parsing or range check here.
     */
    internal suspend fun sendOffsetCommand(deviceId: String, deviceType: String, offset: String) {
        plantsRepository.sendKswitchCommandSuspend(
            deviceId,
            deviceType,
            "0C",
            KswitchParams.OFFSET.id,
            offset
        )
    }

    /**
     * The hysteresis string is sent as is on topic "09", with no parsing or range check here.
     */
    internal suspend fun sendHysteresisCommand(deviceId: String, deviceType: String, isteresi: String) {
        plantsRepository.sendKswitchCommandSuspend(
            deviceId,
            deviceType,
            "09",
            KswitchParams.HYSTERESIS.id,
            isteresi
        )
    }
}
