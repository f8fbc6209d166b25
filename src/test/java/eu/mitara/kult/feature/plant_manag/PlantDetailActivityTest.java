/*
 * Robolectric tests of the plant detail screen, run against the GEOFENCING_CONFIGURED state, which
 * is set once for the class and cleared afterwards. Each test opens the "Home" plant's detail
 * through helpers of PlantsManagementActivityTest, changes one setting (permission, radius,
 * notification delay or geolocation), saves, and checks the plant that StandInApp.server holds.
 * Permissions are granted in one of two ways: beforehand with grantLocation, or while the screen
 * asks, through allowRequestedPermission.
 */
package eu.mitara.kult.feature.plant_manag;

import static eu.mitara.kult.feature.plant_manag.PlantsManagementActivityTest.allowRequestedPermission;
import static eu.mitara.kult.feature.plant_manag.PlantsManagementActivityTest.grantLocation;
import static eu.mitara.kult.feature.plant_manag.PlantsManagementActivityTest.nextForResult;
import static eu.mitara.kult.feature.plant_manag.PlantsManagementActivityTest.openDetail;
import static eu.mitara.kult.feature.plant_manag.PlantsManagementActivityTest.returnResult;
import static eu.mitara.kult.feature.plant_manag.PlantsManagementActivityTest.serverPlant;
import static eu.mitara.kult.feature.plant_manag.PlantsManagementActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import eu.mitara.kult.Await;
import eu.mitara.kult.R;

/** Plant detail (legacy screen): location permission, travelling radius, notification delay, geolocation. */
@RunWith(RobolectricTestRunner.class)
public class PlantDetailActivityTest {

    @BeforeClass
    public static void withGeofencingConfigured() throws Exception {
        // Runs once before any test of the class, so every test here sees the geofencing variant
        // of the state.
        StateVariant.use(StateVariant.GEOFENCING_CONFIGURED);
    }

    @AfterClass
    public static void exampleStateAgain() {
        // Clears the variant so that later test classes get the example state again.
        StateVariant.clear();
    }

    /**
     * Callers read the server once this returns, after the screen has begun finishing.
     */
    private static void save(PlantDetailActivity detail) {
        tap(detail.findViewById(R.id.btn_create_plant));
        Await.until(detail::isFinishing);
    }

    @Test
    public void grantLocationPermission() {
        PlantDetailActivity detail = openDetail("Home");
        // Without location permission, the screen shows its missing-permissions panel.
        assertTrue(detail.findViewById(R.id.layout_missing_permissions).isShown());

        tap(detail.findViewById(R.id.btn_give_permissions));
        // This presses the positive button of the dialog opened by the permission button. The idle
        // that follows runs posted work, so the request has been made before
        // allowRequestedPermission looks for it.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        allowRequestedPermission(detail, Manifest.permission.ACCESS_FINE_LOCATION);

        assertTrue(!detail.findViewById(R.id.layout_missing_permissions).isShown());
    }

    @Test
    public void saveAfterGrantingLocationPermission() {
        PlantDetailActivity detail = openDetail("Home");
        tap(detail.findViewById(R.id.btn_give_permissions));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        allowRequestedPermission(detail, Manifest.permission.ACCESS_FINE_LOCATION);

        ((EditText) detail.findViewById(R.id.etx_plant_name)).setText("Home sweet home");
        save(detail);
        // The id is still "plant-home", so the rename edited the existing plant and did not create
        // a new one.
        assertEquals("plant-home", serverPlant("Home sweet home").get("id").getAsString());
    }

    @Test
    public void setTravellingRadius() {
        grantLocation(Manifest.permission.ACCESS_FINE_LOCATION);
        PlantDetailActivity detail = openDetail("Home");

        tap(detail.findViewById(R.id.txt_travelling));
        // PlantSetRadiusActivity is started for a result. The test builds it from the same intent,
        // works it by hand, and hands its result back to the detail screen.
        ShadowActivity.IntentForResult request = nextForResult(detail, PlantSetRadiusActivity.class);
        PlantSetRadiusActivity radius = Robolectric.buildActivity(PlantSetRadiusActivity.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((SeekBar) radius.findViewById(R.id.skb_radius)).setProgress(4);
        assertEquals("15.0 km", ((TextView) radius.findViewById(R.id.txt_radius)).getText().toString());
        tap(radius.findViewById(R.id.btn_confirm));
        returnResult(detail, request, radius);

        assertEquals("15.0 km", ((TextView) detail.findViewById(R.id.txt_travelling)).getText().toString());
        save(detail);
        assertEquals(15000, serverPlant("Home").getAsJsonObject("userProperties").get("radiusLarge").getAsInt());
    }

    @Test
    public void setNotificationDelay() {
        grantLocation(Manifest.permission.ACCESS_FINE_LOCATION);
        PlantDetailActivity detail = openDetail("Home");

        tap(detail.findViewById(R.id.txt_notif_delay));
        shadowOf(Looper.getMainLooper()).idle();
        // The delay dialog is taken as the last fragment added; the cast fails if another fragment
        // is on top.
        List<Fragment> shown = detail.getSupportFragmentManager().getFragments();
        DelayDialogFragment dialog = (DelayDialogFragment) shown.get(shown.size() - 1);
        ListView delays = dialog.requireView().findViewById(R.id.list);
        // Clicks the item at position 2, the third entry, which must show as "4 H" and be saved as
        // notificationDelay 4.
        delays.performItemClick(delays.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("4 H", ((TextView) detail.findViewById(R.id.txt_notif_delay)).getText().toString());
        save(detail);
        assertEquals(4, serverPlant("Home").getAsJsonObject("userProperties").get("notificationDelay").getAsInt());
    }

    @Test
    public void turnGeolocationOn() {
        // Both fine and background location are granted before the screen opens.
        grantLocation(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        PlantDetailActivity detail = openDetail("Home");

        tap(detail.findViewById(R.id.swt_geofencing));
        save(detail);

        // The save must turn on geoLocalizationEnabled, show the geofences_updated toast and
        // register four geofences, each with a request id that ends in the plant id "plant-home".
        assertTrue(serverPlant("Home").get("geoLocalizationEnabled").getAsBoolean());
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(detail.getString(R.string.geofences_updated), ShadowToast.getTextOfLatestToast());
        List<Geofence> geofences = GeofencingClient.getRegisteredGeofences(RuntimeEnvironment.getApplication());
        assertEquals(4, geofences.size());
        for (Geofence geofence : geofences) assertTrue(geofence.getRequestId().endsWith("plant-home"));
    }
}
