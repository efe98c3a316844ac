/*
 * Dispatcher kinds, each flagged as ordered or not; only IO is unordered.
 */
package app.concurrency;

public enum DispatcherType {
    UI(true),
    Worker(true),
    IO(false),
    Primary(true);

    public final boolean ordered;

    DispatcherType(boolean ordered) {
        this.ordered = ordered;
    }
}
