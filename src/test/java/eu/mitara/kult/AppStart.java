/*
 * Starts the app's launcher screen under Robolectric and follows the screens it opens by itself,
 * printing each screen's visible texts. It then lays out the last screen and draws it into a PNG.
 * Each screen gets up to five seconds to start the next one; if none starts, the walk stops at the
 * current screen. waitForNext keeps the main looper turning, so posted work and network callbacks
 * can reach the activity.
 */
package eu.mitara.kult;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import eu.mitara.kult.feature.splash.SplashActivity;

/**
 * The README's start: Android's start of the app under Robolectric (KBlueApp, then the launcher
 * SplashActivity) against the REST stand-in, following the screens the app opens by itself. It
 * prints each screen's texts and draws the last one into target/start-screen.png.
 * Run: mvn test -Dtest=AppStart [-Dkult.state=stubs/server/example-state.json]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At most five screens are followed, so two screens that keep starting each other cannot
        // make the walk run forever.
        for (int screens = 0; screens < 5; screens++) {
            print(activity);
            Intent next = waitForNext(activity);
            if (next == null) break;
            // The next screen is built from the started intent's component class and from the
            // intent itself, so its extras reach the new activity.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at exactly the bitmap's size makes the view tree fill the 1080
        // by 1920 picture before it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the result.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn into target/start-screen.png");
    }

    private static Intent waitForNext(Activity activity) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            try {
                // A condition that is already true makes Await.until return at once. Only the
                // idleFor and the sleep below advance the looper in each round.
                Await.until(() -> true);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return null;
            }
        }
        return null;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "";
            String hint = text.getHint() != null ? text.getHint().toString() : "";
            // A TextView that shows nothing prints its hint in brackets. One with neither text nor
            // hint prints nothing.
            if (!shown.isEmpty() || !hint.isEmpty())
                System.out.println("  " + (shown.isEmpty() ? "[" + hint + "]" : shown));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
