/*
 * Room access to cached menu items, read per store and category in display order, written in bulk
 * and cleared per store.
 */
package com.ixravel.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixravel.database.entities.MenuItemEntity;

import java.util.List;

/**
 * The stored menu items.
 */
@Dao
public interface MenuItemDao {

    @Query("SELECT * FROM menu_items WHERE storeId = :storeId AND categoryId = :categoryId ORDER BY displayOrder")
    List<MenuItemEntity> getByCategory(String storeId, String categoryId);

    /**
     * A row with the same storeId, categoryId and id replaces the old one, so an item listed under
     * two categories keeps two rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MenuItemEntity> items);

    @Query("DELETE FROM menu_items WHERE storeId = :storeId")
    void deleteByStore(String storeId);
}
