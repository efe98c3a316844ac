package logging;

import android.util.Log;

/**
 * Debug lines of the app's server calls.
 */
public class DebugLog {

    public static void log(String message) {
        Log.d("DebugLog", message);
    }
}
