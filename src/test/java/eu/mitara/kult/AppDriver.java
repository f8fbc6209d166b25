package eu.mitara.kult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.WeakHashMap;

import eu.mitara.kult.feature.kswitch.KswitchPlantsActivity;
import eu.mitara.kult.feature.splash.SplashActivity;
import io.paperdb.Paper;

/** Drives the app from its start the way a person would, from screen to screen. */
public final class AppDriver {

    public static final String EMAIL = "demo@example.com";
    public static final String PASSWORD = "Demo1234";
    public static final String PLANT = "plant-home";
    /** A phone's screen, 1080x1920 px, for @Config(qualifiers = ...). */
    public static final String PHONE = "w360dp-h640dp-xxhdpi";

    private AppDriver() {
    }

    /** The app's start with the demo account's login stored: auto-login, sync, then the plants screen. */
    public static KswitchPlantsActivity startLoggedIn() {
        Paper.book().write("key_api_user", EMAIL);
        Paper.book().write("key_api_pwd", PASSWORD);
        Paper.book().write("key_api_token", "from-an-earlier-login");
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), KswitchPlantsActivity.class);
    }

    /** Waits for the activity that {@code from} starts, checks its class, and starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Await.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    /** Android builds a screen that {@link #next} started again, as after a rotation, and returns the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T rotated(T activity) {
        ActivityController<T> controller = (ActivityController<T>) CONTROLLERS.get(activity);
        CONTROLLERS.put(controller.recreate().get(), controller);
        return controller.get();
    }
}
