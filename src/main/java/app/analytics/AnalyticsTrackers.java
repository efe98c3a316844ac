/*
 * Builds one shared logger when the class loads, from the default log configuration, and exposes
 * it as a static field.
 */
package app.analytics;

import app.logconfig.LogConfigProvider;
import app.logging.LogConfig;
import app.logging.Logger;

public final class AnalyticsTrackers {
    public static final Logger tracker;

    static {
        LogConfig config = LogConfigProvider.getDefault();
        tracker = config.buildClassLogger("Tracker", "AmazonUtil");
    }
}
