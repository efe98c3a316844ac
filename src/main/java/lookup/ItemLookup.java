package lookup;

import executors.AppExecutors;

/**
 * The queue menu rows save their recent items on (AppExecutors' disk thread).
 */
public class ItemLookup {

    private static final ItemLookup INSTANCE = new ItemLookup();

    private final Queue queue = new Queue();

    public static ItemLookup getInstance() {
        return INSTANCE;
    }

    public Queue getQueue() {
        return queue;
    }

    /**
     * Runs queued work in order on the disk thread.
     */
    public static final class Queue {
        public void enqueue(Runnable task) {
            AppExecutors.getInstance().diskIO().execute(task);
        }
    }
}
