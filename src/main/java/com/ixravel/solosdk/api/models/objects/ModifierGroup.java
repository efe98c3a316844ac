package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A group of modifier items of a menu item (its sizes, or a list of extras), with its rules.
 */
public class ModifierGroup {

    private Attributes attributes;

    @SerializedName("modifier_items")
    private List<ModifierItem> modifierItems;

    @SerializedName("default_modifiers")
    private List<String> defaultModifiers;

    @SerializedName("location_ids")
    private List<String> locationIds;

    public Attributes getAttributes() {
        return attributes;
    }

    public List<ModifierItem> getModifierItems() {
        return modifierItems;
    }

    /**
     * Ids of the items selected when the group is first shown.
     */
    public List<String> getDefaultModifiers() {
        return defaultModifiers;
    }

    /**
     * Ids of the stores where this group applies.
     */
    public List<String> getLocationIds() {
        return locationIds != null ? locationIds : java.util.Collections.emptyList();
    }

    /**
     * The server fields of a modifier group.
     */
    public static class Attributes {

        private String type;

        @SerializedName("translated_name")
        private Translated translatedName;

        private int minimum;

        @SerializedName("free_modifiers_count")
        private int freeModifiersCount;

        @SerializedName("display_order")
        private int displayOrder;

        @SerializedName("visibility_config")
        private VisibilityConfig visibilityConfig;

        public String getType() {
            return type;
        }

        /**
         * The group's name by language.
         */
        public Translated getTranslatedName() {
            return translatedName;
        }

        public int getMinimum() {
            return minimum;
        }

        public int getFreeModifiersCount() {
            return freeModifiersCount;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }

        public VisibilityConfig getVisibilityConfig() {
            return visibilityConfig;
        }
    }
}
