package jobs;

import tasks.TaskContext;

/**
 * Stands in for the Kochava Tracker SDK (not served; an attribution service is not rebuilt): the context a tracker job runs in.
 */
public class JobContext implements TaskContext {
}
