package app.concurrency;

/**
 * A unit of work that a {@link CancelToken} stands for.
 */
public interface Task {
}
