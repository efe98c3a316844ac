package core;

/**
 * Severity of an order log line.
 */
public enum LogLevel {
    INFO,
    WARNING,
    ERROR
}
