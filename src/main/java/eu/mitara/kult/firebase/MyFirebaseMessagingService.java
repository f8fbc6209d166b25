/*
 * Receives Firebase Cloud Messaging callbacks and reacts to two of them. When a message carries a
 * notification payload, it posts a local notification that opens KswitchPlantsActivity when
 * tapped. When the registration token changes, it sends the new token to the backend together with
 * the device's current language code. Notifications are posted on the channel named by the
 * default_notification_channel_id string resource, the same id NotificationChannelManager
 * registers on Android 8 and later.
 */
package eu.mitara.kult.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.http.helper.PushTokenHelper;
import eu.mitara.kult.utility.LanguageManager;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.d("From: %1$s", remoteMessage.getFrom());

        // Only the notification payload is handled; a data-only message produces nothing beyond
        // the sender log line above.
        if (remoteMessage.getNotification() != null) {
            Timber.d("Message Notification Body: %1$s", remoteMessage.getNotification().getBody());
            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // The language comes from the resource configuration's locale, converted to an ISO 639-1
        // code by LanguageManager, and is sent along with the token.
        String currentLangISO639_1 = LanguageManager.getISO639_1(getResources().getConfiguration().locale);
        Timber.d("FIREBASE TOKEN %1$s", token);

        //update token to the new one!
        PushTokenHelper pushTokenHelper = new PushTokenHelper();
        // onNewToken runs on a worker thread, so the request is made here; a failure is dropped.
        pushTokenHelper.updatePushToken(token, currentLangISO639_1).onErrorComplete().subscribe();
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageTitle, String messageBody) {

        Intent intent = new Intent(this, KswitchPlantsActivity.class);

        // If KswitchPlantsActivity is already in the task, the activities above it are cleared, so
        // a tap returns to it instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_ONE_SHOT alone;
        // one-shot lets the pending intent be sent only once.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        }

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setColor(getResources().getColor(R.color.colorTitle))
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)
                        // multi-line body
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is a pseudo-random int from 0 to 12344, so successive messages usually get
        // separate entries; if two draws match, the later notification replaces the earlier one.
        notificationManager.notify((int)(Math.random() * 12345), notificationBuilder.build());
    }
}
