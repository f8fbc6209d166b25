/*
 * Opens the thermostat screen as a user would and tests it: its name and online status, a program
 * the server has no settings for, dragging the dial knob, switching to automatic, a Fahrenheit
 * thermostat in standby, and removal from the plant. openThermostat, also used by other feature
 * tests, starts logged in with AppDriver. It polls the devices tab for the row named "Living
 * thermostat", taps it and waits until the room temperature reads as expected. Device state is set
 * beforehand with deviceReports and checked afterwards with deviceParameter on StandInApp.server.
 */
package eu.mitara.kult.feature.thermostat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;

@RunWith(RobolectricTestRunner.class)
public class ThermostatActivityTest {

    /** The app's start, then a tap on the thermostat's row of the devices tab. */
    public static ThermostatActivity openThermostat() {
        // The room temperature text the other tests wait for before they act.
        return openThermostat("20.5°C");
    }

    /** The same, for a thermostat whose room temperature reads {@code temperature}. */
    static ThermostatActivity openThermostat(String temperature) {
        KswitchPlantsActivity plants = AppDriver.startLoggedIn();
        View[] row = new View[1];
        // The assignment inside the condition both stores and tests the row; each failed poll has
        // already scrolled the list on.
        Await.until(() -> (row[0] = thermostatRow(plants)) != null);
        row[0].performClick();
        ThermostatActivity thermostat = AppDriver.next(plants, ThermostatActivity.class);
        // Returning only once the room temperature shows means the screen has loaded, so tests
        // don't race that load.
        Await.until(() -> temperature.contentEquals(((TextView) thermostat.findViewById(R.id.txt_temperature)).getText()));
        return thermostat;
    }

    private static View thermostatRow(KswitchPlantsActivity plants) {
        RecyclerView list = plants.findViewById(R.id.list_devices);
        // The list may not exist yet; null just means poll again.
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.txt_thermostat_name);
            if (name != null && "Living thermostat".contentEquals(name.getText())) return list.getChildAt(i);
        }
        list.scrollBy(0, list.getHeight() / 2); // not in sight yet: scroll on down the list
        return null;
    }

    @Test
    public void viewThermostat() {
        ThermostatActivity activity = openThermostat();

        assertEquals("Living thermostat", ((TextView) activity.findViewById(R.id.txt_thermostat_name)).getText().toString());
        TextView status = activity.findViewById(R.id.txt_status);
        Await.until(() -> activity.getString(R.string.lbl_online).contentEquals(status.getText()));
    }

    /** Program 4 was picked on the thermostat itself; the server holds no settings for it yet. */
    @Test
    public void viewThermostatOnAProgramWithoutSettings() {
        StandInApp.server.deviceReports("TH0001", "program", "4");

        ThermostatActivity activity = openThermostat();

        assertEquals("Living thermostat", ((TextView) activity.findViewById(R.id.txt_thermostat_name)).getText().toString());
    }

    @Test
    @Config(qualifiers = AppDriver.PHONE)
    public void setTargetTemperatureAndMode() {
        ThermostatActivity activity = openThermostat();
        View knob = activity.findViewById(R.id.img_button);
        TextView degree = activity.findViewById(R.id.txt_degree);

        // the finger takes the knob and moves it right, within the screen, until the dial reads 30.0°C
        int[] at = new int[2];
        // Screen coordinates, so the touches below use the same frame as the knob's centre.
        knob.getLocationOnScreen(at);
        float x = at[0] + knob.getWidth() / 2f, y = at[1] + knob.getHeight() / 2f;
        touch(knob, MotionEvent.ACTION_DOWN, x, y);
        // Moves one pixel per event and stops at 30.0°C or one pixel short of the root view's
        // right edge, so the loop ends even if that reading never appears; a centre at x 300 in a
        // 1080 px root allows up to 779 moves.
        while (!"30.0°C".contentEquals(degree.getText()) && x < knob.getRootView().getWidth() - 1)
            touch(knob, MotionEvent.ACTION_MOVE, ++x, y);
        touch(knob, MotionEvent.ACTION_UP, x, y);

        Await.until(() -> "30.0".equals(StandInApp.server.deviceParameter("TH0001", "currentsetpoint")));
        // Dragging is expected to leave mode at "2" as well as set the setpoint.
        assertEquals("2", StandInApp.server.deviceParameter("TH0001", "mode"));
        // a refresh that was under way may show the old value until the next one
        Await.until(() -> "30.0°C".equals(degree.getText().toString()));

        // Tapping automatic afterwards must turn the server's mode to "1".
        activity.findViewById(R.id.lil_automatic).performClick();
        Await.until(() -> "1".equals(StandInApp.server.deviceParameter("TH0001", "mode")));
    }

    @Test
    @Config(qualifiers = AppDriver.PHONE)
    public void fahrenheitThermostatInStandbyCentresTheKnob() {
        // Scale and status are reported before the screen opens, and openThermostat is told to
        // wait for the Fahrenheit text that follows from the scale.
        StandInApp.server.deviceReports("TH0001", "scale", "1");
        StandInApp.server.deviceReports("TH0001", "status", "2");
        ThermostatActivity activity = openThermostat("20.5°F");

        TextView degree = activity.findViewById(R.id.txt_degree);
        // In the state the test name calls standby, the dial shows a dash instead of a value.
        Await.until(() -> "-°F".contentEquals(degree.getText()));
        // the knob rests at the middle of the dial, as for a Celsius thermostat in standby
        View knob = activity.findViewById(R.id.img_button);
        View dial = activity.findViewById(R.id.root);
        // The knob's centre must lie within a twentieth of the dial's width of its middle; for a
        // 1000 px dial that is 500 ± 50 px.
        assertEquals(dial.getWidth() / 2f, knob.getX() + knob.getWidth() / 2f, dial.getWidth() / 20f);
    }

    @Test
    public void removeThermostatFromPlant() {
        ThermostatActivity activity = openThermostat();

        // The menu item asks for confirmation in an AlertDialog; its positive button confirms.
        shadowOf(activity).clickMenuItem(R.id.menu_remove_from_plant);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Await.until(activity::isFinishing);
        assertNull(StandInApp.server.plantOfDevice("TH0001"));
        // Both the server's device-to-plant link and the device's plantregistration parameter are
        // checked.
        assertEquals("0", StandInApp.server.deviceParameter("TH0001", "plantregistration"));
    }

    /**
     * Down time and event time are both now, with meta state 0.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the obtained event to MotionEvent's pool once dispatched.
        event.recycle();
    }
}
