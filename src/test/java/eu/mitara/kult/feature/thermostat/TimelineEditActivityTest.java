/*
 * Tests the weekly timeline editor opened from the thermostat menu. One test lengthens today's
 * first slot by a minute; the other checks a save that is refused because another day's report is
 * empty. Day keys are "progDay" plus Utility().dayOfTheWeek(). A slot's end is field 3 of the
 * semicolon-separated day string on StandInApp.server.
 */
package eu.mitara.kult.feature.thermostat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalTime;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.utility.Utility;

@RunWith(RobolectricTestRunner.class)
public class TimelineEditActivityTest {

    @Test
    public void editWeeklyTimeline() {
        ThermostatActivity thermostat = ThermostatActivityTest.openThermostat();
        shadowOf(thermostat).clickMenuItem(R.id.menu_change_timeline);
        TimelineEditActivity edit = AppDriver.next(thermostat, TimelineEditActivity.class);

        // today's first slot, one minute longer
        String day = "progDay" + new Utility().dayOfTheWeek();
        // The fourth ;-separated field of today's string, which the editor is expected to show as
        // the end time.
        String firstEnd = StandInApp.server.deviceParameter("TH0001", day).split(";")[3];
        Await.until(() -> firstEnd.contentEquals(((TextView) edit.findViewById(R.id.txt_end_time)).getText()));
        // One press of add is expected to move that end by exactly one minute before saving.
        edit.findViewById(R.id.ibt_add_time).performClick();
        edit.findViewById(R.id.ibt_save).performClick();

        // LocalTime prints HH:mm when seconds are zero, so "07:30" becomes "07:31"; note that
        // "23:59" would wrap to "00:00".
        String later = LocalTime.parse(firstEnd).plusMinutes(1).toString();
        Await.until(() -> later.equals(StandInApp.server.deviceParameter("TH0001", day).split(";")[3]));
    }

    /** A day that the thermostat has not reported can't go out with the week: the save says so. */
    @Test
    public void weekWithAnUnreportedDayIsNotSent() {
        // The modulo keeps the following day within 0 to 6, so day 6 is followed by day 0.
        String otherDay = "progDay" + (new Utility().dayOfTheWeek() + 1) % 7;
        // Reported before the screen opens, so the editor loads a week with that day empty.
        StandInApp.server.deviceReports("TH0001", otherDay, "");
        ThermostatActivity thermostat = ThermostatActivityTest.openThermostat();
        shadowOf(thermostat).clickMenuItem(R.id.menu_change_timeline);
        TimelineEditActivity edit = AppDriver.next(thermostat, TimelineEditActivity.class);
        // Saving waits until today's data has loaded, so the refusal comes from the empty day, not
        // from an empty editor.
        Await.until(() -> ((TextView) edit.findViewById(R.id.txt_end_time)).getText().length() > 0);

        edit.findViewById(R.id.ibt_save).performClick();

        Await.until(() -> edit.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(edit.getString(R.string.err_program_updating),
                ((TextView) edit.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // Still empty: nothing for that day reached the server.
        assertEquals("", StandInApp.server.deviceParameter("TH0001", otherDay));
    }
}
