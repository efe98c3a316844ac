package com.ixravel.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * The stored components of a store's menu.
 */
@Dao
public interface ComponentDao {

    @Query("DELETE FROM menu_parts WHERE kind = 'component' AND storeId = :storeId")
    void deleteByStore(String storeId);
}
