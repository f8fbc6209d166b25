/*
 * Tests ChangePasswordActivity, which open() reaches through the account screen's ibt_change_pwd
 * button. One test enters the current password and a new one, then expects the new one on the
 * server and in Paper's key_api_pwd. The other deletes the account and expects SplashActivity, no
 * server password and an empty stored token.
 */
package eu.mitara.kult.feature.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.splash.SplashActivity;
import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Test
    public void changePasswordStoresTheNewOne() {
        ChangePasswordActivity screen = open();
        ((EditText) screen.findViewById(R.id.etx_actual_pwd)).setText(AppDriver.PASSWORD);
        ((EditText) screen.findViewById(R.id.etx_new_pwd)).setText("Secret12");
        ((EditText) screen.findViewById(R.id.etx_confirm_pwd)).setText("Secret12");
        screen.findViewById(R.id.btn_save_pwd).performClick();

        // Saving shows an AlertDialog, and the screen finishes only after its positive button is
        // pressed, so the stored values are checked after that.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(screen::isFinishing);
        assertEquals("Secret12", StandInApp.server.accountPassword(AppDriver.EMAIL));
        assertEquals("Secret12", Paper.book().read("key_api_pwd"));
    }

    @Test
    public void deleteAccountRemovesItAndGoesBackToSplash() {
        ChangePasswordActivity screen = open();
        // the button does nothing until the stored user has been read
        Await.until(() -> {
            // Taps again on each poll until an AlertDialog is the latest dialog, then stops
            // tapping so that a second dialog is not opened.
            if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog)) screen.findViewById(R.id.btn_delete).performClick();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Only waits for SplashActivity to start from this screen; the returned activity is not
        // used.
        AppDriver.next(screen, SplashActivity.class);
        assertNull(StandInApp.server.accountPassword(AppDriver.EMAIL));
        // The "" default lets both a removed key and an emptied token pass.
        assertEquals("", Paper.book().read("key_api_token", ""));
    }

    private static ChangePasswordActivity open() {
        AccountActivity account = AccountActivityTest.openAccount();
        account.findViewById(R.id.ibt_change_pwd).performClick();
        return AppDriver.next(account, ChangePasswordActivity.class);
    }
}
