/*
 * Sends a set-status command with value 4 to every thermostat of a plant, using the "serial,
 * SPLIT_REG, name" strings that GeofenceManagement builds. Each request runs on the io scheduler
 * and delivers its result on the main thread. A failure posts an error notification for that
 * thermostat two seconds later; a success does nothing.
 */
package eu.mitara.kult.geofence;

import android.content.Context;
import android.os.Handler;

import eu.mitara.kult.http.helper.ThermostatsHelper;
import eu.mitara.kult.http.model.SendCommandModel;
import eu.mitara.kult.utility.Constants;
import eu.mitara.kult.utility.LocalNotificationManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Sends the standby command to the thermostats of a plant and notifies the user on failure.
 */
public class GeofenceSendStatus {

    private final Context context;

    public GeofenceSendStatus(Context context) {
        this.context = context;
    }

    /**
     * An empty array sends nothing. Each entry makes its own independent request, and the returned
     * disposables are not kept.
     */
    public void sendStandby(String geofencePlantId, String[] geofenceThermoInfos) {
        SendCommandModel commandModel = new SendCommandModel().initGeofenceNotification(4); //4=standby
        ThermostatsHelper thermostatsHelper = new ThermostatsHelper();
        Timber.d("!!!! sendStandby - geofencePlantId: " + geofencePlantId);
        for (String thermoInfo : geofenceThermoInfos) {
            Timber.d("!!!! sendStandby - thermoInfo: " + thermoInfo);
            // Index 0 is the serial used as the thermostat id, and index 1 is the name shown in
            // the error notification; String.split treats SPLIT_REG as a regular expression.
            String[] splitInfo = thermoInfo.split(Constants.SPLIT_REG);
            thermostatsHelper.sendCommand(geofencePlantId, splitInfo[0], Constants.COMMAND_SET_STATUS, commandModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            onStatusSentSuccess(splitInfo[1], splitInfo[0]);
                        }

                        @Override
                        public void onError(Throwable e) {
                            onStatusSentError(splitInfo[1], splitInfo[0]);
                        }
                    });
        }
    }

    /**
     * The Handler binds to the calling thread's looper, which is the main thread because of
     * observeOn, so the notification is posted there 2000 ms later.
     */
    private void onStatusSentError(String thermostatName, String thermostatId) {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            new LocalNotificationManager(context).sendErrorStandby(thermostatName, thermostatId);
        }, 2000);
    }

    private void onStatusSentSuccess(String thermostatName, String thermostatId) {
    }
}
