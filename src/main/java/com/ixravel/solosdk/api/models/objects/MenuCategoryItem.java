/*
 * Pairs a MenuCategory with its MenuItem list inside a nested Attributes holder, read through Gson
 * from the "menu_category" and "menu_items" keys or filled in code through the setters.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A menu category together with its items, as the menu screens list them.
 */
public class MenuCategoryItem {

    /**
     * Created with the object, so code that builds one with new can call
     * getAttributes().setMenuCategory(...) without a null check.
     */
    private final Attributes attributes = new Attributes();

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * The category and its items.
     */
    public static class Attributes {

        @SerializedName("menu_category")
        private MenuCategory menuCategory;

        @SerializedName("menu_items")
        private ArrayList<MenuItem> menuItems;

        public MenuCategory getMenuCategory() {
            return menuCategory;
        }

        /**
         * Null when never set or absent from the JSON; unlike MenuCategory.getMenuItems, no empty
         * list is substituted.
         */
        public ArrayList<MenuItem> getMenuItems() {
            return menuItems;
        }

        public void setMenuCategory(MenuCategory menuCategory) {
            this.menuCategory = menuCategory;
        }

        public void setMenuItems(ArrayList<MenuItem> menuItems) {
            this.menuItems = menuItems;
        }
    }
}
