/*
 * Moves a device into a room that was just created. The test reuses saveNewRoom to make "Studio",
 * waits for the room screen that opens again, and opens its device editor. It then picks Kitchen
 * light, saves, and confirms the move in the dialog that follows. The server must then place
 * KS1001 in Studio's room, and the room screen must list the light.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room.devices;

import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.await;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.awaitText;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.dialogWith;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.openTab;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.shown;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.tap;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.tapRow;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.kswitch.Hands;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.feature.kswitch.plants.plant.rooms.room.KswitchRoomsRoomFragment;
import eu.mitara.kult.feature.kswitch.plants.plant.rooms.room.KswitchRoomsRoomFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class KswitchRoomDevicesEditFragmentTest {

    @Test
    @Config(qualifiers = AppDriver.PHONE)
    public void moveDeviceIntoNewRoom() {
        KswitchPlantsActivity activity = openTab(R.id.tab_room);
        KswitchRoomsRoomFragment created = KswitchRoomsRoomFragmentTest.saveNewRoom(activity, "Studio");
        // saved, the room opens again for editing
        Await.until(() -> shown(activity) != created);
        // This is a new fragment instance, not the one saveNewRoom returned.
        KswitchRoomsRoomFragment room = await(activity, KswitchRoomsRoomFragment.class);
        View editDevices = room.getView().findViewById(R.id.fab_edit_elements);
        // The edit-devices button is used only once it is actually shown.
        Await.until(editDevices::isShown);
        Hands.touch(editDevices);
        KswitchRoomDevicesEditFragment edit = await(activity, KswitchRoomDevicesEditFragment.class);

        // Tapping the row selects Kitchen light for this room.
        tapRow(activity, "Kitchen light");
        tap(edit.getView().findViewById(R.id.button_save));
        // the light is in the kitchen: the app asks before moving it
        tap(dialogWith(R.id.text_content_message).findViewById(R.id.button_confirm));

        // Studio was stored before its screen reopened, so its id is already on the server here.
        String studio = StandInApp.server.roomId(AppDriver.PLANT, "Studio");
        Await.until(() -> studio.equals(StandInApp.server.roomOfDevice("KS1001")));
        // After the move, the room screen comes back and lists the light.
        await(activity, KswitchRoomsRoomFragment.class);
        awaitText(activity, "Kitchen light");
    }
}
