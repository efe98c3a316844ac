package com.ixravel.country;

import com.google.gson.annotations.SerializedName;

/**
 * A country the app supports, with its payment gateway keys.
 */
public class SupportedCountry {

    /**
     * The live key of the Tap payment gateway for this country.
     */
    @SerializedName("tap_live")
    public String tapLive;
}
