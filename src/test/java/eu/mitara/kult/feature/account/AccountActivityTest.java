/*
 * Robolectric tests of the account screen, each reached through openAccount from a logged-in app;
 * ChangePasswordActivityTest reuses that helper. They check the shown mail and the first row of
 * the rev_invited list. They also check that inviting or removing a guest changes both
 * StandInApp.server's guest list for AppDriver.PLANT and the lil_invited container inside that
 * row. invite drives InviteUserActivity and then pauses and resumes the account activity by hand.
 * plantRow stays null until the list has bound position 0, so each caller waits on it first.
 */
package eu.mitara.kult.feature.account;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.kswitch.BaseKswitchFragmentTest;
import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    /**
     * After one invite, the server's guest list must equal exactly this address, so the tests rely
     * on the plant starting with no guests.
     */
    private static final String GUEST = "guest@example.com";

    @Test
    public void viewProfileShowsNameAndEmail() {
        AccountActivity account = openAccount();

        assertEquals(AppDriver.EMAIL, ((TextView) account.findViewById(R.id.txt_account_mail)).getText().toString());
    }

    @Test
    public void shareWithListShowsTheOwnedPlant() {
        AccountActivity account = openAccount();

        // Rows are bound after the screen loads, so this waits for a non-null row before reading
        // it.
        Await.until(() -> plantRow(account) != null);
        assertEquals("Home", ((TextView) plantRow(account).findViewById(R.id.txt_plant_name)).getText().toString());
    }

    @Test
    public void inviteUserSharesThePlant() {
        AccountActivity account = openAccount();
        invite(account, GUEST);

        // Asserted without waiting: the test relies on the server holding the guest by the time
        // InviteUserActivity is finishing.
        assertEquals(Collections.singletonList(GUEST), StandInApp.server.guests(AppDriver.PLANT));
        // The row's list is rebuilt after the resume in invite, so its single entry is waited for.
        Await.until(() -> invited(account).getChildCount() == 1);
    }

    @Test
    public void removeInvitationStopsSharingThePlant() {
        AccountActivity account = openAccount();
        invite(account, GUEST);
        Await.until(() -> invited(account).getChildCount() == 1);

        ((ViewGroup) invited(account).getChildAt(0)).getChildAt(1).performClick();
        // Tapping the second child of the first invited entry asks for confirmation, and the
        // positive button is pressed only once a dialog exists.
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Server and list are polled together, since the removal completes after the click
        // returns.
        Await.until(() -> StandInApp.server.guests(AppDriver.PLANT).isEmpty() && invited(account).getChildCount() == 0);
    }

    /** From the app's start, logged in: the plant screen's menu, ACCOUNT, until the profile shows. */
    static AccountActivity openAccount() {
        KswitchPlantsActivity plants = AppDriver.startLoggedIn();
        BaseKswitchFragmentTest.chooseFromMainMenu(plants, R.id.layout_account);
        AccountActivity account = AppDriver.next(plants, AccountActivity.class);
        // Waits for the profile name, which is loaded after the activity starts, so callers get a
        // screen with its data in place.
        Await.until(() -> "Demo User".contentEquals(((TextView) account.findViewById(R.id.txt_account_name)).getText()));
        return account;
    }

    private static void invite(AccountActivity account, String email) {
        Await.until(() -> plantRow(account) != null);
        plantRow(account).findViewById(R.id.ibt_invite_user).performClick();
        InviteUserActivity invite = AppDriver.next(account, InviteUserActivity.class);
        ((EditText) invite.findViewById(R.id.etx_email)).setText(email);
        invite.findViewById(R.id.btn_send).performClick();
        Await.until(invite::isFinishing);
        // back on the account screen, which reloads the list
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(account);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(account);
    }

    /**
     * Returns the view of the list's first row, which the tests expect to be the plant "Home", or
     * null while position 0 has no view holder yet.
     */
    private static View plantRow(AccountActivity account) {
        RecyclerView list = account.findViewById(R.id.rev_invited);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView;
    }

    /**
     * There is no null check on the row; each caller has already waited for plantRow.
     */
    private static ViewGroup invited(AccountActivity account) {
        return plantRow(account).findViewById(R.id.lil_invited);
    }
}
