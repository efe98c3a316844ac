package events;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's background work (analytics, loyalty look-ups) off the main thread, one task at a
 * time.
 */
public class AppEventBus {

    private static AppEventBus instance;

    private final Dispatcher dispatcher = new Dispatcher();

    public static synchronized AppEventBus getInstance() {
        if (instance == null) {
            instance = new AppEventBus();
        }
        return instance;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * Queues tasks on one background thread.
     */
    public static class Dispatcher {

        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void dispatch(Runnable task) {
            executor.execute(task);
        }
    }
}
