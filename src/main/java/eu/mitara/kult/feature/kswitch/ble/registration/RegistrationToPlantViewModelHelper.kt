/*
 * Drives a device through registration and plant assignment via the plants repository, as one
 * suspend sequence on the IO dispatcher. It waits until the device's reg parameter reads "1",
 * sends a reg command with value "2", polls until the parameter reads "2", then sends a
 * plant-registration command carrying the plant name. Each step retries or polls with fixed
 * delays, and exceptions are logged rather than thrown.
 */
package eu.mitara.kult.feature.kswitch.ble.registration

import eu.mitara.kult.http.repo.PlantsRepository
import eu.mitara.kult.utility.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class RegistrationToPlantViewModelHelper(
    private val repository: PlantsRepository,
    private val deviceSerial: String,
    private val deviceType: String,
    private val plantName: String
) {
    /**
     * Returns true only if all four steps succeed in order; the first step that runs out of
     * attempts ends the sequence with false.
     */
    suspend fun checkRegistrationToPlant(): Boolean = withContext(Dispatchers.IO) {
        if (!checkRegParam("1")) return@withContext false
        if (!sendCommand(Constants.COMMAND_KSWITCH_REG, listOf(Constants.REG_COMMAND_PARAM_REG to "2"))) return@withContext false
        // make sure to resend the registration command every 60s
        if (!checkRegParam("2") { sendCommand(Constants.COMMAND_KSWITCH_REG, listOf(Constants.REG_COMMAND_PARAM_REG to "2")) })
            return@withContext false
        // Up to three attempts, 30 s apart by default.
        if (!sendCommand(Constants.COMMAND_KSWITCH_PLANT_REGISTRATION,
                listOf(Constants.REG_COMMAND_PARAM_PLANT_REG to "1",
                    Constants.REG_COMMAND_PARAM_PLANT_NAME to plantName),
                3))
            return@withContext false
        return@withContext true
    }

    /**
     * Reads the parameter up to 17 times, 10 s apart, so at most about 170 s. A null response or
     * an exception counts as a miss.
     */
    private suspend fun checkRegParam(expectedValue: String, writeRetry: (suspend () -> Unit)? = null): Boolean {
        var retryCount = 0
        while (retryCount < REG_READ_MAX_RETRIES) {
            try {
                if (repository.getKswitchRegParameterSuspend(deviceSerial)?.stringVal == expectedValue)
                    return true
            } catch (e: Exception) {
                Timber.e(e, "Exception checking reg param value $expectedValue on $deviceSerial")
            }
            // The pre-increment makes the count 1-based, so writeRetry runs after the 6th and 12th
            // misses: exactly twice within 17 reads.
            if (++retryCount % 6 == 0 && writeRetry != null) {
                writeRetry()
            }
            delay(10000L)
        }
        Timber.v("Max retries count $REG_READ_MAX_RETRIES reached while checking reg param value $expectedValue on $deviceSerial")
        return false
    }

    /**
     * Returns true on the first call that doesn't throw. After each failure it waits retryDelay,
     * including after the last attempt.
     */
    private suspend fun sendCommand(commandTopic: String, parameterPayloadList: List<Pair<String, String>>, maxRetries: Int = 1, retryDelay: Long = 30000): Boolean {
        var retryCount = 0
        while (retryCount < maxRetries) {
            try {
                repository.sendKswitchCommandSuspend(deviceSerial,
                    deviceType,
                    commandTopic,
                    parameterPayloadList)
                return true
            } catch (e: Exception) {
                Timber.e(e, "Exception sending command on topic $commandTopic to $deviceSerial")
            }
            retryCount++
            delay(retryDelay)
        }
        Timber.v("Max retries count $maxRetries reached while sending command on topic $commandTopic to $deviceSerial")
        return false
    }

    companion object {
        private const val REG_READ_MAX_RETRIES = 17
    }
}
