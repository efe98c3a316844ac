package com.ixravel.database.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A part of a store's menu kept on its own (an allergen, ingredient, modifier group, modifier
 * item, combo component or campaign), by kind.
 */
@Entity(tableName = "menu_parts", primaryKeys = {"kind", "storeId", "id"})
public class MenuPartEntity {

    @NonNull
    public String kind = "";

    @NonNull
    public String storeId = "";

    @NonNull
    public String id = "";

    public String json;
}
