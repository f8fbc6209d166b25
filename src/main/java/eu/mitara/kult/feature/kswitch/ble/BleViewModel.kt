/*
 * Runs one Bluetooth LE session for a kswitch: it scans for devices, lets one be picked, connects
 * through a queue built for that device, and moves between registration, configuration and debug
 * phases, each handled by its own helper. Scan results and the chosen device are merged into one
 * list that marks which item is selected. Every phase change goes through currentState, which also
 * posts it to currentStateLiveData for observers. setSelectedDevice must be called with a device
 * before connect, because connect returns false while no queue exists. disconnect resets the three
 * helpers and closes the queue, and it also runs when the view model is cleared.
 */
package eu.mitara.kult.feature.kswitch.ble

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mitara.kult.ble.communication.KswitchBleManager
import com.mitara.kult.ble.communication.KswitchBleQueue
import com.mitara.kult.ble.data.BluetoothDeviceWithData
import com.mitara.kult.ble.scanner.BleScannerLiveData
import com.tallevio.livedata.utils.MixedZipLiveData
import eu.mitara.kult.feature.kswitch.ble.configuration.ConfigurationViewModelHelper
import eu.mitara.kult.feature.kswitch.ble.debug.DebugViewModelHelper
import eu.mitara.kult.feature.kswitch.ble.registration.RegistrationViewModelHelper
import eu.mitara.kult.utility.KblueAndroidViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BleViewModel(app: Application) : KblueAndroidViewModel(app) {

    lateinit var bleProcedureExtras: BleActivity.Companion.BleProcedureExtras

    val bleScannerLiveData: BleScannerLiveData = BleScannerLiveData()

    val selectedDeviceLiveData = MutableLiveData<BluetoothDeviceWithData>()

    var kswitchBleQueue: KswitchBleQueue? = null

    /**
     * Recomputed when either source changes. A device counts as selected when its address equals
     * the chosen device's address, so with no selection every item is false. If no scan list
     * exists yet, the result is null.
     */
    val foundDevicesWithState =
        object :
            MixedZipLiveData<List<FoundDeviceItemWithSelectionState>, List<BluetoothDeviceWithData>, BluetoothDeviceWithData>(
                bleScannerLiveData,
                selectedDeviceLiveData
            ) {
            override fun onSourceChanged(
                first: List<BluetoothDeviceWithData>?,
                second: BluetoothDeviceWithData?
            ): List<FoundDeviceItemWithSelectionState>? {
                return first?.map {
                    FoundDeviceItemWithSelectionState(
                        scanResult = it,
                        selected = (it.device.address == second?.device?.address)
                    )
                }
            }
        }


    data class FoundDeviceItemWithSelectionState(
        val scanResult: BluetoothDeviceWithData,
        var selected: Boolean = false
    )

    enum class State {
        INITIALIZATION,
        SCANNING,
        CONNECTING,
        CONNECTION_FAILED,
        CONNECTED,
        REGISTRATION,
        CONFIGURATION,
        DEBUG
    }


    val currentStateLiveData = MutableLiveData<State>()
    /**
     * The setter posts before storing, so observers receive the new value later on the main
     * thread, while reads of currentState see it at once.
     */
    var currentState: State = State.INITIALIZATION
        set(value) {
            currentStateLiveData.postValue(value)
            field = value
        }

    val registrationHelper = RegistrationViewModelHelper(this)

    val configurationHelper = ConfigurationViewModelHelper(this)

    val debugHelper = DebugViewModelHelper(this)

    fun getSelectedDevice() = selectedDeviceLiveData.value


    fun startScanning() {
        // reset runs before startScanning so a new scan does not show results from an earlier one.
        bleScannerLiveData.reset()
        bleScannerLiveData.startScanning()
        currentState = State.SCANNING
    }

    fun connect(): Boolean {
        // With no selected device there is no queue, so this returns false and the state stays as
        // it was.
        val connectionQueue = kswitchBleQueue ?: return false
        currentState = State.CONNECTING
        // CONNECTING is set right away, and the result replaces it once the suspending connect
        // finishes.
        viewModelScope.launch {
            val connected = connectionQueue.connect()
            currentState = if (connected) {
                State.CONNECTED
            } else {
                State.CONNECTION_FAILED
            }
        }
        return true
    }

    fun disconnect(keepNetworkSettings: Boolean = false) {
        currentState = State.INITIALIZATION
        registrationHelper.reset(keepNetworkSettings)
        configurationHelper.reset()
        debugHelper.reset()
        // GlobalScope lets the disconnect keep running after viewModelScope is cancelled, which
        // matters when this is called from onCleared.
        GlobalScope.launch {
            kswitchBleQueue?.disconnect()
        }

    }


    fun setSelectedDevice(selectedDevice: BluetoothDeviceWithData?) {
        selectedDeviceLiveData.postValue(selectedDevice)
        // A null device only clears the selection and leaves kswitchBleQueue as it was.
        if (selectedDevice != null) {
            kswitchBleQueue = KswitchBleQueue(
                selectedDevice.device, KswitchBleManager(kBlueApplication), viewModelScope
            )
        }

    }

    /**
     * Each begin method sets its state before its helper starts collecting command results.
     */
    fun beginRegistration() {
        currentState = State.REGISTRATION
        registrationHelper.startCollectingCommandResults()
    }

    fun beginConfiguration() {
        currentState = State.CONFIGURATION
        configurationHelper.startCollectingCommandResults()
    }

    fun beginDebug() {
        currentState = State.DEBUG
        debugHelper.startCollectingCommandResults()
    }

    override fun onCleared() {
        super.onCleared()
        disconnect()
    }


}
