/*
 * Runs debug requests against the switch over the BLE command queue and publishes the replies. A
 * request method sets a pending state and enqueues commands. The results come back on
 * `commandResultFlow`, which is collected in `viewModelScope` once `startCollectingCommandResults`
 * is called. Successes are routed by response opcode to the message and signal-strength LiveData
 * and to the success states. A failure becomes a failed state only while a request is pending.
 * Each assignment to `currentState` is also posted to `currentStateLiveData`.
 */
package eu.mitara.kult.feature.kswitch.ble.debug

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mitara.kult.ble.communication.Command
import com.mitara.kult.ble.communication.CommandResult
import com.mitara.kult.ble.communication.CommandResultFailure
import com.mitara.kult.ble.communication.CommandResultSuccess
import com.mitara.kult.ble.communication.ResponseOpcode
import com.mitara.kult.ble.communication.StringPayload
import eu.mitara.kult.feature.kswitch.ble.BleViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DebugViewModelHelper(private val bleViewModel: BleViewModel) {

    /**
     * Uses `postValue`, so the state can be set from the collecting coroutine. If several values
     * are posted before the main thread runs, observers see only the last one.
     */
    var currentState: State = SInitialization
        set(value) {
            field = value
            currentStateLiveData.postValue(value)
        }
    val currentStateLiveData = MutableLiveData<State>()

    private val _lastDebugMessageLiveData = MutableLiveData<String>()
    val lastDebugMessageLiveData: LiveData<String> = _lastDebugMessageLiveData

    private val _lastSignalStrengthLiveData = MutableLiveData<String>()
    val lastSignalStrengthLiveData: LiveData<String> = _lastSignalStrengthLiveData

    /**
     * The property initializer bypasses the custom setter, so the starting `SInitialization` is
     * posted here by hand.
     */
    init {
        currentStateLiveData.postValue(currentState)
    }

    /**
     * Only resets the state. The collector and the queued commands are left as they are.
     */
    fun reset() {
        currentState = SInitialization
    }

    fun startCollectingCommandResults() {
        bleViewModel.viewModelScope.launch {
            // If `kswitchBleQueue` is null, nothing is collected and the coroutine simply ends.
            // Each call launches one more collector, so calling this twice handles every result
            // twice.
            bleViewModel.kswitchBleQueue?.commandResultFlow?.collect { commandResult: CommandResult ->
                when (commandResult) {
                    is CommandResultSuccess -> handleCommandResultSuccess(commandResult)
                    is CommandResultFailure -> handleCommandResultFailure(commandResult)
                }
            }
        }
    }

    internal fun handleCommandResultSuccess(commandResult: CommandResultSuccess) {
        when (commandResult.result.responseOpc) {
             // The message reply updates the text but leaves the state unchanged. In
             // `requestDebugRefresh` the state moves to success only on the signal-strength reply,
             // which is the second command queued.
             ResponseOpcode.debugMessage -> {
                 // A null payload posts null. A payload of another type makes the cast throw.
                 _lastDebugMessageLiveData.postValue((commandResult.result.parsedPayload as StringPayload?)?.data)
             }
            ResponseOpcode.debugSignalStrength -> {
                _lastSignalStrengthLiveData.postValue((commandResult.result.parsedPayload as StringPayload?)?.data)
                currentState = SDebugReqSuccess(commandResult)
            }
           ResponseOpcode.debugNextMessage -> {
               _lastDebugMessageLiveData.postValue((commandResult.result.parsedPayload as StringPayload?)?.data)
               currentState = SDebugNextMessageReqSuccess(commandResult)
           }
            else -> {}
        }
    }

    internal fun handleCommandResultFailure(commandResult: CommandResultFailure) {
        // Failures carry no check of which command failed. Any failure while a request is pending
        // marks that request failed, and failures in any other state are dropped.
        when (currentState) {
            is SDebugReqFailed,
            is SDebugReqSuccess,
            is SDebugNextMessageReqFailed,
            is SDebugNextMessageReqSuccess,
            SInitialization -> {
                // Nothing to do
            }
            SRequestDebug -> currentState = SDebugReqFailed(commandResult)
            SRequestDebugNextMessage -> currentState = SDebugNextMessageReqFailed(commandResult)
        }
    }

    fun requestDebugRefresh() {
        // While a refresh is pending, repeated calls enqueue nothing. After a result state is
        // reached, a new call goes through.
        if (currentState == SRequestDebug)
            return
        currentState = SRequestDebug
        bleViewModel.kswitchBleQueue?.addCommandToQueue(Command.sendDebugRequestMessageCommand())
        bleViewModel.kswitchBleQueue?.addCommandToQueue(Command.sendDebugRequestSignalStrengthCommand())
    }

    fun requestDebugNextMessage() {
        // Same guard as the refresh: a pending next-message request is not enqueued twice.
        if (currentState == SRequestDebugNextMessage)
            return
        currentState = SRequestDebugNextMessage
        bleViewModel.kswitchBleQueue?.addCommandToQueue(Command.sendDebugRequestNextMessageCommand())
    }

    /**
     * Request and initial states are singleton objects compared with `==`. Result states are
     * classes that carry the `CommandResult` they came from.
     */
    sealed class State
    object SInitialization : State()
    object SRequestDebug : State()
    class SDebugReqFailed(val result: CommandResultFailure) : State()
    class SDebugReqSuccess(val result: CommandResultSuccess) : State()
    object SRequestDebugNextMessage : State()
    class SDebugNextMessageReqFailed(val result: CommandResultFailure) : State()
    class SDebugNextMessageReqSuccess(val result: CommandResultSuccess) : State()
}
