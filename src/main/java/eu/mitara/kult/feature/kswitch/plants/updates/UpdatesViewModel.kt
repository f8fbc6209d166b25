/*
 * Sends update commands to devices and keeps the current plant's tree fresh through the shared
 * PlantsViewModel. requestDeviceUpdate sends the command on the IO dispatcher. It then blocks
 * update polling for that device's serial for ten seconds and refreshes the plant tree at once.
 * devicePollingFlow refreshes the same tree every ten seconds for as long as it is collected. A
 * concurrent map of per-serial expiry times lets callers ask whether update polling is currently
 * allowed for a device.
 */
package eu.mitara.kult.feature.kswitch.plants.updates

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import eu.mitara.kult.database.entities.GenericObjectEntity
import eu.mitara.kult.database.views.CompletePlantView
import eu.mitara.kult.feature.kswitch.plants.PlantsViewModel
import eu.mitara.kult.http.repo.PlantsRepository
import eu.mitara.kult.utility.Constants

import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Updates ViewModel
 */
class UpdatesViewModel(private val plantsViewModel: PlantsViewModel) : ViewModel() {
    companion object {
        private const val POLLING_DELAY_MS = 10000L
    }

    private val plantsRepository = PlantsRepository()

    var pendingAction = PendingAction.NONE

    fun requestDeviceUpdate(device: GenericObjectEntity) {
        // A null device type is passed to the command as an empty string.
        val deviceType = device.deviceType ?: ""
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                plantsRepository.sendKswitchCommandSuspend(
                    device.serial,
                    deviceType,
                    Constants.COMMAND_KSWITCH_UPDATE_ACTION,
                    Constants.PARAM_KSWITCH_UPDATE_ACTION,
                    "1"
                )
                // The refresh runs only after the command call returns, so the refreshed tree
                // comes after the request.
                requestImmediatePolling(device)
            }
        }
    }

    private suspend fun requestImmediatePolling(device: GenericObjectEntity) {
        // With no current plant set, nothing is refreshed and polling for the device is not
        // blocked either.
        plantsViewModel.currentPlantLiveData.value?.let {
            withContext(Dispatchers.IO) {
                temporaryDisableUpdatePollingForDeviceWithSerial(device.serial)
                plantsViewModel.updatePlantTree(it)
            }
        }
    }

    val devicePollingFlow: Flow<Boolean> = flow {
        // The loop ends when the collecting coroutine is cancelled; delay also throws on
        // cancellation, which stops it mid-wait.
        while (coroutineContext.isActive) {
            val currentPlantEntity: CompletePlantView? = plantsViewModel.currentPlantLiveData.value
            // With no current plant, nothing is emitted, but the loop keeps checking every ten
            // seconds.
            if (currentPlantEntity != null) {
                withContext(Dispatchers.IO) {
                    plantsViewModel.updatePlantTree(currentPlantEntity)
                }
                emit(true)
            }
            delay(POLLING_DELAY_MS)
        }
    }

    private val pollingUpdateDelayedDevicesMap = ConcurrentHashMap<String, Long>()
    fun isUpdatePollingEnabledForDeviceWithSerial(serial: String): Boolean {
        // Polling is allowed only once the current time is strictly past the stored expiry;
        // entries are overwritten and never removed.
        pollingUpdateDelayedDevicesMap[serial]?.let {
            return System.currentTimeMillis() > it
        }
        // No polling delay registered for this device
        return true
    }

    fun temporaryDisableUpdatePollingForDeviceWithSerial(serial: String) {
        val c = Calendar.getInstance()
        // The expiry is the current time plus 10000 ms, so a call at time 1000 blocks polling
        // until just after 11000.
        c.add(Calendar.MILLISECOND, 10 * 1000)
        val expireTime = c.timeInMillis
        pollingUpdateDelayedDevicesMap[serial] = expireTime
    }

    enum class PendingAction {
        UPDATE_ALL,
        NONE
    }
}
