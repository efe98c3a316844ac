package com.ixravel.database.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import helpers.DateFormatter;

/**
 * A menu category kept on the device for a store: its server JSON and display order.
 */
@Entity(tableName = "menu_categories", primaryKeys = {"storeId", "id"})
public class MenuCategoryEntity {

    @NonNull
    public String storeId = "";

    @NonNull
    public String id = "";

    public int displayOrder;

    public String json;

    public static MenuCategoryEntity fromDomain(String storeId, MenuCategory category) {
        MenuCategoryEntity entity = new MenuCategoryEntity();
        entity.storeId = storeId;
        entity.id = category.getId();
        // Display order is read only when attributes are present. Without them it stays 0, so that
        // category sorts among the first.
        entity.displayOrder = category.getAttributes() != null ? category.getDisplayOrder() : 0;
        entity.json = DateFormatter.gson().toJson(category);
        return entity;
    }

    public static MenuCategory toDomain(MenuCategoryEntity entity) {
        return DateFormatter.gson().fromJson(entity.json, MenuCategory.class);
    }
}
