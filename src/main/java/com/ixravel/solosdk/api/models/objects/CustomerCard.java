package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A payment card the customer saved with the gateway.
 */
public class CustomerCard {

    public String id;

    private Attributes attributes;

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * The server fields of a saved card.
     */
    public static class Attributes {

        private String brand;

        @SerializedName("last_4_digits")
        private String last4Digits;

        /**
         * The card network ("visa", "mastercard", "mada" ...).
         */
        public String getBrand() {
            return brand;
        }

        public String getLast4Digits() {
            return last4Digits;
        }
    }
}
