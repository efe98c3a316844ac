package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A text in the app's three languages, keyed by language code as the server sends it.
 */
public class Translated {

    @SerializedName("en-us")
    private String english;

    @SerializedName("fr")
    private String french;

    @SerializedName("ar-sa")
    private String arabic;

    public String getEnglish() {
        return english;
    }

    public String getFrench() {
        return french;
    }

    public String getArabic() {
        return arabic;
    }

    /**
     * The text in the given language ("en-us", "fr", "ar-sa"); English when that one is missing.
     */
    public String getValue(String language) {
        String value = null;
        if (language != null && language.toLowerCase().startsWith("ar")) {
            value = arabic;
        } else if (language != null && language.toLowerCase().startsWith("fr")) {
            value = french;
        }
        return value == null || value.isEmpty() ? english : value;
    }
}
