// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), whose reports go
// to Google's servers, which cannot be had here. Log lines are written through Timber instead.
package com.google.firebase.crashlytics;

import androidx.annotation.NonNull;

import timber.log.Timber;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    private static FirebaseCrashlytics instance;

    /**
     * True while this thread is inside log(), so that a Timber tree which forwards to Crashlytics
     * does not loop back here forever.
     */
    private static final ThreadLocal<Boolean> LOGGING = new ThreadLocal<>();

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        log("Crashlytics collection " + (enabled ? "enabled" : "disabled"));
    }

    /**
     * Records a line for the next crash report, here written to Timber.
     */
    public void log(@NonNull String message) {
        if (Boolean.TRUE.equals(LOGGING.get())) {
            android.util.Log.i(TAG, message);
            return;
        }
        LOGGING.set(Boolean.TRUE);
        try {
            Timber.tag(TAG).i("%s", message);
        } finally {
            LOGGING.remove();
        }
    }
}
