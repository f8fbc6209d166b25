/*
 * Keeps live data for the rows of a device list that are visible on screen. Filtered devices and
 * the visible row positions are zipped into a visible slice. Two loops restart from each new
 * slice: one shows stored measurements, then keeps fetching the visible devices' parameters and
 * saves them; the other keeps checking thermostats' online state. The public list is zipped from
 * both, so it re-emits after a round of either loop. Sending a command pauses polling for that
 * device until a deadline kept in a shared map.
 */
package eu.mitara.kult.feature.kswitch.base.view_model.devices

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import com.tallevio.livedata.utils.ZipLiveData
import eu.mitara.kult.database.Injection
import eu.mitara.kult.database.entities.MeasurementEntity
import eu.mitara.kult.http.helper.ThermostatsHelper
import eu.mitara.kult.http.helper.getIsOnlineSuspend
import eu.mitara.kult.http.repo.PlantsRepository
import eu.mitara.kult.http.repo.ThermostatsRepository
import eu.mitara.kult.http.repo.sendHubCommandSuspend
import eu.mitara.kult.utility.Enums
import eu.mitara.kult.utility.KblueAndroidViewModel
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class DevicesPollingViewModel(
        app: Application,
        private val devicesViewModel: BaseDevicesViewModel
) : KblueAndroidViewModel(app) {
    val plantsRepository = PlantsRepository()

    private val thermostatRepository = ThermostatsRepository()

    private val visiblePositionsLiveData = MutableLiveData<VisiblePositions>().apply { value = VisiblePositions(null, null) }

    data class VisiblePositions(
            val firstVisiblePosition: Int?,
            val lastVisiblePosition: Int?
    )

    data class VisibleDevices(
            val filteredDevices: BaseDevicesViewModel.FilteredDevices,
            val visibleDevices: List<BaseDevicesViewModel.AbsDeviceItem>
    )

    /**
     * Clamps the positions to the list before slicing. With 5 devices (lastIndex 4), first = -1
     * and last = 10 become 0 and 4, so subList(0, 5) holds all five. First = 7 and last = 2 become
     * 4 and 4, giving one item. A null position or an empty list gives no visible devices.
     */
    private val visibleFilteredDevices = object : ZipLiveData<VisibleDevices, BaseDevicesViewModel.FilteredDevices, VisiblePositions>(devicesViewModel.filteredDevicesLiveData, visiblePositionsLiveData) {
        override fun onSourceChanged(first: BaseDevicesViewModel.FilteredDevices, second: VisiblePositions): VisibleDevices {
            val devices = first.filteredDevices.toList()
            val positions = second.copy()

            return if (positions.firstVisiblePosition != null && positions.lastVisiblePosition != null && !devices.isEmpty()) {
                val firstVisiblePos = positions.firstVisiblePosition.coerceAtLeast(0).coerceAtMost(devices.lastIndex)
                val lastVisiblePos = positions.lastVisiblePosition.coerceAtMost(devices.lastIndex).coerceAtLeast(firstVisiblePos)
                VisibleDevices(first, devices.subList(firstVisiblePos, lastVisiblePos + 1))
            } else {
                VisibleDevices(first, listOf())
            }
        }
    }

    /**
     * Map of device serial and delay timestamp - when present the polling is disabled for the specific
     * device until the timestamp.
     */
    val pollingDelayedDevicesMap: MutableMap<String, Long> = ConcurrentHashMap()

    /**
     * Each new visible slice starts a fresh loop over that slice. The emitted value is only a
     * timestamp that marks a finished online-state round. It is sent after the checks finish and
     * before the wait.
     */
    private val lastOnlineStatusUpdateTimestamp: LiveData<Long> = Transformations.switchMap(visibleFilteredDevices) { filteredDevices ->
        flow {
            val thermostatsHelper = ThermostatsHelper()

            while (coroutineContext.isActive) {
                updateIsOnlineState(filteredDevices.visibleDevices, thermostatsHelper)
                emit(System.currentTimeMillis()) // Timestamp of last state update
                Timber.d("Delaying isOnline state polling for ${pollingDelayMillis}ms")
                delay(pollingDelayMillis)
            }
        }.asLiveData()
    }

    /**
     * Number of milliseconds between subsequent refreshes of data.
     */
    val pollingDelayMillis: Long by lazy { kBlueApplication.getParamsPollingPeriodMs() }

    /**
     * Each new visible slice restarts this loop too. Stored measurements are loaded for every
     * filtered device, not just the visible ones. That list is emitted before any network call, so
     * rows show saved values first.
     */
    private val _filteredDevicesWithStatus: LiveData<List<BaseDevicesViewModel.AbsDeviceItem>> = Transformations.switchMap(visibleFilteredDevices) { filteredDevices ->
        flow {
            val allDevices = filteredDevices.filteredDevices.filteredDevices

            allDevices.forEach { device ->
                val measurements = Injection.provideMeasurementsKtDataSource().loadPlantAndResourceMeasurementsSync(device.deviceObject.plantId, device.deviceObject.serial)
                device.updateMeasurements(measurements)
            }

            emit(allDevices) // initial devices list with the stored measurements

            while (coroutineContext.isActive) {
                // Only the visible slice is queried. The map is looked up for every device in the
                // loop below.
                val measurementsMap = filteredDevices.visibleDevices.mapAsSerialToParameterMap()
                val devicesWithData = mutableListOf<BaseDevicesViewModel.AbsDeviceItem>()

                allDevices.forEach { device ->
                    if (isPollingEnabledForDeviceWithSerial(device.deviceObject.serial)) {
                        val parameters = measurementsMap?.get(device.deviceObject.serial)
                        device.updateMeasurements(parameters)

                        // The saved measurements for this plant and serial are replaced: old rows
                        // are deleted, then the fresh ones are inserted on the IO dispatcher. The
                        // delete must come first, or old and new rows would be stored together.
                        if (parameters != null) {
                            withContext(Dispatchers.IO) {
                                val deviceEntityList = parameters
                                Injection.provideMeasurementsKtDataSource().deleteMeasurements(device.deviceObject.plantId, device.deviceObject.serial)
                                Injection.provideMeasurementsKtDataSource().insertMeasurements(deviceEntityList)
                            }
                        }
                    } else {
                        Timber.v("Polling disabled on device ${device.deviceObject.serial} until ${pollingDelayedDevicesMap[device.deviceObject.serial]}")
                    }

                    // Every device is added, paused or not, so each emitted list has the same
                    // devices in the same order as allDevices.
                    devicesWithData.add(device)
                }

                emit(devicesWithData)
                Timber.d("Delaying polling for ${pollingDelayMillis}ms")
                delay(pollingDelayMillis)
            }
        }.asLiveData()
    }

    /**
     * Returns the measurements list unchanged. The timestamp source only makes observers get the
     * list again after each online-state round.
     */
    val filteredDevicesWithStatus: LiveData<List<BaseDevicesViewModel.AbsDeviceItem>> = object : ZipLiveData<List<BaseDevicesViewModel.AbsDeviceItem>, List<BaseDevicesViewModel.AbsDeviceItem>, Long>(_filteredDevicesWithStatus, lastOnlineStatusUpdateTimestamp) {
        override fun onSourceChanged(first: List<BaseDevicesViewModel.AbsDeviceItem>, second: Long): List<BaseDevicesViewModel.AbsDeviceItem> {
            return first
        }
    }

    /**
     * The plant id comes from the first item only, so all items are treated as one plant. An empty
     * list returns an empty map before any request. Null means the repository returned no result.
     * The requested parameters are the union over all items: a thermostat adds every
     * Enums.ParamsForList name, and other item types add none.
     */
    private suspend fun List<BaseDevicesViewModel.AbsDeviceItem>.mapAsSerialToParameterMap(): Map<String, List<MeasurementEntity>>? {
        val plantId = this.firstOrNull()?.deviceObject?.plantId ?: return mapOf()
        val serials = this.map { it.deviceObject.serial }.toSet()
        val parameters =
                this.flatMap {
                    if (it is BaseDevicesViewModel.PollingParametersDeviceItem) {
                        it.pollingParameters
                    } else if(it is BaseDevicesViewModel.ThermostatDeviceItem) {
                        Enums.ParamsForList.values().map { p -> p.name }
                    } else {
                        listOf()
                    }
                }.toSet()
        // The async is awaited at once, so the request runs off the main thread on IO but is not
        // run in parallel with anything.
        return withContext(Dispatchers.IO) {
            val workerDeferral = async {
                plantsRepository.getPlantDeviceListParameters(plantId, serials, parameters)?.devicesMeasurements?.mapValues { it.value.map { p -> MeasurementEntity(p, plantId) } }
            }
            workerDeferral.await()
        }
    }

    /**
     * Starts one online check per thermostat item in parallel on IO and waits for all of them.
     * Results are not collected here, and other item types are skipped.
     */
    private suspend fun updateIsOnlineState(
            devices: List<BaseDevicesViewModel.AbsDeviceItem>,
            thermostatsHelper: ThermostatsHelper
    ) = withContext(Dispatchers.IO) {
        val workerDeferrals = devices.mapNotNull { device ->
            if (device is BaseDevicesViewModel.ThermostatDeviceItem) {
                async {
                    thermostatsHelper.getIsOnlineSuspend(device.deviceObject.plantId, device.deviceObject.serial)
                }
            } else {
                null
            }
        }

        workerDeferrals.forEach { it.await() }
    }

    /**
     * The setter writes only when the new value differs by data-class equality. An equal value
     * would restart both loops for no change.
     */
    var visiblePositions: VisiblePositions?
        get() = visiblePositionsLiveData.value
        set(value) {
            if (visiblePositionsLiveData.value != value) {
                visiblePositionsLiveData.value = value
            }
        }

    /**
     * The deadline is exclusive: at exactly the stored time, polling is still off. Entries stay in
     * the map after they expire.
     */
    fun isPollingEnabledForDeviceWithSerial(serial: String) : Boolean {
        val delayedUntil = pollingDelayedDevicesMap[serial]
        return delayedUntil == null || System.currentTimeMillis() > delayedUntil
    }

    /**
     * The pause is twice the polling interval, clamped between 5000 ms and max(10000, interval).
     * Interval 1000 gives 2000, raised to 5000. Interval 4000 gives 8000. Interval 7000 gives
     * 14000, capped at 10000. Interval 20000 gives 40000, capped at 20000.
     */
    fun temporaryDisablePollingForDeviceWithSerial(serial: String) {
        val delayedCalendar = Calendar.getInstance()
        // 2*interval, min 5 sec, max 10 sec (or the interval itself when it is longer)
        delayedCalendar.add(Calendar.MILLISECOND, (pollingDelayMillis * 2).coerceAtLeast(5000).coerceAtMost(10000L.coerceAtLeast(pollingDelayMillis)).toInt())
        pollingDelayedDevicesMap[serial] = delayedCalendar.timeInMillis
    }

    fun sendCommand(
            device: BaseDevicesViewModel.BaseDeviceItem,
            topic: String,
            parameter: String,
            payload: String
    ) {
        // Nothing is sent when the device has no type. The command runs on its own IO scope,
        // outside the ViewModel's lifecycle.
        device.deviceObject.deviceType?.let { deviceType ->
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Polling is paused before the request is sent. Until the pause ends, the
                    // polling loop does not overwrite this device with values fetched while the
                    // command is in progress.
                    temporaryDisablePollingForDeviceWithSerial(device.deviceObject.serial)

                    // Items that are neither kswitch nor hub-managed match no branch, so nothing
                    // is sent for them, but polling stays paused.
                    when (device) {
                        is BaseDevicesViewModel.KswitchDeviceItem -> {
                            plantsRepository.sendKswitchCommandSuspend(
                                    device.deviceObject.serial,
                                    deviceType,
                                    topic,
                                    parameter,
                                    payload
                            )
                        }
                        is BaseDevicesViewModel.HubManagedDeviceItem -> {
                            thermostatRepository.sendHubCommandSuspend(
                                    device.deviceObject.plantId,
                                    device.deviceObject.serial,
                                    topic,
                                    parameter,
                                    payload
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Failures are only logged. The pause stays in place until its deadline.
                    Timber.e(e, "Unable to send command for device ${device.deviceObject.serial} on topic $topic")
                }
            }
        }
    }
}
