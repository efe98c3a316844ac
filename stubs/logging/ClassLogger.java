package logging;

import android.util.Log;

/**
 * Stands in for the Kochava Tracker SDK (not served; an attribution service is not rebuilt): a logger named after the SDK and the class, writing to the Android log.
 */
public final class ClassLogger {

    public final String tag;

    public ClassLogger(String sdkName, String className) {
        tag = sdkName + "/" + className;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }
}
