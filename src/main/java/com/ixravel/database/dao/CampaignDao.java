package com.ixravel.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * The stored campaigns of a store's menu.
 */
@Dao
public interface CampaignDao {

    @Query("DELETE FROM menu_parts WHERE kind = 'campaign' AND storeId = :storeId")
    void deleteByStore(String storeId);
}
