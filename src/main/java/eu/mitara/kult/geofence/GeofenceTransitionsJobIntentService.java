/*
 * Runs geofence transition work off the main thread: onHandleWork reads the plant id, name and
 * thermo infos from the intent's extras, builds a GeofenceTransitionHelper from them, and hands it
 * the GeofencingEvent parsed from the same intent. When the system stops the job, the helper's
 * pending response listeners are cleared.
 */
package eu.mitara.kult.geofence;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.gms.location.GeofencingEvent;

/**
 * A subclass of {@link JobIntentService} for handling asynchronous requests
 * intents sent by Location Services.
 */
public class GeofenceTransitionsJobIntentService extends JobIntentService {

    /**
     * Every enqueued intent shares this id, so all of them are handled by this one service.
     */
    private static final int JOB_ID = 573;

    private GeofenceTransitionHelper transitionHelper;

    public static void enqueueWork(@NonNull Context context, @NonNull Intent intent) {
        enqueueWork(context, GeofenceTransitionsJobIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String plantId = intent.getStringExtra("BUNDLE_GEOFENCE_NOTIF_PLANT_ID");
        String plantName = intent.getStringExtra("BUNDLE_GEOFENCE_NOTIF_PLANT_NAME");
        String[] thermoInfos = intent.getStringArrayExtra("BUNDLE_GEOFENCE_NOTIF_THERM_INFOS");
        transitionHelper = new GeofenceTransitionHelper(this, plantId, plantName, thermoInfos);

        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        transitionHelper.handleGeofencingEvent(geofencingEvent);
    }

    @Override
    public boolean onStopCurrentWork() {
        if (transitionHelper != null) {
            transitionHelper.stopWork();
        }
        // The superclass supplies the returned value, which decides whether the system reschedules
        // the stopped work.
        return super.onStopCurrentWork();
    }
}
