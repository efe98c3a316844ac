package app.analytics;

import androidx.activity.result.d_2;

import app.logconfig.LogConfigProvider;
import app.logging.LogConfig;
import app.logging.Logger;

public final class AnalyticsTrackers {
    public static final Logger tracker;

    static {
        // Built once, when the class is first loaded, from the default config.
        LogConfig config = LogConfigProvider.getDefault();
        tracker = d_2.k(config, config, "Tracker", "AmazonUtil");
    }
}
