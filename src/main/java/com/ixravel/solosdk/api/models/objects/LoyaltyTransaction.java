package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A line of the customer's loyalty points history.
 */
public class LoyaltyTransaction {

    private String id;

    private int points;

    private String status;

    @SerializedName("created_at")
    private String createdAt;

    public String getId() {
        return id;
    }

    public int getPoints() {
        return points;
    }

    /**
     * earned, redeemed or cancelled.
     */
    public String getStatus() {
        return status;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    public String getCreatedAt() {
        return createdAt;
    }
}
