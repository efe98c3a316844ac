package jobs;

import app.concurrency.DispatcherType;

import java.util.List;

import logging.ClassLogger;
import persistence.PersistenceMode;
import results.JobResult;
import tasks.TaskContext;

/**
 * Stands in for the Kochava Tracker SDK (not served; an attribution service is not rebuilt): a tracker job, with its id, the jobs it waits for, how its state is kept, the dispatcher it
 * runs on and its logger; run() prepares it, then evaluates it.
 */
public abstract class Job {

    public final String id;
    public final List<String> dependencies;
    public final PersistenceMode persistence;
    public final DispatcherType dispatcher;
    public final ClassLogger logger;

    protected Job(String id, List<String> dependencies, PersistenceMode persistence, DispatcherType dispatcher, ClassLogger logger) {
        this.id = id;
        this.dependencies = dependencies;
        this.persistence = persistence;
        this.dispatcher = dispatcher;
        this.logger = logger;
    }

    public abstract void prepare(TaskContext context);

    public abstract JobResult evaluate(TaskContext context);

    public final JobResult run(TaskContext context) {
        prepare(context);
        return evaluate(context);
    }
}
