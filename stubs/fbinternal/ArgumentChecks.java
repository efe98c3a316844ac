/*
 * Stand-in for the Facebook Android SDK (facebook-core / facebook-login), which is not set up here: the code names
 * its classes under these packages. It lets the sign-in screen run; no Facebook login ever happens.
 */
package fbinternal;

/** Stands in for com.facebook.internal.Validate. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void requireNotEmpty(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Argument '" + name + "' cannot be null or empty");
        }
    }
}
