/*
 * Holds one Room database, menu.db, whose tables are menu categories, items and parts, and hands
 * out its DAOs. getInstance(Context) must run first to open it. The no-argument getInstance
 * returns that same instance afterward and throws until then. Both methods are synchronized on the
 * class, so two threads never build the database twice.
 */
package com.ixravel.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixravel.database.dao.AllergenDao;
import com.ixravel.database.dao.CampaignDao;
import com.ixravel.database.dao.ComponentDao;
import com.ixravel.database.dao.IngredientDao;
import com.ixravel.database.dao.MenuCategoryDao;
import com.ixravel.database.dao.MenuItemDao;
import com.ixravel.database.dao.ModifierGroupDao;
import com.ixravel.database.dao.ModifierItemDao;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.database.entities.MenuPartEntity;

/**
 * The device's copy of the menu, per store (Room). The menu callbacks answer on the main thread,
 * so it allows queries there.
 */
@Database(entities = {MenuCategoryEntity.class, MenuItemEntity.class, MenuPartEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    /**
     * The database, opened on first use with the app's context.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is stored rather than the caller's, so the database does not
            // keep an activity alive. When the schema version changes with no migration, Room
            // drops and recreates the tables instead of failing to open, losing the stored menu.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "menu.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    /**
     * The database opened before with getInstance(Context).
     */
    public static synchronized AppDatabase getInstance() {
        if (instance == null) {
            // Calling this before the Context overload is reported at once rather than returning
            // null.
            throw new IllegalStateException("AppDatabase.getInstance(Context) was not called");
        }
        return instance;
    }

    public abstract MenuCategoryDao menuCategoryDao();

    public abstract MenuItemDao menuItemDao();

    public abstract AllergenDao allergenDao();

    public abstract IngredientDao ingredientDao();

    public abstract ModifierGroupDao modifierGroupDao();

    public abstract ModifierItemDao modifierItemDao();

    public abstract ComponentDao componentDao();

    public abstract CampaignDao campaignDao();
}
