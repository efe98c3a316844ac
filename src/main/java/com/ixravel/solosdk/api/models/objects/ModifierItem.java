package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One choice of a modifier group (a size, an extra, a sauce), with the customer's selection.
 */
public class ModifierItem {

    private String id;

    private Attributes attributes;

    @SerializedName("location_ids")
    private List<String> locationIds;

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * Ids of the stores where this choice applies.
     */
    public List<String> getLocationIds() {
        return locationIds != null ? locationIds : java.util.Collections.emptyList();
    }

    /**
     * The server fields of a modifier item, and its selected state and quantity in the cart.
     */
    public static class Attributes {

        @SerializedName("translated_name")
        private Translated translatedName;

        private double price;

        private int quantity;

        private int maximum;

        private boolean selected;

        @SerializedName("calorie_count")
        private int calorieCount;

        @SerializedName("display_order")
        private int displayOrder;

        public Translated getTranslatedName() {
            return translatedName;
        }

        public double getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getMaximum() {
            return maximum;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getCalorieCount() {
            return calorieCount;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }
    }
}
