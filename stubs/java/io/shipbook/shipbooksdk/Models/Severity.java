// Stand-in for the ShipBook SDK's Severity (io.shipbook:shipbooksdk), which is not served here.
// The levels of a log line, from android.util.Log priorities.
package io.shipbook.shipbooksdk.Models;

import androidx.annotation.NonNull;

public enum Severity {
    Off(android.util.Log.ASSERT),
    Error(android.util.Log.ERROR),
    Warning(android.util.Log.WARN),
    Info(android.util.Log.INFO),
    Debug(android.util.Log.DEBUG),
    Verbose(android.util.Log.VERBOSE);

    private final int priority;

    Severity(int priority) {
        this.priority = priority;
    }

    /** The android.util.Log priority of this level. */
    public int toPriority() {
        return priority;
    }

    /** From an android.util.Log priority; ASSERT counts as Error. */
    @NonNull
    public static Severity fromInt(int priority) {
        switch (priority) {
            case android.util.Log.VERBOSE:
                return Verbose;
            case android.util.Log.DEBUG:
                return Debug;
            case android.util.Log.INFO:
                return Info;
            case android.util.Log.WARN:
                return Warning;
            default:
                return priority < android.util.Log.VERBOSE ? Verbose : Error;
        }
    }
}
