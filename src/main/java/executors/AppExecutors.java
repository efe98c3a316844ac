/*
 * Holds one process-wide single-thread executor for disk and database work, created with the
 * class. diskIO and getExecutor return that same executor, so every task queued through either
 * runs one at a time, in order.
 */
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The background thread for disk and database work.
 */
public class AppExecutors {
    private static final AppExecutors INSTANCE = new AppExecutors();

    /**
     * The thread is a daemon, so queued disk work does not keep the JVM from exiting.
     */
    private final Executor diskIO = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "disk-io");
        thread.setDaemon(true);
        return thread;
    });

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor getExecutor() {
        return diskIO;
    }
}
