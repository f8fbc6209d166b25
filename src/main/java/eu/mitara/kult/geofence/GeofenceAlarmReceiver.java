/*
 * Turns a received broadcast into a geofence notification. It reads the plant name, plant id and
 * thermostat-info array from the intent extras, under the same keys GeofenceManagement puts on its
 * intent, and passes them to LocalNotificationManager; absent extras arrive as null.
 */
package eu.mitara.kult.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import eu.mitara.kult.utility.LocalNotificationManager;

import timber.log.Timber;

/**
 * Shows the geofence notification for the plant and thermostats carried by the received intent.
 */
public class GeofenceAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("!!!!!!!!!!!!!!!!!!!!!!!!! onReceive - intent: " + intent.toString());

        new LocalNotificationManager(context).sendGeofenceNotification(
                intent.getStringExtra("BUNDLE_GEOFENCE_NOTIF_PLANT_NAME"),
                intent.getStringExtra("BUNDLE_GEOFENCE_NOTIF_PLANT_ID"),
                intent.getStringArrayExtra("BUNDLE_GEOFENCE_NOTIF_THERM_INFOS"));
    }
}
