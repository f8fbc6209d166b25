package eu.mitara.kult.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import eu.mitara.kult.R;

import timber.log.Timber;

public class NotificationChannelManager {
    /**
     * Create 'notification channels'.
     *
     * <p>From Android 8.0, all notifications posted to the notification shade must belong to a channel.
     */
    public static void createChannels(Context context) {
        // create android channel - giving each channel an ID, a name and description - from this a user can chose
        // to mute the notification individually
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Reached only on API 26+; below that the method does nothing.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager == null) {
                Timber.d("NOTIFICATION SERVICE IS null!!!");
                return;
            }

            // Existing channels are only logged, never removed or compared.
            for (NotificationChannel channel : notificationManager.getNotificationChannels()) {
                Timber.d("Notification channel is: " + channel.getId());
            }
            CharSequence name = context.getString(R.string.notification_channel_generic_name);
            String description = context.getString(R.string.notification_channel_generic_description);
            // Uses the id MyFirebaseMessagingService posts to. Creating an existing channel again
            // is allowed: the user's settings stay and only name and description are updated.
            NotificationChannel mChannel = new NotificationChannel(context.getString(R.string.default_notification_channel_id), name, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription(description);
            // Register the channel with the system. You can't change the importance or other notification behaviors after this.
            notificationManager.createNotificationChannel(mChannel);
            Timber.d("CANALE CREATO");
        }
    }
}
