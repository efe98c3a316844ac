package com.ixravel.solosdk.api.models.objects;

/**
 * A step of an order's progress.
 */
public class OrderStatus {

    private int sequence;

    /**
     * The step's place in the order's progress; compare with OrderStatusType values.
     */
    public int getSequence() {
        return sequence;
    }
}
