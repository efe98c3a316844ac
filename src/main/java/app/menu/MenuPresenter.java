/*
 * Coordinates the home page, the menu and the item screen by answering a MenuViewListener. Menu
 * requests go through fetchFromServer, which hands the work to MenuSyncTask. parseMenu turns a
 * server answer into device rows and an in-memory menu, and onMenuLoaded, always run on the main
 * thread, replaces the menu and categories lists and then replays any item open that was waiting
 * for them. The home lists (offers, best sellers, favourites, recent items) are each filled into a
 * field list that adapters read back through the count and bind methods. On the item screen,
 * choices are flags on the shown item's modifier objects; getItemPrice recomputes the price after
 * each change, and saveMenuItem copies the result into the session cart.
 */
package app.menu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.ixravel.menu.adapters.ModifierItemAdapter;
import com.ixravel.menu.viewholders.IngredientViewHolder;
import com.ixravel.menu.viewholders.MenuCategoryViewHolder;
import com.ixravel.menu.viewholders.MenuItemViewHolder;
import com.ixravel.menu.viewholders.ModifierGroupViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolderNew;
import com.ixravel.menu.viewholders.SizeViewHolder;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.newmenu.viewholder.MenuCouponViewHolder;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import utils.ViewUtils;
import api.ApiCallback;
import core.AppSession;
import core.CustomerProvider;
import core.LocaleConfig;
import core.PriceFormatter;
import helpers.DateFormatter;
import http.HttpResponse;
import network.ApiClient;
import network.ResponseCallback;
import services.FavoriteService;
import storage.LocalStorage;

/**
 * The menu presenter behind the home page, the full menu and the item screen (MenuView): the
 * store's menu from the server, kept on the device (AppDatabase) and read back while fresh; the
 * latest offers, best sellers, the customer's favourites and recent items; search; the cart's
 * count and total. Views are answered on the main thread.
 */
public class MenuPresenter implements MenuView {

    /**
     * Once requestCount reaches this value, fetchFromServer resets the counter and reports an
     * error instead of requesting again.
     */
    private static final int MAX_MENU_REQUESTS = 3;

    /**
     * The best-seller list keeps at most this many items, taken in the order the server sent them.
     */
    private static final int BEST_SELLERS = 6;

    /**
     * Menu requests made since the last answer; the menu callback resets it.
     */
    public int requestCount;

    public final MenuViewListener view;

    /**
     * Posts work to the main thread; onMain uses it for calls made off that thread, and
     * showItemAdded uses it every time.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    private AppDatabase database;

    /**
     * The menu as the server structures it, one entry per category with its items, sorted by
     * display order in onMenuLoaded; allItems and findCategoryForItem walk it.
     */
    private final ArrayList<MenuCategoryItem> menu = new ArrayList<>();

    /**
     * The categories of menu in the same order, each carrying its items, rebuilt together with
     * menu; the index-based category methods read this list.
     */
    private final ArrayList<MenuCategory> categories = new ArrayList<>();

    private final ArrayList<MenuItem> bestSellers = new ArrayList<>();

    private final ArrayList<Campaign> latestOffers = new ArrayList<>();

    private final ArrayList<Favorite> favorites = new ArrayList<>();

    private final ArrayList<MenuItem> recentOrders = new ArrayList<>();

    private MenuCategory selectedCategory;

    private MenuItem selectedItem;

    private String menuCategoryId;

    private String menuItemId;

    private MenuItem menuItem;

    /**
     * The item as the item screen opened it; saveMenuItem replaces the cart line equal to it, or
     * appends a new line when there is none.
     */
    private MenuItem originalMenuItem;

    private String selectedSizeId;

    private String deepLink;

    private boolean preloaded;

    /**
     * Which combo of the shown item is chosen; getItemPrice adds only that combo's parts, and
     * updateComponentModifier edits only that combo's choices.
     */
    private int selectedComboIndex;

    private String searchQuery = "";

    private boolean searchEnabled;

    /**
     * Set by loadMenu and cleared by onMenuLoaded; while it is true, loadMenuItem defers instead
     * of looking in the old menu.
     */
    private boolean loading;

    /**
     * Set when loadMenuItem had to wait; onMenuLoaded clears it and calls loadMenuItem again.
     */
    private boolean pendingMenuItem;

    /**
     * The item screen waits for the menu to show menuItemId.
     */
    private boolean pendingItemScreen;

    /**
     * How many of the shown item the item screen adds to the cart.
     */
    private int quantity = 1;

    public MenuPresenter(MenuViewListener view) {
        this.view = view;
    }

    /**
     * Gets a Context from whichever Android type the listener is (fragment, row, view or the
     * context itself), or null when none fits; a fragment that is not attached also yields null.
     */
    private Context context() {
        if (view instanceof Fragment) {
            return ((Fragment) view).getContext();
        }
        if (view instanceof RecyclerView.ViewHolder) {
            return ((RecyclerView.ViewHolder) view).itemView.getContext();
        }
        if (view instanceof View) {
            return ((View) view).getContext();
        }
        return view instanceof Context ? (Context) view : null;
    }

    /**
     * Runs the work at once when already on the main thread, which keeps the caller's order, and
     * otherwise queues it on the main looper.
     */
    private void onMain(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            main.post(work);
        }
    }

    /**
     * The device database needs a Context, so it stays null until a call finds one;
     * fetchFromServer calls start again while it is still null.
     */
    @Override
    public void start() {
        Context context = context();
        if (context != null) {
            database = AppDatabase.getInstance(context);
        }
    }

    // ---- The menu ----

    private static String storeId() {
        String id = AppSession.getSelectedStoreId();
        // A missing store gives an empty id rather than null.
        return id != null ? id : "";
    }

    private static String storeName() {
        Store store = AppSession.getInstance().getSelectedStore();
        return store != null && store.getAttributes() != null ? store.getAttributes().getName() : "";
    }

    @Override
    public void loadMenu(boolean selectStore, boolean showCategories, boolean fromDeepLink, boolean refresh, boolean showLoading) {
        // showLoading only controls the spinner; the request runs either way, with refresh passed
        // on as the force flag.
        if (showLoading) {
            view.showLoading();
        }
        // Set before the request, so a loadMenuItem that arrives in the meantime waits for this
        // answer.
        loading = true;
        fetchFromServer(refresh, storeId(), storeName());
    }

    @Override
    public void refreshMenu(boolean force) {
        fetchFromServer(force, storeId(), storeName());
    }

    @Override
    public void refreshMenu() {
        refreshMenu(true);
    }

    /**
     * Gets the store's menu (from the device while it is fresh, else from the server); after
     * MAX_MENU_REQUESTS failed requests in a row it gives up with an error.
     */
    public void fetchFromServer(boolean forceRefresh, String storeId, String storeName) {
        // The database may still be null if the listener had no Context when start ran; each
        // request tries again.
        if (database == null) {
            start();
        }
        // Stops without starting a task and resets the counter, so the next call begins a fresh
        // round. For example, with requestCount at 3 this call shows the translated error and
        // onLoadFinished, and nothing is fetched.
        if (requestCount >= MAX_MENU_REQUESTS) {
            requestCount = 0;
            loading = false;
            view.showError(AppSession.getInstance().getTranslation("an_error_occurred", "An error occurred. Please try again."));
            view.onLoadFinished();
            return;
        }
        new MenuSyncTask(this, forceRefresh, database, storeId, storeName).run();
    }

    /**
     * Runs the device read on a new single-thread executor on each call, so the caller's thread is
     * not blocked.
     */
    public void loadFromDatabase(AppDatabase database, String storeId, String storeName) {
        // Shut down once the load is handed over; its thread ends after the load.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new MenuLoadTask(this, database, storeId, storeName));
        executor.shutdown();
    }

    /**
     * Reads the menu answer ({"data": [{"attributes": {"menu_category": …, "menu_items": […]}}]}),
     * keeps it on the device for the store and shows it.
     */
    public void parseMenu(JSONObject json) {
        List<MenuCategoryItem> parsed;
        try {
            parsed = DateFormatter.gson().fromJson(json.getJSONArray("data").toString(),
                    new TypeToken<List<MenuCategoryItem>>() {}.getType());
        } catch (JSONException e) {
            // A missing or malformed "data" array leaves an empty list. The device then still gets
            // the time stamp, and the screen is shown an empty menu rather than an error.
            e.printStackTrace();
            parsed = new ArrayList<>();
        }
        String storeId = storeId();
        ArrayList<MenuCategoryEntity> categoryRows = new ArrayList<>();
        ArrayList<MenuItemEntity> itemRows = new ArrayList<>();
        ArrayList<MenuCategoryItem> loaded = new ArrayList<>();
        for (MenuCategoryItem categoryItem : parsed) {
            MenuCategory category = categoryItem.getAttributes().getMenuCategory();
            // An entry without a category is dropped together with its items; onMenuLoaded sorts
            // by the category's display order and could not place it.
            if (category == null) {
                continue;
            }
            categoryRows.add(MenuCategoryEntity.fromDomain(storeId, category));
            // Items missing from the answer become an empty list, which is written back with
            // setMenuItems, so allItems and findCategoryForItem can loop without null checks.
            ArrayList<MenuItem> items = categoryItem.getAttributes().getMenuItems() != null
                    ? categoryItem.getAttributes().getMenuItems() : new ArrayList<>();
            for (MenuItem item : items) {
                // Each item row carries its store and category id, so an item listed under two
                // categories gets two rows.
                itemRows.add(MenuItemEntity.fromDomain(storeId, category.getId(), item));
            }
            categoryItem.getAttributes().setMenuItems(items);
            loaded.add(categoryItem);
        }
        // Without a database nothing is stored and no time stamp is written, but the parsed menu
        // is still shown.
        if (database != null) {
            database.menuCategoryDao().insertAll(categoryRows);
            database.menuItemDao().insertAll(itemRows);
            // "MenuCached" records the write time in milliseconds; it is written only after both
            // inserts.
            AppSession.getInstance().preferences.edit().putLong("MenuCached", new Date().getTime()).apply();
        }
        // Passes a new list, so the list handed to the main thread is not the loop's own.
        onMenuLoaded(storeId, storeName(), new ArrayList<>(loaded));
    }

    /**
     * Shows a menu read from the server or the device.
     */
    public void onMenuLoaded(String storeId, String storeName, ArrayList<MenuCategoryItem> loaded) {
        // Every change to menu and categories happens inside this main-thread block, so views
        // reading them on the main thread never see a half-built list.
        onMain(() -> {
            loading = false;
            menu.clear();
            menu.addAll(loaded);
            // Sorted by ascending display order. Collections.sort is stable, so categories with
            // equal order keep the server's order.
            Collections.sort(menu, Comparator.comparingInt(c -> c.getAttributes().getMenuCategory().getDisplayOrder()));
            categories.clear();
            for (MenuCategoryItem categoryItem : menu) {
                MenuCategory category = categoryItem.getAttributes().getMenuCategory();
                // Copies each category's item list onto its MenuCategory, so screens given only
                // categories still see the items.
                category.setMenuItems(categoryItem.getAttributes().getMenuItems());
                categories.add(category);
            }
            view.showModifiers(true, categories);
            view.onLoadFinished();
            // The flag is cleared before the retry so that loadMenuItem can set it again if the
            // menu came back empty.
            if (pendingMenuItem) {
                pendingMenuItem = false;
                loadMenuItem(false);
            }
            if (pendingItemScreen) {
                pendingItemScreen = false;
                // Opens the item screen only when the new menu has the item; calling fetchMenuItem
                // for a missing item would set the flag and fetch again.
                if (getMenuItemById(menuItemId) != null) {
                    fetchMenuItem(false, menuItemId);
                }
            }
        });
    }

    /**
     * Rebuilt from menu on every call. Items come in category order, and an id found under several
     * categories appears once, as its first copy; e.g. item "a" under categories 1 and 2 yields
     * the object from category 1.
     */
    private ArrayList<MenuItem> allItems() {
        ArrayList<MenuItem> items = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (MenuCategoryItem categoryItem : menu) {
            for (MenuItem item : categoryItem.getAttributes().getMenuItems()) {
                if (!ids.contains(item.getId())) {
                    ids.add(item.getId());
                    items.add(item);
                }
            }
        }
        return items;
    }

    @Override
    public List<MenuCategory> getMenuCategories() {
        return categories;
    }

    @Override
    public List<MenuCategory> getCategories() {
        return categories;
    }

    @Override
    public int getCategoryCount() {
        return categories.size();
    }

    @Override
    public MenuCategory getMenuCategoryAtPosition(int position) {
        // Out-of-range positions give null; e.g. with 4 categories, positions -1 and 4 both give
        // null.
        return position >= 0 && position < categories.size() ? categories.get(position) : null;
    }

    @Override
    public MenuCategory getCategoryAt(int index) {
        return getMenuCategoryAtPosition(index);
    }

    @Override
    public int indexOfCategory(MenuCategory category) {
        // Matches by id, so a different MenuCategory object with the same id is found; a category
        // not in the list gives -1.
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId().equals(category.getId())) {
                return i;
            }
        }
        return -1;
    }

    private MenuCategory categoryById(String id) {
        for (MenuCategory category : categories) {
            if (category.getId().equals(id)) {
                return category;
            }
        }
        return null;
    }

    @Override
    public int getMenuItemCount() {
        return allItems().size();
    }

    @Override
    public MenuItem getMenuItemById(String id) {
        for (MenuItem item : allItems()) {
            if (item.getId().equals(id)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public MenuItem findItemById(String id) {
        return getMenuItemById(id);
    }

    @Override
    public MenuItem findItemByName(String name) {
        for (MenuItem item : allItems()) {
            // An exact name match that ignores case, first in allItems order; a null name matches
            // nothing.
            if (item.getAttributes() != null && name != null && name.equalsIgnoreCase(item.getAttributes().getName())) {
                return item;
            }
        }
        return null;
    }

    @Override
    public MenuCategory findCategoryForItem(MenuItem item) {
        if (item == null) {
            return null;
        }
        // Scans in sorted category order, so an item under two categories belongs to the first
        // one, the same copy allItems keeps.
        for (MenuCategoryItem categoryItem : menu) {
            for (MenuItem candidate : categoryItem.getAttributes().getMenuItems()) {
                if (candidate.getId().equals(item.getId())) {
                    return categoryItem.getAttributes().getMenuCategory();
                }
            }
        }
        return null;
    }

    // ---- Search ----

    /**
     * Shows the menu items whose name contains the text, in any case and in either language.
     */
    @Override
    public void search(String query) {
        // The trimmed query is kept for getSearchQuery. A null or blank query still calls the
        // view, with an empty result list.
        searchQuery = query != null ? query.trim() : "";
        ArrayList<MenuItem> results = new ArrayList<>();
        if (!searchQuery.isEmpty()) {
            // Lowercasing with Locale.ROOT avoids language-specific case rules; e.g. " Chick "
            // becomes "chick" and matches "Chicken Wrap".
            String needle = searchQuery.toLowerCase(Locale.ROOT);
            String language = LocaleConfig.getInstance().getLanguageCode();
            for (MenuItem item : allItems()) {
                String name = item.getName(language);
                // The "en-us" name is also checked, so an English query finds items while the app
                // shows another language.
                String plain = item.getAttributes() != null ? item.getName("en-us") : null;
                if ((name != null && name.toLowerCase(Locale.ROOT).contains(needle))
                        || (plain != null && plain.toLowerCase(Locale.ROOT).contains(needle))) {
                    results.add(item);
                }
            }
        }
        view.showSearchResults(results);
    }

    @Override
    public void showSearchResult(String query) {
        search(query);
    }

    @Override
    public String getSearchQuery() {
        return searchQuery;
    }

    @Override
    public void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    @Override
    public boolean isSearchVisible() {
        return searchEnabled;
    }

    @Override
    public void clearSearch() {
        // Only the stored text is reset; the view is not asked to show anything.
        searchQuery = "";
    }

    // ---- Offers, best sellers, favourites, recent items ----

    private void getList(String path, java.lang.reflect.Type type, ListAnswer answer) {
        // Requests the base URL followed by path, then reads the answer's "data" array with Gson
        // into the given type.
        ApiClient.getInstance().get(ViewUtils.getBaseUrl() + path, new ApiCallback() {
            @Override
            public void onSuccess(HttpResponse response, Object result) {
                List<?> list;
                try {
                    list = DateFormatter.gson().fromJson(new JSONObject(result.toString()).getJSONArray("data").toString(), type);
                } catch (JSONException | RuntimeException e) {
                    list = new ArrayList<>();
                }
                answer.onList(list != null ? list : new ArrayList<>());
            }

            @Override
            public void onError(Object result) {
                answer.onList(new ArrayList<>());
            }
        });
    }

    /**
     * A list the server answered (empty on an error).
     */
    private interface ListAnswer {
        void onList(List<?> list);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadLatestOffers() {
        getList("campaigns", new TypeToken<List<Campaign>>() {}.getType(), list -> {
            latestOffers.clear();
            // The unchecked cast holds because getList parsed the answer with a List<Campaign>
            // type token.
            latestOffers.addAll((List<Campaign>) list);
            view.showCampaigns(latestOffers);
        });
    }

    @Override
    public List<Campaign> getLatestOffersList() {
        return latestOffers;
    }

    @Override
    public List<Campaign> getCampaigns() {
        return latestOffers;
    }

    @Override
    public int getCouponCount() {
        return latestOffers.size();
    }

    @Override
    public void bindCoupon(int position, MenuCouponViewHolder holder) {
        Campaign campaign = latestOffers.get(position);
        holder.name.setText(campaign.getAttributes() != null ? campaign.getAttributes().getName() : "");
        holder.desc.setText(campaign.getAttributes() != null ? campaign.getAttributes().getDescription() : "");
        // The listener captures the campaign, not the position, so the row opens the campaign it
        // was bound with.
        holder.container.setOnClickListener(v -> view.showDigitalCoupon(campaign));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadBestSellers() {
        // Adds "?store=" with the id only when a store is chosen.
        getList("best-sellers" + (AppSession.getSelectedStoreId() != null ? "?store=" + AppSession.getSelectedStoreId() : ""),
                new TypeToken<List<MenuItem>>() {}.getType(), list -> {
                    bestSellers.clear();
                    for (MenuItem item : (List<MenuItem>) list) {
                        // Keeps the first BEST_SELLERS items in server order; e.g. ten returned
                        // items leave the first six.
                        if (bestSellers.size() < BEST_SELLERS) {
                            bestSellers.add(item);
                        }
                    }
                    view.showPopularItems(bestSellers);
                });
    }

    @Override
    public ArrayList<MenuItem> getBestSellers() {
        return bestSellers;
    }

    @Override
    public ArrayList<MenuItem> getFeaturedItems() {
        return bestSellers;
    }

    @Override
    public int getPopularCount() {
        return bestSellers.size();
    }

    /**
     * The rows of the popular list: the best sellers.
     */
    @Override
    public int getModifierCount() {
        return bestSellers.size();
    }

    /**
     * Always returns a new list, empty for a null item or null locations, so the row can keep or
     * change it without touching the item.
     */
    private static ArrayList<String> soldOutAt(MenuItem item) {
        return item != null && item.getOutOfStockLocations() != null ? new ArrayList<>(item.getOutOfStockLocations()) : new ArrayList<>();
    }

    @Override
    public void bindPopular(int position, MenuPopularViewHolder holder) {
        MenuItem item = bestSellers.get(position);
        // The row receives both the list price and the item's price at the session's store.
        holder.bindItem(item, soldOutAt(item), item.getListPrice(), item.getPrice(AppSession.getStoreId()));
    }

    /**
     * The customer's favourites on the server; the session keeps their item ids for the hearts.
     */
    @Override
    public void loadFavorites(boolean showInCategory, int page) {
        FavoriteService.getInstance().fetchFavorites(CustomerProvider.getInstance().getCustomer().getId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                // Replaces the local list with the server's favourites, then rewrites the list the
                // session returns in place, clear then add, instead of replacing it.
                favorites.clear();
                favorites.addAll(favoritesOf(json));
                List<String> ids = AppSession.getInstance().getFavoriteIds();
                ids.clear();
                for (Favorite favorite : favorites) {
                    ids.add(favorite.getAttributes().getItemId());
                }
                view.showFavorites(showInCategory, favorites);
                view.onFavoritesRefreshed();
            }

            // On an error, favorites and the session ids stay as they were.
            @Override
            public void onError(Object error) {
            }
        });
    }

    private static List<Favorite> favoritesOf(Object json) {
        // Arrays.asList gives a fixed-size list; callers only iterate it or copy it with addAll.
        return Arrays.asList(DateFormatter.gson().fromJson(((JSONObject) json).optJSONArray("data").toString(), Favorite[].class));
    }

    @Override
    public ArrayList<Favorite> getFavorites() {
        return favorites;
    }

    @Override
    public int getFavoriteCount() {
        return favorites.size();
    }

    @Override
    public void bindFavorite(int position, MenuFavoriteViewHolder holder) {
        Favorite favorite = favorites.get(position);
        // A favourite whose item is not in the current menu still binds, with no sold-out stores
        // and a list price of 0; its price always comes from the favourite record.
        MenuItem item = getMenuItemById(favorite.getAttributes().getItemId());
        holder.bindFavorite(favorite, soldOutAt(item), item != null ? item.getListPrice() : 0, favorite.getAttributes().getPrice());
    }

    @Override
    public void removeFavorite(Favorite favorite) {
        // Removes only from the local list, matching by equals; the session ids and the server are
        // untouched, and the view is not told.
        favorites.remove(favorite);
    }

    @Override
    public void hideFavorites() {
        favorites.clear();
        view.showFavorites(false, favorites);
    }

    /**
     * The items the customer opened or ordered lately (kept on the device), as the menu has them now.
     */
    @Override
    public void loadRecentOrders() {
        recentOrders.clear();
        Context context = context();
        // Without a Context the list stays empty, but the view is still told.
        if (context != null) {
            for (MenuItem item : LocalStorage.getInstance().getRecentItems(context)) {
                // Each stored item is swapped for the menu's current object with the same id, so
                // price and stock follow the menu; items no longer in the menu keep their stored
                // copy.
                MenuItem current = getMenuItemById(item.getId());
                recentOrders.add(current != null ? current : item);
            }
        }
        view.showRecentItems(recentOrders);
        view.onOrdersRefreshed();
    }

    @Override
    public ArrayList<MenuItem> getRecentOrders() {
        return recentOrders;
    }

    @Override
    public ArrayList<MenuItem> getRecentItems() {
        return recentOrders;
    }

    @Override
    public int getRecentCount() {
        return recentOrders.size();
    }

    /**
     * The rows of the recent list.
     */
    @Override
    public int getItemCount() {
        return recentOrders.size();
    }

    @Override
    public void bindRecent(int position, MenuRecentViewHolder holder) {
        MenuItem item = recentOrders.get(position);
        holder.bindItem(item, soldOutAt(item), item.getListPrice(), item.getPrice(AppSession.getStoreId()));
    }

    @Override
    public void clearRecent() {
        recentOrders.clear();
        view.showRecentItems(recentOrders);
    }

    // ---- Selection and favourites ----

    @Override
    public void setSelectedItem(MenuItem menuItem) {
        selectedItem = menuItem;
        // The category comes from the current menu, so it is null when the item is not in it.
        selectedCategory = findCategoryForItem(menuItem);
    }

    @Override
    public void addItem(MenuItem item) {
        setSelectedItem(item);
    }

    @Override
    public MenuItem getSelectedItem() {
        return selectedItem;
    }

    @Override
    public MenuCategory getSelectedCategory() {
        return selectedCategory;
    }

    @Override
    public void selectCategory(MenuCategory category) {
        selectedCategory = category;
    }

    @Override
    public int getSelectedCategoryIndex() {
        // Gives -1 when nothing is selected or when the selected category is not in the list.
        return selectedCategory != null ? indexOfCategory(selectedCategory) : -1;
    }

    /**
     * Adds the selected item to the customer's favourites on the server, or removes it (the hearts
     * change at once), and shows them again.
     */
    @Override
    public void updateSelection(boolean showInCategory) {
        // Does nothing when there is no selected item or no logged-in customer.
        if (selectedItem == null || !CustomerProvider.getInstance().isLoggedIn()) {
            return;
        }
        String itemId = selectedItem.getId();
        String customerId = CustomerProvider.getInstance().getCustomer().getId();
        // The session ids change before any request, so the hearts flip at once; the item is added
        // exactly when its id was not yet there.
        List<String> ids = AppSession.getInstance().getFavoriteIds();
        boolean added = !ids.contains(itemId);
        if (added) {
            ids.add(itemId);
        } else {
            ids.remove(itemId);
        }
        // Both outcomes reload favourites from the server. A successful reload rewrites the
        // session ids, which undoes an early change the server did not accept.
        ResponseCallback done = new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                view.hideLoading();
                view.onFavoriteToggled(true, added ? "favorite_added" : "favorite_removed");
                loadFavorites(showInCategory, 1);
            }

            @Override
            public void onError(Object error) {
                view.hideLoading();
                loadFavorites(showInCategory, 1);
            }
        };
        if (added) {
            FavoriteService.getInstance().addFavorite(customerId, itemId, done);
            return;
        }
        // Removing needs the favourite record's own id, not the item id, so the list is fetched
        // first and the first record for this item is removed.
        FavoriteService.getInstance().fetchFavorites(customerId, new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                for (Favorite favorite : favoritesOf(json)) {
                    if (itemId.equals(favorite.getAttributes().getItemId())) {
                        FavoriteService.getInstance().removeFavorite(customerId, favorite.getId(), done);
                        return;
                    }
                }
                // If there is no record for the item, it is already gone, and this counts as
                // success.
                done.onSuccess(json);
            }

            @Override
            public void onError(Object error) {
                done.onError(error);
            }
        });
    }

    @Override
    public void setCartVisible(boolean cartVisible) {
        updateSelection(cartVisible);
    }

    // ---- Opening items and categories ----

    @Override
    public void addItemToMenu(MenuCategory category, MenuItem menuItem) {
        MenuCategory owner = category != null ? category : findCategoryForItem(menuItem);
        // A missing category is found from the menu; when no category holds the item, the view
        // gets "" as the category id.
        view.showMenuItem(owner != null ? owner.getId() : "", menuItem.getId());
    }

    @Override
    public void addItemToCategory(MenuCategory category, MenuItem menuItem) {
        addItemToMenu(category, menuItem);
    }

    @Override
    public void openMenuItem(String menuItemId) {
        MenuItem item = getMenuItemById(menuItemId);
        if (item != null) {
            addItemToMenu(null, item);
        }
    }

    @Override
    public void selectItem(MenuItem item) {
        if (item != null) {
            addItemToMenu(null, item);
        }
    }

    @Override
    public void openMenuCategory(String menuCategoryId) {
        // An unknown id does nothing; a known one becomes the selection before the view is told
        // its index.
        MenuCategory category = categoryById(menuCategoryId);
        if (category != null) {
            selectedCategory = category;
            view.showCategory(indexOfCategory(category), category);
            view.showCategoryItems(category);
        }
    }

    @Override
    public void setMenuCategoryId(String menuCategoryId) {
        this.menuCategoryId = menuCategoryId;
    }

    @Override
    public void setMenuItemId(String menuItemId) {
        this.menuItemId = menuItemId;
    }

    @Override
    public MenuCategory getMenuCategory() {
        return menuCategoryId != null ? categoryById(menuCategoryId) : null;
    }

    @Override
    public MenuItem getMenuItem() {
        // An item set through setMenuItem or fetchMenuItem takes precedence over a lookup of
        // menuItemId.
        if (menuItem != null) {
            return menuItem;
        }
        return menuItemId != null ? getMenuItemById(menuItemId) : null;
    }

    /**
     * Opens the item set by setMenuItemId, once the menu is there.
     */
    @Override
    public void loadMenuItem(boolean showLoading) {
        if (menuItemId == null) {
            return;
        }
        // Waits while a load is running or the menu is empty; onMenuLoaded calls this again.
        if (loading || menu.isEmpty()) {
            pendingMenuItem = true;
            return;
        }
        MenuItem item = getMenuItemById(menuItemId);
        // The loading UI ends even when the id is not in the menu.
        view.onLoadFinished();
        if (item != null) {
            // A menuCategoryId that is set but unknown gives null here, and so "" as the category
            // id, without falling back to the item's own category.
            MenuCategory category = menuCategoryId != null ? categoryById(menuCategoryId) : findCategoryForItem(item);
            view.showMenuItem(category != null ? category.getId() : "", item.getId());
        }
    }

    /**
     * Item screen: shows the item of the menu (fetched first when the menu is not there yet, or
     * with fromServer) with its sizes, options and price.
     */
    @Override
    public void fetchMenuItem(boolean fromServer, String menuItemId) {
        setMenuItemId(menuItemId);
        // With fromServer the lookup is skipped and the menu is refetched with force; onMenuLoaded
        // later calls back with false to show the item.
        MenuItem item = fromServer ? null : getMenuItemById(menuItemId);
        if (item == null) {
            pendingItemScreen = true;
            fetchFromServer(fromServer, storeId(), storeName());
            return;
        }
        MenuCategory category = menuCategoryId != null ? categoryById(menuCategoryId) : null;
        // Both fields get the same object; saveMenuItem later finds the original in the cart with
        // indexOf, which uses MenuItem.equals.
        setOriginalMenuItem(item);
        setMenuItem(item);
        view.showMenuItem(item);
        view.showMenuItemDetails(category != null ? category : findCategoryForItem(item), item);
        // loadDetails reads getMenuItem, so it has to run after setMenuItem.
        loadDetails();
    }

    @Override
    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public void setOriginalMenuItem(MenuItem menuItem) {
        originalMenuItem = menuItem;
    }

    @Override
    public void updateMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
        view.onMenuItemChanged(menuItem);
    }

    @Override
    public void setPreloaded(boolean preloaded) {
        this.preloaded = preloaded;
    }

    @Override
    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public void setSelectedComboIndex(int index) {
        selectedComboIndex = index;
    }

    @Override
    public void setSelectedSizeId(String sizeId) {
        selectedSizeId = sizeId;
    }

    @Override
    public String getSelectedSizeId() {
        return selectedSizeId;
    }

    @Override
    public MenuItem getMenuItemForSize(String sizeId) {
        return getMenuItem();
    }

    @Override
    public void loadDetails() {
        MenuItem item = getMenuItem();
        if (item != null) {
            // A cart line being edited keeps its quantity; any other item starts at one.
            quantity = AppSession.getInstance().getCartItems().contains(item) ? item.getQuantity() : 1;
            view.updateFavoriteIcon(item);
            view.updateQuantity(quantity);
            showItemPrice();
        }
    }

    private void showItemPrice() {
        // The price shown is for the whole quantity; e.g. a unit price of 4.50 with a quantity of
        // 3 shows 13.50.
        view.updatePrice(getItemPrice(getMenuItem(), quantity));
    }

    private static String language() {
        return LocaleConfig.getInstance().getLanguage();
    }

    // ---- Cart, store, address ----

    /**
     * A carousel row added an item to the cart: the screen shows it once the cart has it.
     */
    @Override
    public void showItemAdded(String menuItemId) {
        // Always posted, even from the main thread, so it runs after the caller's current work has
        // finished.
        main.post(() -> {
            MenuItem item = getMenuItemById(menuItemId);
            if (item == null) {
                // Falls back to the cart lines for items that are not in the menu; the loop has no
                // break, so the last matching line wins.
                for (MenuItem line : AppSession.getInstance().getCartItems()) {
                    if (line.getId().equals(menuItemId)) {
                        item = line;
                    }
                }
            }
            if (item != null) {
                view.trackAddToCart(item, findCategoryForItem(item), item.getPrice(AppSession.getStoreId()), 1);
                view.showItemAddedToCart(item);
            }
            // The cart count and total refresh even when no item was found.
            refreshCart();
        });
    }

    @Override
    public double getCartTotal() {
        double total = 0;
        for (MenuItem line : AppSession.getInstance().getCartItems()) {
            // Cart lines hold unit prices (saveMenuItem stores the price of one), so each line
            // adds price times quantity; e.g. 4.50 × 3 plus 2.00 × 1 gives 15.50, and an empty
            // cart gives 0.
            total += line.getPrice() * line.getQuantity();
        }
        return total;
    }

    @Override
    public double getTotal() {
        return getCartTotal();
    }

    @Override
    public int getCartCount() {
        return AppSession.getInstance().getCartCount();
    }

    @Override
    public void refreshCart() {
        view.onCartCountChanged(getCartCount());
        view.onTotalChanged(getCartTotal());
    }

    @Override
    public void loadCartTotal() {
        view.onTotalChanged(getCartTotal());
    }

    @Override
    public void onCartChanged() {
        refreshCart();
    }

    @Override
    public void clearCart() {
        AppSession.getInstance().clearCart();
        refreshCart();
    }

    @Override
    public void loadSelectedStore() {
        Store store = AppSession.getInstance().getSelectedStore();
        if (store != null) {
            view.onStoreSelected(store);
        }
    }

    @Override
    public void loadSelectedAddress() {
        String text = AppSession.getInstance().getAddressText();
        // The chosen address's first line takes precedence over the session's address text; if
        // that line is null, nothing is shown.
        if (AppSession.getInstance().getSelectedAddress() != null && AppSession.getInstance().getSelectedAddress().getAttributes() != null) {
            text = AppSession.getInstance().getSelectedAddress().getAttributes().getLine1();
        }
        if (text != null) {
            view.onAddressChanged(text);
        }
    }

    @Override
    public boolean isBranchPreselected() {
        // True only when a store is chosen and delivery is not selected.
        return AppSession.getInstance().getSelectedStore() != null && !AppSession.getInstance().isDeliverySelected();
    }

    /**
     * Without a chosen store the customer's location is asked for when the order type is chosen.
     */
    @Override
    public void checkLocation() {
        AppSession.getInstance().setLocationPromptPending(AppSession.getInstance().getSelectedStore() == null);
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Only true starts a forced refresh; false does nothing.
        if (refreshing) {
            refreshMenu(true);
        }
    }

    // ---- The item screen's modifiers, sizes, ingredients and combos, and the full menu's rows,
    // which their screens use; the home page does not. ----

    @Override
    public void bindCategory(int index, MenuCategoryViewHolder viewHolder, boolean selected) {
    }

    @Override
    public void updateCategory(int index, MenuCategory category) {
    }

    @Override
    public void showCategories() {
    }

    @Override
    public void removeCategoryAt(int index) {
    }

    @Override
    public void bindMenuItem(MenuCategory category, int index, MenuItemViewHolder menuItemViewHolder) {
    }

    @Override
    public void updateSelection(boolean b, int position) {
    }

    @Override
    public void showNoItems() {
    }

    @Override
    public void hidePopular() {
    }

    @Override
    public void hideSearch() {
    }

    @Override
    public void loadItemImage(ImageView mPresenter, MenuItem item, double price, int position) {
    }

    @Override
    public void updateBanner(boolean visible, String couponCode) {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void updateQuantity(boolean increase, int position) {
    }

    @Override
    public void scrollToPosition(int position) {
    }

    @Override
    public void showTitle(String data) {
        // The text is used as a category id.
        openMenuCategory(data);
    }

    @Override
    public void showStoreName(String data) {
    }

    @Override
    public int countSelectedModifiers(List<ModifierItem> selected) {
        return 0;
    }

    @Override
    public boolean isGroupValid(ModifierGroup modifierGroup, int quantity) {
        return false;
    }

    @Override
    public void showItemTitle(String title) {
    }

    @Override
    public void showDescription(String description) {
    }

    @Override
    public void bindModifierItem(int position, ModifierGroup modifierGroup, int quantity, ModifierItemViewHolder viewHolder) {
    }

    /**
     * An ingredient row: its name, extra price and check, which keeps or removes the ingredient.
     */
    @Override
    public void bindIngredient(int position, IngredientViewHolder viewHolder) {
        Ingredient ingredient = getMenuItem().getIngredients().get(position);
        viewHolder.name.setText(ingredient.getAttributes().getName());
        // A price of 0 shows as blank.
        viewHolder.price.setText(ingredient.getAttributes().getPrice() > 0 ? PriceFormatter.formatPrice(ingredient.getAttributes().getPrice()) : "");
        // The old listener is removed before setChecked, so setting a recycled row's check does
        // not fire updateIngredient for this ingredient or for the row's previous one.
        viewHolder.check.setOnCheckedChangeListener(null);
        viewHolder.check.setChecked(ingredient.getAttributes().isSelected());
        viewHolder.check.setOnCheckedChangeListener((button, checked) -> updateIngredient(checked, ingredient));
    }

    @Override
    public void updateIngredient(boolean selected, Ingredient ingredient) {
        ingredient.getAttributes().setSelected(selected);
        showItemPrice();
    }

    @Override
    public ArrayList<MenuItemComponents> filterComponents(ArrayList<MenuItemComponents> componentsArrayList) {
        return new ArrayList<>();
    }

    @Override
    public void removeItem(MenuItem item) {
    }

    @Override
    public void showEmptyMenu() {
    }

    /**
     * A size row (items with more than three sizes): its name, price and check.
     */
    @Override
    public void bindSize(int position, SizeViewHolder viewHolder) {
        ModifierItem size = getMenuItem().getSizes().getModifierItems().get(position);
        viewHolder.name.setText(size.getAttributes().getTranslatedName().getValue(language()));
        viewHolder.price.setText(PriceFormatter.formatPrice(size.getAttributes().getPrice()));
        // Only the state is shown; this binding sets no listener.
        viewHolder.check.setChecked(size.getAttributes().isSelected());
    }

    @Override
    public int countModifierItems(ModifierGroup modifierGroup) {
        return 0;
    }

    /**
     * A modifier row added one (or took one away): the item's quantity in the group and the price.
     */
    @Override
    public void updateModifierSelection(boolean selected, int quantity, ModifierGroup modifierGroup, int position, ModifierItem item) {
        // Negative quantities are clamped to 0, and a quantity of 0 is never left selected; e.g.
        // pressing minus on a single piece gives quantity 0, unselected, and the price drops it.
        item.getAttributes().setQuantity(Math.max(0, quantity));
        item.getAttributes().setSelected(selected && quantity > 0);
        showItemPrice();
    }

    @Override
    public int getModifierGroupIndex(ModifierGroup group) {
        return 0;
    }

    @Override
    public void updateModifierGroupItem(ModifierGroup parent, ModifierItem item, int position, int quantity, int spacing, boolean canShowModifiers) {
    }

    /**
     * A modifier row: name and price, its check, and while chosen its quantity with a minus.
     */
    @Override
    public void bindModifierItemNew(ModifierGroup modifierGroup, int size, ModifierItemViewHolderNew viewHolder) {
        ModifierItem item = modifierGroup.getModifierItems().get(size);
        ModifierItem.Attributes attributes = item.getAttributes();
        String name = attributes.getTranslatedName().getValue(language());
        viewHolder.modifierNameAndPrice.setText(attributes.getPrice() > 0 ? name + " +" + PriceFormatter.formatPrice(attributes.getPrice()) : name);
        // INVISIBLE keeps the check's space in the layout, while the quantity row is removed with
        // GONE.
        viewHolder.check.setVisibility(attributes.isSelected() ? View.VISIBLE : View.INVISIBLE);
        viewHolder.quantity.setText(String.valueOf(attributes.getQuantity()));
        viewHolder.quantityContainer.setVisibility(attributes.isSelected() ? View.VISIBLE : View.GONE);
        // The holder's listener is cast to ModifierItemAdapter, so this works only for rows that
        // adapter created.
        viewHolder.quantityDown.setOnClickListener(v -> ((ModifierItemAdapter) viewHolder.listener).updateModifier(false, modifierGroup, item));
    }

    /**
     * A combo component's choice was tapped: it becomes the component's one, and the price follows.
     */
    @Override
    public void updateComponentModifier(ComponentModifierItem item, int position, int itemIndex) {
        List<ComponentModifierItem> choices = getMenuItem().combo.get(selectedComboIndex).components.get(position).items;
        for (ComponentModifierItem choice : choices) {
            // Choices are compared by reference, so exactly the tapped object is selected and
            // every other choice in that component is cleared.
            choice.selected = choice == item;
        }
        view.showComponentModifiers(0, choices, position);
        showItemPrice();
    }

    @Override
    public void notifyDataChanged() {
    }

    @Override
    public void scrollToTop() {
    }

    /**
     * A size was picked (the size id): the item takes that size and shows it.
     */
    @Override
    public void applyCoupon(String code) {
        for (ModifierItem size : getMenuItem().getSizes().getModifierItems()) {
            // Each size is selected only if its id equals the code; an unknown code clears them
            // all, and getItemPrice then adds no size price.
            size.getAttributes().setSelected(size.getId().equals(code));
        }
        view.onSizeChanged();
        showItemPrice();
    }

    @Override
    public void applyFilters(boolean keto, boolean kosher, boolean halal, boolean organic, boolean fresh) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void updateModifierOption(ModifierItem item, int position, int quantity, int next, int i) {
    }

    /**
     * The price of newQuantity of the item as chosen, priced as the checkout prices it: the chosen
     * size's price (in place of the item's, unless a promotion), the chosen modifiers beyond each
     * group's free ones, the kept ingredients and the chosen combo parts.
     */
    @Override
    public double getItemPrice(MenuItem item, int newQuantity) {
        if (item == null) {
            return 0;
        }
        // For example, a non-promotion item with sizes starts at 0; choosing a large size at 8.00
        // and one paid modifier at 1.00 gives 9.00, and a quantity of 2 returns 18.00.
        double unit = item.getPrice(AppSession.getStoreId());
        // With sizes and no promotion, the size price replaces the item price; a promotion keeps
        // the item price and adds the chosen size on top.
        if (item.getSizes() != null && !item.getSizes().getModifierItems().isEmpty() && !item.isPromo()) {
            unit = 0;
        }
        if (item.getSizes() != null) {
            for (ModifierItem size : item.getSizes().getModifierItems()) {
                if (size.getAttributes().isSelected()) {
                    unit += size.getAttributes().getPrice();
                    // Only the first selected size counts.
                    break;
                }
            }
        }
        for (ModifierGroup group : item.getModifierGroups() != null ? item.getModifierGroups() : new ArrayList<ModifierGroup>()) {
            // The group's free count is spent across its selected items in list order; e.g. with 2
            // free, item A with 1 piece at 1.00 and item B with 3 pieces at 0.50 cost 0 and 2 ×
            // 0.50, so 1.00 in all.
            int free = group.getAttributes().getFreeModifiersCount();
            for (ModifierItem modifier : group.getModifierItems()) {
                if (modifier.getAttributes().isSelected()) {
                    int pieces = modifier.getAttributes().getQuantity();
                    int freePieces = Math.min(pieces, free);
                    free -= freePieces;
                    unit += modifier.getAttributes().getPrice() * (pieces - freePieces);
                }
            }
        }
        for (Ingredient ingredient : item.getIngredients() != null ? item.getIngredients() : new ArrayList<Ingredient>()) {
            if (ingredient.getAttributes().isSelected()) {
                unit += ingredient.getAttributes().getPrice();
            }
        }
        // Only the chosen combo counts, and only when its index is in range; sandwich-only items
        // add no part prices.
        if (item.isCombo && item.combo != null && selectedComboIndex < item.combo.size()) {
            for (MenuItemComponents component : item.combo.get(selectedComboIndex).components) {
                for (ComponentModifierItem part : component.items) {
                    if (part.selected && !item.isSandwichOnly) {
                        unit += part.price;
                    }
                }
            }
        }
        // Multiplies the unit price by the quantity, so a quantity of 0 gives 0.
        return unit * newQuantity;
    }

    /**
     * A modifier group: its name, its free choices and its items.
     */
    @Override
    public void bindModifierGroup(int position, ModifierGroupViewHolder viewHolder, boolean fetchSingleItem) {
        ModifierGroup group = getMenuItem().getModifierGroups().get(position);
        viewHolder.name.setText(group.getAttributes().getTranslatedName().getValue(language()));
        int free = group.getAttributes().getFreeModifiersCount();
        viewHolder.free.setText(free > 0 ? free + " " + AppSession.getInstance().getTranslation("free", "Free") : "");
        viewHolder.free.setVisibility(free > 0 ? View.VISIBLE : View.GONE);
        // Recycled holders keep their layout manager, so it is set only once; the adapter is
        // replaced on each bind so the rows show this group.
        if (viewHolder.recyclerView.getLayoutManager() == null) {
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(viewHolder.itemView.getContext()));
        }
        viewHolder.recyclerView.setAdapter(new ModifierItemAdapter(this, group));
    }

    /**
     * Chooses a modifier (one of it) or clears it, as a size change resets the groups.
     */
    @Override
    public void updateModifierItem(boolean moreModifiers, int quantity, ModifierGroup modifierGroup, int position, ModifierItem modifierItem) {
        modifierItem.getAttributes().setSelected(moreModifiers);
        // Choosing keeps a quantity that is already above 0 and raises 0 to 1; clearing sets it to
        // 0.
        modifierItem.getAttributes().setQuantity(moreModifiers ? Math.max(1, modifierItem.getAttributes().getQuantity()) : 0);
        showItemPrice();
    }

    /**
     * Item screen: one more (true) or one fewer (false, down to one) of the item.
     */
    @Override
    public void addToCart(boolean add) {
        if (add) {
            quantity++;
        } else if (quantity > 1) {
            quantity--;
        }
        view.updateQuantity(quantity);
        showItemPrice();
    }

    /**
     * Item screen: puts the item as chosen (size, modifiers, ingredients, quantity) in the cart at
     * its unit price, in place of the cart line it was opened from.
     */
    @Override
    public void saveMenuItem() {
        MenuItem item = getMenuItem();
        if (item == null) {
            return;
        }
        // The quantity is written onto the shown item before the copy, so the cart line carries
        // it.
        item.setQuantity(quantity);
        // A Gson round trip makes an independent copy, so later edits on the item screen do not
        // change the cart line.
        MenuItem line = DateFormatter.gson().fromJson(DateFormatter.gson().toJson(item), MenuItem.class);
        // The line stores the unit price, for a quantity of 1; getCartTotal multiplies it by the
        // quantity.
        line.setPrice(getItemPrice(item, 1));
        ArrayList<MenuItem> cart = AppSession.getInstance().getCartItems();
        // indexOf uses MenuItem.equals; when the original is not in the cart, the line is
        // appended.
        int at = cart.indexOf(originalMenuItem);
        if (at >= 0) {
            cart.set(at, line);
        } else {
            cart.add(line);
        }
        // The same list, changed in place, is handed back to the session.
        AppSession.getInstance().setCartItems(cart);
        view.trackAddToCart();
        view.logAddToCart(line);
        view.onCartUpdated();
        view.onMenuItemSaved(line);
    }

    @Override
    public ArrayList<MenuItemComponents> prepareComponents(ArrayList<MenuItemComponents> components) {
        return components;
    }
}
