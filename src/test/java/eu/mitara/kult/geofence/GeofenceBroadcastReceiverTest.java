/*
 * Tests geofence handling end to end under Robolectric. StateVariant turns on geolocation for the
 * plant "Home" for the whole class. startWithGeofences logs in with location permission and waits
 * for four registered geofences. GeofencingClient's static hooks fire transitions, locations or
 * errors; the receiver's broadcast is then found among the app's broadcasts and its enqueued job
 * run on a worker thread by runEnqueuedWork. Effects show in the plant's userProperties on
 * StandInApp.server, in AlarmManager and in NotificationManager. Several helpers are public or
 * package-level so other tests can use them.
 */
package eu.mitara.kult.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingClient;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.feature.plant_manag.StateVariant;
import eu.mitara.kult.feature.splash.SplashActivity;
import eu.mitara.kult.utility.Constants;

/**
 * Geofence transitions from Play services (the location stand-in) into the app: zone changes on the
 * server, the away reminder, its notification and the standby it offers.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceBroadcastReceiverTest {

    /** The plant "Home" (45.07, 7.68; radii 500 m and 2 km) has geolocation on. */
    @BeforeClass
    public static void withGeolocationOn() throws Exception {
        // StateVariant throws IllegalStateException if the text is absent; String.replace changes
        // every occurrence.
        StateVariant.use("\"geoLocalizationEnabled\": false", "\"geoLocalizationEnabled\": true");
    }

    @AfterClass
    public static void exampleStateAgain() {
        // Clears "kult.state" so later classes get the default state.
        StateVariant.clear();
    }

    /**
     * JobIntentService keeps, in a static map, the JobScheduler of the first app that enqueued work:
     * each test's app gets its own.
     */
    @Before
    public void freshJobScheduler() throws Exception {
        // Clearing before each test, not once per class, matters because Robolectric builds a new
        // app per test while the static map persists.
        forgetJobSchedulers();
    }

    public static void forgetJobSchedulers() throws Exception {
        // The private static field is read by reflection; get(null) works because it is static,
        // and the map must be mutable for clear to work.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's start with location permission granted, until its geofences for Home are in place. */
    public static KswitchPlantsActivity startWithGeofences() {
        // Both fine and background location are granted before start, so the app can register its
        // geofences during login.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        KswitchPlantsActivity main = AppDriver.startLoggedIn();
        // Exactly four registrations must appear before any transition is fired.
        Await.until(() -> GeofencingClient.getRegisteredGeofences(app()).size() == 4);
        return main;
    }

    static Location at(double latitude, double longitude) {
        // Only latitude and longitude are set on the "gps" location.
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * Plays Android's job scheduler: the work {@code service} was enqueued with runs on a worker
     * thread, as JobIntentService runs it.
     */
    public static void runEnqueuedWork(int jobId, Class<? extends JobIntentService> service, Intent work,
                                       WorkRunner runner) throws Exception {
        // Idling first lets enqueue work posted to the main thread reach the scheduler.
        shadowOf(Looper.getMainLooper()).idle();
        JobScheduler scheduler = (JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(jobId);
        assertNotNull("no work enqueued", job);
        assertEquals(service.getName(), job.getService().getClassName());
        // Cancelling the checked job means a later call with the same id finds only new work, so
        // its pending-job assertion stays meaningful.
        scheduler.cancel(jobId);
        JobIntentService created = Robolectric.buildService(service).create().get();
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            // The cast selects submit(Callable) over submit(Runnable); get() blocks until the work
            // ends and rethrows its failure wrapped in an ExecutionException.
            worker.submit((Callable<Void>) () -> {
                runner.run(created, work);
                return null;
            }).get();
        } finally {
            // Shut down in finally, so a failing run doesn't leave the thread alive.
            worker.shutdown();
        }
        // Idles again so main-thread work the job posted has run before callers check results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the service's onHandleWork, which only code of its package may call. */
    public interface WorkRunner {
        /**
         * Implemented by a lambda in the test's own package, which can reach onHandleWork there.
         */
        void run(JobIntentService service, Intent work);
    }

    /** The work the transition (or error) event that Play services sent last gives the app. */
    private static void transitionsDelivered() throws Exception {
        Intent event = null;
        for (Intent broadcast : shadowOf(app()).getBroadcastIntents())
            if (broadcast.getComponent() != null
                    && broadcast.getComponent().getClassName().equals(GeofenceBroadcastReceiver.class.getName())) event = broadcast;
        assertNotNull("no geofence event", event);
        // 573 must be the id the receiver's work is enqueued under, or the pending-job check in
        // runEnqueuedWork fails.
        runEnqueuedWork(573, GeofenceTransitionsJobIntentService.class, event,
                (service, work) -> ((GeofenceTransitionsJobIntentService) service).onHandleWork(work));
    }

    static JsonObject zones() {
        // The zone flags are read from Home's userProperties for AppDriver.EMAIL.
        return StandInApp.server.plantNamed("Home", AppDriver.EMAIL).getAsJsonObject("userProperties");
    }

    /** On the way out of town the device leaves the home zone, then the travelling zone. */
    private static ShadowAlarmManager.ScheduledAlarm leaveHome() throws Exception {
        // 0.45° of latitude north of Home is about 50 km, outside both the 500 m and the 2 km
        // radius.
        Location away = at(45.5200, 7.6800);
        // Geofence ids are a zone key plus "plant-home"; each exit is delivered and confirmed
        // before the next is fired.
        GeofencingClient.fireTransition(app(), Constants.GEOFENCE_HOME_OUTER_KEY + "plant-home", Geofence.GEOFENCE_TRANSITION_EXIT, away);
        transitionsDelivered();
        Await.until(() -> "OUT".equals(string(zones(), "insideoutRadiusSmall")));

        GeofencingClient.fireTransition(app(), Constants.GEOFENCE_AWAY_OUTER_KEY + "plant-home", Geofence.GEOFENCE_TRANSITION_EXIT, away);
        transitionsDelivered();
        Await.until(() -> "OUT".equals(string(zones(), "insideoutRadiusLarge")));
        // The reminder alarm is awaited only after both exits have been handled.
        Await.until(() -> alarms().peekNextScheduledAlarm() != null);
        return alarms().peekNextScheduledAlarm();
    }

    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static String string(JsonObject object, String name) {
        // Missing and JSON-null values both give null, so comparisons with "IN" or "OUT" just fail
        // and the polling continues.
        return object.get(name) == null || object.get(name).isJsonNull() ? null : object.get(name).getAsString();
    }

    /** The away reminder goes off: its notification for Home, with economy and standby actions. */
    private static Notification reminderNotification() throws Exception {
        ShadowAlarmManager.ScheduledAlarm alarm = leaveHome();
        // Firing the alarm posts work that runs only when the main looper idles.
        alarms().fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        // The away notification is looked up under id 1000.
        Notification notification = notifications().getNotification(1000);
        assertNotNull("no away notification", notification);
        return notification;
    }

    @Test
    public void leavingHomeTellsTheServerAndSetsTheReminder() throws Exception {
        startWithGeofences();

        ShadowAlarmManager.ScheduledAlarm alarm = leaveHome();

        // the plant's notification delay (720 h in the example state) from now
        long expected = System.currentTimeMillis() + 720L * 3600 * 1000;
        // 720L keeps the product in long: 720 × 3600 × 1000 is 2,592,000,000 ms, past int's
        // 2,147,483,647; a minute of slack covers the time between scheduling and this check.
        assertTrue(Math.abs(alarm.triggerAtTime - expected) < 60_000);
    }

    @Test
    public void comingHomeCancelsTheReminder() throws Exception {
        startWithGeofences();
        leaveHome();

        // Setting the location back at Home's centre makes the client produce the entering
        // transitions delivered next.
        GeofencingClient.setDeviceLocation(app(), at(45.0700, 7.6800));
        transitionsDelivered();

        Await.until(() -> "IN".equals(string(zones(), "insideoutRadiusSmall")) && "IN".equals(string(zones(), "insideoutRadiusLarge")));
        // Coming home must also cancel the alarm that leaving scheduled.
        Await.until(() -> alarms().peekNextScheduledAlarm() == null);
    }

    @Test
    public void awayReminderShowsTheNotification() throws Exception {
        startWithGeofences();

        Notification notification = reminderNotification();

        assertEquals(app().getString(R.string.geofence_notification_title),
                notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app().getString(R.string.geofence_transition_notification_text, "Home"),
                notification.extras.getString(Notification.EXTRA_TEXT));
        // Exactly two actions, in the order the helper's comment gives.
        assertEquals(2, notification.actions.length);
    }

    @Test
    public void standbyFromTheNotificationAction() throws Exception {
        startWithGeofences();
        Notification notification = reminderNotification();

        // The second action is the standby one; sending its PendingIntent must set status "4" and
        // remove the notification.
        notification.actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        Await.until(() -> "4".equals(StandInApp.server.deviceParameter("TH0001", "status")));
        assertEquals(null, notifications().getNotification(1000));
    }

    @Test
    public void standbyFromTheDialogTheNotificationOpens() throws Exception {
        startWithGeofences();
        Notification notification = reminderNotification();

        // The content intent opens the splash screen with the notification's intent, which is
        // passed on to the plants screen that shows the dialog.
        notification.contentIntent.send();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, opened).setup().get();
        AppDriver.next(splash, KswitchPlantsActivity.class);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's negative button is the one expected to lead to status "4".
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Await.until(() -> "4".equals(StandInApp.server.deviceParameter("TH0001", "status")));
    }

    @Test
    public void geofencesAgainWhenGeofencingIsBackAvailable() throws Exception {
        startWithGeofences();

        // The error must drop every registration before it is delivered.
        GeofencingClient.fireError(app(), GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE);
        assertTrue(GeofencingClient.getRegisteredGeofences(app()).isEmpty());
        transitionsDelivered();

        // Delivering the error event makes the app register all four geofences again.
        Await.until(() -> GeofencingClient.getRegisteredGeofences(app()).size() == 4);
    }
}
