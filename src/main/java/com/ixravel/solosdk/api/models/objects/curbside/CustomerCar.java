package com.ixravel.solosdk.api.models.objects.curbside;

import com.google.gson.annotations.SerializedName;

/**
 * A car the customer registered for curbside pickup.
 */
public class CustomerCar {

    public String id;

    public Attributes attributes;

    /**
     * The server fields of a customer's car.
     */
    public static class Attributes {

        @SerializedName("plate_number")
        public String plateNumber;

        @SerializedName("car_maker_id")
        public String carMakerId;

        @SerializedName("car_maker_name")
        public String carMakerName;

        @SerializedName("car_maker_image_uri")
        public String carMakerImageUri;

        public String color;
    }
}
