package analytics;

import android.os.Bundle;

/**
 * Records the app's analytics events.
 */
public interface AnalyticsLogger {
    boolean isDisabled();

    void logEvent(String event, Bundle params);
}
