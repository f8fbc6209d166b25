/*
 * Turns the Rx-based hub command call into a suspending function. Await suspends until the Rx
 * result arrives, and HTTP error responses become null.
 */
package eu.mitara.kult.http.repo

import eu.mitara.kult.KBlueApp
import eu.mitara.kult.http.model.SendHubCommandRespModel

import kotlinx.coroutines.rx2.await

import retrofit2.HttpException

suspend fun ThermostatsRepository.sendHubCommandSuspend(
    plantId: String,
    hubSerial:String,
    topic: String,
    parameter: String,
    payload: String
): SendHubCommandRespModel? = try {
    // The parameter name becomes the only key of the body map, with payload as its value.
    KBlueApp.kBlueApi.sendHubCommand(
        plantId,
        hubSerial,
        topic,
        mapOf(parameter to payload)
    ).await()
} catch (exception: HttpException) {
    // Only HttpException is mapped to null; other failures still reach the caller.
    null
}
