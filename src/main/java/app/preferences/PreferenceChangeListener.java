/*
 * Implements both a preference handler and a shared-preferences change listener. Each of its two
 * callbacks throws a NullPointerException as soon as it is called.
 */
package app.preferences;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements PreferenceHandler, SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public final void handleChange(String str, int i) {
        throw null;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        throw null;
    }
}
