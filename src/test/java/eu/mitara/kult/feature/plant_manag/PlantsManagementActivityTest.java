/*
 * Robolectric tests of the plant list, plus helpers that PlantDetailActivityTest imports.
 * openPlants goes from the logged-in KswitchPlantsActivity through the main menu to
 * PlantsManagementActivity, subscribes to its sync signal before the screen resumes, and waits
 * until the list rows are laid out. Child screens such as the map picker and the radius screen are
 * handled by nextForResult, which finds the intent started for a result, and returnResult, which
 * hands the finished activity's result back. The tests act through tap, which asserts that the
 * view is shown and enabled, and check the server through serverPlant.
 */
package eu.mitara.kult.feature.plant_manag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.kswitch.Hands;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;

/** Plant list (legacy screens): list, create, edit, delete own plant, leave a shared one. */
@RunWith(RobolectricTestRunner.class)
public class PlantsManagementActivityTest {

    /** The example state, plus a plant of another account shared with the demo account. */
    @BeforeClass
    public static void withSharedPlant() throws Exception {
        // The second argument repeats the first and adds one plant object ending in a comma, the
        // shape of an entry placed at the head of a JSON plants array.
        StateVariant.use("\"plants\": [", "\"plants\": [{\"id\": \"plant-lake\", \"name\": \"Lake house\", "
                + "\"owner\": \"friend@example.com\", \"lat\": \"45.9\", \"lng\": \"9.2\", \"guests\": [\"demo@example.com\"]},");
    }

    @AfterClass
    public static void exampleStateAgain() {
        StateVariant.clear();
    }

    /** Main menu PLANTS on the plant screen. */
    static PlantsManagementActivity openPlants() {
        // synced gets an entry for each completed sync, so the wait for it to be non-empty means
        // at least one sync has finished.
        List<Boolean> synced = new ArrayList<>();
        PlantsManagementActivity plants = openPlants(synced).get();
        Await.until(() -> !synced.isEmpty());
        RecyclerView list = plants.findViewById(R.id.rev_plants);
        // Waits until there is an adapter, at least one row, and a child view for every item, so
        // that row, which scans child views only, can find each plant.
        Await.until(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount() && list.getChildCount() > 0);
        return plants;
    }

    /** The same screen, brought up; each sync it completes is added to {@code synced}. */
    public static ActivityController<PlantsManagementActivity> openPlants(List<Boolean> synced) {
        KswitchPlantsActivity main = AppDriver.startLoggedIn();
        // The menu button is polled for because the main screen may not have built it yet.
        Await.until(() -> main.findViewById(R.id.button_menu) != null);
        main.findViewById(R.id.button_menu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.layout_plants).performClick();
        // the screen syncs the plants as it comes up (onResume): the person waits until that is over
        Await.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Only create runs here, so the subscription below is in place before start and resume.
        ActivityController<PlantsManagementActivity> screen =
                Robolectric.buildActivity(PlantsManagementActivity.class, shadowOf(main).getNextStartedActivity()).create();
        screen.get().onUpdateCompleted.subscribe(synced::add);
        // The controller is returned already visible; openPlants() takes the activity from it with
        // get.
        return screen.start().postCreate(null).resume().visible();
    }

    /**
     * Compares each laid-out row's txt_plant_name exactly and returns null when none matches; the
     * tests poll for null to see a row vanish.
     */
    static View row(Activity plants, String name) {
        RecyclerView list = plants.findViewById(R.id.rev_plants);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.txt_plant_name)).getText().toString())) return row;
        }
        return null;
    }

    static void confirm() {
        // The cast is to android.app.AlertDialog, so the latest dialog must be that class and not
        // the androidx one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The detail screen of a listed plant, opened from its row. */
    static PlantDetailActivity openDetail(String name) {
        // If no row has that name, row returns null and the findViewById call throws.
        PlantsManagementActivity plants = openPlants();
        tap(row(plants, name).findViewById(R.id.ibt_detail));
        return AppDriver.next(plants, PlantDetailActivity.class);
    }

    /** Waits for {@code from} to start {@code expected} for a result (passing over earlier plain starts). */
    static ShadowActivity.IntentForResult nextForResult(Activity from, Class<? extends Activity> expected) {
        // Waits for a queued start that was made for a result with a positive request code.
        Await.until(() -> shadowOf(from).peekNextStartedActivityForResult() != null
                && shadowOf(from).peekNextStartedActivityForResult().requestCode > 0);
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        while (request.requestCode <= 0) request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(expected.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    /** Hands the result that {@code started} finished with back to {@code from}, as Android does. */
    static void returnResult(Activity from, ShadowActivity.IntentForResult request, Activity started) {
        // The started activity must already be finishing. Its result code and intent, read from
        // its shadow, are dispatched to from under the original request code.
        assertTrue(started.isFinishing());
        shadowOf(from).internalCallDispatchActivityResult(null, request.requestCode,
                shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /**
     * The map button, the map dragged until it centres on the position, Confirm: the position
     * handed back to the detail screen. Google Maps moves its camera on a drag, which can't be
     * made on the map stand-in: that part is done as the map would do it.
     */
    static void pickPosition(PlantDetailActivity detail, LatLng position) {
        Hands.touch(detail.findViewById(R.id.btn_map));
        ShadowActivity.IntentForResult request = nextForResult(detail, PlantMapSelectorActivity.class);
        // The map activity is built from the intent, and idle lets the map fragment attach and lay
        // out before the height check.
        PlantMapSelectorActivity map = Robolectric.buildActivity(PlantMapSelectorActivity.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View mapView = map.findViewById(R.id.map_localize);
        assertTrue("map in sight", mapView.isShown() && mapView.getHeight() > 0);
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map_localize)).getMapAsync(
                m -> m.moveCamera(CameraUpdateFactory.newLatLngZoom(position, m.getCameraPosition().zoom)));
        // This idle lets the map callback and the camera move run before the confirm button is
        // touched.
        shadowOf(Looper.getMainLooper()).idle();
        Hands.touch(map.findViewById(R.id.dummy_button));
        returnResult(detail, request, map);
    }

    /** A click the way a person can make it: on a shown, enabled view. */
    static void tap(View view) {
        // Each assertion carries its own message, so a failure says which condition did not hold.
        assertTrue("shown", view.isShown());
        assertTrue("enabled", view.isEnabled());
        view.performClick();
    }

    /**
     * The person allows the permission the activity asks for (the only one it asks for), and Android
     * hands the answer back to the activity.
     */
    public static void allowRequestedPermission(Activity activity, String permission) {
        // Waits for a request whose first permission is still not granted, which passes over an
        // older request that has already been answered.
        Await.until(() -> shadowOf(activity).getLastRequestedPermission() != null
                && activity.checkSelfPermission(shadowOf(activity).getLastRequestedPermission().requestedPermissions[0])
                        != PackageManager.PERMISSION_GRANTED);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request must name exactly the one permission passed in.
        assertEquals("[" + permission + "]", Arrays.toString(request.requestedPermissions));
        grantLocation(permission);
        // The result is delivered under the "@android:requestPermissions:" key, with the granted
        // names and a single PERMISSION_GRANTED entry matching the single permission.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
                new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
        // Runs the callbacks posted by the result before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void grantLocation(String... permissions) {
        // Granting on the application means checkSelfPermission succeeds for every activity
        // afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static JsonObject serverPlant(String name) {
        // Looks the plant up by name for AppDriver.EMAIL. The delete tests wait for this to return
        // null.
        return StandInApp.server.plantNamed(name, AppDriver.EMAIL);
    }

    @Test
    public void listPlants() {
        PlantsManagementActivity plants = openPlants();

        TextView home = row(plants, "Home").findViewById(R.id.txt_plant);
        TextView lake = row(plants, "Lake house").findViewById(R.id.txt_plant);
        // The own plant is labelled lbl_plant and the shared one lbl_plant_shared.
        assertEquals(plants.getString(R.string.lbl_plant), home.getText().toString());
        assertEquals(plants.getString(R.string.lbl_plant_shared), lake.getText().toString());
    }

    @Test
    @Config(qualifiers = AppDriver.PHONE)
    public void createPlantAtPickedPosition() {
        grantLocation(Manifest.permission.ACCESS_FINE_LOCATION);
        PlantsManagementActivity plants = openPlants();
        tap(plants.findViewById(R.id.ibt_create_plant));
        PlantDetailActivity detail = AppDriver.next(plants, PlantDetailActivity.class);

        ((EditText) detail.findViewById(R.id.etx_plant_name)).setText("Mountain hut");
        // This idle lets work posted by the name change run before the map button is touched.
        shadowOf(Looper.getMainLooper()).idle();
        pickPosition(detail, new LatLng(46.5, 11.35));

        tap(detail.findViewById(R.id.btn_create_plant));
        Await.until(detail::isFinishing);
        JsonObject created = serverPlant("Mountain hut");
        // Latitude and longitude are stored as strings, so they are parsed and compared within
        // 1e-6.
        assertEquals(46.5, Double.parseDouble(created.get("lat").getAsString()), 1e-6);
        assertEquals(11.35, Double.parseDouble(created.get("lng").getAsString()), 1e-6);
    }

    @Test
    @Config(qualifiers = AppDriver.PHONE)
    public void renameAndMovePlant() {
        grantLocation(Manifest.permission.ACCESS_FINE_LOCATION);
        PlantDetailActivity detail = openDetail("Home");

        ((EditText) detail.findViewById(R.id.etx_plant_name)).setText("Home sweet home");
        pickPosition(detail, new LatLng(45.44, 12.33));
        tap(detail.findViewById(R.id.btn_create_plant));

        Await.until(detail::isFinishing);
        JsonObject moved = serverPlant("Home sweet home");
        // The id stays "plant-home", so the existing plant was moved and not replaced.
        assertEquals("plant-home", moved.get("id").getAsString());
        assertEquals(45.44, Double.parseDouble(moved.get("lat").getAsString()), 1e-6);
        assertEquals(12.33, Double.parseDouble(moved.get("lng").getAsString()), 1e-6);
        // the plant's devices are told their plant's new name
        assertEquals("Home sweet home", StandInApp.server.deviceParameter("KS1001", "plantName"));
    }

    @Test
    public void deleteOwnPlant() {
        PlantsManagementActivity plants = openPlants();

        tap(row(plants, "Home").findViewById(R.id.ibt_delete));
        confirm();

        Await.until(() -> serverPlant("Home") == null);
        // Deleting an owned plant also sets KS1001's plantRegistration to "0"; the row must then
        // leave the list.
        assertEquals("0", StandInApp.server.deviceParameter("KS1001", "plantRegistration"));
        Await.until(() -> row(plants, "Home") == null);
    }

    @Test
    public void debugMenuSimulatesLeavingHome() {
        PlantsManagementActivity plants = openPlants();

        // performLongClick returns true only when the long click was handled; it opens the dialog
        // holding the "Geofence - exit small" entry.
        assertTrue(row(plants, "Home").performLongClick());
        Hands.tapInDialog("Geofence - exit small");

        // JsonPrimitive equality compares values, so this matches the string "OUT". A missing
        // field gives null, and the wait goes on.
        Await.until(() -> new JsonPrimitive("OUT").equals(serverPlant("Home").getAsJsonObject("userProperties").get("insideoutRadiusSmall")));
    }

    @Test
    public void leaveSharedPlant() {
        PlantsManagementActivity plants = openPlants();

        // The same delete button on a shared plant leaves it: the server drops it for the account,
        // "plant-lake" has no guests left, and the own Home row stays.
        tap(row(plants, "Lake house").findViewById(R.id.ibt_delete));
        confirm();

        Await.until(() -> serverPlant("Lake house") == null);
        assertTrue(StandInApp.server.guests("plant-lake").isEmpty());
        Await.until(() -> row(plants, "Lake house") == null);
        assertTrue(row(plants, "Home") != null);
    }
}
