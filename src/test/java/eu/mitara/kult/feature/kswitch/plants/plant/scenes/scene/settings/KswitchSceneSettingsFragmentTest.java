/*
 * Robolectric UI tests for the scene settings screen. They drive the plant screen through the
 * PlantScreen helpers and then check the scene text that StandInApp.server holds. Each test opens
 * the scene tab and reaches KswitchSceneSettingsFragment, either through the create button or
 * through the "Evening" row menu. It then steps through the command target, command action or
 * timing screen and returns to settings before pressing save. The checks come in two stages: first
 * the settings screen's own text, then the saved scene, which is polled with Await.until until the
 * expected content shows up.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.await;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.awaitText;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.chooseFromMenu;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.chooseInDialog;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.openTab;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.tap;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.row;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.tapRow;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.typeInDialog;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.kswitch.Hands;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.feature.kswitch.plants.plant.KswitchPlantFragment;
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.command.action.KswitchSceneSettingsCommandActionFragment;
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.command.target.KswitchSceneSettingsCommandTargetFragment;
import eu.mitara.kult.feature.kswitch.plants.plant.scenes.scene.settings.timing.KswitchSceneSettingsTimingFragment;

@RunWith(RobolectricTestRunner.class)
public class KswitchSceneSettingsFragmentTest {

    /**
     * Opens the settings of the existing "Evening" scene through its row menu. The result of the
     * "Kitchen light" row lookup is thrown away; the call is kept only for what row itself does
     * with the command list before callers touch it.
     */
    private static KswitchSceneSettingsFragment openEvening(KswitchPlantsActivity activity) {
        chooseFromMenu(row(activity, "Evening").findViewById(R.id.button_menu), R.string.kswitch_plant_scenes_menu_detail_scene);
        KswitchSceneSettingsFragment settings = await(activity, KswitchSceneSettingsFragment.class);
        row(activity, "Kitchen light");
        return settings;
    }

    /**
     * Unlike the plain tap, this first waits until the view is both shown and enabled. It is used
     * for controls that may not be ready yet when the step before them returns, such as next and
     * save after a choice.
     */
    private static void click(View view) {
        Await.until(() -> view.isShown() && view.isEnabled());
        tap(view);
    }

    @Test
    public void createSceneWithACommand() {
        // Waiting for "Evening" makes sure the scene list has loaded before the create button is
        // pressed.
        KswitchPlantsActivity activity = openTab(R.id.tab_scene);
        awaitText(activity, "Evening");
        tap(activity.findViewById(R.id.fab_create_scene));
        KswitchSceneSettingsFragment settings = await(activity, KswitchSceneSettingsFragment.class);

        // The new scene is named "Morning" through the name dialog; the server lookup later finds
        // the scene by this name.
        tap(settings.getView().findViewById(R.id.button_edit_scene_name));
        typeInDialog("Morning");
        tap(settings.getView().findViewById(R.id.fab_add_command));
        KswitchSceneSettingsCommandTargetFragment target = await(activity, KswitchSceneSettingsCommandTargetFragment.class);
        tapRow(activity, "Kitchen light");
        click(target.getView().findViewById(R.id.button_next));
        KswitchSceneSettingsCommandActionFragment action = await(activity, KswitchSceneSettingsCommandActionFragment.class);
        // The light-on toggle sets the command's value. The check further down expects value "1"
        // on channel "10" for resource KS1001.
        click(action.getView().findViewById(R.id.tggl_light_on));
        tap(action.getView().findViewById(R.id.button_save));
        // Saving the action leads back to settings, and the new command row has to be there before
        // the scene itself is saved.
        KswitchSceneSettingsFragment back = await(activity, KswitchSceneSettingsFragment.class);
        row(activity, "Kitchen light");
        click(back.getView().findViewById(R.id.button_save));

        // Polls until the server has a scene named "Morning", then reads it again for the checks.
        // The whole scene string is the assertion message, so a failure prints it.
        Await.until(() -> StandInApp.server.scene(AppDriver.PLANT, "Morning") != null);
        String scene = StandInApp.server.scene(AppDriver.PLANT, "Morning");
        assertTrue(scene, scene.contains("\"channel\":\"10\"") && scene.contains("\"value\":\"1\"") && scene.contains("\"resourceId\":\"KS1001\""));
        // After the save the app goes back to KswitchPlantFragment, and its list must show the new
        // scene's name.
        await(activity, KswitchPlantFragment.class);
        awaitText(activity, "Morning");
    }

    @Test
    public void scheduleSceneOnSaturdaysTooAndLater() {
        KswitchPlantsActivity activity = openTab(R.id.tab_scene);
        KswitchSceneSettingsFragment settings = openEvening(activity);

        tap(settings.getView().findViewById(R.id.button_edit_scene_timing));
        KswitchSceneSettingsTimingFragment timing = await(activity, KswitchSceneSettingsTimingFragment.class);
        click(timing.getView().findViewById(R.id.checkbox_day_saturday));
        tap(timing.getView().findViewById(R.id.layout_time));
        // Answers the time picker dialog found under the tag "TIME_PICKER_DIALOG" with hour 20 and
        // minute 45.
        Hands.pickTime(activity, "TIME_PICKER_DIALOG", 20, 45);
        // Back leaves the timing screen for settings, whose timing summary must now list SAT
        // before anything is saved.
        activity.onBackPressed();
        KswitchSceneSettingsFragment back = await(activity, KswitchSceneSettingsFragment.class);
        TextView timingText = back.getView().findViewById(R.id.text_scene_timing);
        assertTrue(timingText.getText().toString(), timingText.getText().toString().contains("SAT"));
        click(back.getView().findViewById(R.id.button_save));

        // After SAT arrives on the server, MON and FRI must still be there, so the existing days
        // were kept rather than replaced. The text "0 45 20 " puts a zero, then minute 45, then
        // hour 20, which matches the picked 20:45.
        Await.until(() -> StandInApp.server.scene(AppDriver.PLANT, "Evening").contains("SAT"));
        String scene = StandInApp.server.scene(AppDriver.PLANT, "Evening");
        assertTrue(scene, scene.contains("MON") && scene.contains("FRI") && scene.contains("0 45 20 "));
    }

    @Test
    public void delayACommand() {
        KswitchPlantsActivity activity = openTab(R.id.tab_scene);
        KswitchSceneSettingsFragment settings = openEvening(activity);

        // Opens the existing Kitchen light command for editing through its options menu, without
        // creating a new one.
        chooseFromMenu(row(activity, "Kitchen light").findViewById(R.id.btn_options), R.string.kswitch_scene_settings_menu_edit_command);
        KswitchSceneSettingsCommandActionFragment action = await(activity, KswitchSceneSettingsCommandActionFragment.class);
        tap(action.getView().findViewById(R.id.button_delay_change));
        // Builds the expected label from the same plural resource with quantity 10, so the test
        // follows the resource's wording and locale.
        String tenSeconds = activity.getResources().getQuantityString(R.plurals.kswitch_scene_action_delay_seconds, 10, 10);
        chooseInDialog(tenSeconds);
        tap(action.getView().findViewById(R.id.button_save));
        KswitchSceneSettingsFragment back = await(activity, KswitchSceneSettingsFragment.class);
        // The command row in settings must show the chosen delay label before the scene is saved.
        TextView delay = row(activity, "Kitchen light").findViewById(R.id.text_delay_value);
        assertEquals(tenSeconds, delay.getText().toString());
        click(back.getView().findViewById(R.id.button_save));

        // Ten seconds is stored as delayMillis 10000 (10 × 1000). The resourceId check confirms
        // the command still targets KS1001.
        Await.until(() -> StandInApp.server.scene(AppDriver.PLANT, "Evening").contains("\"delayMillis\":10000"));
        String scene = StandInApp.server.scene(AppDriver.PLANT, "Evening");
        assertTrue(scene, scene.contains("\"resourceId\":\"KS1001\""));
    }
}
