/*
 * Feeds the messaging service the intents Firebase delivers and checks the effects. A push message
 * must become exactly one notification with its title, text, channel and a content intent that
 * starts KswitchPlantsActivity. A new token must reach StandInApp.server for AppDriver.EMAIL. Each
 * intent is handed to Robolectric.buildService, then create and startCommand.
 */
package eu.mitara.kult.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void pushMessageShowsANotificationThatOpensThePlants() {
        // The RECEIVE action, with title and body in the "gcm.notification." extras.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "sender")
                .putExtra("gcm.notification.title", "Living thermostat")
                .putExtra("gcm.notification.body", "The temperature is below 7 degrees");
        // startCommand with flags 0 and start id 1 delivers the intent as a started service would
        // receive it.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting may be asynchronous, so the wait polls until exactly one notification is
        // present.
        Await.until(() -> shadowOf(manager).size() == 1);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Living thermostat", shadowOf(shown).getContentTitle().toString());
        assertEquals("The temperature is below 7 degrees", shadowOf(shown).getContentText().toString());
        // The notification must use the channel id the app declares in its resources.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.default_notification_channel_id), shown.getChannelId());
        assertEquals(KswitchPlantsActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void newTokenIsSentToTheServer() {
        AppDriver.startLoggedIn();
        // the token registered at the start is in first
        Await.until(() -> StandInApp.server.pushToken(AppDriver.EMAIL) != null);

        // The NEW_TOKEN action carries the token in its "token" extra.
        Intent newToken = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "a-new-token");
        Robolectric.buildService(MyFirebaseMessagingService.class, newToken).create().startCommand(0, 1);

        Await.until(() -> "a-new-token".equals(StandInApp.server.pushToken(AppDriver.EMAIL)));
    }
}
