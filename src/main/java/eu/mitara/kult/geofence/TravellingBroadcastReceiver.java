/*
 * Handles the actions chosen on the geofence notification. Every broadcast first cancels that
 * notification; the standby action then sends a standby status for the plant id and thermo infos
 * named in the extras, while the economy action does nothing further.
 */
package eu.mitara.kult.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import eu.mitara.kult.utility.LocalNotificationManager;

import timber.log.Timber;

public class TravellingBroadcastReceiver extends BroadcastReceiver {
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Timber.d("!!!!!!!! onReceive - intent: " + intent);
        Timber.d("!!!!!!!! onReceive - intent.getAction(): " + intent.getAction());
        LocalNotificationManager notificationManager = new LocalNotificationManager(context);
        // The notification is cancelled before the action is checked, so any action, even an
        // unknown one, dismisses it.
        notificationManager.cancelGeofenceNotification();

        if ("ACTION_GEOFENCE_NOTIF_STANDBY".equals(intent.getAction())) {
            String plantId = intent.getStringExtra("BUNDLE_GEOFENCE_NOTIF_PLANT_ID");
            String[] thermoInfos = intent.getStringArrayExtra("BUNDLE_GEOFENCE_NOTIF_THERM_INFOS");
            GeofenceSendStatus geofenceSendStatus = new GeofenceSendStatus(context);
            geofenceSendStatus.sendStandby(plantId, thermoInfos);
        } else if ("ACTION_GEOFENCE_NOTIF_ECONOMY".equals(intent.getAction())) {
            // modalità Economy
        }
    }
}
