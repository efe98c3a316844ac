package app.concurrency;

/**
 * Something whose work can be called off.
 */
public interface Cancellable {
    void cancel();
}
