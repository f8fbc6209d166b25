/*
 * Robolectric tests of the login screen. login builds a fresh LoginActivity, fills in the email
 * and password, and presses the login button. The tests then check the field's validation error,
 * which activity is started next, and the token that Paper keeps under "key_api_token".
 */
package eu.mitara.kult.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import eu.mitara.kult.Await;
import eu.mitara.kult.R;
import eu.mitara.kult.feature.splash.SplashActivity;
import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * setup runs the activity up to resumed, so its views exist before the fields are filled. The
     * click is made without waiting; each test waits for what its case needs.
     */
    private LoginActivity login(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etx_email)).setText(email);
        ((EditText) activity.findViewById(R.id.etx_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void emptyEmailGetsTheValidatorsMessage() {
        LoginActivity activity = login("", "Demo1234");

        TextInputLayout email = activity.findViewById(R.id.til_email);
        // String.valueOf turns a null error into "null", so a missing error fails the comparison
        // instead of throwing. An empty email must start no activity.
        assertEquals(activity.getString(R.string.err_email_not_valid), String.valueOf(email.getError()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rightPasswordStoresTheTokenAndGoesBackToSplash() {
        LoginActivity activity = login("demo@example.com", "Demo1234");

        // peek waits without taking the intent out of the queue; the get that follows takes it.
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Reading with "" as the default means a missing token counts as empty.
        assertTrue(!Paper.book().read("key_api_token", "").isEmpty());
    }

    @Test
    public void wrongPasswordStaysWithoutToken() {
        LoginActivity activity = login("demo@example.com", "Wrong1234");

        // A wrong password ends in a dialog. After it appears, no activity may have been started
        // and the token must still read as the "" default.
        Await.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", Paper.book().read("key_api_token", ""));
    }
}
