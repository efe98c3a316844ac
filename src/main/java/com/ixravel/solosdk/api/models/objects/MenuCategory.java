package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A category of the menu.
 */
public class MenuCategory {

    private String id;

    private Attributes attributes;

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public String getImage() {
        return attributes.image;
    }

    /**
     * The name in the given language ("en-us", "fr", "ar-sa"), else the plain name.
     */
    public String getName(String language) {
        Translated translated = attributes.translatedName;
        return translated != null ? translated.getValue(language) : attributes.name;
    }

    public int getDisplayOrder() {
        return attributes.displayOrder;
    }

    /**
     * The server fields of a menu category.
     */
    public static class Attributes {

        private String name;

        @SerializedName("translated_name")
        private Translated translatedName;

        private String image;

        @SerializedName("display_order")
        private int displayOrder;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }
    }
}
