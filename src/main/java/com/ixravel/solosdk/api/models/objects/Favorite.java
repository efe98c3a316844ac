package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A menu item the customer marked as favourite, with the modifiers chosen then.
 */
public class Favorite {

    private String id;

    private Attributes attributes;

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * The server fields of a favourite.
     */
    public static class Attributes {

        @SerializedName("item_id")
        private String itemId;

        @SerializedName("category_id")
        private String categoryId;

        private String name;

        @SerializedName("image_uri")
        private String imageUri;

        private double price;

        private List<FavoriteModifier> modifiers;

        /**
         * The id of the favourite's menu item.
         */
        public String getItemId() {
            return itemId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }

        public String getImageUri() {
            return imageUri;
        }

        public double getPrice() {
            return price;
        }

        public List<FavoriteModifier> getModifiers() {
            return modifiers;
        }
    }
}
