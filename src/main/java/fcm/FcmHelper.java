package fcm;

import java.util.concurrent.Executor;

import executors.AppExecutors;

/**
 * The background executor one menu row saves its recent items on (AppExecutors' disk thread).
 */
public class FcmHelper {

    private static final FcmHelper INSTANCE = new FcmHelper();

    public static FcmHelper getInstance() {
        return INSTANCE;
    }

    public Executor getExecutor() {
        return AppExecutors.getInstance().diskIO();
    }
}
