package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A step of an order's progress.
 */
public class OrderStatus {

    private int sequence;

    @SerializedName("status")
    private String name;

    /**
     * The step's place in the order's progress; compare with OrderStatusType values.
     */
    public int getSequence() {
        return sequence;
    }

    /**
     * The step's name ("received", "finished" ...).
     */
    public String getName() {
        return name;
    }
}
