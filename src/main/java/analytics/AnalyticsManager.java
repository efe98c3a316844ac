package analytics;

import android.os.Bundle;

/**
 * The app's analytics entry for the menu screens: its logger is the one AnalyticsHolder holds at
 * the time of each call.
 */
public final class AnalyticsManager {

    public static final AnalyticsLogger logger = new AnalyticsLogger() {
        @Override
        public boolean isDisabled() {
            AnalyticsLogger current = AnalyticsHolder.logger;
            return current == null || current.isDisabled();
        }

        @Override
        public void logEvent(String event, Bundle params) {
            AnalyticsLogger current = AnalyticsHolder.logger;
            if (current != null) {
                current.logEvent(event, params);
            }
        }
    };

    private static final AnalyticsManager instance = new AnalyticsManager();

    private final Dispatcher dispatcher = new Dispatcher();

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        return instance;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * Runs analytics work off the main thread.
     */
    public static final class Dispatcher {
        public void dispatch(Runnable task) {
            executors.AppExecutors.getInstance().getExecutor().execute(task);
        }
    }
}
