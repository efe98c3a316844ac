/*
 * Room access to the cached menu categories of a store: read them in display order, check whether
 * any exist, replace them in bulk and remove them per store.
 */
package com.ixravel.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixravel.database.entities.MenuCategoryEntity;

import java.util.List;

/**
 * The stored menu categories.
 */
@Dao
public interface MenuCategoryDao {

    @Query("SELECT * FROM menu_categories WHERE storeId = :storeId ORDER BY displayOrder")
    List<MenuCategoryEntity> getByStore(String storeId);

    /**
     * The query yields true as soon as the store has one category row, so callers can tell an
     * empty cache apart without loading any rows.
     */
    @Query("SELECT COUNT(*) > 0 FROM menu_categories WHERE storeId = :storeId")
    boolean hasCategories(String storeId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MenuCategoryEntity> categories);

    @Query("DELETE FROM menu_categories WHERE storeId = :storeId")
    void deleteByStore(String storeId);
}
