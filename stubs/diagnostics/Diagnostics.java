package diagnostics;

import logging.LogSettings;

/**
 * Stands in for the Kochava Tracker SDK (not served; an attribution service is not rebuilt): the tracker's one set of log settings.
 */
public final class Diagnostics {

    private static final LogSettings SETTINGS = new LogSettings();

    private Diagnostics() {
    }

    public static LogSettings getSettings() {
        return SETTINGS;
    }
}
