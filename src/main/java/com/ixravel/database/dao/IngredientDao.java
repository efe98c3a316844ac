package com.ixravel.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * The stored ingredients of a store's menu.
 */
@Dao
public interface IngredientDao {

    @Query("DELETE FROM menu_parts WHERE kind = 'ingredient' AND storeId = :storeId")
    void deleteByStore(String storeId);
}
