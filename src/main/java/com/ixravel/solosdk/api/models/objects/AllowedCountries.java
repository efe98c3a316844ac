package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A country whose phone numbers the app accepts for sign-in.
 */
public class AllowedCountries {

    @SerializedName("dial_code")
    private String dialCode;

    /**
     * The country's phone dialing code ("+966").
     */
    public String getDialCode() {
        return dialCode;
    }
}
