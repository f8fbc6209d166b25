/*
 * Tests the temperature settings screen reached from the thermostat menu. They cover picking a
 * Comfort temperature from a dialog list, reading the Comfort+ info text, and turning on
 * geolocation for the travelling zone. openTemperatures attaches the TabHost's content so the list
 * can be found, and row finds list rows by their text, scrolling while it polls. Outcomes are
 * checked against TH0001's device parameters on StandInApp.server.
 */
package eu.mitara.kult.feature.temperature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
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
public class TemperatureActivityTest {

    private static TemperatureActivity openTemperatures() {
        ThermostatActivity thermostat = ThermostatActivityTest.openThermostat();
        shadowOf(thermostat).clickMenuItem(R.id.menu_temperature_settings);
        TemperatureActivity temperatures = AppDriver.next(thermostat, TemperatureActivity.class);
        // Android's TabHost shows the current tab's content in its content frame; Robolectric's
        // TabHost shadow only builds it, so it is put there as Android would.
        TabHost tabs = temperatures.findViewById(R.id.tabHost);
        // Without this, the activity's findViewById would not reach the tab's views, such as the
        // temperatures list.
        tabs.getTabContentView().addView(tabs.getCurrentView(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return temperatures;
    }

    /** The row of the list showing this text in the view with this id, scrolling to it. */
    private static View row(RecyclerView list, int textId, String text) {
        // A one-element array carries the row out of the polling lambda.
        View[] found = new View[1];
        Await.until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(textId);
                // Rows that lack the view with textId are skipped instead of failing.
                if (t != null && text.contentEquals(t.getText())) found[0] = list.getChildAt(i);
            }
            // Scrolling by half the visible height keeps each new window overlapping the last, so
            // no row is skipped; with a list 800 px high each poll moves 400 px.
            if (found[0] == null) list.scrollBy(0, list.getHeight() / 2);
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void setComfortTemperature() {
        TemperatureActivity temperatures = openTemperatures();
        RecyclerView zones = temperatures.findViewById(R.id.rev_temperatures);

        row(zones, R.id.txt_zone, "Comfort").findViewById(R.id.btn_temperature).performClick();
        RecyclerView values = ShadowDialog.getLatestDialog().findViewById(R.id.lst_temperature);
        // Picks the row reading "22.5" in the dialog; the server is expected to hold that same
        // text afterwards.
        row(values, R.id.txt_temperature, "22.5").performClick();

        Await.until(() -> "22.5".equals(StandInApp.server.deviceParameter("TH0001", "heatingtempcomfort")));
        // The Comfort+ row's info icon opens a dialog whose description must be the Comfort+ label
        // string.
        row(zones, R.id.txt_zone, "Comfort+").findViewById(R.id.img_info).performClick();
        TextView info = ShadowDialog.getLatestDialog().findViewById(R.id.txt_description);
        assertEquals(temperatures.getString(R.string.lbl_info_comfort_plus), info.getText().toString());
    }

    @Test
    public void enableGeolocationWhenAway() {
        // Reported before the screen opens, so the screen loads with this value.
        StandInApp.server.deviceReports("TH0001", "deviceconfig", "7"); // geofencing configured on the thermostat
        TemperatureActivity temperatures = openTemperatures();

        row(temperatures.findViewById(R.id.rev_temperatures), R.id.txt_zone, temperatures.getString(R.string.lbl_travelling))
                .findViewById(R.id.swt_geolocation).performClick();

        // The switch's effect is checked only on the server, as heatinggeoouthome turning to "1".
        Await.until(() -> "1".equals(StandInApp.server.deviceParameter("TH0001", "heatinggeoouthome")));
    }
}
