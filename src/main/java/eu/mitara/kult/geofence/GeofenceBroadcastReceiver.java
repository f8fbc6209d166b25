package eu.mitara.kult.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * When an event is fired that simply notifies the app that the phone entered or left a particular geographic region.
 * Upon receiving the transition intent, the broadcast receiver launches the job service.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent goes to the job service unchanged, so the geofencing event and plant extras
        // are read there.
        GeofenceTransitionsJobIntentService.enqueueWork(context, intent);
    }
}
