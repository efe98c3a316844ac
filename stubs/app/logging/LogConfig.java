package app.logging;

/**
 * Stands in for the Kochava Tracker SDK (not served; an attribution service is not rebuilt): the log configuration, which builds class loggers.
 */
public final class LogConfig {

    public Logger buildClassLogger(String sdkName, String className) {
        return new Logger(sdkName, className);
    }
}
