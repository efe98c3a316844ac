/*
 * Holds two kinds of lookup. setText and its four aliases put the session's translation of a key
 * into a TextView. translate and put read and write strings stored on the device through
 * StringResources.
 */
package translation;

import android.content.Context;
import android.widget.TextView;

import core.AppSession;
import storage.StringResources;

/**
 * Puts the session's translation of a key, or its English text, into a view.
 */
public class TranslationUtils {

    public static void setText(String key, String fallback, TextView view) {
        // The key and its fallback text are both passed to AppSession.getTranslation.
        view.setText(AppSession.getInstance().getTranslation(key, fallback));
    }

    public static void setTranslatedText(String key, String fallback, TextView view) {
        setText(key, fallback, view);
    }

    public static void setTranslation(String key, String fallback, TextView view) {
        setText(key, fallback, view);
    }

    public static void applyTranslation(String key, String fallback, TextView view) {
        setText(key, fallback, view);
    }

    public static void setTextWithFallback(String key, String fallback, TextView view) {
        setText(key, fallback, view);
    }

    public static String translate(Context context, String key) {
        // Returns null when nothing is stored under the key, because StringResources reads with a
        // null default.
        return StringResources.getString(context, key);
    }

    public static void put(Context context, String key, String value) {
        StringResources.putString(context, key, value);
    }
}
