/*
 * Timber tree that sends each log line, at any priority, to Crashlytics as a "tag: message"
 * breadcrumb. Priority and the throwable are ignored. Nothing reaches logcat because the override
 * does not call super.
 */
package eu.mitara.kult.log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class CrashlyticsTimberTree extends Timber.DebugTree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t)
    {
        // A null tag becomes "null: ..." through string concatenation.
        FirebaseCrashlytics.getInstance().log(tag + ": " + message);
    }
}
