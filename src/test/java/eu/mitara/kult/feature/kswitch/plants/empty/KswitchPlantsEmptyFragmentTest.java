/*
 * Checks that a logged-in demo account with no plant of its own is greeted by name and can go on
 * to create a plant. Before the class runs, Hands.stateWith swaps the plant owner in the app state
 * for another account. After the class, the kult.state property is cleared.
 */
package eu.mitara.kult.feature.kswitch.plants.empty;

import static eu.mitara.kult.feature.kswitch.Hands.find;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.feature.kswitch.Hands;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.feature.plant_manag.PlantDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class KswitchPlantsEmptyFragmentTest {

    @BeforeClass
    public static void noPlantOfTheirs() throws IOException {
        // the example plant belongs to someone else, so the demo account sees no plant
        Hands.stateWith("\"owner\": \"demo@example.com\"", "\"owner\": \"someone@example.com\"");
    }

    @AfterClass
    public static void exampleState() {
        System.clearProperty("kult.state");
    }

    @Test
    public void withoutPlantsTheOwnerIsGreetedAndCanCreateOne() {
        KswitchPlantsActivity activity = AppDriver.startLoggedIn();
        // The user's name appearing anywhere in the window shows the screen has loaded, so the
        // create button can be tapped.
        Await.until(() -> find(activity.getWindow().getDecorView(), "Demo User") != null);

        activity.findViewById(R.id.button_create_plant).performClick();
        // The tap on the create button must lead to the plant detail screen.
        AppDriver.next(activity, PlantDetailActivity.class);
    }
}
