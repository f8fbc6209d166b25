/*
 * Tapping the "Day zone" group row opens KswitchRoomGroupFragment, which must list only that
 * group's rooms. Living room and Kitchen are inside the group, and Bedroom is not.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.group;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.await;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.awaitText;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.openTab;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.showing;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.tapRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.mitara.kult.R;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;

@RunWith(RobolectricTestRunner.class)
public class KswitchRoomGroupFragmentTest {

    @Test
    public void openGroupShowsItsRooms() {
        KswitchPlantsActivity activity = openTab(R.id.tab_room);
        tapRow(activity, "Day zone");
        // Waiting for the group fragment first keeps the text checks from reading the rooms list
        // behind it.
        await(activity, KswitchRoomGroupFragment.class);

        awaitText(activity, "Living room");
        assertTrue(showing(activity, "Kitchen"));
        assertFalse(showing(activity, "Bedroom"));
    }
}
