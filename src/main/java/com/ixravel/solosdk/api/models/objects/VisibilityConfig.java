package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * How a modifier group is first shown on the item screen ("hidden" keeps it folded away).
 */
public class VisibilityConfig {

    @SerializedName("initial_value")
    private String initialValue;

    public String getInitialValue() {
        return initialValue;
    }
}
