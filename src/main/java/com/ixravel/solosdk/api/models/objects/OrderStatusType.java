package com.ixravel.solosdk.api.models.objects;

/**
 * The order progress steps the app tests for, with their sequence numbers.
 */
public enum OrderStatusType {
    DELIVERY_IN_PROGRESS(5),
    ARRIVED_AT_CUSTOMER(6),
    FINISHED(7);

    private final int value;

    OrderStatusType(int value) {
        this.value = value;
    }

    /**
     * The sequence number of the step (OrderStatus.getSequence()).
     */
    public int getValue() {
        return value;
    }
}
