/*
 * Tests the plant screen that KswitchPlantsActivity shows after login: the preferred plant with
 * its devices, switching plants, the scene and device tabs, and the main menu entries. Before the
 * class runs, the app state gets a second plant owned by the demo account. Most tests start
 * through started(), which waits for "Home" as the plant name, so they act only once the plants
 * have loaded. The text helper returns an empty string for a missing view, so Await conditions can
 * poll before the view exists.
 */
package eu.mitara.kult.feature.kswitch.plants.plant;

import static eu.mitara.kult.feature.kswitch.Hands.find;
import static eu.mitara.kult.feature.kswitch.Hands.mainMenu;
import static eu.mitara.kult.feature.kswitch.Hands.tapInDialog;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.feature.kswitch.Hands;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.feature.kswitch.ble.BleActivity;
import eu.mitara.kult.feature.plant_manag.PlantsManagementActivity;

/** The demo account has a second plant here, the "Lake house" (no devices), after its "Home". */
@RunWith(RobolectricTestRunner.class)
public class KswitchPlantFragmentTest {

    @BeforeClass
    public static void secondPlant() throws IOException {
        // The first string matches the closing bracket before the "rooms" key. The replacement
        // puts a "plant-lake" object, owned by the demo account, in front of that bracket.
        Hands.stateWith("\n  ],\n  \"rooms\": [",
                ",\n {\"id\": \"plant-lake\", \"name\": \"Lake house\", \"owner\": \"demo@example.com\"}\n  ],\n  \"rooms\": [");
    }

    @AfterClass
    public static void exampleState() {
        System.clearProperty("kult.state");
    }

    @Test
    public void plantScreenShowsThePreferredPlantAndItsDevices() {
        KswitchPlantsActivity activity = AppDriver.startLoggedIn();
        Await.until(() -> "Home".equals(text(activity, R.id.text_plant_name)));
        // "Home" belongs to the demo account, so the shared label reads "My plant".
        assertEquals("My plant", text(activity, R.id.text_plant_shared));
        Hands.row(activity, "Bedroom shutter");
    }

    @Test
    public void changePlantShowsTheChosenPlant() {
        KswitchPlantsActivity activity = started();
        // The button is clicked only once it is visible, after the plant has loaded.
        Await.until(() -> activity.findViewById(R.id.button_change_plant).isShown());
        activity.findViewById(R.id.button_change_plant).performClick();
        // Picks the second plant from the dialog that the change button opens.
        tapInDialog("Lake house");

        Await.until(() -> "Lake house".equals(text(activity, R.id.text_plant_name)));
        // The Lake house has no devices, so the empty state's add-device button must show.
        Await.until(() -> activity.findViewById(R.id.button_empty_add_device).isShown());
    }

    @Test
    public void tabsSwitchBetweenScenesAndDevices() {
        KswitchPlantsActivity activity = AppDriver.startLoggedIn();
        Hands.row(activity, "Sofa lamp");
        activity.findViewById(R.id.tab_scene).performClick();
        // The scene tab must show the "Evening" scene and no longer the "Sofa lamp" device row.
        // Both conditions are polled together.
        Await.until(() -> find(activity.getWindow().getDecorView(), "Evening") != null
                && find(activity.getWindow().getDecorView(), "Sofa lamp") == null);
        activity.findViewById(R.id.tab_devices).performClick();
        Hands.row(activity, "Sofa lamp");
    }

    @Test
    public void mainMenuOpensThePlantsManagement() {
        KswitchPlantsActivity activity = started();
        // Opens the main menu and taps the entry with this layout id.
        mainMenu(activity, R.id.layout_plants);
        AppDriver.next(activity, PlantsManagementActivity.class);
    }

    @Test
    public void mainMenuRegisterStartsTheBluetoothRegistration() {
        KswitchPlantsActivity activity = started();
        mainMenu(activity, R.id.layout_register);
        // Registration first asks for the kind of device; the Bluetooth entry leads to
        // BleActivity.
        tapInDialog("Bluetooth device");
        BleActivity ble = AppDriver.next(activity, BleActivity.class);
        assertEquals("REGISTRATION", ble.getIntent().getStringExtra("KEY_PROCEDURE"));
        // The registration is bound to the plant the screen shows, passed as KEY_PLANT_ID.
        assertEquals(AppDriver.PLANT, ble.getIntent().getStringExtra("KEY_PLANT_ID"));
    }

    @Test
    public void mainMenuConfigureStartsTheBluetoothConfiguration() {
        KswitchPlantsActivity activity = started();
        mainMenu(activity, R.id.layout_configure);
        assertEquals("CONFIGURATION", AppDriver.next(activity, BleActivity.class).getIntent().getStringExtra("KEY_PROCEDURE"));
    }

    /**
     * Starts the app and returns only once "Home" is the plant name shown.
     */
    private static KswitchPlantsActivity started() {
        KswitchPlantsActivity activity = AppDriver.startLoggedIn();
        Await.until(() -> "Home".equals(text(activity, R.id.text_plant_name)));
        return activity;
    }

    /**
     * Returns an empty string rather than null when the view is absent, so callers can compare
     * with equals while the screen is still building.
     */
    private static String text(KswitchPlantsActivity activity, int id) {
        View v = activity.findViewById(id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }
}
