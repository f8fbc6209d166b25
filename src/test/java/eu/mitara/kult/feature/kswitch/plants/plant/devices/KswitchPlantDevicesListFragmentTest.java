/*
 * Tests the devices tab of the plant screen. Each test taps or drags a row's control and then
 * waits until StandInApp.server holds the parameter the app should have sent. Other tests make the
 * server report a value and wait until the row shows it. The app is started lazily by the first
 * row() call of each test and kept in the activity field, which later helpers read. Before the
 * class runs, the state's BLIND device type is rewritten to SHUTTER, and kult.state is cleared
 * once the class has finished.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices;

import static eu.mitara.kult.feature.kswitch.Hands.dialogWith;
import static eu.mitara.kult.feature.kswitch.Hands.drag;
import static eu.mitara.kult.feature.kswitch.Hands.find;
import static eu.mitara.kult.feature.kswitch.Hands.menu;
import static eu.mitara.kult.feature.kswitch.Hands.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.concurrent.Executors;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.database.Injection;
import eu.mitara.kult.database.entities.ThermostatEntity;
import eu.mitara.kult.feature.add_therm.AddThermActivity;
import eu.mitara.kult.feature.kswitch.Hands;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.feature.kswitch.ble.BleActivity;
import eu.mitara.kult.feature.thermostat.ThermostatActivity;
import eu.mitara.kult.feature.thermostat.ThermostatSettingsActivity;

/**
 * The devices tab (the plant screen's first tab), on a screen tall enough to show every row. The
 * living room's K-switch blind is a roller shutter (SHUTTER) here: the list leaves out BLIND devices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class KswitchPlantDevicesListFragmentTest {

    /**
     * Null until the first row() call. JUnit 4 makes a new instance for each test, so every test
     * starts the app once.
     */
    private KswitchPlantsActivity activity;

    @BeforeClass
    public static void shutterInsteadOfBlind() throws IOException {
        // Turns the living room blind into a shutter, so its row is listed.
        Hands.stateWith("\"deviceType\": \"BLIND\"", "\"deviceType\": \"SHUTTER\"");
    }

    @AfterClass
    public static void exampleState() {
        System.clearProperty("kult.state");
    }

    @Test
    public void devicesTabListsTheDevicesWithTheirPolledState() {
        // Each row() call waits, scrolling if needed, until the row is found, so every listed
        // device must appear.
        for (String name : new String[]{"Living blind", "Door button", "Bedroom probe", "Living thermostat", "Sofa lamp"})
            row(name);
        assertEquals("Off", description("Kitchen light"));

        // A report of value 1 for the kitchen light (KS1001) must reach the row through polling
        // and change its description from "Off" to "On".
        StandInApp.server.deviceReports("KS1001", "value", "1");
        Await.until(() -> "On".equals(description("Kitchen light")));
    }

    @Test
    public void filterByRoomShowsOnlyThatRoomsDevices() {
        row("Kitchen light");
        activity.findViewById(R.id.button_filter).performClick();
        // The filter dialog is recognised by its "All rooms" entry.
        Await.until(() -> dialogWith("All rooms") != null);
        Dialog dialog = dialogWith("All rooms");
        Spinner rooms = dialog.findViewById(R.id.spinner_room);
        // The loop does not stop at a match. If several entries read "Bedroom", the last one is
        // selected; if none does, the selection stays as it was.
        for (int i = 0; i < rooms.getCount(); i++)
            if ("Bedroom".equals(String.valueOf(rooms.getItemAtPosition(i)))) rooms.setSelection(i);
        // Lets the spinner's selection be handled before confirm reads it.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.button_confirm).performClick();

        // The kitchen light's row disappearing shows the filter took effect. The bedroom rows must
        // still be found.
        Await.until(() -> find(activity.getWindow().getDecorView(), "Kitchen light") == null);
        row("Bedroom probe");
        row("Bedroom shutter");
    }

    @Test
    public void lightRowSwitchesTheKswitchLightOn() {
        row("Kitchen light").findViewById(R.id.light_on_bckg).performClick();
        Await.until(() -> "1".equals(StandInApp.server.deviceParameter("KS1001", "value")));
    }

    @Test
    public void dimmerRowSetsTheHubDimmersLevel() {
        // Dragging the dimmer to 75 must store 750 on the hub dimmer, ten times the slider value.
        drag(row("Sofa lamp").findViewById(R.id.dimmer_intensity), 75);
        Await.until(() -> "750".equals(StandInApp.server.deviceParameter("TH0001-D1", "value")));
    }

    @Test
    public void automationRowMovesTheHubShutterUp() {
        // The up control of an automation row stores value 2 on the hub shutter.
        row("Bedroom shutter").findViewById(R.id.aut_up_bckg).performClick();
        Await.until(() -> "2".equals(StandInApp.server.deviceParameter("TH0001-A1", "value")));
    }

    @Test
    public void shutterRowMovesTheShutterToATargetAndStopsIt() {
        // The target slider's value is sent as is: 30 becomes targetValue "30", and the stop
        // control then sets stop to "1".
        drag(row("Living blind").findViewById(R.id.seekbar_target_value), 30);
        Await.until(() -> "30".equals(StandInApp.server.deviceParameter("KS1002", "targetValue")));

        row("Living blind").findViewById(R.id.aut_stop_bckg).performClick();
        Await.until(() -> "1".equals(StandInApp.server.deviceParameter("KS1002", "stop")));
    }

    @Test
    public void shutterWithAFractionalTargetTakesANewTarget() {
        // Traces a fractional target. A reported 40 puts the slider at 40, while a reported 40.5
        // leaves it at 0. Dragging to 30 afterwards must still send "30".
        row("Living blind");
        StandInApp.server.deviceReports("KS1002", "targetValue", "40");
        Await.until(() -> target("Living blind").getProgress() == 40);
        StandInApp.server.deviceReports("KS1002", "targetValue", "40.5");
        Await.until(() -> target("Living blind").getProgress() == 0);
        drag(target("Living blind"), 30);
        Await.until(() -> "30".equals(StandInApp.server.deviceParameter("KS1002", "targetValue")));
    }

    @Test
    public void sceneButtonRowRunsTheBoundScene() {
        row("Door button").findViewById(R.id.btn_scene_1).performClick();
        // Slot 1 of the scene button stores idxScenario "1" on the device.
        Await.until(() -> "1".equals(StandInApp.server.deviceParameter("KS1003", "idxScenario")));
        // the button's first slot runs "Evening", which switches the kitchen light on
        Await.until(() -> "1".equals(StandInApp.server.deviceParameter("KS1001", "value")));
    }

    @Test
    public void thermostatRowOpensTheThermostatScreen() {
        // A tap on the row itself, not on one of its controls, opens the thermostat screen for
        // serial TH0001.
        row("Living thermostat").performClick();
        ThermostatActivity thermostat = AppDriver.next(activity, ThermostatActivity.class);
        assertEquals("TH0001", thermostat.getIntent().getStringExtra("BUNDLE_RESOURCE_ID_KEY"));
    }

    @Test
    public void thermostatRowSwitchesTheThermostatOff() {
        row("Living thermostat").findViewById(R.id.ibt_device_status).performClick();
        // The status button opens a dialog of modes, recognised by "Antifreeze". Choosing "Off"
        // must store status "0".
        Await.until(() -> dialogWith("Antifreeze") != null);
        tapInDialog("Off");
        Await.until(() -> "0".equals(StandInApp.server.deviceParameter("TH0001", "status")));
    }

    @Test
    public void addDeviceButtonOpensTheThermostatProcedure() {
        row("Kitchen light");
        // The add button offers device kinds; "Thermostat" starts the thermostat procedure.
        activity.findViewById(R.id.fab_add_device).performClick();
        tapInDialog("Thermostat");
        AppDriver.next(activity, AddThermActivity.class);
    }

    @Test
    public void deleteRemovesTheKswitchFromThePlant() {
        // Opens the row's menu and picks "Delete", then confirms in the dialog that follows. The
        // server must unlink the K-switch from its plant and reset its registration flag.
        menu(row("Door button"), "Delete");
        tapInDialog("Delete");
        Await.until(() -> StandInApp.server.plantOfDevice("KS1003") == null);
        assertEquals("0", StandInApp.server.deviceParameter("KS1003", "plantRegistration"));
        Await.until(() -> find(activity.getWindow().getDecorView(), "Door button") == null);
    }

    @Test
    public void deleteRemovesTheThermostatFromThePlant() throws Exception {
        menu(row("Living thermostat"), "Delete");
        tapInDialog("Delete");
        Await.until(() -> StandInApp.server.plantOfDevice("TH0001") == null);
        assertEquals("0", StandInApp.server.deviceParameter("TH0001", "plantregistration"));
        // The synchronous thermostat query runs on its own single-thread executor and is awaited
        // with get(), so it stays off the test's main thread.
        Await.until(() -> find(activity.getWindow().getDecorView(), "Living thermostat") == null);
        // nor does the app count it any more
        for (ThermostatEntity t : Executors.newSingleThreadExecutor().submit(() -> Injection.provideThermostatDataSource().getThermostatsSync()).get())
            assertNotEquals("TH0001", t.serial);
    }

    @Test
    public void changeNetworkOpensTheRightProcedure() {
        menu(row("Living thermostat"), "Change network");
        // For a thermostat, "Change network" starts the thermostat procedure with the current
        // plant id.
        Intent thermostat = AppDriver.next(activity, AddThermActivity.class).getIntent();
        assertEquals(AppDriver.PLANT, thermostat.getStringExtra("BUNDLE_PLANT_ID_KEY"));

        // For a K-switch, the same menu entry leads to the Bluetooth procedure instead.
        menu(row("Kitchen light"), "Change network");
        AppDriver.next(activity, BleActivity.class);
    }

    @Test
    public void thermostatSettingsOpenTheThermostatSettingsScreen() {
        menu(row("Living thermostat"), "Settings");
        Intent settings = AppDriver.next(activity, ThermostatSettingsActivity.class).getIntent();
        assertEquals("TH0001", settings.getStringExtra("BUNDLE_RESOURCE_ID_KEY"));
    }

    /**
     * Starts the app on first use, then waits for the named row, scrolling to it if needed.
     */
    private View row(String name) {
        if (activity == null) activity = AppDriver.startLoggedIn();
        return Hands.row(activity, name);
    }

    private SeekBar target(String name) {
        // Resolves the row again on each call, so polling sees the row as it is currently bound.
        return row(name).findViewById(R.id.seekbar_target_value);
    }

    private String description(String name) {
        // Reads the row's description text afresh each time, for polling in Await conditions.
        return ((TextView) row(name).findViewById(R.id.txt_description)).getText().toString();
    }
}
