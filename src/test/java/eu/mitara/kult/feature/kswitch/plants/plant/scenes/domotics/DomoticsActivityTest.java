/*
 * Tests for the domotics screen, opened from the scenes tab's card, and for the detail screen that
 * a thermostat row opens. openDomotics and below() move from screen to screen the way Android
 * does: after AppDriver.next starts the next activity, below() pauses and stops the one left
 * behind. The tests drive the thermostat's hub elements and check each change on
 * StandInApp.server. The ids show that TH0001-L1 is the Ceiling light, TH0001-D1 the Sofa lamp
 * dimmer, and TH0001-A1 the Bedroom shutter.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.domotics;

import static org.junit.Assert.assertEquals;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.confirm;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.openTab;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.showing;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.tap;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.row;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.until;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import androidx.test.platform.app.InstrumentationRegistry;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.kswitch.Hands;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.feature.plants.DomoticDetailActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppDriver.PHONE)
public class DomoticsActivityTest {

    /** The scenes tab's domotics card, with the plant screen below it paused and stopped. */
    static DomoticsActivity openDomotics() {
        KswitchPlantsActivity plants = openTab(R.id.tab_scene);
        // The card is tapped only once it exists and is shown.
        Await.until(() -> plants.findViewById(R.id.card_background) != null && plants.findViewById(R.id.card_background).isShown());
        tap(plants.findViewById(R.id.card_background));
        // AppDriver.next returns the activity of the given class that the tap started.
        DomoticsActivity domotics = AppDriver.next(plants, DomoticsActivity.class);
        below(plants);
        return domotics;
    }

    /** Android pauses and stops the screen that another one covers. */
    static void below(Activity activity) {
        // Pause must come before stop, the same order Android uses.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
    }

    @Test
    public void lightsOnThroughTheThermostat() {
        DomoticsActivity domotics = openDomotics();

        View lightOn = row(domotics, "Living thermostat").findViewById(R.id.light_on_bckg);
        // The light-on control on the thermostat's row must be visible before it is touched.
        assertEquals(View.VISIBLE, lightOn.getVisibility());
        Hands.touch(lightOn);
        // The action asks for confirmation before it is sent.
        confirm();

        Await.until(() -> "1".equals(StandInApp.server.deviceParameter("TH0001-L1", "value")));
        // The same action also sets the dimmer to "1000", read once the light's value has arrived.
        assertEquals("1000", StandInApp.server.deviceParameter("TH0001-D1", "value"));
    }

    /** On a screen tall enough to show every hub element. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    public void thermostatRowOpensItsHubElements() {
        DomoticsActivity domotics = openDomotics();
        tap(row(domotics, "Living thermostat"));
        // The detail screen is opened from the thermostat row, and the domotics screen below it is
        // then paused and stopped.
        DomoticDetailActivity detail = AppDriver.next(domotics, DomoticDetailActivity.class);
        below(domotics);

        // the dimmer shows the level the stand-in holds
        SeekBar dimmer = row(detail, "Sofa lamp").findViewById(R.id.dimmer_intensity);
        // The seek bar reaches 40 only once the element values have loaded.
        until(detail, () -> dimmer.getProgress() == 40);
        tap(row(detail, "Ceiling light").findViewById(R.id.light_on_bckg));
        Await.until(() -> "1".equals(StandInApp.server.deviceParameter("TH0001-L1", "value")));
        Hands.drag(dimmer, 75);
        // Dragging to 75 stores "750", ten times the seek bar position. On the same scale, "1000"
        // matches 100.
        Await.until(() -> "750".equals(StandInApp.server.deviceParameter("TH0001-D1", "value")));

        tap(row(detail, "Bedroom shutter").findViewById(R.id.btn_hub_change_name));
        // The rename dialog is the latest dialog shown, and its input field and positive button
        // are used directly.
        MaterialDialog rename = (MaterialDialog) ShadowDialog.getLatestDialog();
        rename.getInputEditText().setText("Bedroom blind");
        tap(rename.getActionButton(DialogAction.POSITIVE));
        Await.until(() -> "Bedroom blind".equals(StandInApp.server.deviceParameter("TH0001-A1", "name")));

        // shutters and dimmers filtered out leave the light alone, without the header row
        tap(detail.findViewById(R.id.txt_filters));
        // Tapping the two filter views hides the shutter and the dimmer.
        tap(detail.findViewById(R.id.view_aut_filter));
        tap(detail.findViewById(R.id.view_dimmer_filter));
        until(detail, () -> !showing(detail, "Sofa lamp") && !showing(detail, "Bedroom blind"));
        // Tapping the shutter filter a second time brings the renamed shutter back, and the row
        // lookup then finds it.
        tap(detail.findViewById(R.id.view_aut_filter));
        row(detail, "Bedroom blind");

        // all lights on, from the header row
        tap(row(detail, "Living thermostat").findViewById(R.id.light_on_bckg));
        confirm();
        // After the header row's all-lights-on action, the dimmer is back at "1000" and the
        // shutter's value reads "0".
        Await.until(() -> "1000".equals(StandInApp.server.deviceParameter("TH0001-D1", "value")));
        assertEquals("0", StandInApp.server.deviceParameter("TH0001-A1", "value"));
    }
}
