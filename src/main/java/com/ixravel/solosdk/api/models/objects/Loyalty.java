package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The customer's loyalty account: points balance and how points convert to money.
 */
public class Loyalty {

    private Attributes attributes;

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * The server fields of a loyalty account.
     */
    public static class Attributes {

        @SerializedName("current_balance")
        private int currentBalance;

        @SerializedName("current_balance_amount")
        private double currentBalanceAmount;

        @SerializedName("point_conversion")
        private String pointConversion;

        @SerializedName("points_expire_in_days")
        private int pointsExpireInDays;

        private List<Tier> tiers;

        /** The name of the customer's tier. */
        private String tier;

        /**
         * The points balance.
         */
        public int getCurrentBalance() {
            return currentBalance;
        }

        /**
         * The points balance in money.
         */
        public double getCurrentBalanceAmount() {
            return currentBalanceAmount;
        }

        /**
         * Points per currency unit, as numeric text.
         */
        public String getPointConversion() {
            return pointConversion;
        }

        public int getPointsExpireInDays() {
            return pointsExpireInDays;
        }

        /**
         * The brand's loyalty tiers, each with how it earns points.
         */
        public List<Tier> getTiers() {
            return tiers;
        }

        public String getTier() {
            return tier;
        }
    }
}
