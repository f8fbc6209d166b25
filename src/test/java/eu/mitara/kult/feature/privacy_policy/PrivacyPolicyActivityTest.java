/*
 * Drives the privacy-policy screen under Robolectric against one account that has not accepted the
 * policy yet. The screen is reached two ways: from sign-up, only to read it, and after login, to
 * accept it or log out. The class's setup writes a one-account JSON file to a temp file and points
 * the "kult.state" system property at it. It keeps the property's earlier value so the teardown
 * can put it back. Each test taps through activities, takes the next one with AppDriver.next, and
 * checks the outcome on StandInApp.server or in Paper storage.
 */
package eu.mitara.kult.feature.privacy_policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.R;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.login.LoginActivity;
import eu.mitara.kult.feature.login.SignUpActivity;
import eu.mitara.kult.feature.splash.SplashActivity;
import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    private static final String EMAIL = "new@example.com";
    /**
     * The "kult.state" value in place before this class set its own; null when the property was
     * unset, which tells givenStateAgain to clear the property instead of restoring it.
     */
    private static String givenState;

    /** The stand-in holds one account that has not accepted the privacy policy yet. */
    @BeforeClass
    public static void accountWithoutPrivacyAccepted() throws IOException {
        File state = File.createTempFile("kult-state", ".json");
        state.deleteOnExit();
        // The password here is the one loginToPrivacy types, and privacyAccepted false is what the
        // tests expect to route a login to the privacy screen.
        Files.write(state.toPath(), ("{\"accounts\":[{\"email\":\"" + EMAIL + "\",\"password\":\"Secret12\","
                + "\"firstName\":\"New\",\"lastName\":\"User\",\"privacyAccepted\":false}]}").getBytes(StandardCharsets.UTF_8));
        // System.setProperty returns the previous value, so setting the new path and saving the
        // old one happen in one call.
        givenState = System.setProperty("kult.state", state.getPath());
    }

    @AfterClass
    public static void givenStateAgain() {
        if (givenState == null) System.clearProperty("kult.state");
        else System.setProperty("kult.state", givenState);
    }

    @Test
    public void readPrivacyPolicyFromSignUp() throws IOException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_signUp).performClick();
        SignUpActivity signUp = AppDriver.next(login, SignUpActivity.class);
        signUp.findViewById(R.id.read_privacy_button).performClick();
        PrivacyPolicyActivity privacy = AppDriver.next(signUp, PrivacyPolicyActivity.class);

        WebView page = privacy.findViewById(R.id.webview);
        assertEquals("file:///android_asset/privacy.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream asset = privacy.getAssets().open("privacy.html")) {
            assertTrue(new String(readAll(asset), StandardCharsets.UTF_8).contains("Privacy policy"));
        }
        // Opened only for reading from sign-up, the screen hides its save button; loginToPrivacy
        // asserts the opposite for the post-login path.
        assertFalse(privacy.findViewById(R.id.btn_save).isShown());
    }

    @Test
    public void acceptPrivacyAfterLoginThenStart() {
        PrivacyPolicyActivity privacy = loginToPrivacy();
        // Both checkboxes are ticked before the save is pressed.
        privacy.findViewById(R.id.privacy_checkbox_1).performClick();
        privacy.findViewById(R.id.privacy_checkbox_2).performClick();
        privacy.findViewById(R.id.btn_save).performClick();

        // Saving leads on to the splash screen; only once that has started is the server's record
        // checked.
        AppDriver.next(privacy, SplashActivity.class);
        assertTrue(StandInApp.server.privacyAccepted(EMAIL));
    }

    @Test
    public void logOutInsteadOfAcceptingForgetsTheLogin() {
        PrivacyPolicyActivity privacy = loginToPrivacy();
        privacy.findViewById(R.id.btn_logout).performClick();

        AppDriver.next(privacy, SplashActivity.class);
        // Paper returns the "" default when the key is absent, so this holds whether logging out
        // deleted the token or blanked it.
        assertEquals("", Paper.book().read("key_api_token", ""));
        // Logging out must leave the account's acceptance untouched on the server.
        assertFalse(StandInApp.server.privacyAccepted(EMAIL));
    }

    private static PrivacyPolicyActivity loginToPrivacy() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etx_email)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.etx_password)).setText("Secret12");
        login.findViewById(R.id.btn_login).performClick();
        // The login must land on the privacy screen, not the main one, because the account has not
        // accepted the policy.
        PrivacyPolicyActivity privacy = AppDriver.next(login, PrivacyPolicyActivity.class);
        assertTrue(privacy.findViewById(R.id.btn_save).isShown());
        return privacy;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // InputStream.read returns -1 at end of stream, which ends the loop; each chunk of up to
        // 4096 bytes is appended as read.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
