/*
 * Robolectric tests for a single room's screen: opening it, creating and renaming a room, refusing
 * a duplicate name, closing its dialogs on rotation, and setting or removing its photo. openRoom,
 * save and pickGalleryPhoto hold the shared steps. saveNewRoom is public and static because the
 * device-editor test reuses it. Results are checked on StandInApp.server, in toasts and in the
 * plant screen's rows.
 */
package eu.mitara.kult.feature.kswitch.plants.plant.rooms.room;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.await;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.awaitText;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.dialogWith;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.openTab;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.tap;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.row;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.showing;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.shown;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.tapRow;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.typeInDialog;
import static eu.mitara.kult.feature.kswitch.plants.plant.PlantScreen.until;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.feature.kswitch.plants.plant.KswitchPlantFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KswitchRoomsRoomFragmentTest {

    /**
     * Taps the room's row and returns the room fragment once it is shown.
     */
    private static KswitchRoomsRoomFragment openRoom(KswitchPlantsActivity activity, String name) {
        tapRow(activity, name);
        return await(activity, KswitchRoomsRoomFragment.class);
    }

    private static void save(KswitchRoomsRoomFragment room) {
        // The save button is searched in the room fragment's own view and tapped only once it is
        // actually shown, not merely inflated.
        View save = room.getView().findViewById(R.id.button_save);
        Await.until(save::isShown);
        tap(save);
    }

    @Test
    public void openRoomShowsItsDevices() {
        KswitchPlantsActivity activity = openTab(R.id.tab_room);
        openRoom(activity, "Bedroom");

        // Bedroom must list its own devices, and not Kitchen light, which belongs to another room.
        awaitText(activity, "Bedroom probe");
        assertTrue(showing(activity, "Bedroom shutter"));
        assertTrue(!showing(activity, "Kitchen light"));
    }

    @Test
    public void createRoomWithAName() {
        KswitchPlantsActivity activity = openTab(R.id.tab_room);
        saveNewRoom(activity, "Studio");

        // The new room is checked by name on the server, in the list, and by the create-success
        // toast.
        Await.until(() -> StandInApp.server.roomId(AppDriver.PLANT, "Studio") != null);
        awaitText(activity, "Studio");
        String saved = activity.getString(R.string.kswitch_plant_rooms_room_edit_create_success_message);
        Await.until(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Creates a room with the given name from the rooms tab and returns the editing fragment, so
     * callers can tell when a different screen replaces it.
     */
    public static KswitchRoomsRoomFragment saveNewRoom(KswitchPlantsActivity activity, String name) {
        // Waiting for an existing room means the list has loaded before the create button is
        // tapped.
        awaitText(activity, "Bedroom");
        tap(activity.findViewById(R.id.fab_create_room));
        KswitchRoomsRoomFragment room = await(activity, KswitchRoomsRoomFragment.class);
        tap(room.getView().findViewById(R.id.fab_edit_room_name));
        typeInDialog(name);
        save(room);
        return room;
    }

    @Test
    public void newRoomWithATakenNameIsRefused() {
        KswitchPlantsActivity activity = openTab(R.id.tab_room);
        // "bedroom" differs from the existing "Bedroom" only by case, and is still refused as a
        // duplicate.
        KswitchRoomsRoomFragment room = saveNewRoom(activity, "bedroom");

        awaitText(activity, activity.getString(R.string.kswitch_plant_rooms_room_edit_create_failure_duplicated_message));
        // After the refusal, the same fragment stays on screen and no room is stored under the new
        // name.
        assertSame(room, shown(activity));
        assertNull(StandInApp.server.roomId(AppDriver.PLANT, "bedroom"));
    }

    @Test
    public void renameRoom() {
        KswitchPlantsActivity activity = openTab(R.id.tab_room);
        KswitchRoomsRoomFragment room = openRoom(activity, "Bedroom");
        // The room's devices must be loaded before renaming, so the save carries the room as it
        // is.
        awaitText(activity, "Bedroom probe");

        tap(room.getView().findViewById(R.id.fab_edit_room_name));
        typeInDialog("Guest room");
        save(room);

        // After the rename, the room is found on the server by the new name and not by the old
        // one.
        Await.until(() -> StandInApp.server.roomId(AppDriver.PLANT, "Guest room") != null);
        assertNull(StandInApp.server.roomId(AppDriver.PLANT, "Bedroom"));
        awaitText(activity, "Guest room");
        String saved = activity.getString(R.string.kswitch_plant_rooms_room_edit_update_success_message);
        Await.until(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Each dialog of the room screen (rename, gallery, filter), open while the phone is rotated. */
    @Test
    public void roomDialogsCloseWhenThePhoneIsRotated() {
        KswitchPlantsActivity activity = openTab(R.id.tab_room);
        openRoom(activity, "Bedroom");
        // Each pair holds a button on the room screen and a view found only in the dialog that
        // button opens.
        int[][] buttonAndDialogView = {{R.id.fab_edit_room_name, R.id.text_edit},
                {R.id.fab_edit_room_image, R.id.list}, {R.id.button_filter, R.id.spinner_room}};
        for (int[] pair : buttonAndDialogView) {
            // Rotation recreates the activity and the fragment, so both are fetched again at the
            // start of each round.
            KswitchRoomsRoomFragment room = await(activity, KswitchRoomsRoomFragment.class);
            awaitText(activity, "Bedroom probe");
            tap(room.getView().findViewById(pair[0]));
            // Finds the dialog holding the pair's view before the phone is rotated.
            dialogWith(pair[1]);

            // The rotated activity replaces the old one for the remaining rounds.
            activity = AppDriver.rotated(activity);
            await(activity, KswitchRoomsRoomFragment.class);
            // Any dialog still showing that view after rotation fails the test.
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                assertFalse(dialog.isShowing() && dialog.findViewById(pair[1]) != null);
        }
    }

    /** Picks the first picture of the room gallery and saves the room. */
    private static void pickGalleryPhoto(KswitchRoomsRoomFragment room) {
        tap(room.getView().findViewById(R.id.fab_edit_room_image));
        // The gallery dialog is found by its list view, and the pictures in it appear
        // asynchronously.
        ViewGroup gallery = dialogWith(R.id.list).findViewById(R.id.list);
        Await.until(() -> gallery.getChildCount() > 0);
        tap(gallery.getChildAt(0));
        save(room);
    }

    @Test
    public void roomPhotoIsUploadedAndShownInTheRoomList() {
        KswitchPlantsActivity activity = openTab(R.id.tab_room);
        KswitchRoomsRoomFragment room = openRoom(activity, "Bedroom");

        pickGalleryPhoto(room);

        Await.until(() -> StandInApp.server.roomImage("room-bedroom") != null);
        byte[] jpeg = StandInApp.server.roomImage("room-bedroom");
        // A JPEG starts with the bytes 0xFF 0xD8. Java bytes are signed, so 0xFF reads as -1 and
        // is masked with 0xff to compare as 255.
        assertTrue(jpeg.length > 2 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        // Saving replaces the room fragment with a new instance, which is then awaited before
        // going back to the plant screen.
        Await.until(() -> shown(activity) != room);
        await(activity, KswitchRoomsRoomFragment.class);
        activity.onBackPressed();
        await(activity, KswitchPlantFragment.class);
        // The Bedroom row's photo view must end up holding a drawable once the list is shown
        // again.
        until(activity, () -> ((ImageView) row(activity, "Bedroom").findViewById(R.id.iv_environment_photo)).getDrawable() != null);
    }

    @Test
    public void removeRoomPhoto() {
        KswitchPlantsActivity activity = openTab(R.id.tab_room);
        KswitchRoomsRoomFragment room = openRoom(activity, "Bedroom");
        pickGalleryPhoto(room);
        Await.until(() -> StandInApp.server.roomImage("room-bedroom") != null);
        Await.until(() -> shown(activity) != room);
        // The room screen opened again after the first save is the one used to remove the photo.
        KswitchRoomsRoomFragment reopened = await(activity, KswitchRoomsRoomFragment.class);

        tap(reopened.getView().findViewById(R.id.fab_edit_room_image));
        // The remove button lives in the gallery dialog.
        tap(dialogWith(R.id.button_remove_image).findViewById(R.id.button_remove_image));
        save(reopened);

        // Removing the photo clears the stored image but leaves the room itself on the server.
        Await.until(() -> StandInApp.server.roomImage("room-bedroom") == null);
        assertNotNull(StandInApp.server.roomId(AppDriver.PLANT, "Bedroom"));
    }
}
