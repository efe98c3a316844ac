package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A cart line as the cart keeps it: the item, its quantity, price and chosen modifiers as text.
 */
public class CartItem {

    private String id;

    @SerializedName("item_id")
    private String itemId;

    private String name;

    private int quantity;

    private String price;

    @SerializedName("image_thumbnail_url")
    private String imageThumbnailUrl;

    @SerializedName("selected_modifiers")
    private String selectedModifiers;

    private boolean tempadd;

    /**
     * The menu item of this line, with the customer's choices.
     */
    public MenuItem menuItem;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The id of the line's menu item.
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * The unit price as text ("12.5").
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setImageThumbnailUrl(String imageThumbnailUrl) {
        this.imageThumbnailUrl = imageThumbnailUrl;
    }

    /**
     * The chosen modifiers' names joined with ", ", or null for none.
     */
    public void setSelectedModifiers(String selectedModifiers) {
        this.selectedModifiers = selectedModifiers;
    }

    /**
     * Whether the line was added only for now and is not kept.
     */
    public void setTempadd(boolean tempadd) {
        this.tempadd = tempadd;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImageThumbnailUrl() {
        return imageThumbnailUrl;
    }
}
