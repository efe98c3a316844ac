package com.ixravel.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * The stored modifier groups of a store's menu.
 */
@Dao
public interface ModifierGroupDao {

    @Query("DELETE FROM menu_parts WHERE kind = 'modifier_group' AND storeId = :storeId")
    void deleteByStore(String storeId);
}
