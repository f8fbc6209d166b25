/*
 * Holds the logout test and chooseFromMainMenu, which AccountActivityTest also uses.
 * chooseFromMainMenu waits until the nav host's primary fragment has a view containing
 * button_menu, taps that button, then taps the requested item in the latest popup window. The
 * logout test confirms the dialog found by its subtitle text through Hands.dialogWith. It then
 * expects SplashActivity and an empty stored token and password.
 */
package eu.mitara.kult.feature.kswitch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.feature.splash.SplashActivity;
import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class BaseKswitchFragmentTest {

    @Test
    public void logOutForgetsTheLoginAndGoesBackToSplash() {
        KswitchPlantsActivity plants = AppDriver.startLoggedIn();
        chooseFromMainMenu(plants, R.id.layout_logout);
        String question = plants.getString(R.string.lbl_logout_subtitle);
        // The logout dialog is looked up by its question text rather than taken as the latest
        // dialog.
        Await.until(() -> Hands.dialogWith(question) != null);
        ((AlertDialog) Hands.dialogWith(question)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppDriver.next(plants, SplashActivity.class);
        assertEquals("", Paper.book().read("key_api_token", ""));
        assertEquals("", Paper.book().read("key_api_pwd", ""));
    }

    /** Opens the plant screen's main menu and picks the item with the given id. */
    public static void chooseFromMainMenu(KswitchPlantsActivity activity, int itemId) {
        // Each part guards the next from null: the nav host's fragment, its view and its menu
        // button appear at different moments.
        Await.until(() -> current(activity) != null && current(activity).getView() != null
                && current(activity).getView().findViewById(R.id.button_menu) != null);
        current(activity).getView().findViewById(R.id.button_menu).performClick();
        // The latest popup window is the menu that the tap above opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(itemId).performClick();
    }

    private static Fragment current(KswitchPlantsActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Null until the nav host fragment is attached, which the caller's wait treats as not
        // ready yet.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
