/*
 * Tests the program list opened from the thermostat screen's menu. They cover choosing the
 * "Family" program, the same choice made while the server is stopped, and renaming a program and
 * picking its type in the program settings screen. Each test opens the thermostat through
 * ThermostatActivityTest.openThermostat. Rows are found by program name with row, which polls
 * through Await until the list has bound them. Results are read back from the device parameters
 * StandInApp.server holds for TH0001.
 */
package eu.mitara.kult.feature.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.thermostat.ThermostatActivity;
import eu.mitara.kult.feature.thermostat.ThermostatActivityTest;

@RunWith(RobolectricTestRunner.class)
public class SelectProgramActivityTest {

    /**
     * Opens the list from the menu, taps the Family row and returns only after that screen is
     * finishing, so callers can reopen the list from the same thermostat.
     */
    private static SelectProgramActivity selectFamilyProgram(ThermostatActivity thermostat) {
        shadowOf(thermostat).clickMenuItem(R.id.menu_select_program);
        SelectProgramActivity select = AppDriver.next(thermostat, SelectProgramActivity.class);
        row(select, "Family").performClick();
        Await.until(select::isFinishing); // the screen waits for the thermostat, then closes
        return select;
    }

    private static View row(SelectProgramActivity select, String program) {
        // A one-element array lets the lambda hand the row out, since a local it captures must be
        // effectively final.
        View[] found = new View[1];
        Await.until(() -> {
            RecyclerView list = select.findViewById(R.id.rev_programs);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.txt_program);
                // No break: if two rows show the same name, the last one bound wins.
                if (program.contentEquals(name.getText())) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void selectActiveProgram() {
        ThermostatActivity thermostat = ThermostatActivityTest.openThermostat();

        selectFamilyProgram(thermostat);

        // Polls until the server's program parameter turns to "2", the value this test expects for
        // Family.
        Await.until(() -> "2".equals(StandInApp.server.deviceParameter("TH0001", "program")));
    }

    @Test
    public void failedProgramChangeKeepsTheScreen() {
        ThermostatActivity thermostat = ThermostatActivityTest.openThermostat();
        shadowOf(thermostat).clickMenuItem(R.id.menu_select_program);
        SelectProgramActivity select = AppDriver.next(thermostat, SelectProgramActivity.class);
        View family = row(select, "Family");
        // Stopped after the row is found, so the list itself has loaded and only the change
        // request meets the stopped server.
        StandInApp.server.stop(); // the network goes down

        family.performClick();

        // The snackbar's text view exists only once a snackbar is shown, so its presence is what
        // the wait checks.
        Await.until(() -> select.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(select.getString(R.string.err_program_updating),
                ((TextView) select.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertFalse(select.isFinishing());
    }

    @Test
    public void renameProgramAndMakeItCooling() {
        ThermostatActivity thermostat = ThermostatActivityTest.openThermostat();
        // Family is selected and that screen closed first; the list is then opened again for the
        // settings button.
        selectFamilyProgram(thermostat);
        shadowOf(thermostat).clickMenuItem(R.id.menu_select_program);
        SelectProgramActivity select = AppDriver.next(thermostat, SelectProgramActivity.class);
        row(select, "Family").findViewById(R.id.ibt_settings).performClick();
        ProgramSettingsActivity settings = AppDriver.next(select, ProgramSettingsActivity.class);

        ((EditText) settings.findViewById(R.id.etx_program_name)).setText("Weekend");
        settings.findViewById(R.id.ibt_edit).performClick();
        // The type choice opens as a dialog whose list must bind both items before one is tapped.
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.lst_items);
        Await.until(() -> types.getChildCount() == 2);
        types.getChildAt(1).performClick(); // cooling
        settings.findViewById(R.id.lil_program_save).performClick();

        // The whole prog2 string must match, so the new name and the chosen type both have to
        // reach the server.
        Await.until(() -> "2;Weekend;1".equals(StandInApp.server.deviceParameter("TH0001", "prog2")));
    }
}
