/*
 * Tests for the plant's scenes tab, each opened with PlantScreen.openTab: listing the scenes and
 * the domotics card, running a scene, and deleting one. Running "Evening" is checked through the
 * device values the server holds afterwards and through the success toast. Deleting goes through
 * the row menu and a confirm dialog, then checks both the server and the list.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.awaitText;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.chooseFromMenu;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.confirm;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.openTab;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.tap;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.row;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.showing;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;

@RunWith(RobolectricTestRunner.class)
public class KswitchPlantScenesListFragmentTest {

    @Test
    public void scenesTabListsScenesAndTheDomoticsCard() {
        KswitchPlantsActivity activity = openTab(R.id.tab_scene);

        // The scene rows load asynchronously, so a known scene is awaited before the card is
        // checked.
        awaitText(activity, "Evening");
        View card = activity.findViewById(R.id.card_background);
        // The card must both exist and be shown, not just be present in the layout.
        assertTrue(card != null && card.isShown());
        assertTrue(activity.findViewById(R.id.img_light).isShown());
    }

    @Test
    public void executeScene() {
        KswitchPlantsActivity activity = openTab(R.id.tab_scene);

        // Each scene row has its own execute button.
        tap(row(activity, "Evening").findViewById(R.id.button_execute));

        Await.until(() -> "1".equals(StandInApp.server.deviceParameter("KS1001", "value")));
        // This value is read once, without its own wait, so the scene must have set it by the time
        // KS1001 changed.
        assertEquals("0", StandInApp.server.deviceParameter("KS1002", "targetValue"));
        Await.until(() -> activity.getString(R.string.kswitch_plant_scenes_execute_scene_success_message)
                .equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deleteScene() {
        KswitchPlantsActivity activity = openTab(R.id.tab_scene);

        // The scene row's menu button opens its menu, and the delete item is chosen by its string
        // resource.
        chooseFromMenu(row(activity, "Evening").findViewById(R.id.button_menu), R.string.kswitch_plant_scenes_menu_delete_scene);
        confirm();

        // The scene is removed from the server first, then from the list.
        Await.until(() -> StandInApp.server.scene(AppDriver.PLANT, "Evening") == null);
        Await.until(() -> !showing(activity, "Evening"));
        assertFalse(showing(activity, "Evening"));
    }
}
