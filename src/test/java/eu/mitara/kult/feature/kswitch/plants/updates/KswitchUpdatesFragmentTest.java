/*
 * Robolectric tests of how a waiting firmware update is offered and started. Each test starts
 * logged in through AppDriver and meets the "Update available" dialog. The first test accepts it,
 * the second rotates the activity while it is open, and the third puts it off with "Later" and
 * starts the update from the updates screen, reached through the main menu. Success is read from
 * StandInApp.server: the tests poll until the device's upgradeState parameter no longer reads "1".
 */
package eu.mitara.kult.feature.kswitch.plants.updates;

import static eu.mitara.kult.feature.kswitch.Hands.dialogWith;
import static eu.mitara.kult.feature.kswitch.Hands.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.kswitch.Hands;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.feature.kswitch.plants.plant.KswitchPlantFragment;

/** The living blind (KS1002) of the example plant has a firmware update waiting (upgradeState 1). */
@RunWith(RobolectricTestRunner.class)
public class KswitchUpdatesFragmentTest {

    @Test
    public void updateFoundDialogUpdatesAllDevices() {
        KswitchPlantsActivity activity = AppDriver.startLoggedIn();
        // Accepting the offer must bring up KswitchUpdatesFragment and then start the update on
        // the server.
        Await.until(() -> dialogWith("Update available") != null);
        tapInDialog("Update");

        Await.until(() -> Hands.shown(activity) instanceof KswitchUpdatesFragment);
        // This compares against "1" rather than a target value. Any other state passes, and so
        // does a missing parameter, because "1".equals(null) is false.
        Await.until(() -> !"1".equals(StandInApp.server.deviceParameter("KS1002", "upgradeState")));
    }

    /** The offer, open while the phone is rotated, closes. */
    @Test
    public void updateFoundDialogClosesWhenThePhoneIsRotated() {
        KswitchPlantsActivity activity = AppDriver.startLoggedIn();
        Await.until(() -> dialogWith("Update available") != null);

        // AppDriver.rotated returns the recreated activity, so the checks that follow look at it
        // and not at the old one.
        KswitchPlantsActivity rotated = AppDriver.rotated(activity);
        Await.until(() -> Hands.shown(rotated) instanceof KswitchPlantFragment);
        // Once the plant screen is back, no dialog with the offer's title may remain.
        assertNull(dialogWith("Update available"));
    }

    @Test
    public void updatesScreenUpdatesTheChosenDevice() {
        KswitchPlantsActivity activity = AppDriver.startLoggedIn();
        // "Later" closes the offer so that the main menu can be reached.
        tapInDialog("Later");

        activity.findViewById(R.id.button_menu).performClick();
        // The menu opens as a popup window, which is found as the application's latest popup.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The badge counts devices with an update waiting; one device here gives "1".
        assertEquals("1", ((TextView) menu.findViewById(R.id.text_updates_badge_count)).getText().toString());
        menu.findViewById(R.id.layout_updates).performClick();

        // The action button on the "Living blind" row starts the update for that device alone.
        Hands.row(activity, "Living blind").findViewById(R.id.btn_action).performClick();
        Await.until(() -> !"1".equals(StandInApp.server.deviceParameter("KS1002", "upgradeState")));
    }
}
