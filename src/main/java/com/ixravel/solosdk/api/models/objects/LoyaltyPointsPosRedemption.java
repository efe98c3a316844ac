package com.ixravel.solosdk.api.models.objects;

/**
 * A pending redemption of loyalty points at a store's till.
 */
public class LoyaltyPointsPosRedemption {

    private String code;

    private int points;

    /**
     * The code the till scans.
     */
    public String getCode() {
        return code;
    }

    public int getPoints() {
        return points;
    }
}
