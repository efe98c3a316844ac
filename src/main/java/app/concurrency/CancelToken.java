package app.concurrency;

/**
 * Both public methods throw as soon as they are called, so no cancellation can go through this
 * type.
 */
public final class CancelToken implements Cancellable {

    public Task delegate;

    // Not implemented: always fails with a NullPointerException.
    public final void awaitDeadline(long deadline) {
        throw null;
    }

    @Override
    public final void cancel() {
        throw null;
    }
}
