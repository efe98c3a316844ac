package testing;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import network.ResponseCallback;

/**
 * The answer of one server call, which arrives on the main thread.
 */
public final class Answer implements ResponseCallback {

    public Object success;
    public Object error;
    private boolean done;

    @Override
    public void onSuccess(Object json) {
        success = json;
        done = true;
    }

    @Override
    public void onError(Object error) {
        this.error = error;
        done = true;
    }

    /**
     * Runs the main thread's work until the answer has come.
     */
    public Answer await() {
        until(() -> done);
        return this;
    }

    /**
     * Runs the main thread's work until the condition holds, for up to ten seconds.
     */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no answer from the server");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
