/*
 * Sets a button's text through TranslationUtils from a key and an English fallback; the other four
 * methods are aliases that pass the same arguments to localize.
 */
package localization;

import com.google.android.material.button.MaterialButton;

import translation.TranslationUtils;

/**
 * Puts the session's translation of a key, or its English text, on a button.
 */
public class ButtonLocalizer {

    public static void localize(String key, String fallback, MaterialButton button) {
        // Everything, including what happens when the key has no translation, is left to
        // TranslationUtils.setText.
        TranslationUtils.setText(key, fallback, button);
    }

    public static void setButtonText(String key, String fallback, MaterialButton button) {
        localize(key, fallback, button);
    }

    public static void setText(String key, String fallback, MaterialButton button) {
        localize(key, fallback, button);
    }

    public static void applyTranslation(String key, String fallback, MaterialButton button) {
        localize(key, fallback, button);
    }

    public static void setTranslatedText(String key, String fallback, MaterialButton button) {
        localize(key, fallback, button);
    }
}
