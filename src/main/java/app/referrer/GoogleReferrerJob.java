/*
 * A background job registered under the tag JobGoogleReferrer. The constructor hands the base Job
 * that tag, a list naming JobInit and JobIds.REQUIRED_JOB, persistent mode, the IO dispatcher and
 * a shared class logger. prepare resets state to 1, and evaluate does no work and always returns
 * JobResult.none().
 */
package app.referrer;

import app.concurrency.DispatcherType;

import java.util.Arrays;
import java.util.List;

import jobs.Job;
import jobs.JobIds;

import persistence.PersistenceMode;

import logging.ClassLogger;

public final class GoogleReferrerJob extends Job {
    public static final String TAG;
    public static final ClassLogger tracker;
    public static final Object LOCK;

    /**
     * Starts at 1 in the constructor and is set back to 1 by prepare; no other value is assigned
     * here.
     */
    public int state;
    public com.android.installreferrer.api.InstallReferrerClient referrerClient;

    @Override
    public final void prepare(tasks.TaskContext context) {
        jobs.JobContext jobContext = (jobs.JobContext) context;
        state = 1;
    }

    @Override
    public final results.JobResult evaluate(tasks.TaskContext context) {
        jobs.JobContext jobContext = (jobs.JobContext) context;
        return results.JobResult.none();
    }

    static {
        List<String> names = JobIds.ALL;
        TAG = "JobGoogleReferrer";
        logging.LogSettings trackerConfig = diagnostics.Diagnostics.getSettings();
        tracker = trackerConfig.buildClassLogger("Tracker", "JobGoogleReferrer");
        LOCK = new Object();
    }

    public GoogleReferrerJob() {
        super(TAG,
              Arrays.asList("JobInit", JobIds.REQUIRED_JOB),
              PersistenceMode.Persistent,
              DispatcherType.IO,
              tracker);
        state = 1;
        referrerClient = null;
    }
}
