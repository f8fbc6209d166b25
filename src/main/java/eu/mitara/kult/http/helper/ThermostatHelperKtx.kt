/*
 * Bridges three RxJava Single calls on ThermostatsHelper into suspend functions. Each one awaits
 * its Single and turns an HTTP error response into a null result. Other exceptions still reach the
 * caller.
 */
package eu.mitara.kult.http.helper

import eu.mitara.kult.http.model.DeviceListParametersRespModel
import eu.mitara.kult.http.model.MeasurementModel
import eu.mitara.kult.http.model.ThermostatIsOnlineRespModel

import kotlinx.coroutines.rx2.await

import retrofit2.HttpException

suspend fun ThermostatsHelper.getParametersSuspend(plantId: String, resourceId: String, parameters: String): List<MeasurementModel>? {
    return try {
        getParametersSingle(plantId, resourceId, parameters).await()
    } catch (e: HttpException) {
        // Null means only that the server answered with an error status; network failures and
        // coroutine cancellation are not caught and still throw.
        null
    }
}

suspend fun ThermostatsHelper.getDeviceListParametersSuspend(
    plantId: String,
    resourceIds: Set<String>,
    parameters: Set<String>
): DeviceListParametersRespModel? {
    return try {
        getDeviceListParametersSingle(plantId, resourceIds, parameters).await()
    } catch (e: HttpException) {
        null
    }
}

suspend fun ThermostatsHelper.getIsOnlineSuspend(
    plantId: String,
    resourceId: String
): ThermostatIsOnlineRespModel? {
    return try {
        getIsOnlineSingle(plantId, resourceId).await()
    } catch (e: HttpException) {
        null
    }
}
