// Stand-in for the ShipBook SDK's Log (io.shipbook:shipbooksdk), which is not served here. Each
// line is written through android.util.Log with its severity, the caller's place and any
// throwable.
package io.shipbook.shipbooksdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.shipbook.shipbooksdk.Models.Severity;

public final class Log {

    private Log() {
    }

    /**
     * Writes one line. When the function is not given, the caller is taken from the stack,
     * skipping the SDK and the classes given to ShipBook.addWrapperClass.
     */
    public static void message(@NonNull String tag, @NonNull String msg, @NonNull Severity severity,
                               @Nullable Throwable throwable, @Nullable String function, @Nullable String file,
                               int line, @Nullable String className) {
        if (severity == Severity.Off) {
            return;
        }
        if (function == null) {
            StackTraceElement caller = caller();
            if (caller != null) {
                function = caller.getMethodName();
                file = caller.getFileName();
                line = caller.getLineNumber();
                className = caller.getClassName();
            }
        }
        StringBuilder text = new StringBuilder(msg);
        if (function != null) {
            text.append(" [").append(className).append('.').append(function)
                    .append('(').append(file).append(':').append(line).append(")]");
        }
        if (throwable != null) {
            text.append('\n').append(android.util.Log.getStackTraceString(throwable));
        }
        android.util.Log.println(severity.toPriority(), tag, text.toString());
    }

    private static StackTraceElement caller() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String name = element.getClassName();
            if (!name.startsWith("io.shipbook.shipbooksdk.") && !ShipBook.isWrapperClass(name)) {
                return element;
            }
        }
        return null;
    }
}
