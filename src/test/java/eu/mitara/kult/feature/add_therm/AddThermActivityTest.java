/*
 * Tests the AddThermActivity wizard against a ThermostatAccessPoint started for each test, whose
 * host and port reach the app through the kult.thermostatHost and kult.thermostatPort system
 * properties. page waits for the ViewPager to show a page, then finds the fragment whose arguments
 * carry that page number; configure walks pages 1 to 3. The first test adds a new thermostat from
 * the plants screen, starting at page 0. The second enters from the thermostat screen's network
 * menu and never touches page 0. Both check what the access point received, and the first also
 * checks the server's device records.
 */
package eu.mitara.kult.feature.add_therm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.feature.thermostat.ThermostatActivity;
import eu.mitara.kult.feature.thermostat.ThermostatActivityTest;
import stubs.thermostat.ThermostatAccessPoint;

@RunWith(RobolectricTestRunner.class)
public class AddThermActivityTest {

    private ThermostatAccessPoint accessPoint;

    @Before
    public void joinTheThermostatsAccessPoint() throws IOException {
        // Each test gets its own access point; port() gives the port actually in use, which the
        // app receives through the property below.
        accessPoint = ThermostatAccessPoint.start(0);
        // Set in @Before, ahead of any activity the test starts.
        System.setProperty("kult.thermostatHost", "127.0.0.1");
        System.setProperty("kult.thermostatPort", String.valueOf(accessPoint.port()));
    }

    @After
    public void leaveIt() {
        // Clearing both properties keeps later tests from aiming at an access point that has
        // stopped.
        accessPoint.stop();
        System.clearProperty("kult.thermostatHost");
        System.clearProperty("kult.thermostatPort");
    }

    /** The wizard's page n, once the pager shows it. */
    private static View page(AddThermActivity activity, int n) {
        ViewPager pager = activity.findViewById(R.id.pager);
        Await.until(() -> pager.getCurrentItem() == n);
        // Matches on the fragment's BUNDLE_ACTUAL_PAGE_KEY argument, not on its position in the
        // fragment manager's list.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("BUNDLE_ACTUAL_PAGE_KEY") == n) return f.getView();
        throw new AssertionError("no page " + n);
    }

    /** Pages 1 to 3: connect to the thermostat, give it the home network, confirm its name. */
    private static void configure(AddThermActivity activity, String password, String name) {
        page(activity, 1).findViewById(R.id.btn_connected).performClick();

        View network = page(activity, 2);
        RecyclerView ssids = network.findViewById(R.id.list_ssids);
        Await.until(() -> ssids.getChildCount() == 2); // HomeNet (seen twice) and Neighbour
        assertEquals("HomeNet", ((TextView) ssids.getChildAt(0).findViewById(R.id.txt_item)).getText().toString());
        // The first row, HomeNet, is picked before the password is typed and confirmed.
        ssids.getChildAt(0).performClick();
        ((EditText) network.findViewById(R.id.etx_pwd)).setText(password);
        network.findViewById(R.id.btn_confirm).performClick();

        View thermostat = page(activity, 3);
        EditText thermostatName = thermostat.findViewById(R.id.etx_thermostat_name);
        // changeThermostatNetwork passes an empty name here, and page 3 is still confirmed.
        thermostatName.setText(name);
        thermostat.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void addThermostatThroughItsAccessPoint() {
        // TH0002 is later looked up on the server, and HomeNet is listed twice among the names,
        // which page 2 shows only once.
        accessPoint.thermostat("TH0002", "Thermostat", "HomeNet", "Neighbour", "HomeNet");
        KswitchPlantsActivity plants = AppDriver.startLoggedIn();
        plants.findViewById(R.id.fab_add_device).performClick();
        // The add button opens a MaterialDialog that lists two device kinds.
        RecyclerView choices = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        Await.until(() -> choices.getChildCount() == 2);
        choices.getChildAt(0).performClick(); // thermostat
        AddThermActivity activity = AppDriver.next(plants, AddThermActivity.class);

        View plant = page(activity, 0);
        plant.findViewById(R.id.rbt_link_existing).performClick(); // "Home", the only plant
        plant.findViewById(R.id.btn_confirm).performClick();
        configure(activity, "Secret-1", "Hall thermostat");

        Await.until(activity::isFinishing);
        // The access point reports network and password joined by a semicolon: HomeNet and
        // Secret-1 give "HomeNet;Secret-1".
        assertEquals("HomeNet;Secret-1", accessPoint.homeNetwork());
        assertTrue(accessPoint.configured());
        assertEquals(AppDriver.PLANT, StandInApp.server.plantOfDevice("TH0002"));
        assertEquals("Hall thermostat", StandInApp.server.deviceParameter("TH0002", "name"));
        assertEquals("1", StandInApp.server.deviceParameter("TH0002", "plantregistration"));
    }

    @Test
    public void changeThermostatNetwork() {
        // Starts on the thermostat screen, whose network menu opens the same wizard; configure
        // then runs without page 0 being touched.
        ThermostatActivity thermostat = ThermostatActivityTest.openThermostat();
        shadowOf(thermostat).clickMenuItem(R.id.menu_net_updating);
        AddThermActivity activity = AppDriver.next(thermostat, AddThermActivity.class);

        configure(activity, "Secret-2", "");

        Await.until(activity::isFinishing);
        assertEquals("HomeNet;Secret-2", accessPoint.homeNetwork());
        assertTrue(accessPoint.configured());
    }
}
