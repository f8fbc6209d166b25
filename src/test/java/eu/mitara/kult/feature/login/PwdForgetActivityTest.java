/*
 * One Robolectric test of password reset. The forgot-password link on the login screen opens
 * PwdForgetActivity, AppDriver.EMAIL is entered and reset is pressed, and the dialog shown
 * afterwards must carry lbl_mail_sent as its message.
 */
package eu.mitara.kult.feature.login;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.R;

@RunWith(RobolectricTestRunner.class)
public class PwdForgetActivityTest {

    @Test
    public void resetPasswordSaysTheMailWasSent() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_pwd_forget).performClick();
        // AppDriver.next follows the intent started by login to a running PwdForgetActivity.
        PwdForgetActivity forget = AppDriver.next(login, PwdForgetActivity.class);
        ((EditText) forget.findViewById(R.id.etx_email)).setText(AppDriver.EMAIL);
        forget.findViewById(R.id.btn_reset).performClick();

        // The message is read from android.R.id.message, the standard message view of an alert
        // dialog.
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(forget.getString(R.string.lbl_mail_sent),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
