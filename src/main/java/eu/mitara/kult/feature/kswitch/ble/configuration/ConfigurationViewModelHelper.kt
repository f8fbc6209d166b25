/*
 * Tracks one BLE configuration exchange with a kswitch device as a single state machine and
 * publishes it to the UI. Each request or send method first moves currentState to a pending state,
 * then queues a Command on the view model's kswitchBleQueue. Results from that queue's
 * commandResultFlow move the pending state to a matching success or failure state. Setting
 * currentState posts it to currentStateLiveData. A configuration success also stores its payload,
 * and the payload's item types are joined with the selected type into a list with selection flags.
 * Pending states finish only after startCollectingCommandResults has run.
 */
package eu.mitara.kult.feature.kswitch.ble.configuration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mitara.kult.ble.communication.Command
import com.mitara.kult.ble.communication.CommandResultFailure
import com.mitara.kult.ble.communication.CommandResultSuccess
import com.mitara.kult.ble.communication.ConfigurationPayload
import com.mitara.kult.ble.communication.DeviceSettingsPayload
import com.mitara.kult.ble.communication.SendConfigurationPayload
import com.tallevio.livedata.utils.NullableZipLiveData
import eu.mitara.kult.feature.kswitch.ble.BleViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class ConfigurationViewModelHelper(private val bleViewModel: BleViewModel) {

    /**
     * Setting this republishes the payload's item types, or null when the payload or its data is
     * null.
     */
    var lastConfigurationPayload: ConfigurationPayload? = null
        set(value) {
            field = value

            _availableConfigTypesLiveData.value = value?.data?.availableItemTypes
        }

    var selectedConfigType: ConfigurationPayload.Data.ItemType? = null
        set(value) {
            field = value

            _selectedConfigTypeLiveData.value = value
        }

    /**
     * The initializer writes the field directly without running the setter, so the first value
     * reaches observers only through the post in currentStateLiveData's own apply block.
     */
    var currentState: State = SInitialization
        set(value) {
            field = value
            // Only a configuration success is stored; later send, reset or reboot states leave
            // lastConfigurationPayload and the offered types unchanged.
            if (field is SConfReqSuccess) {
                lastConfigurationPayload = (field as SConfReqSuccess).data
            }

            // postValue lets handlers run off the main thread, but quick successive transitions
            // may reach observers as the latest one only.
            currentStateLiveData.postValue(field)

        }

    val currentStateLiveData = MutableLiveData<State>().apply { postValue(currentState) }
    private val _availableConfigTypesLiveData = MutableLiveData<List<ConfigurationPayload.Data.ItemType>?>()
    private val _selectedConfigTypeLiveData = MutableLiveData<ConfigurationPayload.Data.ItemType?>()
    val selectedConfigTypeLiveData: LiveData<ConfigurationPayload.Data.ItemType?> = _selectedConfigTypeLiveData

    data class ConfigurationTypeWithSelection(
        val type: ConfigurationPayload.Data.ItemType,
        val selected: Boolean
    )

    /**
     * Joins the available types with the selection. For example, available [KSWITCH, PROBE] with
     * PROBE selected gives [(KSWITCH, false), (PROBE, true)]. A null list yields null, and a
     * selection missing from the list marks every entry false.
     */
    private val _configTypeListWithSelectionLiveData =
        object :
            NullableZipLiveData<List<ConfigurationTypeWithSelection>?, List<ConfigurationPayload.Data.ItemType>?, ConfigurationPayload.Data.ItemType?>(
                _availableConfigTypesLiveData, _selectedConfigTypeLiveData
            ) {
            override fun onSourceChanged(
                first: List<ConfigurationPayload.Data.ItemType>?,
                second: ConfigurationPayload.Data.ItemType?
            ): List<ConfigurationTypeWithSelection>? {
                return first?.map { item ->
                    ConfigurationTypeWithSelection(
                        item,
                        item == second
                    )
                }
            }
        }

    val configTypeListWithSelectionLiveData: LiveData<List<ConfigurationTypeWithSelection>?> = _configTypeListWithSelectionLiveData

    /**
     * Pending states carry nothing, or only the queued command; terminal states wrap the
     * CommandResultFailure or CommandResultSuccess that ended them.
     */
    sealed class State

    object SInitialization : State()
    object SRequestConf : State()
    class SConfReqFailed(val result: CommandResultFailure) : State()
    class SConfReqSuccess(val result: CommandResultSuccess) : State() {
        /**
         * The cast holds because handleCommandResultSuccess builds this state only after checking
         * that the payload is a ConfigurationPayload.
         */
        val data: ConfigurationPayload
            get() = result.result.parsedPayload as ConfigurationPayload
    }

    class SSendConf(val command: Command) : State()
    class SConfSendFailed(val result: CommandResultFailure) : State()
    class SConfSendSuccess(val result: CommandResultSuccess) : State()

    class SSendParameters(val command: Command) : State()
    class SParametersSendFailed(val result: CommandResultFailure) : State()
    class SParametersSendSuccess(val result: CommandResultSuccess) : State()

    object SRequestedReset : State()
    class SResetReqFailed(val result: CommandResultFailure) : State()
    class SResetReqSuccess(val result: CommandResultSuccess) : State()

    object SRequestedReboot : State()
    class SRebootReqFailed(val result: CommandResultFailure) : State()
    class SRebootReqSuccess(val result: CommandResultSuccess) : State()


    /**
     * Setting SInitialization does not touch the stored payload, so it is cleared separately,
     * which also publishes null available types; selectedConfigType is kept.
     */
    fun reset() {
        currentState = SInitialization
        lastConfigurationPayload = null
    }

    fun startCollectingCommandResults() {
        val viewModel = bleViewModel
        // Runs in the view model's scope, so collection stops when that view model is cleared; if
        // kswitchBleQueue is null at launch, the coroutine ends at once and no result is handled.
        viewModel.viewModelScope.launch {
            viewModel.kswitchBleQueue?.commandResultFlow?.collect {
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

    internal fun handleCommandResultSuccess(commandResult: CommandResultSuccess) {
        val currentStateValue: State = currentState
        // In SInitialization no branch matches either, so results do nothing there as well.
        when {
            // Results arriving in a finished state are ignored
            (currentStateValue is SConfReqFailed || currentStateValue is SConfReqSuccess || currentStateValue is SResetReqFailed ||
                    currentStateValue is SResetReqSuccess || currentStateValue is SRebootReqFailed || currentStateValue is SRebootReqSuccess ||
                    currentStateValue is SConfSendFailed || currentStateValue is SConfSendSuccess || currentStateValue is SParametersSendFailed ||
                    currentStateValue is SParametersSendSuccess)
                    && currentStateValue != SInitialization -> {
                return
            }

            // While SRequestConf is pending, a success without a ConfigurationPayload leaves the
            // state pending until a later result arrives.
            currentStateValue == SRequestConf -> {
                // A result that carries no configuration belongs to an earlier command and is dropped.
                if (commandResult.result.parsedPayload is ConfigurationPayload) {
                    currentState = SConfReqSuccess(commandResult)
                }
            }
            currentStateValue == SRequestedReboot -> currentState =
                SRebootReqSuccess(commandResult)

            currentStateValue == SRequestedReset -> currentState =
                SResetReqSuccess(commandResult)

            currentStateValue is SSendConf -> currentState = SConfSendSuccess(commandResult)
            currentStateValue is SSendParameters -> currentState =
                SParametersSendSuccess(commandResult)
        }
    }

    internal fun handleCommandResultFailure(commandResult: CommandResultFailure) {
        val currentStateValue = currentState
        // Mirrors the success handler, except that any failure ends a pending SRequestConf without
        // checking the payload.
        when {
            (currentStateValue is SConfReqFailed || currentStateValue is SConfReqSuccess || currentStateValue is SResetReqFailed ||
                    currentStateValue is SResetReqSuccess || currentStateValue is SRebootReqFailed || currentStateValue is SRebootReqSuccess ||
                    currentStateValue is SConfSendFailed || currentStateValue is SConfSendSuccess || currentStateValue is SParametersSendFailed ||
                    currentStateValue is SParametersSendSuccess)
                    && currentStateValue != SInitialization -> {
                return
            }

            currentStateValue == SRequestConf -> currentState = SConfReqFailed(commandResult)
            currentStateValue == SRequestedReboot -> currentState =
                SRebootReqFailed(commandResult)

            currentStateValue == SRequestedReset -> currentState = SResetReqFailed(commandResult)
            currentStateValue is SSendConf -> currentState = SConfSendFailed(commandResult)
            currentStateValue is SSendParameters -> currentState =
                SParametersSendFailed(commandResult)
        }
    }

    fun requestConfiguration() {
        // Only a repeat of the same request is blocked; from any other state, including another
        // pending one, the state is replaced and a new command is queued, so a late result of the
        // earlier command lands in the new pending state.
        if (currentState == SRequestConf) return
        currentState = SRequestConf
        bleViewModel.kswitchBleQueue?.addCommandToQueue(Command.requestConfiguration())
    }

    fun sendConfiguration() {
        if (currentState is SSendConf) return
        // With no type selected, nothing changes and no command is queued.
        val type = selectedConfigType ?: return
        val command = Command.sendConfiguration(SendConfigurationPayload(type))
        currentState = SSendConf(command)
        bleViewModel.kswitchBleQueue?.addCommandToQueue(command)
    }

    /**
     * A call while SSendParameters is pending is dropped, even if it carries different data.
     */
    fun sendDeviceSettings(deviceSettingsData: DeviceSettingsPayload.Data) {
        if (currentState is SSendParameters) return
        val command = Command.sendDeviceSettings(DeviceSettingsPayload(deviceSettingsData))
        currentState = SSendParameters(command)
        bleViewModel.kswitchBleQueue?.addCommandToQueue(command)
    }

    fun sendResetCommand() {
        if (currentState == SRequestedReset) return
        currentState = SRequestedReset
        bleViewModel.kswitchBleQueue?.addCommandToQueue(Command.sendResetCommand())
    }

    /**
     * Reset and reboot are separate pending states, so a reboot request replaces a pending reset
     * instead of waiting for it.
     */
    fun sendRebootCommand() {
        if (currentState == SRequestedReboot) return
        currentState = SRequestedReboot
        bleViewModel.kswitchBleQueue?.addCommandToQueue(Command.sendRebootCommand())
    }
}
