/*
 * Runs a device registration session over BLE as a state machine driven by `currentState`. Each
 * action method sets a request state and enqueues a command on the BleViewModel's queue. Results
 * collected from the queue's result flow then move that state to a matching success or failure.
 * The `currentState` setter is the hub: it copies payloads from success states into the
 * `last*Payload` fields, which feed LiveData for registration status, network settings and the
 * SSID list, and then posts the state. `startCollectingCommandResults` must run before results can
 * arrive. `registerDeviceToPlant` later combines the stored serial and configuration with the
 * procedure extras to add the device through `PlantsRepository` and confirm it.
 */
package eu.mitara.kult.feature.kswitch.ble.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mitara.kult.ble.communication.Command
import com.mitara.kult.ble.communication.CommandResultFailure
import com.mitara.kult.ble.communication.CommandResultSuccess
import com.mitara.kult.ble.communication.ConfigurationPayload
import com.mitara.kult.ble.communication.NetworkSettingsPayload
import com.mitara.kult.ble.communication.RegistrationStatusPayload
import com.mitara.kult.ble.communication.SerialPayload
import com.mitara.kult.ble.communication.SsidsListPayload
import com.tallevio.livedata.utils.NullableZipLiveData
import eu.mitara.kult.database.Injection
import eu.mitara.kult.database.entities.DeviceType
import eu.mitara.kult.database.entities.GenericObjectEntity
import eu.mitara.kult.feature.kswitch.ble.BleActivity
import eu.mitara.kult.feature.kswitch.ble.BleViewModel
import eu.mitara.kult.http.model.AddDeviceReqModel
import eu.mitara.kult.http.repo.PlantsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * Holds the state of one registration session; the BleViewModel supplies the coroutine scope, the
 * command queue, the selected device and the procedure extras.
 */
class RegistrationViewModelHelper(private val bleViewModel: BleViewModel) {

    /**
     * Used both to add the device and, through RegistrationToPlantViewModelHelper, to check
     * afterwards that it belongs to the plant.
     */
    internal val repository =
        PlantsRepository()

    /**
     * Filled by the `currentState` setter on SConfSuccess; `registerDeviceToPlant` reads its
     * configuration status to choose the device type.
     */
    var lastConfigurationPayload: ConfigurationPayload? = null
    /**
     * Filled on SSerialSuccess; its data is the serial sent to the server and matched in the
     * add-device response.
     */
    var lastSerialPayload: SerialPayload? = null
    var lastRegistrationPayload: RegistrationStatusPayload? = null
        set(value) {
            field = value
            // postValue hands the value to the main thread later; clearing the payload posts null
            // status.
            _registrationStatusLiveData.postValue(field?.data)
        }

    private val _registrationStatusLiveData = MutableLiveData< RegistrationStatusPayload.RegistrationStatus>()
    val registrationStatusLiveData: LiveData<RegistrationStatusPayload.RegistrationStatus> = _registrationStatusLiveData

    var lastNetworkSettingsPayload: NetworkSettingsPayload? = null
        set(value) {
            field = value
            // Only non-null data overwrites the editable copy, so setting this to null leaves
            // edited settings in place; `reset` therefore clears `networkSettingsData` separately.
            if (value?.data != null) networkSettingsData = value.data
        }

    /**
     * Written only by the `networkSettingsData` setter, so it shows the edited copy rather than
     * the raw received payload.
     */
    private val _networkSettingsLiveData = MutableLiveData<NetworkSettingsPayload.Data>()
    val networkSettingsLiveData: LiveData<NetworkSettingsPayload.Data> = _networkSettingsLiveData

    private var lastSsidListPayload: SsidsListPayload? = null
        set(value) {
            field = value
            // Uses setValue, so this setter has to run on the main thread; a null payload empties
            // the list.
            _ssidListLiveData.setValue(field?.data)
        }
    private val _ssidListLiveData = MutableLiveData<List<String>>()

    private val _selectedSsidLiveData = MutableLiveData<String>()
    val selectedSsidLiveData: LiveData<String> = _selectedSsidLiveData

    /**
     * Recomputes whenever either the SSID list or the selected SSID changes. A null list yields
     * null, while a null selection marks no entry.
     */
    private val _ssidListWithSelectionLiveData = object :
        NullableZipLiveData<List<SsidWithSelection>, List<String>, String>(
            _ssidListLiveData, _selectedSsidLiveData
        ) {
        override fun onSourceChanged(
            first: List<String>?,
            second: String?
        ): List<SsidWithSelection>? {
            // For example, a list ["a", "b"] with selection "b" becomes [(a, false), (b, true)]; a
            // selected SSID absent from the list marks nothing.
            return first?.map { SsidWithSelection(ssid = it, selected = it == second) }
        }
    }
    val ssidListWithSelectionLiveData: LiveData<List<SsidWithSelection>> =
        _ssidListWithSelectionLiveData

    /**
     * Editable copy of the network settings that `sendNetworkSettings` serialises; its setter
     * pushes each change to `networkSettingsLiveData` with setValue.
     */
    private var networkSettingsData: NetworkSettingsPayload.Data? = null
        set(value) {
            field = value
            _networkSettingsLiveData.value = value
        }

    /**
     * Not checked against the SSID list; any string is stored and published.
     */
    var selectedSsid: String? = null
        set(value) {
            field = value
            _selectedSsidLiveData.value = value
        }

    var currentState: State = SInitialization
        set(value) {
            field = value

            // Payload fields are updated before the state is posted, so observers reacting to a
            // success state find the matching `last*` field already set.
            when(field) {
                is SConfSuccess -> lastConfigurationPayload = (field as SConfSuccess).data
                is SSerialSuccess -> lastSerialPayload = (field as SSerialSuccess).data
                is SRegistrationSuccess -> lastRegistrationPayload = (field as SRegistrationSuccess).data
                is SNetworkSettingsReqSuccess -> lastNetworkSettingsPayload = (field as SNetworkSettingsReqSuccess).data
                is SRequestSsidList -> lastSsidListPayload = null
                is SSsidListReqSuccess -> lastSsidListPayload = (field as SSsidListReqSuccess).data
                else -> {}
            }

            // With postValue, several state changes made before the main thread runs collapse into
            // the last one, so observers can miss intermediate states.
            currentStateLiveData.postValue(field)
        }

    /**
     * Seeds the LiveData with SInitialization; the backing field was initialised directly, so the
     * setter has not posted anything yet.
     */
    val currentStateLiveData =
        MutableLiveData<State>().also { it.postValue(currentState) }

    /**
     * Returns to SInitialization and drops stored payloads; the SSID list and the selected SSID
     * are left as they are.
     */
    fun reset(keepNetworkSettings: Boolean = false) {
        currentState = SInitialization
        lastConfigurationPayload = null
        lastSerialPayload = null
        lastRegistrationPayload = null
        if (!keepNetworkSettings) {
            lastNetworkSettingsPayload = null
            // Needed because the `lastNetworkSettingsPayload` setter ignores null and would not
            // clear the edited data.
            networkSettingsData = null
        }
    }

    // region start collecting command results

    fun startCollectingCommandResults() {
        // Collects for the lifetime of the BleViewModel's scope. If `kswitchBleQueue` is null at
        // this moment, nothing is collected and the call does not retry.
        bleViewModel.viewModelScope.launch {
            bleViewModel.kswitchBleQueue?.commandResultFlow?.collect {
                when (it) {
                    is CommandResultFailure -> {
                        handleCommandResultFailure(it)
                    }
                    is CommandResultSuccess -> {
                        handleCommandResultSuccess(it)
                    }
                }
            }
        }
    }

    // endregion start collecting command results

    // region handle results

    internal fun handleCommandResultSuccess(commandResult: CommandResultSuccess) {
        // A result is matched to whichever request state is current, not to the command that
        // produced it. A result arriving in any other state, or whose payload type does not
        // match the current request, is dropped.
        when (currentState) {
            is SConfFailed, is SConfSuccess,
            is SSerialFailed, is SSerialSuccess,
            is SRegistrationFailed, is SRegistrationSuccess,
            is SNetworkSettingsReqFailed, is SNetworkSettingsReqSuccess,
            is SSsidListReqFailed, is SSsidListReqSuccess,
            is SNetworkSettingsSendFailed, is SNetworkSettingsSendSuccess,
            is SRebootReqFailed, is SRebootReqSuccess,
            SPlantRegistrationFailed, SPlantRegistrationSuccess, SRequestedPlantRegistration,
            SInitialization -> {}
            // Besides the state, the payload type must match. For example, a SerialPayload
            // arriving while SRequestConf is current is dropped, and the state stays SRequestConf.
            SRequestConf -> {
                if (commandResult.result.parsedPayload is ConfigurationPayload)
                    currentState = SConfSuccess(commandResult)
            }
            SRequestSerial -> {
                if (commandResult.result.parsedPayload is SerialPayload)
                    currentState = SSerialSuccess(commandResult)
            }
            SRequestRegistration -> {
                if (commandResult.result.parsedPayload is RegistrationStatusPayload)
                    currentState = SRegistrationSuccess(commandResult)
            }
            SRequestNetworkSettings -> {
                if (commandResult.result.parsedPayload is NetworkSettingsPayload)
                    currentState = SNetworkSettingsReqSuccess(commandResult)
            }
            SRequestSsidList -> {
                if (commandResult.result.parsedPayload is SsidsListPayload)
                    currentState = SSsidListReqSuccess(commandResult)
            }
            is SSendNetworkSettings -> {
                currentState = SNetworkSettingsSendSuccess(commandResult)
            }
            SRequestedReboot -> {
                currentState = SRebootReqSuccess(commandResult)
            }
        }
    }

    internal fun handleCommandResultFailure(commandResult: CommandResultFailure) {
        // Mirrors the success handler, but any failure ends the current request state with no
        // payload check; failures in non-request states are ignored.
        when (currentState) {
            is SConfFailed, is SConfSuccess,
            is SSerialFailed, is SSerialSuccess,
            is SRegistrationFailed, is SRegistrationSuccess,
            is SNetworkSettingsReqFailed, is SNetworkSettingsReqSuccess,
            is SSsidListReqFailed, is SSsidListReqSuccess,
            is SNetworkSettingsSendFailed, is SNetworkSettingsSendSuccess,
            is SRebootReqFailed, is SRebootReqSuccess,
            SPlantRegistrationFailed, SPlantRegistrationSuccess, SRequestedPlantRegistration,
            SInitialization -> {}
            SRequestConf -> {
                currentState = SConfFailed(commandResult)
            }
            SRequestSerial -> {
                currentState = SSerialFailed(commandResult)
            }
            SRequestRegistration -> {
                currentState = SRegistrationFailed(commandResult)
            }
            SRequestNetworkSettings -> {
                currentState = SNetworkSettingsReqFailed(commandResult)
            }
            SRequestSsidList -> {
                currentState = SSsidListReqFailed(commandResult)
            }
            is SSendNetworkSettings -> {
                currentState = SNetworkSettingsSendFailed(commandResult)
            }
            SRequestedReboot -> {
                currentState = SRebootReqFailed(commandResult)
            }
        }
    }

    // endregion handle results

    // region action methods

    fun requestConfiguration() {
        // Skips a duplicate while the same request is pending. Calling a different request
        // replaces the state, so an earlier command's late result is judged against the new state.
        if (currentState == SRequestConf) return

        currentState = SRequestConf
        bleViewModel.kswitchBleQueue?.addCommandToQueue(
            Command.requestConfiguration()
        )
    }

    fun requestSerialNumber() {
        if (currentState == SRequestSerial) return

        currentState = SRequestSerial
        bleViewModel.kswitchBleQueue?.addCommandToQueue(
            Command.requestSerialNumber()
        )
    }

    fun requestRegistrationStatus() {
        if (currentState == SRequestRegistration) return

        currentState = SRequestRegistration
        bleViewModel.kswitchBleQueue?.addCommandToQueue(
            Command.requestRegistrationStatus()
        )
    }

    fun requestNetworkSettings() {
        if (currentState == SRequestNetworkSettings) return

        currentState = SRequestNetworkSettings
        bleViewModel.kswitchBleQueue?.addCommandToQueue(
            Command.requestNetworkSettings()
        )
    }

    /**
     * A default-constructed Data stands in when nothing has been received or edited yet.
     */
    fun networkSettingsDataOrDefault(): NetworkSettingsPayload.Data =
        this.networkSettingsData ?: NetworkSettingsPayload.Data()

    /**
     * The callback receives the current or default data; returning null leaves the settings
     * untouched, while a non-null result replaces them and updates `networkSettingsLiveData`.
     */
    fun updateNetworkSettings(currentDataCallback: (NetworkSettingsPayload.Data) -> NetworkSettingsPayload.Data?) {
        currentDataCallback(networkSettingsDataOrDefault())?.let { networkSettingsData = it }
    }

    fun requestSsidList() {
        if (currentState == SRequestSsidList) return

        // Setting this state also clears the stored SSID list through the `currentState` setter.
        currentState = SRequestSsidList
        bleViewModel.kswitchBleQueue?.addCommandToQueue(
            Command.requestSsidList()
        )
    }

    fun sendNetworkSettings() {
        // Uses an `is` check because SSendNetworkSettings is a class carrying its command rather
        // than a single object.
        if (currentState is SSendNetworkSettings) return

        // The payload is built from the edited settings at this moment; edits made afterwards are
        // not part of this command.
        val payload = NetworkSettingsPayload.buildFrom(networkSettingsDataOrDefault())
        val command = Command.sendNetworkSettings(payload)
        currentState = SSendNetworkSettings(command)
        bleViewModel.kswitchBleQueue?.addCommandToQueue(command)
    }

    fun sendRebootCommand() {
        if (currentState == SRequestedReboot) return

        currentState = SRequestedReboot
        bleViewModel.kswitchBleQueue?.addCommandToQueue(Command.sendRebootCommand())
    }

    /**
     * Each precondition (registration extras, serial, device name, configured type) is checked in
     * turn; the first missing one ends in SPlantRegistrationFailed without any network call.
     */
    fun registerDeviceToPlant() {
        val procedureExtras =
            bleViewModel.bleProcedureExtras as? BleActivity.Companion.RegistrationProcedureExtras
        if (procedureExtras == null) {
            currentState = SPlantRegistrationFailed
            return
        }

        val serial = lastSerialPayload?.data
        if (serial == null) {
            currentState = SPlantRegistrationFailed
            return
        }
        val deviceName = bleViewModel.getSelectedDevice()?.device?.name
        if (deviceName == null) {
            currentState = SPlantRegistrationFailed
            return
        }

        // SWITCH and DIVERTER both register as DeviceType.DIVERTER; NOT_CONFIGURED or a missing
        // configuration fails the registration.
        val type = when (lastConfigurationPayload?.data?.configurationStatus) {
            ConfigurationPayload.Data.ConfigurationStatus.DIVERTER,
            ConfigurationPayload.Data.ConfigurationStatus.SWITCH -> DeviceType.DIVERTER
            ConfigurationPayload.Data.ConfigurationStatus.PROBE -> DeviceType.PROBE
            ConfigurationPayload.Data.ConfigurationStatus.SHUTTER -> DeviceType.SHUTTER
            ConfigurationPayload.Data.ConfigurationStatus.BLIND -> DeviceType.BLIND
            ConfigurationPayload.Data.ConfigurationStatus.SCENE_BUTTON -> DeviceType.SCENE_BUTTON
            ConfigurationPayload.Data.ConfigurationStatus.NOT_CONFIGURED,
            null -> {
                currentState = SPlantRegistrationFailed
                return
            }
        }

        val plantId = procedureExtras.plantId
        val plantName = procedureExtras.plantName
        val environmentId = procedureExtras.environmentId
        // Set before launching, so observers see the pending state throughout the delay and the
        // server calls.
        currentState = SRequestedPlantRegistration
        bleViewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Fixed two-second wait on the IO dispatcher before the add-device request.
                delay(2000L)

                try {
                    val addDeviceResponse = repository
                        .addDevice(
                            plantId,
                            AddDeviceReqModel(
                                environmentId,
                                deviceName,
                                serial,
                                type
                            )
                        )
                        .await()
                    // The response lists the plant's devices, so the new one is found by matching
                    // the serial read from the device.
                    val newDevice =
                        addDeviceResponse.allDeviceModels.firstOrNull { it.serial == serial }
                    // Stores the device locally only when the serial matched.
                    if (newDevice != null) Injection.provideRoomDataSource().insertObject(GenericObjectEntity(newDevice, plantId))
                    val deviceType = newDevice?.deviceType
                    // No matching device, or one without a type, counts as a failed registration
                    // and skips the confirmation step.
                    if (deviceType == null) {
                        currentState = SPlantRegistrationFailed
                        return@withContext
                    }

                    checkRegistrationToPlant(serial, deviceType, plantName)
                } catch (ignore: Exception) {
                    // Any exception from the request, the await or the local insert ends in the
                    // same failure state.
                    currentState = SPlantRegistrationFailed
                }
            }
        }
    }

    /**
     * Delegates the check to RegistrationToPlantViewModelHelper and maps its boolean to the final
     * success or failure state.
     */
    internal suspend fun checkRegistrationToPlant(
        deviceSerial: String,
        deviceType: String,
        plantName: String
    ) {
        withContext(Dispatchers.IO) {
            val isRegistered = RegistrationToPlantViewModelHelper(
                repository,
                deviceSerial,
                deviceType,
                plantName
            ).checkRegistrationToPlant()

            // Assigned from the IO dispatcher; the setter posts the state with postValue, which
            // can be called from any thread.
            currentState = if (isRegistered) SPlantRegistrationSuccess else SPlantRegistrationFailed
        }
    }

    // endregion action methods

    data class SsidWithSelection(val ssid: String, val selected: Boolean)

    /**
     * Objects mark steps that carry no data, and classes wrap the command result that ended a step
     * or the command that started it.
     */
    sealed class State

    object SInitialization : State()

    object SRequestConf : State()
    class SConfFailed(val result: CommandResultFailure) : State()
    class SConfSuccess(val result: CommandResultSuccess) : State() {
        /**
         * Cast on every access; it holds because `handleCommandResultSuccess` builds this state
         * only after checking the payload type.
         */
        val data: ConfigurationPayload
            get() = result.result.parsedPayload as ConfigurationPayload
    }

    object SRequestSerial : State()
    class SSerialFailed(val result: CommandResultFailure) : State()
    class SSerialSuccess(val result: CommandResultSuccess) : State() {
        val data: SerialPayload
            get() = result.result.parsedPayload as SerialPayload
    }

    object SRequestRegistration : State()
    class SRegistrationFailed(val result: CommandResultFailure) : State()
    class SRegistrationSuccess(val result: CommandResultSuccess) : State() {
        val data: RegistrationStatusPayload
            get() = result.result.parsedPayload as RegistrationStatusPayload
    }

    object SRequestNetworkSettings : State()
    class SNetworkSettingsReqFailed(val result: CommandResultFailure) : State()
    class SNetworkSettingsReqSuccess(val result: CommandResultSuccess) : State() {
        /**
         * Unlike the other success states, the cast runs once and the payload is cached.
         */
        val data: NetworkSettingsPayload by lazy { result.result.parsedPayload as NetworkSettingsPayload }
    }

    object SRequestSsidList : State()
    class SSsidListReqFailed(val result: CommandResultFailure) : State()
    class SSsidListReqSuccess(val result: CommandResultSuccess) : State() {
        val data: SsidsListPayload
            get() = result.result.parsedPayload as SsidsListPayload
    }

    /**
     * Keeps the command that was enqueued with the serialised settings.
     */
    class SSendNetworkSettings(val command: Command) : State()
    class SNetworkSettingsSendFailed(val result: CommandResultFailure) : State()
    /**
     * Exposes no payload accessor; the `currentState` setter stores nothing for this state.
     */
    class SNetworkSettingsSendSuccess(val result: CommandResultSuccess) : State()

    object SRequestedReboot : State()
    class SRebootReqFailed(val result: CommandResultFailure) : State()
    class SRebootReqSuccess(val result: CommandResultSuccess) : State()

    /**
     * Plant registration states are plain objects, so a failure carries no detail about which
     * check or call failed.
     */
    object SRequestedPlantRegistration : State()
    object SPlantRegistrationFailed : State()
    object SPlantRegistrationSuccess : State()

}
