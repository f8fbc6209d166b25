// Stand-in for the ShipBook SDK (io.shipbook:shipbooksdk), which is not served and sends its logs
// to ShipBook's servers, which cannot be had here. Logs go to android.util.Log instead (see Log).
package io.shipbook.shipbooksdk;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ShipBook {

    private static final Set<String> WRAPPER_CLASSES = Collections.synchronizedSet(new LinkedHashSet<String>());
    private static volatile boolean started;

    private ShipBook() {
    }

    /**
     * Starts the session for this app; lines logged before it are written too, as the real SDK
     * keeps them until it starts.
     */
    public static void start(@NonNull Application application, @NonNull String appId, @NonNull String appKey) {
        if (started) {
            return;
        }
        started = true;
        android.util.Log.i("ShipBook", "session started for " + application.getPackageName()
                + " (app id " + appId + "), logs go to logcat");
    }

    /**
     * A class whose frames stand between the app's code and the SDK; the caller of a line is the
     * first frame outside these.
     */
    public static void addWrapperClass(@NonNull String name) {
        WRAPPER_CLASSES.add(name);
    }

    /** The class itself or one nested in it. */
    static boolean isWrapperClass(String className) {
        synchronized (WRAPPER_CLASSES) {
            for (String wrapper : WRAPPER_CLASSES) {
                if (className.equals(wrapper) || className.startsWith(wrapper + "$")) {
                    return true;
                }
            }
        }
        return false;
    }
}
