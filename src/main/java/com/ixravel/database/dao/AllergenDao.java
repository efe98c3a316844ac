package com.ixravel.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * The stored allergens of a store's menu.
 */
@Dao
public interface AllergenDao {

    @Query("DELETE FROM menu_parts WHERE kind = 'allergen' AND storeId = :storeId")
    void deleteByStore(String storeId);
}
