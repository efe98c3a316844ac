package executors;

import java.util.concurrent.Executor;

/**
 * The background executor one menu row saves its recent items on (AppExecutors' disk thread).
 */
public class DiskExecutor {

    private static final DiskExecutor INSTANCE = new DiskExecutor();

    public static DiskExecutor getInstance() {
        return INSTANCE;
    }

    public Executor getExecutor() {
        return AppExecutors.getInstance().diskIO();
    }
}
