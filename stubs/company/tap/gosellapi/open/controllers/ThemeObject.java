/* Stand-in for the Tap goSell Android SDK (company.tap.gosellapi), which no registry here serves: the members the app calls. */
package company.tap.gosellapi.open.controllers;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

import company.tap.gosellapi.open.enums.AppearanceMode;

/**
 * The card form's look, shared by every session: each setter keeps its value under its name.
 */
public final class ThemeObject {

    private static final ThemeObject INSTANCE = new ThemeObject();

    public final Map<String, Object> settings = new HashMap<>();

    public static ThemeObject getInstance() {
        return INSTANCE;
    }

    /**
     * In this stub each setter only records its value in the settings map under the setter's name
     * minus "set" (setDialogTextSize(14) stores "dialogTextSize" → 14), and a later call replaces
     * the earlier value; the SDK's own ThemeObject applies these values to the look of its card
     * form.
     */
    private ThemeObject set(String name, Object value) {
        settings.put(name, value);
        return this;
    }

    public ThemeObject setAppearanceMode(AppearanceMode mode) { return set("appearanceMode", mode); }
    public ThemeObject setSdkLanguage(String language) { return set("sdkLanguage", language); }
    public ThemeObject setHeaderFont(Typeface font) { return set("headerFont", font); }
    public ThemeObject setHeaderTextColor(int color) { return set("headerTextColor", color); }
    public ThemeObject setHeaderTextSize(int size) { return set("headerTextSize", size); }
    public ThemeObject setHeaderBackgroundColor(int color) { return set("headerBackgroundColor", color); }
    public ThemeObject setCardInputTextColor(int color) { return set("cardInputTextColor", color); }
    public ThemeObject setCardInputInvalidTextColor(int color) { return set("cardInputInvalidTextColor", color); }
    public ThemeObject setCardInputPlaceholderTextColor(int color) { return set("cardInputPlaceholderTextColor", color); }
    public ThemeObject setSaveCardSwitchOffThumbTint(int color) { return set("saveCardSwitchOffThumbTint", color); }
    public ThemeObject setSaveCardSwitchOnThumbTint(int color) { return set("saveCardSwitchOnThumbTint", color); }
    public ThemeObject setSaveCardSwitchOffTrackTint(int color) { return set("saveCardSwitchOffTrackTint", color); }
    public ThemeObject setSaveCardSwitchOnTrackTint(int color) { return set("saveCardSwitchOnTrackTint", color); }
    public ThemeObject setScanIconDrawable(Drawable icon) { return set("scanIconDrawable", icon); }
    public ThemeObject setPayButtonResourceId(int resource) { return set("payButtonResourceId", resource); }
    public ThemeObject setPayButtonFont(Typeface font) { return set("payButtonFont", font); }
    public ThemeObject setPayButtonDisabledTitleColor(int color) { return set("payButtonDisabledTitleColor", color); }
    public ThemeObject setPayButtonEnabledTitleColor(int color) { return set("payButtonEnabledTitleColor", color); }
    public ThemeObject setPayButtonTextSize(int size) { return set("payButtonTextSize", size); }
    public ThemeObject setPayButtonLoaderVisible(boolean visible) { return set("payButtonLoaderVisible", visible); }
    public ThemeObject setPayButtonSecurityIconVisible(boolean visible) { return set("payButtonSecurityIconVisible", visible); }
    public ThemeObject setDialogTextColor(int color) { return set("dialogTextColor", color); }
    public ThemeObject setDialogTextSize(int size) { return set("dialogTextSize", size); }
}
