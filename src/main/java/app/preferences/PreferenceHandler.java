package app.preferences;

/**
 * The app's handler of a changed preference.
 */
public interface PreferenceHandler {
    void handleChange(String str, int i);
}
