package com.ixravel.solosdk.api.models.objects.curbside;

import com.google.gson.annotations.SerializedName;

/**
 * A car maker the customer picks when registering a car for curbside pickup.
 */
public class CarMaker {

    public String id;

    public Attributes attributes;

    /**
     * The server fields of a car maker.
     */
    public static class Attributes {

        public String name;

        @SerializedName("image_uri")
        public String imageUri;
    }
}
