/*
 * Robolectric tests for a K-switch's settings screen. Each test calls open(), which logs in
 * through AppDriver and opens one device's settings from its row menu. The test then edits fields
 * directly, through dialogs or through the LED sub-screen, taps save, and polls StandInApp.server
 * until the new parameter arrives. Loading, dialogs and saves all complete asynchronously, so each
 * step is gated by Await.until rather than asserted at once. The activity field is set by open()
 * and read by text() and by the polling lambdas.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings;

import static eu.mitara.kult.feature.kswitch.Hands.dialogWith;
import static eu.mitara.kult.feature.kswitch.Hands.menu;
import static eu.mitara.kult.feature.kswitch.Hands.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.kswitch.Hands;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.feature.kswitch.plants.plant.devices.device.settings.led.KswitchDeviceSettingsLedFragment;

/** A K-switch's settings, opened from its row's ⋮ menu on the devices tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class KswitchDeviceSettingsFragmentTest {

    /**
     * Assigned by open() at the start of every test. JUnit makes a new instance per test method,
     * so no activity carries over from one test to the next.
     */
    private KswitchPlantsActivity activity;

    @Test
    public void settingsShowTheDevicesCurrentValues() {
        // The asserted values are the ones the server already holds for this device, read back
        // into the screen before any edit.
        open("Kitchen light");
        assertEquals("Kitchen light", text(R.id.text_device_name));
        assertEquals("0", text(R.id.text_delay));
        assertEquals("Blue", text(R.id.text_presence_led));
        assertEquals("Green", text(R.id.text_signaling_led));
    }

    @Test
    public void saveSendsTheNewNameAndDelay() {
        open("Kitchen light");
        // The name is not typed into the screen itself. A dialog opens, and it is found by the
        // current name it shows.
        activity.findViewById(R.id.button_edit_device_name).performClick();
        // The dialog appears asynchronously, so it is awaited before it is looked up and used.
        Await.until(() -> dialogWith("Kitchen light") != null);
        Dialog name = dialogWith("Kitchen light");
        ((EditText) name.findViewById(R.id.text_edit)).setText("Pantry light");
        name.findViewById(R.id.button_confirm).performClick();
        ((EditText) activity.findViewById(R.id.text_delay)).setText("30");
        activity.findViewById(R.id.button_save).performClick();

        // Kitchen light is device KS1001 on the server. Name and delay are each awaited on their
        // own because the two values need not arrive together.
        Await.until(() -> "Pantry light".equals(StandInApp.server.deviceParameter("KS1001", "name")));
        Await.until(() -> "30".equals(StandInApp.server.deviceParameter("KS1001", "delay")));
        // After a successful save, the settings fragment is replaced by another screen.
        Await.until(() -> !(Hands.shown(activity) instanceof KswitchDeviceSettingsFragment));
        // Looking the row up by its new name is the final check that the devices list shows the
        // rename.
        Hands.row(activity, "Pantry light");
    }

    @Test
    public void ledColourChosenOnTheLedScreenIsSaved() {
        open("Kitchen light");
        activity.findViewById(R.id.button_signaling_led).performClick();
        // The fragment can be shown before its views are inflated, so the colour view is awaited
        // separately.
        Await.until(() -> Hands.shown(activity) instanceof KswitchDeviceSettingsLedFragment);
        Await.until(() -> activity.findViewById(R.id.text_color_action) != null);
        activity.findViewById(R.id.text_color_action).performClick();
        // tapInDialog picks the labelled item in the colour dialog opened by the tap above.
        tapInDialog("Red");
        Await.until(() -> "Red".equals(text(R.id.text_color_action)));
        // Going back returns to the settings screen, which must carry the colour chosen on the LED
        // screen.
        activity.onBackPressed();

        Await.until(() -> "Red".equals(text(R.id.text_signaling_led)));
        activity.findViewById(R.id.button_save).performClick();
        // The server stores the colour under ledSegnalazione as "1", not as the label "Red" shown
        // on screen.
        Await.until(() -> "1".equals(StandInApp.server.deviceParameter("KS1001", "ledSegnalazione")));
    }

    @Test
    public void presenceLedTimeWindowIsSaved() {
        open("Kitchen light");
        activity.findViewById(R.id.button_presence_led).performClick();
        Await.until(() -> Hands.shown(activity) instanceof KswitchDeviceSettingsLedFragment);
        Await.until(() -> activity.findViewById(R.id.switch_time_allday) != null);
        ((CompoundButton) activity.findViewById(R.id.switch_time_allday)).setChecked(true);
        activity.findViewById(R.id.text_start_time_action).performClick();
        // The time picker shown under TIME_PICK_TAG is given 7 and 30, which the screen shows
        // zero-padded as "07:30".
        Hands.pickTime(activity, "TIME_PICK_TAG", 7, 30);
        Await.until(() -> "07:30".equals(text(R.id.text_start_time_action)));
        activity.onBackPressed();

        // The settings views are rebuilt after going back, so the save button is awaited before it
        // is clicked.
        Await.until(() -> activity.findViewById(R.id.button_save) != null);
        activity.findViewById(R.id.button_save).performClick();
        // The start time reaches the server as the same "07:30" string the screen showed.
        Await.until(() -> "07:30".equals(StandInApp.server.deviceParameter("KS1001", "ledPresenzaTimeStart")));
    }

    @Test
    public void probeOffsetIsSaved() {
        open("Bedroom probe");
        activity.findViewById(R.id.button_offset).performClick();
        // The offset is picked from a list of values in a dialog.
        tapInDialog("0.1");
        // startsWith is used because the label may show more after the value itself.
        Await.until(() -> text(R.id.text_offset).startsWith("0.1"));
        activity.findViewById(R.id.button_save).performClick();
        Await.until(() -> "0.1".equals(StandInApp.server.deviceParameter("KS1004", "offsetTerm")));
    }

    @Test
    public void hubLightIsRenamedThroughItsHub() {
        // Ceiling light is an element of a hub, so its rename is checked under the hub element id
        // TH0001-L1, not under a KS device id.
        open("Ceiling light");
        activity.findViewById(R.id.button_edit_device_name).performClick();
        Await.until(() -> dialogWith("Ceiling light") != null);
        Dialog name = dialogWith("Ceiling light");
        ((EditText) name.findViewById(R.id.text_edit)).setText("Hall light");
        name.findViewById(R.id.button_confirm).performClick();
        // Only the name changes before saving.
        activity.findViewById(R.id.button_save).performClick();
        Await.until(() -> "Hall light".equals(StandInApp.server.deviceParameter("TH0001-L1", "name")));
    }

    @Test
    public void sceneButtonSlotsAreSaved() {
        open("Door button");
        // Waiting for slot 1 to show "Evening" makes sure the scenes have loaded before any slot
        // is tapped.
        Await.until(() -> "Evening".equals(text(R.id.text_scene1_action)));
        activity.findViewById(R.id.text_scene1_action).performClick();
        // Slot 1 is cleared by choosing "No scene", and the server then holds no scene for it
        // (null).
        tapInDialog("No scene");
        activity.findViewById(R.id.text_scene2_action).performClick();
        tapInDialog("Evening");
        Await.until(() -> "Evening".equals(text(R.id.text_scene2_action)));
        activity.findViewById(R.id.button_save).performClick();

        // Slot 2 now holds the scene id "scene-evening", not its label.
        Await.until(() -> "scene-evening".equals(StandInApp.server.buttonScene("KS1003", "2")));
        assertEquals(null, StandInApp.server.buttonScene("KS1003", "1"));
    }

    /** With the server out of reach, a scene slot tells so instead of offering no scenes. */
    @Test
    public void sceneSlotTellsWhenTheScenesCannotLoad() {
        open("Door button");
        Await.until(() -> "Evening".equals(text(R.id.text_scene1_action)));
        // The server is stopped only after slot 1 has loaded, so it is the tap below that must
        // fetch the scenes and fail.
        StandInApp.server.stop();
        activity.findViewById(R.id.text_scene1_action).performClick();

        // Waiting for either outcome ends the wait as soon as one appears, whichever way the
        // screen reacts. The two asserts then tell which one it was.
        Await.until(() -> dialogWith("No scene") != null || activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertNull(dialogWith("No scene"));
        assertEquals("Could not load the plants", text(com.google.android.material.R.id.snackbar_text));
    }

    /**
     * Opens the named device's settings from its row menu and waits until the screen is ready to
     * use.
     */
    private void open(String device) {
        activity = AppDriver.startLoggedIn();
        menu(Hands.row(activity, device), "Settings");
        // The fragment can be shown before its data arrives. Waiting for a non-empty name means
        // the device's values are already on screen.
        Await.until(() -> Hands.shown(activity) instanceof KswitchDeviceSettingsFragment
                && activity.findViewById(R.id.text_device_name) != null
                && text(R.id.text_device_name).length() > 0);
    }

    /**
     * Returns "" when the view is missing. Polling lambdas then get a false comparison instead of
     * a NullPointerException while the view is not there yet.
     */
    private String text(int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
