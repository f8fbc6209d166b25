/*
 * Checks that a boot-completed broadcast puts the app's geofences back in place. With geolocation
 * turned on in the state, the test starts the app with its geofences registered and simulates a
 * reboot that clears them. It then sends the broadcast to the app's package, runs the work
 * enqueued for BootCompletedService, and waits until four geofences are registered again.
 */
package eu.mitara.kult.boot;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.location.GeofencingClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.mitara.kult.Await;
import eu.mitara.kult.feature.plant_manag.StateVariant;
import eu.mitara.kult.geofence.GeofenceBroadcastReceiverTest;

/** After a restart of the device the app puts its geofences in place again. */
@RunWith(RobolectricTestRunner.class)
public class BootCompletedReceiverTest {

    @BeforeClass
    public static void withGeolocationOn() throws Exception {
        // The example state's geolocation flag is switched to true for every test in this class.
        // The AfterClass step clears the change, so later classes see the example state again.
        StateVariant.use("\"geoLocalizationEnabled\": false", "\"geoLocalizationEnabled\": true");
    }

    @AfterClass
    public static void exampleStateAgain() {
        StateVariant.clear();
    }

    @Before
    public void freshJobScheduler() throws Exception {
        GeofenceBroadcastReceiverTest.forgetJobSchedulers();
    }

    @Test
    public void geofencesAgainAfterReboot() throws Exception {
        GeofenceBroadcastReceiverTest.startWithGeofences();

        GeofencingClient.reboot(RuntimeEnvironment.getApplication());
        // Confirms that the reboot really dropped the geofences, so the final count can only come
        // from the boot handling.
        assertTrue(GeofencingClient.getRegisteredGeofences(RuntimeEnvironment.getApplication()).isEmpty());
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(boot);
        GeofenceBroadcastReceiverTest.runEnqueuedWork(BootCompletedService.JOB_ID, BootCompletedService.class, boot,
                (service, work) -> ((BootCompletedService) service).onHandleWork(work));

        Await.until(() -> GeofencingClient.getRegisteredGeofences(RuntimeEnvironment.getApplication()).size() == 4);
    }
}
