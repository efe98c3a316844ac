package tasks;

/**
 * Stands in for the Kochava Tracker SDK (not served; an attribution service is not rebuilt): the context a job's steps are given.
 */
public interface TaskContext {
}
