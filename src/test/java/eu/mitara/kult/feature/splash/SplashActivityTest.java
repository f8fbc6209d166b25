/*
 * Tests where the splash screen leads: to login when no token is stored, and to login when stored
 * credentials are refused. A third test checks that after a logged-in start the Firebase push
 * token reaches StandInApp.server for AppDriver.EMAIL. Credentials are written through Paper
 * before the activity is built, so the splash reads them on start.
 */
package eu.mitara.kult.feature.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import eu.mitara.kult.AppDriver;
import eu.mitara.kult.Await;
import eu.mitara.kult.StandInApp;
import eu.mitara.kult.feature.login.LoginActivity;
import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withoutStoredTokenOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs main-looper tasks due within the next 900 ms, so a start of the next activity
        // posted with a delay up to that long has happened before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void autoLoginWithRejectedPasswordOpensLogin() {
        Paper.book().write("key_api_user", AppDriver.EMAIL);
        // A password the test, by its name, expects the server to refuse, with a token from an
        // earlier login still stored, so this is not the no-token path.
        Paper.book().write("key_api_pwd", "Changed1234");
        Paper.book().write("key_api_token", "from-an-earlier-login");

        AppDriver.next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
    }

    @Test
    public void loginRegistersThePushToken() {
        AppDriver.startLoggedIn();

        String[] token = new String[1];
        // The token comes back asynchronously; the array carries it out of the listener, and the
        // wait checks both that it arrived and that the server holds the same value.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> token[0] = task.getResult());
        Await.until(() -> token[0] != null && token[0].equals(StandInApp.server.pushToken(AppDriver.EMAIL)));
    }
}
