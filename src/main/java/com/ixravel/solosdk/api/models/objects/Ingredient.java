package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * An ingredient of a menu item that the customer may keep or remove.
 */
public class Ingredient {

    private String id;

    private Attributes attributes;

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * The server fields of an ingredient, and its selected state in the cart.
     */
    public static class Attributes {

        private String name;

        private double price;

        private int quantity;

        private boolean selected;

        @SerializedName("display_order")
        private int displayOrder;

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }
    }
}
