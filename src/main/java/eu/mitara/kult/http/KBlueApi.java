/*
 * Declares the REST endpoints that Retrofit turns into HTTP calls: plants and their scenes,
 * devices, thermostats, hubs and rooms (tags), plus login, user account, invitation and push
 * settings. Most methods return an RxJava Single that emits the Gson-parsed body once. The
 * thermostat command, hub values and three hub command methods return a Call, which the caller
 * must enqueue or execute, for example with a BaseCallback. Paths have no leading slash, so they
 * resolve against the base URL's path.
 */
package eu.mitara.kult.http;

import eu.mitara.kult.http.model.AddDeviceReqModel;
import eu.mitara.kult.http.model.BaseRespModel;
import eu.mitara.kult.http.model.ChangePasswordReqModel;
import eu.mitara.kult.http.model.ChangeSceneReqModel;
import eu.mitara.kult.http.model.ComandModel;
import eu.mitara.kult.http.model.CreateRoomReqModel;
import eu.mitara.kult.http.model.DeviceListParametersReqModel;
import eu.mitara.kult.http.model.DeviceListParametersRespModel;
import eu.mitara.kult.http.model.DeviceV2SendCommandReqModel;
import eu.mitara.kult.http.model.HubElementListRespModel;
import eu.mitara.kult.http.model.InvitationRejectReqModel;
import eu.mitara.kult.http.model.InvitationReqModel;
import eu.mitara.kult.http.model.InvitationRespModel;
import eu.mitara.kult.http.model.LoginReqModel;
import eu.mitara.kult.http.model.LoginRespModel;
import eu.mitara.kult.http.model.MeasurementModel;
import eu.mitara.kult.http.model.PlantDeleteRespModel;
import eu.mitara.kult.http.model.PlantDetailReqModel;
import eu.mitara.kult.http.model.PlantDetailRespModel;
import eu.mitara.kult.http.model.PlantListRespModel;
import eu.mitara.kult.http.model.PlantRoomModel;
import eu.mitara.kult.http.model.PlantTreeModel;
import eu.mitara.kult.http.model.PollingHubRespModel;
import eu.mitara.kult.http.model.RejectInvitationRespModel;
import eu.mitara.kult.http.model.RemoveDeviceReqModel;
import eu.mitara.kult.http.model.RemoveInvitationRespModel;
import eu.mitara.kult.http.model.SceneReqModel;
import eu.mitara.kult.http.model.SceneRespModel;
import eu.mitara.kult.http.model.SendCommandModel;
import eu.mitara.kult.http.model.SendCommandResponse;
import eu.mitara.kult.http.model.SendHubAutCommandReqModel;
import eu.mitara.kult.http.model.SendHubCommandRespModel;
import eu.mitara.kult.http.model.SendHubLightCommandReqModel;
import eu.mitara.kult.http.model.SendHubNameCommandReqModel;
import eu.mitara.kult.http.model.SendThermostatCommandReqModel;
import eu.mitara.kult.http.model.ThermostatAddReqModel;
import eu.mitara.kult.http.model.ThermostatIsOnlineRespModel;
import eu.mitara.kult.http.model.UpdateGroupRoomsReqModel;
import eu.mitara.kult.http.model.UpdatePushTokenReqModel;
import eu.mitara.kult.http.model.UpdateRoomDevicesReqModel;
import eu.mitara.kult.http.model.UpdateRoomReqModel;
import eu.mitara.kult.http.model.UserRespModel;
import eu.mitara.kult.http.model.UsersAcceptPrivacyReqModel;
import eu.mitara.kult.http.model.UsersChangeZoneReqModel;
import eu.mitara.kult.http.model.UsersChangeZoneRespModel;
import eu.mitara.kult.http.model.UsersDeleteRespModel;
import eu.mitara.kult.http.model.UsersRegisterReqModel;
import eu.mitara.kult.http.model.UsersResetPwdRespModel;
import eu.mitara.kult.http.model.UsersShareWithRespModel;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds an implementation at run time; each method call makes a new request, which a
 * Single sends only when subscribed, and a non-2xx status fails it with an HttpException.
 */
public interface KBlueApi {

    /**
     * Takes no arguments; the only per-caller data sent is what interceptors add, such as
     * X-Auth-Token.
     */
    @GET("plants")
    Single<PlantListRespModel> getPlants();

    /**
     * All three strings fill path segments, and Retrofit escapes characters such as a slash, so
     * one value cannot add extra segments.
     */
    @GET("thermostats/{plantId}/{resourceId}/lasts/parameters/{parameters}")
    Single<List<MeasurementModel>> getParameters(@Path("plantId") String plantId,
                                                 @Path("resourceId") String resourceId,
                                                 @Path("parameters") String parameters);

    @GET("thermostats/{plantId}/{resourceId}/isonline")
    Single<ThermostatIsOnlineRespModel> getIsOnline(@Path("plantId") String plantId,
                                                    @Path("resourceId") String resourceId);

    /**
     * The request model is serialized to a JSON body by the Gson converter.
     */
    @POST("plants")
    Single<PlantDetailRespModel> createPlant(@Body PlantDetailReqModel req);

    /**
     * Same request model as createPlant, but sent as a PUT to the plant's own path, with the
     * target id in the URL.
     */
    @PUT("plants/{plantId}")
    Single<PlantDetailRespModel> updatePlant(@Path("plantId") String plantId,
                                             @Body PlantDetailReqModel req);

    /**
     * DELETE with no body; the plant id is the only input.
     */
    @DELETE("plants/{plantId}")
    Single<PlantDeleteRespModel> deletePlant(@Path("plantId") String plantId);

    /**
     * Returns the whole plant detail rather than just the new scene.
     */
    @POST("v2/plants/{plant_id}/addscene")
    Single<PlantDetailRespModel> addScene(@Path("plant_id") String plantId,
                                          @Body SceneReqModel req);

    /**
     * Addressed by scene id alone, and the scene comes back wrapped in BaseRespModel, unlike
     * addScene.
     */
    @POST("v2/scenes/update/{scene_id}")
    Single<BaseRespModel<SceneRespModel>> updateScene(@Path("scene_id") String sceneId,
                                                      @Body SceneReqModel req);

    @POST("v2/plants/{plant_id}/removescene/{scene_id}")
    Single<BaseRespModel<PlantDetailRespModel>> deleteScene(@Path("plant_id") String plantId,
                                                            @Path("scene_id") String sceneId);

    @POST("v2/plants/{plant_id}/adddevice")
    Single<PlantDetailRespModel> addDevice(@Path("plant_id") String plantId,
                                           @Body AddDeviceReqModel req);

    /**
     * Carries the device id in the path and also sends a RemoveDeviceReqModel body.
     */
    @POST("v2/plants/{plant_id}/removedevice/{device_id}")
    Single<PlantDetailRespModel> removeDevice(@Path("plant_id") String plantId,
                                              @Path("device_id") String deviceId,
                                              @Body RemoveDeviceReqModel req);

    /**
     * Uses the unversioned plants path rather than v2 adddevice, with its own request model.
     */
    @POST("plants/{plantId}/addthermostat")
    Single<PlantDetailRespModel> addThermostat(@Path("plantId") String plantId,
                                               @Body ThermostatAddReqModel req);

    /**
     * Empty POST body; both ids come from the path.
     */
    @POST("plants/{plantId}/removethermostat/{thermostatId}")
    Single<PlantDetailRespModel> removeThermostat(@Path("plantId") String plantId,
                                                  @Path("thermostatId") String thermostatId);

    /**
     * topic fills the last segment of the same sendCommand URL shape that sendThermostatCommand
     * and sendHubCommand fill with a channel.
     */
    @POST("thermostats/{plantId}/{resourceId}/sendCommand/{topic}")
    Single<SendCommandResponse> sendCommand(@Path("plantId") String plantId,
                                            @Path("resourceId") String resourceId,
                                            @Path("topic") String topic,
                                            @Body SendCommandModel req);

    /**
     * Fixed form of getParameters with the segment set to reg; items come back as raw maps, where
     * Gson turns JSON numbers into Double, so 21 arrives as 21.0.
     */
    @GET("thermostats/{plantId}/{resourceId}/lasts/parameters/reg")
    Single<List<Map<String,Object>>> checkRegParam(@Path("plantId") String plantId,
                                                   @Path("resourceId") String resourceId);

    /**
     * While no token is stored, AuthTokenInterceptor sends this without X-Auth-Token.
     */
    @POST("auth/v2")
    Single<LoginRespModel> login(@Body LoginReqModel req);

    /**
     * Retrofit URL-encodes the email as a query parameter, and a null email leaves the parameter
     * out.
     */
    @GET("users/resetpassword")
    Single<UsersResetPwdRespModel> resetPassword(@Query("email") String email);

    @POST("users/changepwd")
    Single<UserRespModel> changePassword(@Body ChangePasswordReqModel reqModel);

    /**
     * No user id is passed, so only interceptor-added headers say whose details are read.
     */
    @GET("authenticated/user")
    Single<UserRespModel> getUserDetail();

    /**
     * Returns the same UserRespModel as getUserDetail.
     */
    @POST("users/v2/register")
    Single<UserRespModel> register(@Body UsersRegisterReqModel reqModel);

    /**
     * Sends no id or body; only interceptor-added headers say which user is deleted.
     */
    @DELETE("users/me")
    Single<UsersDeleteRespModel> deleteUser();

    @GET("users/v2/sharewith")
    Single<UsersShareWithRespModel> getShareWith();

    /**
     * sendInvitation and removeInvitation take the same InvitationReqModel and differ only in path
     * and response type.
     */
    @POST("invitations/v2/invite")
    Single<InvitationRespModel> sendInvitation(@Body InvitationReqModel req);

    @POST("invitations/v2/removeInvitation")
    Single<RemoveInvitationRespModel> removeInvitation(@Body InvitationReqModel req);

    /**
     * Unversioned path with its own request model.
     */
    @POST("invitations/rejectInvitation")
    Single<RejectInvitationRespModel> rejectInvitation(@Body InvitationRejectReqModel req);

    /**
     * Call<Void> makes Retrofit discard any response body; the int channel is turned into text
     * with toString, so 2 fills the path as 2.
     */
    @POST("thermostats/{plant_id}/{thermostat_serial}/sendCommand/{channel}")
    Call<Void> sendThermostatCommand(@Path("plant_id") String plantId,
                                     @Path("thermostat_serial") String resourceId,
                                     @Path("channel") int channel,
                                     @Body SendThermostatCommandReqModel req);

    /**
     * Placeholders are matched by annotation name, so thermostat_serial is filled from resourceId.
     */
    @GET("thermostats/{plant_id}/gethubbethingsbyresourceid/{thermostat_serial}")
    Single<HubElementListRespModel> getAllHubElements(@Path("plant_id") String plantId,
                                                      @Path("thermostat_serial") String resourceId);

    /**
     * The parameter list name,value,status is fixed in the path.
     */
    @GET("thermostats/{plant_id}/{hubelement_serial}/lasts/parameters/name,value,status")
    Call<List<PollingHubRespModel>> getHubValues(@Path("plant_id") String plantId,
                                                 @Path("hubelement_serial") String hubelementId);

    /**
     * Four overloads share this URL; Java picks one at compile time by channel type and body type,
     * and Gson serializes whichever body is given. This one takes a String channel and a
     * SendHubNameCommandReqModel body.
     */
    @POST("thermostats/{plant_id}/{hub_serial}/sendCommand/{channel}")
    Call<SendHubCommandRespModel> sendHubCommand(@Path("plant_id") String plantId,
                                                 @Path("hub_serial") String hubSerial,
                                                 @Path("channel") String channel,
                                                 @Body SendHubNameCommandReqModel req);

    /**
     * int channel with a SendHubAutCommandReqModel body.
     */
    @POST("thermostats/{plant_id}/{hub_serial}/sendCommand/{channel}")
    Call<SendHubCommandRespModel> sendHubCommand(@Path("plant_id") String plantId,
                                                 @Path("hub_serial") String hubSerial,
                                                 @Path("channel") int channel,
                                                 @Body SendHubAutCommandReqModel req);

    /**
     * Differs from the previous overload only in its SendHubLightCommandReqModel body.
     */
    @POST("thermostats/{plant_id}/{hub_serial}/sendCommand/{channel}")
    Call<SendHubCommandRespModel> sendHubCommand(@Path("plant_id") String plantId,
                                                 @Path("hub_serial") String hubSerial,
                                                 @Path("channel") int channel,
                                                 @Body SendHubLightCommandReqModel req);

    /**
     * The only overload returning a Single; its Map body is serialized as a flat JSON object, so a
     * map of k to v is sent as {"k":"v"}.
     */
    @POST("thermostats/{plant_id}/{hub_serial}/sendCommand/{channel}")
    Single<SendHubCommandRespModel> sendHubCommand(@Path("plant_id") String plantId,
                                                   @Path("hub_serial") String hubSerial,
                                                   @Path("channel") String channel,
                                                   @Body Map<String, String> req);

    /**
     * Typed as Object, so Gson parses whatever JSON comes back into generic maps, lists or values.
     */
    @POST("users/setpushconfigs")
    Single<Object> updatePushToken(@Body UpdatePushTokenReqModel reqModel);

    /**
     * Returns a typed response, unlike updatePushToken and acceptPrivacy.
     */
    @POST("users/changezone")
    Single<UsersChangeZoneRespModel> changeZone(@Body UsersChangeZoneReqModel reqModel);

    @POST("users/acceptprivacy")
    Single<Object> acceptPrivacy(@Body UsersAcceptPrivacyReqModel req);

    /**
     * Sends its request model as a JSON body, while getParameters puts the parameter list in the
     * path.
     */
    @POST("v2/devices/{plantId}/resourceidslasts/parameters")
    Single<DeviceListParametersRespModel> getPlantDeviceListParameters(@Path("plantId") String plantId,
                                                                       @Body DeviceListParametersReqModel req);

    //SCENE-DEVICE

    @GET("v2/plants/{plant_id}/tree")
    Single<BaseRespModel<PlantTreeModel>> getPlantTree(@Path("plant_id") String plantId);

    /**
     * The device is addressed by resource id alone, with no plant id.
     */
    @POST("v2/devices/changebuttonscenes/{resourceId}")
    Single<BaseRespModel<Object>> setDeviceScenes(@Path("resourceId") String resourceId,
                                                  @Body ChangeSceneReqModel reqModel);

    /**
     * Like getParameters but under v2 devices, with no plant id.
     */
    @GET("v2/devices/{resourceId}/lasts/parameters/{parameters}")
    Single<List<MeasurementModel>> getKswitchParameters(@Path("resourceId") String resourceId,
                                                        @Path("parameters") String parameters);

    /**
     * topic fills the last path segment, and the command result comes back wrapped in
     * BaseRespModel.
     */
    @POST("v2/devices/{resourceId}/sendCommand/{topic}")
    Single<BaseRespModel<ComandModel>> sendKswitchCommand(@Path("resourceId") String resourceId,
                                                          @Path("topic") String topic,
                                                          @Body DeviceV2SendCommandReqModel req);

    /**
     * Empty POST body; the scene id alone selects which scene runs.
     */
    @POST("v2/scenes/execute/{scene_id}")
    Single<BaseRespModel<Boolean>> executeScene(@Path("scene_id") String sceneId);

    /**
     * Rooms live under the tags path; the new room comes back wrapped in BaseRespModel.
     */
    @POST("tags/{plant_id}/createtag")
    Single<BaseRespModel<PlantRoomModel>> createRoom(@Path("plant_id") String plantId, @Body CreateRoomReqModel req);

    /**
     * This call and the next one address a room by plant id and room id and return the updated
     * room.
     */
    @POST("tags/{plant_id}/update/{room_id}")
    Single<BaseRespModel<PlantRoomModel>> updateRoom(@Path("plant_id") String plantId,
                                                     @Path("room_id") String roomId,
                                                     @Body UpdateRoomReqModel req);

    @POST("tags/{plant_id}/updateassociatedenvironments/{room_id}")
    Single<BaseRespModel<PlantRoomModel>> updateGroupRooms(@Path("plant_id") String plantId,
                                                           @Path("room_id") String roomId,
                                                           @Body UpdateGroupRoomsReqModel req);

    @Multipart
    @POST("tags/{plant_id}/uploadtagimage/{room_id}")
    Single<BaseRespModel<PlantRoomModel>> updateRoomImage(@Path("plant_id") String plantId,
                                                          @Path("room_id") String roomId,
                                                          @Part MultipartBody.Part image);

    /**
     * Removes the image with an empty POST body, not a DELETE.
     */
    @POST("tags/{plant_id}/removetagimage/{room_id}")
    Single<BaseRespModel<PlantRoomModel>> removeRoomImage(@Path("plant_id") String plantId,
                                                          @Path("room_id") String roomId);

    /**
     * The only room call using DELETE; it sends no body and yields a Boolean.
     */
    @DELETE("tags/{plant_id}/delete/{room_id}")
    Single<BaseRespModel<Boolean>> deleteRoom(@Path("plant_id") String plantId, @Path("room_id") String roomId);

    @GET("tags/{plant_id}/getplanttags")
    Single<BaseRespModel<List<PlantRoomModel>>> getPlantRooms(@Path("plant_id") String plantId);

    /**
     * Returns a Boolean in BaseRespModel rather than the updated room.
     */
    @POST("tags/{plant_id}/updateenvironmentassociateddevices/{room_id}")
    Single<BaseRespModel<Boolean>> updateRoomDevices(@Path("plant_id") String plantId,
                                                     @Path("room_id") String roomId,
                                                     @Body UpdateRoomDevicesReqModel req);
}
