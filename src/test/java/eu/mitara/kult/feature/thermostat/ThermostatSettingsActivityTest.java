/*
 * Renames the thermostat and switches its scale in its settings screen, then checks the name and
 * scale parameters on StandInApp.server. Editing starts only after the loaded name shows, so a
 * late load doesn't replace the typed name.
 */
package eu.mitara.kult.feature.thermostat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;

@RunWith(RobolectricTestRunner.class)
public class ThermostatSettingsActivityTest {

    @Test
    public void renameThermostatAndSwitchToFahrenheit() {
        ThermostatActivity thermostat = ThermostatActivityTest.openThermostat();
        shadowOf(thermostat).clickMenuItem(R.id.menu_device_settings);
        ThermostatSettingsActivity settings = AppDriver.next(thermostat, ThermostatSettingsActivity.class);

        EditText name = settings.findViewById(R.id.etx_thermostat_name);
        Await.until(() -> "Living thermostat".contentEquals(name.getText()));
        name.setText("Hall thermostat");
        settings.findViewById(R.id.ibt_scale).performClick();
        AlertDialog scales = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks position 1, the second item, with id 1; afterwards the server's scale is expected
        // to be "1".
        scales.getListView().performItemClick(null, 1, 1);
        settings.findViewById(R.id.btn_save).performClick();

        // Saving sends the new name; the scale is checked once the name has arrived.
        Await.until(() -> "Hall thermostat".equals(StandInApp.server.deviceParameter("TH0001", "name")));
        assertEquals("1", StandInApp.server.deviceParameter("TH0001", "scale"));
    }
}
