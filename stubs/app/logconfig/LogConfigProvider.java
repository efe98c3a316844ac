package app.logconfig;

import app.logging.LogConfig;

/**
 * Stands in for the Kochava Tracker SDK (not served; an attribution service is not rebuilt): the default log configuration.
 */
public final class LogConfigProvider {

    private static final LogConfig DEFAULT = new LogConfig();

    private LogConfigProvider() {
    }

    public static LogConfig getDefault() {
        return DEFAULT;
    }
}
