/*
 * Rebuilds the menu from the database and hands it to the owning presenter. Categories stored for
 * the store are read in DAO order. Each category is converted to its domain form, its items are
 * fetched by store and category id and converted in order, and both are wrapped in one
 * MenuCategoryItem. The whole list then goes to onMenuLoaded.
 */
package app.menu;

import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import core.AppSession;

public final class MenuLoadTask implements Runnable {
    public final MenuPresenter owner;
    public final AppDatabase database;
    public final String storeId;
    public final String storeName;

    @Override
    public final void run() {
        // The session's store, when set, wins over storeId for every query here, yet onMenuLoaded
        // still receives the constructor's storeId and storeName.
        String id = AppSession.getInstance().getStore() != null ? AppSession.getInstance().getStore().getId() : storeId;
        ArrayList<MenuCategoryItem> categories = new ArrayList<>();
        List<MenuCategoryEntity> categoryEntities = database.menuCategoryDao().getByStore(id);
        for (MenuCategoryEntity entity : categoryEntities) {
            MenuCategory category = MenuCategoryEntity.toDomain(entity);
            List<MenuItemEntity> itemEntities = database.menuItemDao().getByCategory(id, category.getId());
            ArrayList<MenuItem> items = new ArrayList<>();
            ListIterator<MenuItemEntity> itemIterator = itemEntities.listIterator();
            while (itemIterator.hasNext())
                items.add(MenuItemEntity.toDomain(itemIterator.next()));

            // Each category travels with its own item list inside this wrapper's attributes.
            MenuCategoryItem category2 = new MenuCategoryItem();
            category2.getAttributes().setMenuCategory(category);
            category2.getAttributes().setMenuItems(items);

            categories.add(category2);
        }
        // Runs on whatever thread runs this task; with no stored categories the list passed is
        // empty.
        owner.onMenuLoaded(storeId, storeName, categories);
    }

    public MenuLoadTask(MenuPresenter owner, AppDatabase database, String storeId, String storeName) {
        this.owner = owner;
        this.database = database;
        this.storeId = storeId;
        this.storeName = storeName;
    }
}
