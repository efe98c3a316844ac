/*
 * Lists the payment methods an order can use; each constant carries the server's name both in its
 * Gson @SerializedName, used when it is read or written as JSON, and in the value getValue
 * returns.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * How an order is paid.
 */
public enum PaymentType {
    @SerializedName("cash")
    CASH("cash"),
    @SerializedName("card")
    CARD("card"),
    @SerializedName("card_on_delivery")
    CARD_ON_DELIVERY("card_on_delivery"),
    @SerializedName("card_on_pickup")
    CARD_ON_PICKUP("card_on_pickup"),
    @SerializedName("loyalty")
    LOYALTY("loyalty"),
    @SerializedName("alrajhi")
    ALRAJHI("alrajhi"),
    @SerializedName("apple_pay")
    APPLE_PAY("apple_pay"),
    @SerializedName("none")
    NONE("none");

    private final String value;

    PaymentType(String value) {
        this.value = value;
    }

    /**
     * The server's name of the payment method.
     */
    public String getValue() {
        return value;
    }
}
