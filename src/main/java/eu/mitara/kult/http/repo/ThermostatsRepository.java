/*
 * Routes thermostat and hub operations to the shared API client in two styles. Reads and generic
 * commands return Rx Singles. Hub and thermostat commands are enqueued Retrofit calls whose
 * outcome reaches a NetworkCallback wrapped in BaseCallback. getHubValuesSync is the one blocking
 * method, reducing the hub value list to a name/status pair.
 */
package eu.mitara.kult.http.repo;

import android.util.Pair;

import eu.mitara.kult.KBlueApp;
import eu.mitara.kult.http.BaseCallback;
import eu.mitara.kult.http.NetworkCallback;
import eu.mitara.kult.http.model.DeviceListParametersReqModel;
import eu.mitara.kult.http.model.DeviceListParametersRespModel;
import eu.mitara.kult.http.model.HubElementListRespModel;
import eu.mitara.kult.http.model.MeasurementModel;
import eu.mitara.kult.http.model.PollingHubRespModel;
import eu.mitara.kult.http.model.SendCommandModel;
import eu.mitara.kult.http.model.SendCommandResponse;
import eu.mitara.kult.http.model.SendHubAutCommandReqModel;
import eu.mitara.kult.http.model.SendHubCommandRespModel;
import eu.mitara.kult.http.model.SendHubLightCommandReqModel;
import eu.mitara.kult.http.model.SendHubNameCommandReqModel;
import eu.mitara.kult.http.model.SendThermostatCommandReqModel;
import eu.mitara.kult.http.model.ThermostatIsOnlineRespModel;

import io.reactivex.Single;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class ThermostatsRepository {

    public Single<List<MeasurementModel>> getParameters(String id, String serial, String channel) {
        return KBlueApp.kBlueApi.getParameters(id, serial, channel);
    }

    /**
     * Both sets go into one request body, so parameters for several devices come back in a single
     * call.
     */
    public Single<DeviceListParametersRespModel> getDeviceListParameters(String id, Set<String> serialsWithChannels, Set<String> thermostatParams) {
        return KBlueApp.kBlueApi.getPlantDeviceListParameters(id, new DeviceListParametersReqModel(serialsWithChannels, thermostatParams));
    }

    public Single<SendCommandResponse> sendCommand(String id, String serial, String channel, SendCommandModel model) {
        return KBlueApp.kBlueApi.sendCommand(id, serial, channel, model);
    }

    /**
     * The name command takes channel as a String, while the aut and light commands take an int.
     * All three go through sendHubCommand with different model types.
     */
    public void sendHubNameCommand(String id, String serial, String channel, SendHubNameCommandReqModel model, NetworkCallback<SendHubCommandRespModel> callback) {
        // enqueue returns at once, and nothing is returned here; the result or error arrives only
        // through callback.
        KBlueApp.kBlueApi.sendHubCommand(id, serial, channel, model).enqueue(new BaseCallback<>(callback));
    }

    public void sendHubAutCommand(String id, String serial, int channel, SendHubAutCommandReqModel model, NetworkCallback<SendHubCommandRespModel> callback) {
        KBlueApp.kBlueApi.sendHubCommand(id, serial, channel, model).enqueue(new BaseCallback<>(callback));
    }

    public void sendHubLightCommand(String id, String serial, int channel, SendHubLightCommandReqModel model, NetworkCallback<SendHubCommandRespModel> callback) {
        KBlueApp.kBlueApi.sendHubCommand(id, serial, channel, model).enqueue(new BaseCallback<>(callback));
    }

    /**
     * The callback is typed Void, so a successful call delivers no body.
     */
    public void sendThermostatCommand(String id, String serial, int channel, SendThermostatCommandReqModel model, NetworkCallback<Void> callback) {
        KBlueApp.kBlueApi.sendThermostatCommand(id, serial, channel, model).enqueue(new BaseCallback<>(callback));
    }

    public Single<ThermostatIsOnlineRespModel> getIsOnline(String id, String serial) {
        return KBlueApp.kBlueApi.getIsOnline(id, serial);
    }

    public Single<HubElementListRespModel> getAllHubs(String id, String serial) {
        return KBlueApp.kBlueApi.getAllHubElements(id, serial);
    }

    /**
     * Asynchronous counterpart of getHubValuesSync that hands the raw list to callback without
     * filtering it.
     */
    public void getHubValues(String id, String serial, NetworkCallback<List<PollingHubRespModel>> callback){
        KBlueApp.kBlueApi.getHubValues(id, serial).enqueue(new BaseCallback<>(callback));
    }

    /**
     * call.execute() blocks the calling thread, so this must not run on the Android main thread,
     * where Android throws NetworkOnMainThreadException. It returns (name, status), and either one
     * stays null if its key is missing, the body is null or the request throws IOException. For
     * example, entries name=Kitchen, status=on, temp=21 give (Kitchen, on), and temp is ignored.
     */
    public Pair<String, String> getHubValuesSync(String id, String serial){
        String hubName = null;
        String hubStatus = null;
        Call<List<PollingHubRespModel>> call = KBlueApp.kBlueApi.getHubValues(id, serial);
        try {
            Response<List<PollingHubRespModel>> response = call.execute();
            // For a non-2xx response Retrofit leaves body() null, so both values stay null.
            if (response.body() != null) {
                List<PollingHubRespModel> responses = response.body();
                // If a key repeats, the last matching entry wins.
                for (PollingHubRespModel entry : responses) {
                    // entry.parameter must be non-null, otherwise equals throws a
                    // NullPointerException that the IOException catch does not handle.
                    if (entry.parameter.equals("name")) {
                        hubName = entry.value;
                    } else if (entry.parameter.equals("status")) {
                        hubStatus = entry.value;
                    }
                }
            }
        } catch (IOException e) {
            // The failure is logged and swallowed, so the caller gets (null, null), the same
            // result as an empty list.
            Timber.e(e, "Unable to download sync data");
        }
        return new Pair<>(hubName, hubStatus);
    }
}
