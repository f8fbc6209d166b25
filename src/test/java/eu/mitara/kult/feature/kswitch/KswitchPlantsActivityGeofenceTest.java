/*
 * Runs every test against a state variant where "geoLocalizationEnabled" is true; @BeforeClass
 * sets the variant and @AfterClass clears it. With both location permissions granted before start,
 * four geofences appear. Without them, a snackbar shows the permission rationale and no geofence
 * exists until the snackbar action is taken, a dialog is confirmed, and fine and then background
 * location are allowed. The third test starts from SplashActivity with a geofence-notification
 * intent and a stored login, and still reaches the snackbar's permission flow.
 */
package eu.mitara.kult.feature.kswitch;

import static eu.mitara.kult.feature.plant_manag.PlantsManagementActivityTest.allowRequestedPermission;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.location.GeofencingClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.feature.plant_manag.StateVariant;
import eu.mitara.kult.feature.splash.SplashActivity;
import io.paperdb.Paper;

/** The plants screen's geofence check on resume: permissions, then the geofences of plants with geolocation. */
@RunWith(RobolectricTestRunner.class)
public class KswitchPlantsActivityGeofenceTest {

    @BeforeClass
    public static void withGeolocationOn() throws Exception {
        StateVariant.use("\"geoLocalizationEnabled\": false", "\"geoLocalizationEnabled\": true");
    }

    @AfterClass
    public static void exampleStateAgain() {
        StateVariant.clear();
    }

    /**
     * Counts the geofences registered for the application; callers poll it because registration
     * follows loading.
     */
    private static int geofences() {
        return GeofencingClient.getRegisteredGeofences(RuntimeEnvironment.getApplication()).size();
    }

    @Test
    public void geofencesForPlantsWithGeolocation() {
        // Granted before start, so no permission step stands between loading and the geofences.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);

        AppDriver.startLoggedIn();

        Await.until(() -> geofences() == 4);
    }

    @Test
    public void locationPermissionAskedThenGeofences() {
        KswitchPlantsActivity main = AppDriver.startLoggedIn();
        Await.until(() -> main.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(main.getString(R.string.plant_details_missing_location_permissions_rationale),
                ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // Nothing is registered while the permission is missing.
        assertEquals(0, geofences());

        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's posted work, so the permission request is pending before it is
        // answered.
        shadowOf(Looper.getMainLooper()).idle();
        // Answers fine location before background location, and the geofence count is checked only
        // after both.
        allowRequestedPermission(main, Manifest.permission.ACCESS_FINE_LOCATION);
        allowRequestedPermission(main, Manifest.permission.ACCESS_BACKGROUND_LOCATION);

        Await.until(() -> geofences() == 4);
    }

    @Test
    public void geofenceNotificationWithoutThermostatsStillAsksLocationPermission() {
        // Writes a stored login the way an earlier session would leave it, so the test can expect
        // the splash screen to go on to the plants screen.
        Paper.book().write("key_api_user", AppDriver.EMAIL);
        Paper.book().write("key_api_pwd", AppDriver.PASSWORD);
        Paper.book().write("key_api_token", "from-an-earlier-login");
        // The extras of a tap on a geofence notification for the plant Home.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("ACTION_GEOFENCE_NOTIF", true)
                .putExtra("BUNDLE_GEOFENCE_NOTIF_PLANT_NAME", "Home")
                .putExtra("BUNDLE_GEOFENCE_NOTIF_PLANT_ID", AppDriver.PLANT);
        KswitchPlantsActivity main = AppDriver.next(Robolectric.buildActivity(SplashActivity.class, tap).setup().get(),
                KswitchPlantsActivity.class);
        Await.until(() -> main.findViewById(com.google.android.material.R.id.snackbar_action) != null);

        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The test ends once the fine location request is answered, with no further assertion.
        allowRequestedPermission(main, Manifest.permission.ACCESS_FINE_LOCATION);
    }

}
