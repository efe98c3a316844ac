package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What a campaign gives: a discount, a free or priced item, or free delivery, and its rules.
 */
public class Promotion {

    private Attributes attributes;

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * The server fields of a promotion.
     */
    public static class Attributes {

        private String type;

        @SerializedName("discount_type")
        private String discountType;

        @SerializedName("discount_value")
        private double discountValue;

        @SerializedName("discount_max")
        private Double discountMax;

        @SerializedName("item_price")
        private double itemPrice;

        private List<PromotionRules> rules;

        /**
         * "discount", "item" or "delivery".
         */
        public String getType() {
            return type;
        }

        /**
         * "fixed" or "percentage".
         */
        public String getDiscountType() {
            return discountType;
        }

        public double getDiscountValue() {
            return discountValue;
        }

        /**
         * The cap of a percentage discount; null or -1 for none.
         */
        public Double getDiscountMax() {
            return discountMax;
        }

        /**
         * The price of an "item" promotion's item.
         */
        public double getItemPrice() {
            return itemPrice;
        }

        public List<PromotionRules> getRules() {
            return rules;
        }
    }
}
