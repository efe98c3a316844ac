package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The details of a placed order that its tracking screen shows: how it is served and its driver.
 */
public class OrderDetails {

    @SerializedName("delivery_option")
    private String deliveryOption;

    @SerializedName("driver_id")
    private String driverId;

    @SerializedName("driver_name")
    private String driverName;

    @SerializedName("driver_mobile")
    private String driverMobile;

    @SerializedName("is_reorderable")
    private boolean reorderable;

    /**
     * "deliver" for a delivery order.
     */
    public String getDeliveryOption() {
        return deliveryOption;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public boolean isReorderable() {
        return reorderable;
    }
}
