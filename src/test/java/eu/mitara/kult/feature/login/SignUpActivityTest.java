/*
 * Robolectric tests of sign-up. fill reaches SignUpActivity from the login screen, fills every
 * field and clicks both privacy boxes; each test then presses sign up. A new email leads to
 * SignUpOkActivity and on to login, with the account stored in StandInApp.server. AppDriver.EMAIL,
 * which is already registered, instead gets a popup and leaves the stored password unchanged.
 */
package eu.mitara.kult.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import eu.mitara.kult.StandInApp;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Test
    public void signUpCreatesTheAccountThenLeadsToLogin() {
        SignUpActivity signUp = fill("new@example.com");
        signUp.findViewById(R.id.btn_signUp).performClick();

        SignUpOkActivity ok = AppDriver.next(signUp, SignUpOkActivity.class);
        // The stored password must be the one fill typed into both password fields.
        assertEquals("Secret12", StandInApp.server.accountPassword("new@example.com"));
        ok.findViewById(R.id.btn_login).performClick();
        AppDriver.next(ok, LoginActivity.class);
    }

    @Test
    public void registeredEmailGetsTheExistingAccountPopup() {
        SignUpActivity signUp = fill(AppDriver.EMAIL);
        signUp.findViewById(R.id.btn_signUp).performClick();

        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(signUp.getString(R.string.lbl_signup_existing),
                ((TextView) popup.findViewById(android.R.id.message)).getText().toString());
        // No activity is started, and the existing account keeps AppDriver.PASSWORD, so the
        // attempt overwrote nothing.
        assertNull(shadowOf(signUp).getNextStartedActivity());
        assertEquals(AppDriver.PASSWORD, StandInApp.server.accountPassword(AppDriver.EMAIL));
    }

    /**
     * Both password fields get the same value. Each performClick toggles its checkbox, so one
     * click per box ticks it only if the box starts unticked.
     */
    private static SignUpActivity fill(String email) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_signUp).performClick();
        SignUpActivity signUp = AppDriver.next(login, SignUpActivity.class);
        ((EditText) signUp.findViewById(R.id.etx_name)).setText("New");
        ((EditText) signUp.findViewById(R.id.etx_surname)).setText("User");
        ((EditText) signUp.findViewById(R.id.etx_email)).setText(email);
        ((EditText) signUp.findViewById(R.id.etx_password)).setText("Secret12");
        ((EditText) signUp.findViewById(R.id.etx_conf_password)).setText("Secret12");
        signUp.findViewById(R.id.privacy_checkbox_1).performClick();
        signUp.findViewById(R.id.privacy_checkbox_2).performClick();
        return signUp;
    }
}
