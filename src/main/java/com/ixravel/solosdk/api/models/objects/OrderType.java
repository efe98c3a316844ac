package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * How an order is served. EAT_IN is the name one screen uses for dine-in; the session and the
 * server use DINE_IN.
 */
public enum OrderType {
    @SerializedName("delivery")
    DELIVERY("delivery"),
    @SerializedName("pickup")
    PICKUP("pickup"),
    @SerializedName("dine_in")
    DINE_IN("dine_in"),
    @SerializedName("eat_in")
    EAT_IN("eat_in"),
    @SerializedName("curbside")
    CURBSIDE("curbside"),
    @SerializedName("none")
    NONE("none");

    private final String value;

    OrderType(String value) {
        this.value = value;
    }

    /**
     * The server's name of the order type.
     */
    public String getValue() {
        return value;
    }
}
