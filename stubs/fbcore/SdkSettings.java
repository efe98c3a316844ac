/*
 * Stand-in for the Facebook Android SDK (facebook-core / facebook-login), which is not set up here: the code names
 * its classes under these packages. It lets the sign-in screen run; no Facebook login ever happens.
 */
package fbcore;

import java.util.HashSet;

/** Stands in for com.facebook.FacebookSdk: the application id and logging behaviours. */
public final class SdkSettings {
    public static final HashSet<LogCategory> loggingCategories = new HashSet<>();
    public static String applicationId;

    private SdkSettings() {
    }
}
