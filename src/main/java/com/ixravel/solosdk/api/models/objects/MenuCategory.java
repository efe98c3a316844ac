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
     * The category's items as the menu presenter last loaded them (not a server field).
     */
    private transient java.util.ArrayList<MenuItem> menuItems;

    public java.util.ArrayList<MenuItem> getMenuItems() {
        return menuItems != null ? menuItems : new java.util.ArrayList<>();
    }

    public void setMenuItems(java.util.ArrayList<MenuItem> menuItems) {
        this.menuItems = menuItems;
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
