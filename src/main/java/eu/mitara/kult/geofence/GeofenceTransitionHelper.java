/*
 * Reacts to geofence transitions for one plant: it drops errored events and events for a freshly
 * created plant, turns exits from outer zones and entries into inner zones into zone-change
 * requests to the server, and, once the server confirms, schedules or cancels a wake-up alarm
 * aimed at GeofenceAlarmReceiver. The plant id, name and thermo infos given to the constructor go
 * with every request and into the alarm's extras. sendChangeZone keeps its response listeners in a
 * shared composite that stopWork clears. The static removeReminder can cancel the same alarm from
 * other code because both sides build the pending intent from the plant id's hash code.
 */
package eu.mitara.kult.geofence;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;

import eu.mitara.kult.database.UserDataManager;
import eu.mitara.kult.http.helper.UsersHelper;
import eu.mitara.kult.http.model.PlantDetailReqModel;
import eu.mitara.kult.http.model.UsersChangeZoneReqModel;
import eu.mitara.kult.utility.Constants;
import eu.mitara.kult.utility.LocalNotificationManager;

import io.paperdb.Paper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class GeofenceTransitionHelper {
    /**
     * Collects the response listener attached by each sendChangeZone call so stopWork can drop
     * them together.
     */
    private final CompositeDisposable compositeDisposable
            = new CompositeDisposable();
    /**
     * Holds only the most recent listener subscription; stopWork uses it as a sign that at least
     * one request has been sent.
     */
    private Disposable disposable;
    private Context context;

    /**
     * Set once by the constructor; plantId also keys the creation-date check, the stored plant
     * details and the alarm's request code.
     */
    String plantId;
    String plantName;
    /**
     * Must not be null, because handleGeofencingEvent iterates it before any other check;
     * setReminder passes it on as an alarm extra.
     */
    String[] thermoInfos;

    public GeofenceTransitionHelper(Context context, String plantId, String plantName, String[] thermoInfos) {
        this.context = context;
        this.plantId = plantId;
        this.plantName = plantName;
        this.thermoInfos = thermoInfos;
    }

    /**
     * Cancels the alarm that setReminder set for the same plant. A pending intent is matched by
     * request code and target intent, not by extras, so rebuilding it with plantId.hashCode() and
     * GeofenceAlarmReceiver finds the scheduled one even though this intent carries no extras.
     * plantId must be non-null because its hash code is taken.
     */
    public static void removeReminder(Context context, String plantId) {
        Timber.d("removeReminder - ");
        ComponentName receiver = new ComponentName(context, GeofenceAlarmReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Intent myIntent = new Intent(context, GeofenceAlarmReceiver.class);
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists from API 23, so older versions get FLAG_UPDATE_CURRENT alone, the
        // same choice setReminder makes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(context, plantId.hashCode(), myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, plantId.hashCode(), myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
        // Besides removing the alarm, the pending intent itself is cancelled so it can no longer
        // be sent.
        pendingIntent.cancel();
    }

    public void handleGeofencingEvent(GeofencingEvent geofencingEvent) {
        Timber.d("onHandleWork - geofencingEvent.hasError(): " + geofencingEvent.hasError());
        if (geofencingEvent.hasError()) {
            Timber.d("onHandleWork - geofencingEvent.getErrorCode(): " + geofencingEvent.getErrorCode());
            String errorMessage = GeofenceErrorMessages.getErrorString(context, geofencingEvent.getErrorCode());
            LocalNotificationManager manager = new LocalNotificationManager(context);
            manager.sendTestGeoNotification("[TEST] C'è stato un errore", errorMessage);
            Timber.e(errorMessage);

            // Only the not-available code is handed to GeofenceHelper's status check; every other
            // error just logs and shows the test notification.
            if (geofencingEvent.getErrorCode() == GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE) {
                GeofenceHelper.Companion.checkGeofenceStatus(context);
            }
            // Processing stops on any error, so an errored event never sends a zone change.
            return;
        }

        Timber.d("onHandleWork - plantId: " + plantId);
        Timber.d("onHandleWork - plantName: " + plantName);

        // The thermo infos are joined only for logging, e.g. {"a","b"} becomes "a b ".
        StringBuilder thermInfos = new StringBuilder();
        for (String s : thermoInfos) {
            thermInfos.append(s).append(" ");
        }
        Timber.d("onHandleWork - thermoInfos: " + thermInfos.toString());

        int geofenceTransition = geofencingEvent.getGeofenceTransition();
        Timber.d("onHandleWork - geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER: " + (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER));
        Timber.d("onHandleWork - geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT: " + (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT));

        //Checking creationDate here
        Date createdAt = UserDataManager.getPlantCreationDate(plantId);
        // A plant with no stored creation date skips this check and its event is processed.
        if (createdAt != null) {
            Timber.d("Checking if plant %1$s has been created less than 2 minutes ago...", plantId);
            Calendar creationDate = GregorianCalendar.getInstance();
            creationDate.setTime(createdAt);

            Calendar checkThreshold = GregorianCalendar.getInstance();
            // The threshold is now minus two minutes: at 10:01:00 it is 09:59:00, so a plant
            // created at 10:00:30 lies after it and the event is dropped, while one created at
            // 09:58:00 goes on.
            checkThreshold.add(GregorianCalendar.MINUTE, -2);

            if (creationDate.after(checkThreshold)) {
                Timber.d("Plant %1$s has been created less than 2 minutes ago! Ignoring geofencing event", plantId);
                return;
            } else {
                Timber.d("More than two minutes passed, go on checking event");
            }
        }

        // Test that the reported transition was of interest.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER || geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            // Get the geofences that were triggered.
            // A single event can trigger multiple geofences.
            List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();

            // Each triggering geofence is checked against the prefixes on its own, so one event
            // can send more than one request.
            for (Geofence geofence : triggeringGeofences) {
                String requestId = geofence.getRequestId();
                Timber.d("onHandleWork - requestId: " + requestId);

                // Exits matter only for the outer circles (home outer gives OUT/SMALL, away outer
                // gives OUT/LARGE) and entries only for the inner ones (IN/SMALL, IN/LARGE); a
                // request id matching none of these prefixes sends nothing.
                if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                    if (requestId.startsWith(Constants.GEOFENCE_HOME_OUTER_KEY)) {
                        LocalNotificationManager manager = new LocalNotificationManager(context);
                        manager.sendTestGeoNotification("[TEST - " + plantId +"] Sei appena USCITO dalla zona CASA", "Sei appena uscito dalla zona IN CASA ed entrato nella zona intermedia tra IN CASA ed IN VIAGGIO");
                        sendChangeZone(requestId, plantId, "OUT", "SMALL");
                    }
                    if (requestId.startsWith(Constants.GEOFENCE_AWAY_OUTER_KEY)) {
                        LocalNotificationManager manager = new LocalNotificationManager(context);
                        manager.sendTestGeoNotification("[TEST - " + plantId +"] Sei appena USCITO dalla zona VIAGGIO", "Sei appena uscito dalla zona IN VIAGGIO e quindi sei ufficialmente lontano da casa");
                        sendChangeZone(requestId, plantId, "OUT", "LARGE");
                    }
                } else {
                    if (requestId.startsWith(Constants.GEOFENCE_HOME_INNER_KEY)) {
                        LocalNotificationManager manager = new LocalNotificationManager(context);
                        manager.sendTestGeoNotification("[TEST - " + plantId +"] Sei appena ENTRATO dalla zona CASA", "Sei appena rientrato dalla zona IN CASA");
                        sendChangeZone(requestId, plantId, "IN", "SMALL");
                    }

                    if (requestId.startsWith(Constants.GEOFENCE_AWAY_INNER_KEY)) {
                        LocalNotificationManager manager = new LocalNotificationManager(context);
                        manager.sendTestGeoNotification("[TEST - " + plantId +"] Sei appena ENTRATO dalla zona VIAGGIO", "Sei appena rientrato dalla zona IN VIAGGIO quindi sei nella zona intermedia tra IN CASA ed IN VIAGGIO");
                        sendChangeZone(requestId, plantId, "IN", "LARGE");
                    }
                }
            }
        }
    }

    /**
     * Every subscription from sendChangeZone is held in the composite, and clearing it disposes
     * them all.
     */
    public void stopWork() {
        Timber.d("onStopCurrentWork - disposable: " + disposable);
        if (disposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Builds the request body from the plant id, direction and zone type, attaches a listener for
     * the result, then starts the request. requestId is not sent; it only travels to zoneChanged
     * to choose the follow-up step.
     */
    public void sendChangeZone(String requestId, String plantId, String direction, String type) {
        Timber.d("sendChangeZone - requestId: " + requestId + " - plantId: " + plantId + " - direction: " + direction + " - type: " + type);
        UsersChangeZoneReqModel reqModel = new UsersChangeZoneReqModel();
        reqModel.plantId = plantId;
        reqModel.direction = direction;
        reqModel.type = type;

        UsersHelper helper = new UsersHelper();
        // Each call uses its own UsersHelper and subscribes to its onZoneChanged before starting
        // changeZone, so the listener is in place when that request reports back.
        disposable = helper.onZoneChanged.subscribe(aBoolean -> zoneChanged(aBoolean, requestId));
        compositeDisposable.add(disposable);
        // The request runs on the io scheduler and finishes on the main thread; onErrorComplete
        // turns a failure into plain completion, so no error reaches this subscription and nothing
        // here retries.
        helper.changeZone(reqModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe();
    }

    /**
     * Acts only on a true response. A confirmed exit from the away outer circle schedules the
     * reminder, a confirmed entry into either inner circle cancels it and removes the
     * notification, and a confirmed home-outer exit has no follow-up.
     */
    private void zoneChanged(Boolean response, String requestId) {
        Timber.d("zoneChanged - response: " + response);
        Timber.d("zoneChanged - requestId: " + requestId);
        if (response) {
            if (requestId.startsWith(Constants.GEOFENCE_AWAY_OUTER_KEY)) {
                setReminder();
            } else if (requestId.startsWith(Constants.GEOFENCE_HOME_INNER_KEY) ||
                    requestId.startsWith(Constants.GEOFENCE_AWAY_INNER_KEY)) {
                removeReminder();
                removeNotification();
            }
        }
    }

    /**
     * Schedules a one-shot wake-up alarm for this plant, delayed by the plant's stored
     * notificationDelay in hours, or by 12 hours when the stored map has no entry for plantId.
     */
    private void setReminder() {
        Timber.d("!!!!!!!!!!!!!!!! setReminder");

        PlantDetailReqModel plantDetailReqModel = Paper.book()
                .read("KEY_PLANT_DETAILS", new HashMap<String, PlantDetailReqModel>())
                .get(plantId);
        // For example, with no stored details an alarm set at 20:00 fires at 08:00 the next day;
        // with notificationDelay 3 it fires at 23:00.
        Integer delayInHours = 12;
        if (plantDetailReqModel != null) {
            delayInHours = plantDetailReqModel.notificationDelay;
        }
        Calendar alarmDate = Calendar.getInstance();
        alarmDate.add(Calendar.HOUR, delayInHours);

        // The receiver is made sure to be enabled so the alarm can be delivered.
        ComponentName receiver = new ComponentName(context, GeofenceAlarmReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent = new Intent(context, GeofenceAlarmReceiver.class);
        intent.putExtra("BUNDLE_GEOFENCE_NOTIF_PLANT_NAME", plantName);
        intent.putExtra("BUNDLE_GEOFENCE_NOTIF_PLANT_ID", plantId);
        intent.putExtra("BUNDLE_GEOFENCE_NOTIF_THERM_INFOS", thermoInfos);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Uses the same request code as removeReminder so that method can cancel this alarm;
            // FLAG_UPDATE_CURRENT swaps in the new extras if a pending intent for this plant
            // already exists.
            pendingIntent = PendingIntent.getBroadcast(context, plantId.hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, plantId.hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // RTC_WAKEUP wakes the device at the wall-clock time; setting the same pending intent
            // again replaces the plant's earlier alarm instead of adding a second one.
            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmDate.getTimeInMillis(), pendingIntent);
        }
    }

    private void removeReminder() {
        removeReminder(context, plantId);
    }

    private void removeNotification() {
        LocalNotificationManager manager = new LocalNotificationManager(context);
        manager.removeNotification();
    }
}
