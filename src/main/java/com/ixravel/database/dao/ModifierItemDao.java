package com.ixravel.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * The stored modifier items of a store's menu.
 */
@Dao
public interface ModifierItemDao {

    @Query("DELETE FROM menu_parts WHERE kind = 'modifier_item' AND storeId = :storeId")
    void deleteByStore(String storeId);
}
