/*
 * Tests for the room-group editor, opened in two ways: from the rooms tab's create-group button to
 * make a new group, and from a group's edit button to add a room to it. Both tests select the
 * Bedroom row, save, then read the group's room ids from StandInApp.server and check which screen
 * comes back with the new content.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.group.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.await;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.awaitText;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.openTab;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.tap;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.tapRow;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.typeInDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.feature.kswitch.plants.plant.rooms.KswitchPlantRoomsListFragment;
import eu.mitara.kult.feature.kswitch.plants.plant.rooms.group.KswitchRoomGroupFragment;

@RunWith(RobolectricTestRunner.class)
public class KswitchRoomGroupEditFragmentTest {

    @Test
    public void createGroupOfRooms() {
        KswitchPlantsActivity activity = openTab(R.id.tab_room);
        // The rooms must be loaded before the create button is used and before the Bedroom row is
        // tapped later.
        awaitText(activity, "Bedroom");
        tap(activity.findViewById(R.id.button_create_group));
        // await returns the editor instance, so its own view can be searched for its buttons.
        KswitchRoomGroupEditFragment edit = await(activity, KswitchRoomGroupEditFragment.class);

        tap(edit.getView().findViewById(R.id.button_edit_group_name));
        // The group name is typed into the dialog opened by the name button.
        typeInDialog("Night zone");
        // Tapping a room's row in the editor selects that room for the group.
        tapRow(activity, "Bedroom");
        tap(edit.getView().findViewById(R.id.button_save));

        // A new group gets its id on the server, so the id is looked up by name once it exists.
        Await.until(() -> StandInApp.server.roomId(AppDriver.PLANT, "Night zone") != null);
        String group = StandInApp.server.roomId(AppDriver.PLANT, "Night zone");
        // The members must be exactly Bedroom's id, and nothing else.
        assertEquals(Arrays.asList("room-bedroom"), StandInApp.server.groupRooms(group));
        await(activity, eu.mitara.kult.feature.kswitch.plants.plant.KswitchPlantFragment.class);
        awaitText(activity, "Night zone");
    }

    @Test
    public void addRoomToGroup() {
        KswitchPlantsActivity activity = openTab(R.id.tab_room);
        tapRow(activity, "Day zone");
        KswitchRoomGroupFragment group = await(activity, KswitchRoomGroupFragment.class);
        // Waiting for Kitchen makes sure the group's contents have loaded before its edit button
        // is tapped.
        awaitText(activity, "Kitchen");
        tap(group.getView().findViewById(R.id.fab_edit_group));
        KswitchRoomGroupEditFragment edit = await(activity, KswitchRoomGroupEditFragment.class);

        tapRow(activity, "Bedroom");
        tap(edit.getView().findViewById(R.id.button_save));

        // Day zone holds Living room and Kitchen, so adding Bedroom makes 2 + 1 = 3 room ids.
        Await.until(() -> StandInApp.server.groupRooms("group-day").size() == 3);
        List<String> rooms = StandInApp.server.groupRooms("group-day");
        // The list is given as the message, so a failure shows which ids the group holds.
        assertTrue(rooms.toString(), rooms.contains("room-bedroom") && rooms.contains("room-living"));
        // Saving returns to the group screen, which must now list Bedroom too.
        await(activity, KswitchRoomGroupFragment.class);
        awaitText(activity, "Bedroom");
    }
}
