package persistence;

/**
 * Stands in for the Kochava Tracker SDK (not served; an attribution service is not rebuilt): whether a job's state outlives the process.
 */
public enum PersistenceMode {
    Persistent,
    OneShot
}
