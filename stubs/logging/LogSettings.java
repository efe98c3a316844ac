package logging;

/**
 * Stands in for the Kochava Tracker SDK (not served; an attribution service is not rebuilt): the tracker's log settings, which build its class loggers.
 */
public final class LogSettings {

    public ClassLogger buildClassLogger(String sdkName, String className) {
        return new ClassLogger(sdkName, className);
    }
}
