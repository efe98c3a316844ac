package com.ixravel.database.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import helpers.DateFormatter;

/**
 * A menu item of a category kept on the device for a store: its server JSON (with its sizes,
 * modifiers and ingredients) and display order.
 */
@Entity(tableName = "menu_items", primaryKeys = {"storeId", "categoryId", "id"})
public class MenuItemEntity {

    @NonNull
    public String storeId = "";

    @NonNull
    public String categoryId = "";

    @NonNull
    public String id = "";

    public int displayOrder;

    public String json;

    public static MenuItemEntity fromDomain(String storeId, String categoryId, MenuItem item) {
        MenuItemEntity entity = new MenuItemEntity();
        entity.storeId = storeId;
        entity.categoryId = categoryId;
        entity.id = item.getId();
        entity.displayOrder = item.getAttributes() != null ? item.getDisplayOrder() : 0;
        entity.json = DateFormatter.gson().toJson(item);
        return entity;
    }

    public static MenuItem toDomain(MenuItemEntity entity) {
        return DateFormatter.gson().fromJson(entity.json, MenuItem.class);
    }
}
