package com.ixravel.solosdk.api.models.objects;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * A store (branch) of the brand: where orders are picked up or delivered from, its hours state and
 * its menu settings.
 */
public class Store {

    private String id;

    private Attributes attributes;

    @SerializedName("dialing_code")
    private String dialingCode;

    /**
     * Reads a store from its server JSON.
     */
    public static Store parseStore(JSONObject data) {
        return new Gson().fromJson(data.toString(), Store.class);
    }

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * The phone dialing code of the store's country ("+966").
     */
    public String getDialingCode() {
        return dialingCode;
    }

    /**
     * The server fields of a store.
     */
    public static class Attributes {

        private String name;

        private String image;

        private double lat;

        private double lng;

        @SerializedName("open_deliver")
        private boolean openDeliver;

        @SerializedName("open_pickup")
        private boolean openPickup;

        @SerializedName("delivery_enabled")
        private int deliveryEnabled;

        @SerializedName("pickup_enabled")
        private int pickupEnabled;

        @SerializedName("menu_only")
        private boolean menuOnly;

        @SerializedName("home_screen_design")
        private String homeScreenDesign;

        private Settings settings;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        /**
         * Whether the store is open for delivery now.
         */
        public boolean getOpenDeliver() {
            return openDeliver;
        }

        /**
         * Whether the store is open for pickup now.
         */
        public boolean getOpenPickup() {
            return openPickup;
        }

        /**
         * 0 when the store takes no delivery orders.
         */
        public int getDeliveryEnabled() {
            return deliveryEnabled;
        }

        /**
         * 0 when the store takes no pickup orders.
         */
        public int getPickupEnabled() {
            return pickupEnabled;
        }

        /**
         * Whether the store only shows its menu and takes no orders.
         */
        public boolean getMenuOnly() {
            return menuOnly;
        }

        /**
         * The home page layout ("option-1" ... "option-4").
         */
        public String getHomeScreenDesign() {
            return homeScreenDesign;
        }

        public Settings getSettings() {
            return settings;
        }
    }

    /**
     * The menu settings of a store.
     */
    public static class Settings {

        @SerializedName("category_display")
        private String categoryDisplay;

        /**
         * How the menu shows its categories.
         */
        public String getCategoryDisplay() {
            return categoryDisplay;
        }
    }
}
