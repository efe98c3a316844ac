package reporting;

import android.util.Log;

/**
 * Reports a failed server call or caught exception to the log.
 */
public class ErrorReporter {

    public static void report(Object error) {
        if (error instanceof Throwable) {
            Log.e("ErrorReporter", "error", (Throwable) error);
        } else {
            Log.e("ErrorReporter", String.valueOf(error));
        }
    }
}
