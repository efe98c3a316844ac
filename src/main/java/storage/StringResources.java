package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings the screens keep on the device between launches, by key.
 */
public class StringResources {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("app_strings", Context.MODE_PRIVATE);
    }

    /**
     * The stored string, or null when none is stored under the key.
     */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static String translate(Context context, String key) {
        return getString(context, key);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
