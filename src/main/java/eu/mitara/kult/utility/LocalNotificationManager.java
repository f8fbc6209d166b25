package eu.mitara.kult.utility;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.splash.SplashActivity;
import eu.mitara.kult.geofence.TravellingBroadcastReceiver;

/**
 * Notifications the app posts itself, on the channel that NotificationChannelManager creates.
 * The geofence notification has one id, so a newer one replaces the older and cancelling needs no
 * plant.
 */
public class LocalNotificationManager {

    private static final int GEOFENCE_NOTIFICATION_ID = 1000;

    private final Context context;

    public LocalNotificationManager(Context context) {
        this.context = context;
    }

    /**
     * The "you left home" notification. A tap opens the app at SplashActivity, which forwards the
     * plant to KswitchPlantsActivity for the economy/standby choice; the two actions go to
     * TravellingBroadcastReceiver.
     */
    public void sendGeofenceNotification(String plantName, String plantId, String[] thermInfos) {
        Intent openIntent = new Intent(context, SplashActivity.class);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        openIntent.putExtra(Constants.ACTION_GEOFENCE_NOTIF, true);
        putGeofenceExtras(openIntent, plantName, plantId, thermInfos);

        Intent standbyIntent = new Intent(context, TravellingBroadcastReceiver.class);
        standbyIntent.setAction(Constants.ACTION_GEOFENCE_NOTIF_STANDBY);
        putGeofenceExtras(standbyIntent, plantName, plantId, thermInfos);

        Intent economyIntent = new Intent(context, TravellingBroadcastReceiver.class);
        economyIntent.setAction(Constants.ACTION_GEOFENCE_NOTIF_ECONOMY);
        putGeofenceExtras(economyIntent, plantName, plantId, thermInfos);

        NotificationCompat.Builder builder = builder(
                context.getString(R.string.geofence_notification_title),
                context.getString(R.string.geofence_transition_notification_text, plantName))
                .setContentIntent(PendingIntent.getActivity(context, 0, openIntent, pendingIntentFlags()))
                .addAction(R.drawable.economy_zone_ico, context.getString(R.string.geofence_notification_action_economy),
                        PendingIntent.getBroadcast(context, 1, economyIntent, pendingIntentFlags()))
                .addAction(R.drawable.standby_zone_ico, context.getString(R.string.geofence_notification_action_standby),
                        PendingIntent.getBroadcast(context, 2, standbyIntent, pendingIntentFlags()));

        NotificationManagerCompat.from(context).notify(GEOFENCE_NOTIFICATION_ID, builder.build());
    }

    public void cancelGeofenceNotification() {
        NotificationManagerCompat.from(context).cancel(GEOFENCE_NOTIFICATION_ID);
    }

    /**
     * Called once the user is back in a zone: the "you left home" notification no longer applies.
     */
    public void removeNotification() {
        cancelGeofenceNotification();
    }

    /**
     * Tells that the standby command did not reach one thermostat. Each thermostat has its own
     * notification, so several failures stay visible together.
     */
    public void sendErrorStandby(String thermostatName, String thermostatId) {
        NotificationManagerCompat.from(context).notify(String.valueOf(thermostatId).hashCode(),
                builder(context.getString(R.string.geofence_notification_title),
                        context.getString(R.string.geofence_standby_error_text, thermostatName)).build());
    }

    /**
     * A plain notification for following the geofence transitions; each one is kept.
     */
    public void sendTestGeoNotification(String title, String text) {
        NotificationManagerCompat.from(context).notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE),
                builder(title, text).build());
    }

    private NotificationCompat.Builder builder(String title, String text) {
        return new NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true);
    }

    private static void putGeofenceExtras(Intent intent, String plantName, String plantId, String[] thermInfos) {
        intent.putExtra(Constants.BUNDLE_GEOFENCE_NOTIF_PLANT_NAME, plantName);
        intent.putExtra(Constants.BUNDLE_GEOFENCE_NOTIF_PLANT_ID, plantId);
        intent.putExtra(Constants.BUNDLE_GEOFENCE_NOTIF_THERM_INFOS, thermInfos);
    }

    /**
     * FLAG_IMMUTABLE exists only from API 23. FLAG_UPDATE_CURRENT puts the newest plant's extras
     * in place of an older notification's.
     */
    private static int pendingIntentFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }
}
