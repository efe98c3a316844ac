package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import core.LocaleConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A menu item: the server's item with its sizes, modifiers, ingredients and combos, and, once in
 * the cart, the customer's choices, quantity and price.
 */
public class MenuItem {

    private String id;

    private Attributes attributes;

    private ModifierGroup sizes;

    /**
     * The item's first and second extra single-choice option lists, shaped like sizes.
     */
    @SerializedName("first_options")
    private ModifierGroup firstOptions;

    @SerializedName("second_options")
    private ModifierGroup secondOptions;

    @SerializedName("modifier_groups")
    private List<ModifierGroup> modifierGroups;

    @SerializedName("modifier_items")
    private List<ModifierItem> modifierItems;

    private List<Ingredient> ingredients;

    @SerializedName("is_combo")
    public boolean isCombo;

    public List<MenuItemCombo> combo;

    @SerializedName("is_sandwich_only")
    public boolean isSandwichOnly;

    @SerializedName("is_promotion")
    private boolean promo;

    private double total;

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * The name in the given language ("en-us", "fr", "ar-sa"), else the plain name.
     */
    public String getName(String language) {
        Translated translated = attributes.translatedName;
        return translated != null ? translated.getValue(language) : attributes.name;
    }

    public String getImage() {
        return attributes.image;
    }

    /**
     * The description in the given language ("en-us", "fr", "ar-sa"), else the plain description.
     */
    public String getDescription(String language) {
        Translated translated = attributes.translatedDescription;
        return translated != null ? translated.getValue(language) : attributes.description;
    }

    public double getPrice() {
        return attributes.getPrice();
    }

    /**
     * The price at the given store, or the base price when the id is null or has no price of its own.
     */
    public double getPrice(String locationId) {
        return attributes.getPrice(locationId);
    }

    public void setPrice(double price) {
        attributes.price = price;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public int getQuantity() {
        return attributes.getQuantity();
    }

    public void setQuantity(int quantity) {
        attributes.quantity = quantity;
    }

    public double getListPrice() {
        return attributes.listPrice;
    }

    public String getCalories() {
        return attributes.calories;
    }

    public int getCalorieCount() {
        return attributes.calorieCount;
    }

    public int getDisplayOrder() {
        return attributes.displayOrder;
    }

    /**
     * Ids of the stores where the item is sold out.
     */
    public List<String> getOutOfStockLocations() {
        return attributes.outOfStockLocations;
    }

    public ModifierGroup getSizes() {
        return sizes;
    }

    public List<ModifierItem> getFirstOptions() {
        return firstOptions == null ? new ArrayList<>() : firstOptions.getModifierItems();
    }

    public List<ModifierItem> getSecondOptions() {
        return secondOptions == null ? new ArrayList<>() : secondOptions.getModifierItems();
    }

    public List<ModifierGroup> getModifierGroups() {
        return modifierGroups;
    }

    public List<ModifierItem> getModifierItems() {
        return modifierItems;
    }

    public List<Ingredient> getIngredients() {
        return ingredients;
    }

    /**
     * The chosen size and options: the selected modifiers of the sizes, then of each group.
     */
    public List<ModifierItem> getSelectedModifiers() {
        List<ModifierGroup> groups = new ArrayList<>();
        if (sizes != null) {
            groups.add(sizes);
        }
        if (modifierGroups != null) {
            groups.addAll(modifierGroups);
        }
        return getSelectedModifiers(groups);
    }

    /**
     * The selected modifiers of each group.
     */
    public static List<ModifierItem> getSelectedModifiers(List<ModifierGroup> groups) {
        List<ModifierItem> selected = new ArrayList<>();
        for (ModifierGroup group : groups != null ? groups : new ArrayList<ModifierGroup>()) {
            for (ModifierItem modifier : group.getModifierItems() != null ? group.getModifierItems() : new ArrayList<ModifierItem>()) {
                if (modifier.getAttributes() != null && modifier.getAttributes().isSelected()) {
                    selected.add(modifier);
                }
            }
        }
        return selected;
    }

    /**
     * The chosen items (the side, the drink ...) of the combo that goes with the chosen size: the
     * last size selected, else the first combo; none when there is no such combo.
     */
    public List<ComponentModifierItem> getSelectedComboItems() {
        int sizeIndex = 0;
        for (int i = 0; sizes != null && sizes.getModifierItems() != null && i < sizes.getModifierItems().size(); i++) {
            if (sizes.getModifierItems().get(i).getAttributes().isSelected()) {
                sizeIndex = i;
            }
        }
        List<ComponentModifierItem> selected = new ArrayList<>();
        for (MenuItemComponents component : isCombo && combo != null && sizeIndex < combo.size() ? combo.get(sizeIndex).components : new ArrayList<MenuItemComponents>()) {
            for (ComponentModifierItem item : component.items) {
                if (item.selected) {
                    selected.add(item);
                }
            }
        }
        return selected;
    }

    /**
     * Whether this cart line is a promotion's item (a reward or a campaign item) rather than one the
     * customer added.
     */
    public boolean isPromo() {
        return promo;
    }

    public boolean getIsPromotion() {
        return isPromo();
    }

    public void setPromo(boolean promo) {
        this.promo = promo;
    }

    /**
     * The server fields of a menu item, and the customer's quantity and notes once it is in the cart.
     */
    public static class Attributes {

        private String name;

        @SerializedName("translated_name")
        private Translated translatedName;

        private String image;

        private String description;

        @SerializedName("translated_description")
        private Translated translatedDescription;

        private double price;

        @SerializedName("location_prices")
        private Map<String, Double> locationPrices;

        @SerializedName("list_price")
        private double listPrice;

        private String calories;

        @SerializedName("calorie_count")
        private int calorieCount;

        @SerializedName("display_order")
        private int displayOrder;

        @SerializedName("out_of_stock_locations")
        private List<String> outOfStockLocations;

        // One unit until the customer changes it.
        private int quantity = 1;

        private String notes;

        @SerializedName("is_reorder")
        private boolean reorder;

        @SerializedName("is_upsell")
        private boolean upsell;

        @SerializedName("upsell_quantity")
        private int upsellQuantity;

        /**
         * The name in the app's language, else the plain name.
         */
        public String getName() {
            return translatedName != null ? translatedName.getValue(LocaleConfig.getInstance().getLanguage()) : name;
        }

        public String getImage() {
            return image;
        }

        public double getPrice() {
            return price;
        }

        /**
         * The price at the given store, or the base price when the id is null or has no price of
         * its own.
         */
        public double getPrice(String locationId) {
            Double locationPrice = locationId != null && locationPrices != null ? locationPrices.get(locationId) : null;
            return locationPrice != null ? locationPrice : price;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getNotes() {
            return notes;
        }

        public boolean isReorder() {
            return reorder;
        }

        public boolean isUpsell() {
            return upsell;
        }

        public int getUpsellQuantity() {
            return upsellQuantity;
        }

        /**
         * A line the customer added from the cart's upsell offers, with its units from there.
         */
        public void setUpsell(boolean upsell, int upsellQuantity) {
            this.upsell = upsell;
            this.upsellQuantity = upsellQuantity;
        }
    }
}
