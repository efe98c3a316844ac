package core;

import android.text.TextUtils;
import android.view.View;

import com.ixravel.solosdk.api.models.objects.Concept;

import java.util.Locale;

/**
 * The app's language: its code for the server and the SDKs, its Locale and its layout direction.
 * The language is the one of the default Locale, which the app sets when the user picks one.
 */
public class LocaleConfig {
    private static final LocaleConfig INSTANCE = new LocaleConfig();

    public static LocaleConfig getInstance() {
        return INSTANCE;
    }

    public static LocaleConfig get() {
        return INSTANCE;
    }

    /**
     * The currency code of the selected concept, or null before one is loaded.
     */
    public static String getCurrency() {
        Concept concept = AppSession.getInstance().getConcept();
        return concept != null ? concept.getCurrencyCode() : null;
    }

    /**
     * "ar" for Arabic, "fr" for French and "en-us" for any other language.
     */
    public String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        if ("ar".equals(language) || "fr".equals(language)) {
            return language;
        }
        return "en-us";
    }

    public String getLanguageCode() {
        return getLanguage();
    }

    public String getSdkLanguage() {
        return getLanguage();
    }

    public Locale getLocale() {
        String language = getLanguage();
        return "en-us".equals(language) ? Locale.US : new Locale(language);
    }

    public boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(getLocale()) == View.LAYOUT_DIRECTION_RTL;
    }

    public boolean isLtr() {
        return !isRtl();
    }
}
