/*
 * Fetches thermostat and hub data through the repository and mirrors the results into local data
 * sources. Measurement fetches replace the stored measurements of the requested devices. Loading
 * hub elements adds a blocking name-and-status lookup per element before the insert. Hub and
 * thermostat commands use callback-style repository calls instead of Rx. Online checks publish
 * their result to shared state in Common on both success and error.
 */
package eu.mitara.kult.http.helper;

import android.util.Pair;

import eu.mitara.kult.database.Injection;
import eu.mitara.kult.database.entities.HubElementEntity;
import eu.mitara.kult.database.entities.MeasurementEntity;
import eu.mitara.kult.element.ThermostatOnline;
import eu.mitara.kult.http.NetworkCallback;
import eu.mitara.kult.http.model.DeviceListParametersRespModel;
import eu.mitara.kult.http.model.HubElementDetailRespModel;
import eu.mitara.kult.http.model.MeasurementModel;
import eu.mitara.kult.http.model.PollingHubRespModel;
import eu.mitara.kult.http.model.SendCommandModel;
import eu.mitara.kult.http.model.SendHubAutCommandReqModel;
import eu.mitara.kult.http.model.SendHubCommandRespModel;
import eu.mitara.kult.http.model.SendHubLightCommandReqModel;
import eu.mitara.kult.http.model.SendHubNameCommandReqModel;
import eu.mitara.kult.http.model.SendThermostatCommandReqModel;
import eu.mitara.kult.http.model.ThermostatIsOnlineRespModel;
import eu.mitara.kult.http.repo.ThermostatsRepository;
import eu.mitara.kult.utility.Common;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class ThermostatsHelper {

    private final ThermostatsRepository repository = new ThermostatsRepository();

    /**
     * Completable form of getParametersSingle; the local writes still happen, and only the
     * measurement list is dropped.
     */
    public Completable getParameters(final String plantId, final String resourceId, final String parameters) {
        return getParametersSingle(plantId, resourceId, parameters).toCompletable();
    }

    /**
     * Deletes this device's stored measurements before inserting the new ones, so the store holds
     * only the latest set and an empty response clears the device's rows. Each entity is tagged
     * with plantId.
     */
    public Single<List<MeasurementModel>> getParametersSingle(final String plantId, final String resourceId, final String parameters) {
        return repository.getParameters(plantId, resourceId, parameters)
                .doOnSuccess(measurementModels -> {
                    List<MeasurementEntity> measurementEntities = new ArrayList<>();
                    for (MeasurementModel measurementModel : measurementModels) {
                        measurementEntities.add(new MeasurementEntity(measurementModel, plantId));
                    }
                    Injection.provideMeasurementsDataSource().deleteMeasurements(plantId, resourceId);
                    Injection.provideMeasurementsDataSource().insertMeasurements(measurementEntities);
                });
    }

    /**
     * Completable form of getDeviceListParametersSingle, with the same local writes.
     */
    public Completable getDeviceListParameters(final String plantId, final Set<String> resourceIds, final Set<String> parameters) {
        return getDeviceListParametersSingle(plantId, resourceIds, parameters).toCompletable();
    }

    /**
     * First collects the measurements of every device present in the response, across all its
     * keys, into one list that is inserted in a single call.
     */
    public Single<DeviceListParametersRespModel> getDeviceListParametersSingle(final String plantId, final Set<String> resourceIds, final Set<String> parameters) {
        return repository.getDeviceListParameters(plantId, resourceIds, parameters)
                .doOnSuccess(deviceListParametersRespModel -> {
                    List<MeasurementEntity> measurementEntities = new ArrayList<>();
                    for (String resourceId : deviceListParametersRespModel.getDevicesMeasurements().keySet()) {
                        for (MeasurementModel measurementModel : deviceListParametersRespModel.getDevicesMeasurements().get(resourceId)) {
                            measurementEntities.add(new MeasurementEntity(measurementModel, plantId));
                        }
                    }

                    // Every requested id is cleared, including ids the response left out, so such
                    // devices end up with no stored rows. For example, resourceIds {A, B} with
                    // data only for A leaves B empty and A holding the new measurements.
                    for (String resourceId : resourceIds) {
                        Injection.provideMeasurementsDataSource().deleteMeasurements(plantId, resourceId);
                    }
                    Injection.provideMeasurementsDataSource().insertMeasurements(measurementEntities);
                });
    }

    /**
     * Logs the reply's name and request message from its data, then completes without emitting
     * them.
     */
    public Completable sendCommand(final String plantId, final String resourceId, final String command, final SendCommandModel sendCommandModel) {
        return repository.sendCommand(plantId, resourceId, command, sendCommandModel)
                .doOnSuccess(sendCommandResponse -> Timber.d("name: " + sendCommandResponse.data.name + " - requestmessage: " + sendCommandResponse.data.requestMessage))
                .toCompletable();
    }

    /**
     * Convenience overload that sends a name command with a callback whose success only calls the
     * base handler and whose error does nothing.
     */
    public void sendHubCommand(final String plantId, final String resourceId, final String idHubElement, final SendHubNameCommandReqModel sendHubCommandModel) {
        sendHubCommand(plantId, resourceId, idHubElement, sendHubCommandModel, new NetworkCallback<SendHubCommandRespModel>() {
            @Override
            public void onSuccess(SendHubCommandRespModel result) {
                super.onSuccess(result);
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Passes the caller's callback straight through, so all success and error handling is the
     * caller's.
     */
    public void sendHubCommand(final String plantId, final String resourceId, final String idHubElement, final SendHubNameCommandReqModel sendHubCommandModel, NetworkCallback<SendHubCommandRespModel> sendHubCommandNetworkCallback) {
        repository.sendHubNameCommand(plantId, resourceId, idHubElement, sendHubCommandModel, sendHubCommandNetworkCallback);
    }

    /**
     * The int idHubElement sets these overloads apart from the name-command ones. Automation and
     * light commands go to separate repository calls whose callbacks do nothing on error.
     */
    public void sendHubCommand(final String plantId, final String resourceId, final int idHubElement, final SendHubAutCommandReqModel sendHubCommandModel) {
        repository.sendHubAutCommand(plantId, resourceId, idHubElement, sendHubCommandModel, new NetworkCallback<SendHubCommandRespModel>() {
            @Override
            public void onSuccess(SendHubCommandRespModel result) {
                super.onSuccess(result);
            }

            @Override
            public void onError() {
            }
        });
    }

    public void sendHubCommand(final String plantId, final String resourceId, final int idHubElement, final SendHubLightCommandReqModel sendHubCommandModel) {
        repository.sendHubLightCommand(plantId, resourceId, idHubElement, sendHubCommandModel, new NetworkCallback<SendHubCommandRespModel>() {
            @Override
            public void onSuccess(SendHubCommandRespModel result) {
                super.onSuccess(result);

                if (result != null) {
                    Object data = result.data;
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Fire-and-forget: the callback overrides only onError, with an empty body.
     */
    public void sendThermostatCommand(final String plantId, final String resourceId, final int idHubElement, final SendThermostatCommandReqModel sendThermoCommandModel) {
        repository.sendThermostatCommand(plantId, resourceId, idHubElement, sendThermoCommandModel, new NetworkCallback<Void>() {
            @Override
            public void onError() {

            }
        });
    }

    public void getHubValues(final String plantId, final String resourceId, NetworkCallback<List<PollingHubRespModel>> networkCallback) {
        repository.getHubValues(plantId, resourceId, networkCallback);
    }

    /**
     * Returns the hub's name and status as a pair from a synchronous repository call;
     * getThermostatHubElements calls it once per element.
     */
    public Pair<String, String> getHubNameAndStatus(final String plantId, final String hubId) {
        return repository.getHubValuesSync(plantId, hubId);
    }

    /**
     * For each returned hub element, builds an entity tied to idBean, replaces its name and status
     * with any non-null values from a synchronous lookup by serial, then inserts all entities in
     * one call. A null or empty list skips the insert. For example, three elements mean three
     * sequential blocking lookups before the insert.
     */
    public Completable getThermostatHubElements(final String plantId, final String hubId, final String idBean) {
        List<HubElementEntity> hubElementEntities = new ArrayList<>();

        return repository.getAllHubs(plantId, hubId)
                .doOnSuccess(hubElementListRespModel -> {
                    if (hubElementListRespModel.data != null && hubElementListRespModel.data.size() > 0) {
                        for (HubElementDetailRespModel model : hubElementListRespModel.data) {
                            HubElementEntity entity = new HubElementEntity(model, idBean);
                            // Synchronous lookup of the current name and status of the hub element
                            Pair<String, String> nameStatus = getHubNameAndStatus(plantId, model.serial);

                            if (nameStatus.first != null) {
                                entity.name = nameStatus.first;
                            }

                            if (nameStatus.second != null) {
                                entity.status = nameStatus.second;
                            }
                            hubElementEntities.add(entity);
                        }

                        Injection.provideHubElementDataSource().insertHubElements(hubElementEntities);
                    }
                })
                .toCompletable();
    }

    /**
     * Runs the update on the io scheduler and does not keep the subscription, so the caller
     * returns at once and gets no completion signal.
     */
    public void updateHubElement(String hubId, String idBeanId, String newValue, String status) {
        Completable
                .fromRunnable(() -> {
                    Injection.provideHubElementDataSource().updateHubElement(hubId, idBeanId, newValue, status);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public Completable getIsOnline(final String plantId, final String serial) {
        return getIsOnlineSingle(plantId, serial).toCompletable();
    }

    /**
     * Whatever the outcome, a ThermostatOnline is pushed to Common.thermostatIsOnLine and stored
     * in Common.thermostatOnlineList, so later lookups find the last known state. On error the
     * state is recorded as offline, and the error still reaches the subscriber.
     */
    public Single<ThermostatIsOnlineRespModel> getIsOnlineSingle(final String plantId, final String serial) {
        ThermostatIsOnlineRespModel thermostatIsOnlineRespModel = new ThermostatIsOnlineRespModel();
        thermostatIsOnlineRespModel.data = false;

        return repository.getIsOnline(plantId, serial)
                .doOnSuccess(isOnlineRespModel -> {
                    ThermostatOnline thermostatOnline = new ThermostatOnline(plantId, serial, isOnlineRespModel.data);

                    Common.thermostatIsOnLine.onNext(thermostatOnline);
                    // The key joins plant and serial with a semicolon: plant p1 and serial s9 give
                    // p1;s9.
                    Common.thermostatOnlineList.put(String.format("%s;%s", plantId, serial), thermostatOnline);
                })
                .doOnError(throwable -> {
                    // On failure the thermostat is reported as offline
                    ThermostatOnline thermostatOnline = new ThermostatOnline(plantId, serial, false);

                    Common.thermostatIsOnLine.onNext(thermostatOnline);
                    Common.thermostatOnlineList.put(String.format("%s;%s", plantId, serial), thermostatOnline);
                });
    }
}
