/*
 * Wraps the requests on KBlueApp.kBlueApi for plants, rooms and groups, thermostats, devices,
 * scenes and device commands. The plain methods return the RxJava Single from the API, and some of
 * them first map the response envelope to its data field. The suspend variants await those Singles
 * through kotlinx.coroutines.rx2 and return null on an HttpException, so HTTP error statuses reach
 * callers as null while other failures still throw. The class keeps no state of its own: each
 * request goes through the shared client on KBlueApp, and the companion builds room image URLs
 * from the API base URL.
 */
package eu.mitara.kult.http.repo

import eu.mitara.kult.KBlueApp
import eu.mitara.kult.database.entities.RoomEntity
import eu.mitara.kult.http.model.AddDeviceReqModel
import eu.mitara.kult.http.model.BaseRespModel
import eu.mitara.kult.http.model.ChangeSceneReqModel
import eu.mitara.kult.http.model.ComandModel
import eu.mitara.kult.http.model.CreateRoomReqModel
import eu.mitara.kult.http.model.DeviceListParametersReqModel
import eu.mitara.kult.http.model.DeviceV2SendCommandReqModel
import eu.mitara.kult.http.model.MeasurementModel
import eu.mitara.kult.http.model.PlantDetailReqModel
import eu.mitara.kult.http.model.PlantDetailRespModel
import eu.mitara.kult.http.model.RemoveDeviceReqModel
import eu.mitara.kult.http.model.SceneActions
import eu.mitara.kult.http.model.SceneReqModel
import eu.mitara.kult.http.model.SendCommandModel
import eu.mitara.kult.http.model.SendCommandResponse
import eu.mitara.kult.http.model.ThermostatAddReqModel
import eu.mitara.kult.http.model.UpdateGroupRoomsReqModel
import eu.mitara.kult.http.model.UpdateRoomDevicesReqModel
import eu.mitara.kult.http.model.UpdateRoomReqModel

import io.reactivex.Single

import java.io.File

import kotlinx.coroutines.rx2.await

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.HttpException
import retrofit2.http.Path

class PlantsRepository {

    /**
     * Each response is mapped to its data field, so subscribers receive only the payload and not
     * the envelope.
     */
    fun getPlants() = KBlueApp.kBlueApi.getPlants().map { it.data }

    /**
     * The identity map leaves the whole response for subscribers, unlike getPlants and
     * deletePlant, which hand on only data.
     */
    fun createPlant(plantDetailReqModel: PlantDetailReqModel) =
            KBlueApp.kBlueApi.createPlant(plantDetailReqModel).map { it }

    fun deletePlant(plantId: String) = KBlueApp.kBlueApi.deletePlant(plantId).map { it.data }

    fun updatePlant(plantId: String, plantDetailReqModel: PlantDetailReqModel)=
            KBlueApp.kBlueApi.updatePlant(plantId, plantDetailReqModel).map { it }

    fun removeThermostat(plantId: String, resourceId: String) =
            KBlueApp.kBlueApi.removeThermostat(plantId, resourceId).map { it }

    /**
     * Only HttpException is caught, so an HTTP error status gives null, but any other error raised
     * by the Single is rethrown from await.
     */
    suspend fun removeThermostatSuspend(plantId: String, resourceId: String): PlantDetailRespModel? {
        return try {
            removeThermostat(plantId, resourceId).await()
        } catch (e: HttpException) {
            null
        }
    }

    fun addThermostat(plantId: String, model: ThermostatAddReqModel) =
            KBlueApp.kBlueApi.addThermostat(plantId, model).map { it }

    /**
     * Passes 1 as the expected "reg" value, while checkRegParamFalse passes 0.
     */
    fun checkRegParamTrue(plantId: String, thermostatSerial: String) =
            checkRegParam(plantId, thermostatSerial, 1)

    fun checkRegParamFalse(plantId: String, thermostatSerial: String) =
            checkRegParam(plantId, thermostatSerial, 0)

    // True when the first "reg" entry carrying a numeric value equals the given value
    private fun checkRegParam(plantId: String, thermostatSerial: String, value: Int) =
            KBlueApp.kBlueApi.checkRegParam(plantId, thermostatSerial)
                    .map {
                        // An empty entry list is treated as a failed check and not as a match.
                        if(it.isEmpty()) return@map false
                        // Entries are scanned in list order, and the first "reg" entry whose
                        // doubleVal is a Double or an Int decides the result.
                        it.forEach {
                            if (it.containsKey("parameter") && "reg" == it["parameter"]) {
                                val doubleVal = it["doubleVal"]
                                if(doubleVal is Double) return@map doubleVal == value.toDouble()
                                else if(doubleVal is Int) return@map doubleVal == value
                            }
                        }
                        // Reached when no "reg" entry holds a Double or Int value.
                        false
                    }

    fun getPlantTree(plantId: String) =
            KBlueApp.kBlueApi.getPlantTree(plantId).map { it.data }

    fun getPlantRooms(plantId: String) =
            KBlueApp.kBlueApi.getPlantRooms(plantId).map { it.data }

    /**
     * Groups and rooms share the createRoom request. A group sends its associated environment IDs
     * with the GROUP type, while a plain room sends null IDs with the ENVIRONMENT type.
     */
    fun createGroup(plantId: String, name: String, associatedEnvironmentsIds: List<String>) =
            KBlueApp.kBlueApi.createRoom(plantId, CreateRoomReqModel(
                    name, associatedEnvironmentsIds, RoomEntity.RoomType.GROUP.value))

    fun createRoom(plantId: String, name: String) =
            KBlueApp.kBlueApi.createRoom(plantId, CreateRoomReqModel(
                    name, null, RoomEntity.RoomType.ENVIRONMENT.value))

    fun updateRoom(plantId: String, roomId: String, name: String) =
            KBlueApp.kBlueApi.updateRoom(plantId, roomId, UpdateRoomReqModel(name))

    fun deleteRoom(plantId: String, roomId: String) =
            KBlueApp.kBlueApi.deleteRoom(plantId, roomId)

    fun addDevice(plantId: String, device: AddDeviceReqModel) =
            KBlueApp.kBlueApi.addDevice(plantId, device)

    /**
     * Calls the API directly rather than through a Single wrapper, and sends the device type in
     * the request body.
     */
    suspend fun removeDeviceSuspend(plantId: String, deviceId: String, deviceType: String): PlantDetailRespModel? {
        return try {
            KBlueApp.kBlueApi.removeDevice(plantId, deviceId, RemoveDeviceReqModel(deviceType)).await()
        } catch (e: HttpException) {
            null
        }
    }

    fun addScene(plantId: String, scene: SceneReqModel) =
            KBlueApp.kBlueApi.addScene(plantId, scene)

    fun updateScene(sceneId: String, scene: SceneReqModel) =
            KBlueApp.kBlueApi.updateScene(sceneId, scene)

    fun deleteScene(plantId: String, sceneId: String) =
            KBlueApp.kBlueApi.deleteScene(plantId, sceneId)

    fun executeScene(@Path("scene_id") sceneId: String) = KBlueApp.kBlueApi.executeScene(sceneId)

    /**
     * Sends the image as a multipart part named "file" with the file's own name. The content type
     * is always image/jpeg, whatever the file holds.
     */
    fun updateRoomImage(plantId: String, roomId: String, imageFile: File) =
            KBlueApp.kBlueApi.updateRoomImage(
                    plantId, roomId, MultipartBody.Part.createFormData("file", imageFile.name,
                    RequestBody.create(MediaType.parse("image/jpeg"), imageFile)))

    fun removeRoomImage(plantId: String, roomId: String) =
            KBlueApp.kBlueApi.removeRoomImage(plantId, roomId)

    fun updateGroupRooms(plantId: String, roomId: String, associatedEnvironmentsIds: List<String>) =
            KBlueApp.kBlueApi.updateGroupRooms(
                    plantId, roomId, UpdateGroupRoomsReqModel(associatedEnvironmentsIds))

    fun updateRoomDevices(plantId: String, roomId: String, associatedDevicesIds: List<String>) =
            KBlueApp.kBlueApi.updateRoomDevices(
                    plantId, roomId, UpdateRoomDevicesReqModel(associatedDevicesIds))

    /**
     * The parameter names are joined into one comma-separated string, so listOf("reg", "temp") is
     * sent as "reg,temp".
     */
    fun getKswitchParameters(resourceId: String, parameters: List<String>) =
            KBlueApp.kBlueApi.getKswitchParameters(
                    resourceId,
                    parameters.joinToString(separator = ",")
            )

    /**
     * The sets are turned into lists for the request body, so their order follows the sets'
     * iteration order. The result is the awaited response, or null on an HTTP error.
     */
    suspend fun getPlantDeviceListParameters(plantId: String, resourceIds: Set<String>, parameters: Set<String>) =
            try {
                KBlueApp.kBlueApi.getPlantDeviceListParameters(
                        plantId,
                        DeviceListParametersReqModel(resourceIds.toList(), parameters.toList())
                ).await()
            } catch (e: HttpException) {
                null
            }

    /**
     * Requests only "reg" and then returns the first measurement whose parameter is "reg". It
     * gives null when the request fails with an HTTP error or when no such measurement comes back.
     */
    suspend fun getKswitchRegParameterSuspend(resourceId: String): MeasurementModel? {
        return try {
            getKswitchParameters(resourceId, listOf("reg")).await()
        } catch (e: HttpException) {
            null
        }?.find { it.parameter == "reg" }
    }

    suspend fun getKswitchParametersSuspend(resourceId: String, parameters: List<String>): List<MeasurementModel>? {
        return try {
            getKswitchParameters(resourceId, parameters).await()
        } catch (e: HttpException) {
            null
        }
    }

    /**
     * Requests a single parameter by wrapping it in a one-element list, and gives null on an HTTP
     * error.
     */
    suspend fun getKswitchParameterSuspend(resourceId: String, parameter: String): List<MeasurementModel>? {
        return try {
            getKswitchParametersSuspend(resourceId, listOf(parameter))
        } catch (e: HttpException) {
            null
        }
    }

    fun sendKswitchCommand(
        resourceId: String,
        deviceType: String,
        topic: String,
        parameterPairs: List<Pair<String, String>>): Single<BaseRespModel<ComandModel>> {
        // The pairs are spread as varargs into the request model together with the device type.
        return KBlueApp.kBlueApi.sendKswitchCommand(
                resourceId,
                topic,
                DeviceV2SendCommandReqModel(deviceType, *parameterPairs.toTypedArray())
        )
    }

    /**
     * The parameter and payload become a one-element pair list, so ("reg", "1") is sent as
     * listOf(Pair("reg", "1")).
     */
    suspend fun sendKswitchCommandSuspend(
        resourceId: String,
        deviceType: String,
        topic: String,
        parameter: String,
        payload: String): BaseRespModel<ComandModel>? {
        return try {
            sendKswitchCommand(resourceId, deviceType, topic, listOf(Pair(parameter, payload))).await()
        } catch (e: HttpException) {
            null
        }
    }

    suspend fun sendKswitchCommandSuspend(
        resourceId: String,
        deviceType: String,
        topic: String,
        parameterPayloadPairs: List<Pair<String, String>>): BaseRespModel<ComandModel>? {
        return try {
            sendKswitchCommand(resourceId, deviceType, topic, parameterPayloadPairs).await()
        } catch (e: HttpException) {
            null
        }
    }

    /**
     * Either scene ID may be null, and both are wrapped in one SceneActions inside the request. An
     * HTTP error gives null.
     */
    suspend fun setDeviceScenes(resourceId: String, scene1Id: String?, scene2Id: String?): BaseRespModel<Any>? {
        return try {
            KBlueApp.kBlueApi.setDeviceScenes(resourceId, ChangeSceneReqModel(SceneActions(scene1Id, scene2Id))).await()
        } catch (e: HttpException) {
            null
        }
    }

    /**
     * Unlike the other suspend methods, nothing is caught here, so an HttpException reaches the
     * caller.
     */
    suspend fun sendThermostatCommandSuspend(plantId: String, resourceId: String, topic: String, body: SendCommandModel): SendCommandResponse{
        return sendThermostatCommand(plantId,resourceId,topic,body).await()
    }

    fun sendThermostatCommand(plantId: String, resourceId: String, topic: String, body: SendCommandModel): Single<SendCommandResponse>{
        return KBlueApp.kBlueApi.sendCommand(plantId, resourceId, topic, body)
    }

    companion object {
        /**
         * A slash is inserted only when the base URL lacks a trailing one. A base ending in "api"
         * and a base ending in "api/" both yield "api/tags/p1/downloadtagimage/r1" for plant p1
         * and room r1.
         */
        fun getPlantRoomImageUrl(plantId: String, roomId: String) =
                KBlueApp.getApiBaseUrl() + (if (KBlueApp.getApiBaseUrl().endsWith("/")) "" else "/") +
                        "tags/$plantId/downloadtagimage/$roomId"
    }
}
