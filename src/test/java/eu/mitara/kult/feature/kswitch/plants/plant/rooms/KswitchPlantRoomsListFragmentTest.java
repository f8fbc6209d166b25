/*
 * Tests for the plant's rooms tab, driven only through PlantScreen helpers. openTab opens the
 * plant screen on the rooms tab, and rows are found by their visible text. One test checks that a
 * group shows in place of the rooms inside it. The other deletes a room through its row menu and a
 * confirm dialog, then checks both the server and the list.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.awaitText;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.chooseFromMenu;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.confirm;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.openTab;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.row;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.showing;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.until;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;

@RunWith(RobolectricTestRunner.class)
public class KswitchPlantRoomsListFragmentTest {

    @Test
    public void roomsTabListsRoomsAndGroups() {
        KswitchPlantsActivity activity = openTab(R.id.tab_room);

        // awaitText waits for the list to load. showing() only reads what is on screen at the
        // moment it is called, so it must come after this wait.
        awaitText(activity, "Day zone");
        assertTrue(showing(activity, "Bedroom"));
        // the day zone's rooms show inside the group
        assertFalse(showing(activity, "Living room") || showing(activity, "Kitchen"));
    }

    @Test
    public void deleteRoomFromItsRowMenu() {
        KswitchPlantsActivity activity = openTab(R.id.tab_room);

        // The room's options button opens its menu, and the delete item is chosen by its string
        // resource.
        chooseFromMenu(row(activity, "Bedroom").findViewById(R.id.btn_options), R.string.kswitch_plant_rooms_menu_delete_room);
        confirm();

        // The row disappears asynchronously, so it is awaited before the server is asked for the
        // room id in AppDriver.PLANT.
        until(activity, () -> !showing(activity, "Bedroom"));
        assertNull(StandInApp.server.roomId(AppDriver.PLANT, "Bedroom"));
        assertFalse(showing(activity, "Bedroom"));
    }
}
