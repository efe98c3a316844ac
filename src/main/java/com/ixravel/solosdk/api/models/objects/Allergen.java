package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * An allergen listed on a menu item.
 */
public class Allergen {

    private Attributes attributes;

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * The server fields of an allergen.
     */
    public static class Attributes {

        @SerializedName("display_order")
        private int displayOrder;

        public int getDisplayOrder() {
            return displayOrder;
        }
    }
}
