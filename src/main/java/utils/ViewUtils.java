package utils;

/**
 * The app's settings: the server address and the analytics and environment switches. Each is a
 * system property with a default, so a test or a launch can point the app elsewhere.
 */
public class ViewUtils {

    /**
     * The server's base URL, ending with "/": the property "app.baseUrl", else http://127.0.0.1:8080/.
     */
    public static String getBaseUrl() {
        String url = System.getProperty("app.baseUrl", "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Whether analytics events are recorded: "app.analytics", off by default.
     */
    public static boolean isAnalyticsEnabled() {
        return Boolean.getBoolean("app.analytics");
    }

    /**
     * Whether the app runs against the secondary environment: "app.secondaryEnvironment", off by
     * default.
     */
    public static boolean isSecondaryEnvironment() {
        return Boolean.getBoolean("app.secondaryEnvironment");
    }
}
