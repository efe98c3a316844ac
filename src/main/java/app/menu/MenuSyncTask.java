package app.menu;

import com.ixravel.database.AppDatabase;

import java.util.Date;

import core.AppSession;
import core.Endpoints;

import network.ApiClient;

public final class MenuSyncTask implements Runnable {
    public final MenuPresenter owner;
    public final boolean forceRefresh;
    public final AppDatabase database;
    public final String storeId;
    public final String storeName;

    @Override
    public final void run() {
        // Database lookups use the session store's id; storeId and storeName are only handed on to
        // the next task or callback.
        String id = AppSession.getInstance().getStore() != null ? AppSession.getInstance().getStore().getId() : storeId;
        // A forced refresh goes to the network only when the session enables menu refresh;
        // otherwise the stored menu is tried first.
        boolean useNetwork = forceRefresh && AppSession.getInstance().isMenuRefreshEnabled();

        if (!useNetwork && database.menuCategoryDao().hasCategories(id)) {
            // the stored menu is used while it is less than five minutes old
            long fiveMinutes = 5 * 60 * 1000;
            // A missing MenuCached key reads as 0, so delta equals the current epoch time and the
            // network path is taken.
            long menuCached = AppSession.getInstance().preferences.getLong("MenuCached", 0L);
            long delta = new Date().getTime() - menuCached;
            if (delta < fiveMinutes) {
                AppDatabase appDatabase = AppDatabase.getInstance();
                // The owner's one-off executor runs the load, so run() returns without waiting for
                // it.
                owner.loadFromDatabase(appDatabase, storeId, storeName);
                return;
            }
        }
        // Incremented before each request; MenuFetchCallback.onSuccess resets it to 0.
        owner.requestCount++;
        String url = Endpoints.menu();
        ApiClient.getInstance().get(url, new MenuFetchCallback(this, id));
    }

    /**
     * @param owner       the parent
     * @param forceRefresh true if force refresh
     * @param database       the app database instance
     * @param storeId     the desired store id
     * @param storeName   the store name
     */
    public MenuSyncTask(MenuPresenter owner, boolean forceRefresh, AppDatabase database, String storeId, String storeName) {
        this.owner = owner;
        this.forceRefresh = forceRefresh;
        this.database = database;
        this.storeId = storeId;
        this.storeName = storeName;
    }
}
