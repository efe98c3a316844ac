package app.menu;

import android.widget.ImageView;

import com.ixravel.menu.viewholders.IngredientViewHolder;
import com.ixravel.menu.viewholders.MenuCategoryViewHolder;
import com.ixravel.menu.viewholders.MenuItemViewHolder;
import com.ixravel.menu.viewholders.ModifierGroupViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolderNew;
import com.ixravel.menu.viewholders.SizeViewHolder;
import com.ixravel.newmenu.viewholder.MenuCouponViewHolder;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;

/**
 * Extends BasePresenter; MenuViewListener is bound to this type through ScreenSetup<MenuView>.
 */
public interface MenuView extends BasePresenter {
    void bindCategory(int index, MenuCategoryViewHolder viewHolder, boolean selected);

    void updateCategory(int index, MenuCategory category);

    int getCategoryCount();

    List<MenuCategory> getCategories();

    int getSelectedCategoryIndex();

    MenuCategory getSelectedCategory();

    void showCategories();

    void selectCategory(MenuCategory category);

    void removeCategoryAt(int index);

    void bindMenuItem(MenuCategory category, int index, MenuItemViewHolder menuItemViewHolder);

    void updateSelection(boolean b, int position);

    void showNoItems();

    void hideFavorites();

    void hidePopular();

    int getPopularCount();

    int getItemCount();

    MenuCategory findCategoryForItem(MenuItem item);

    boolean isSearchVisible();

    void hideSearch();

    /**
     * Totals and prices cross this interface as doubles; MenuViewListener.showTotal receives one
     * of the same type.
     */
    double getTotal();

    /**
     * The ImageView parameter is named mPresenter; it is the view that receives the image for item
     * at position.
     */
    void loadItemImage(ImageView mPresenter, MenuItem item, double price, int position);

    void updateBanner(boolean visible, String couponCode);

    MenuItem getSelectedItem();

    int getFavoriteCount();

    int getCartCount();

    String getSearchQuery();

    void dismissDialog();

    /**
     * increase picks the direction of the quantity change for the entry at position.
     */
    void updateQuantity(boolean increase, int position);

    int getCouponCount();

    int getRecentCount();

    void bindFavorite(int position, MenuFavoriteViewHolder holder);

    void removeFavorite(Favorite favorite);

    void bindCoupon(int position, MenuCouponViewHolder holder);

    int indexOfCategory(MenuCategory category);

    ArrayList<MenuItem> getFeaturedItems();

    void addItemToCategory(MenuCategory category, MenuItem menuItem);

    void setSearchEnabled(boolean searchEnabled);

    /**
     * final on an interface parameter binds nothing; each implementation chooses its own parameter
     * modifiers.
     */
    void showSearchResult(final String query);

    MenuCategory getCategoryAt(int index);

    void scrollToPosition(int position);

    MenuItem findItemByName(String name);

    void refreshMenu();

    void clearCart();

    void setRefreshing(boolean refreshing);

    void setCartVisible(boolean cartVisible);

    void setLoading(boolean loading);

    void showTitle(String data);

    void showStoreName(String data);

    /**
     * Counts come back as int, not as the list itself.
     */
    int countSelectedModifiers(List<ModifierItem> selected);

    boolean isGroupValid(ModifierGroup modifierGroup, int quantity);

    void showItemTitle(String title);

    void showDescription(String description);

    void bindModifierItem(int position, ModifierGroup modifierGroup, int quantity, ModifierItemViewHolder viewHolder);

    void bindIngredient(int position, IngredientViewHolder viewHolder);

    void updateIngredient(boolean selected, Ingredient ingredient);

    void clearRecent();

    ArrayList<MenuItemComponents> filterComponents(ArrayList<MenuItemComponents> componentsArrayList);

    void addItem(MenuItem item);

    void removeItem(MenuItem item);

    void selectItem(MenuItem item);

    void onCartChanged();

    void showEmptyMenu();

    MenuItem findItemById(String s);

    ArrayList<Favorite> getFavorites();

    ArrayList<MenuItem> getRecentItems();

    void bindSize(int position, SizeViewHolder viewHolder);

    int getModifierCount();

    int countModifierItems(ModifierGroup modifierGroup);

    void updateModifierSelection(boolean selected, int quantity, ModifierGroup modifierGroup, int position, ModifierItem item);

    int getModifierGroupIndex(ModifierGroup group);

    void updateModifierGroupItem(ModifierGroup parent, ModifierItem item, int position, int quantity, int spacing, boolean canShowModifiers);

    void bindModifierItemNew(ModifierGroup modifierGroup, int size, ModifierItemViewHolderNew viewHolder);

    void updateComponentModifier(ComponentModifierItem item, int position, int itemIndex);

    void notifyDataChanged();

    void scrollToTop();

    List<Campaign> getCampaigns();

    void applyCoupon(String code);

    /**
     * All five dietary flags are passed on every call, so changing one filter means resending the
     * other four.
     */
    void applyFilters(boolean keto, boolean kosher, boolean halal, boolean organic, boolean fresh);

    void clearSearch();

    void showMessage(String message);

    void updateModifierOption(ModifierItem item, int position, int quantity, int next, int i);

    /**
     * Price for item at newQuantity, returned as a double like getTotal.
     */
    double getItemPrice(MenuItem item, int newQuantity);

    void bindModifierGroup(int position, ModifierGroupViewHolder viewHolder, boolean fetchSingleItem);

    void bindRecent(int position, MenuRecentViewHolder holder);

    void bindPopular(int position, MenuPopularViewHolder holder);

    void updateModifierItem(boolean moreModifiers, int quantity, ModifierGroup modifierGroup, int position, ModifierItem modifierItem);

    // ---- Home page, full menu and item screen (NewMenuFragment, NewMenuHomePageFragment,
    // MenuItemFragment, the rows and ClickHandler) ----

    /**
     * A search result row was tapped: opens the item of the category (or of its own category when
     * null).
     */
    void addItemToMenu(MenuCategory category, MenuItem menuItem);

    /**
     * Item screen: one more (true) or one fewer (false) of the shown item.
     */
    void addToCart(boolean add);

    /**
     * Item screen: puts the shown item as chosen in the cart (ADD TO CART).
     */
    void saveMenuItem();

    /**
     * Whether the store was chosen before the menu opened (delivery goes by address instead).
     */
    boolean isBranchPreselected();

    /**
     * Asks for the customer's location when no store is chosen yet.
     */
    void checkLocation();

    void loadSelectedAddress();

    default void fetchDeliveryAddress() {
        loadSelectedAddress();
    }

    void loadSelectedStore();

    default void fetchSelectedStore() {
        loadSelectedStore();
    }

    /**
     * Loads one item from the menu (or, with fromServer, fetches the menu first) and shows it.
     */
    void fetchMenuItem(boolean fromServer, String menuItemId);

    ArrayList<MenuItem> getBestSellers();

    /**
     * The cart's total at the chosen store.
     */
    double getCartTotal();

    List<Campaign> getLatestOffersList();

    /**
     * The menu's categories, in display order.
     */
    List<MenuCategory> getMenuCategories();

    default List<MenuCategory> getModifiers() {
        return getMenuCategories();
    }

    MenuCategory getMenuCategory();

    MenuItem getMenuItem();

    MenuCategory getMenuCategoryAtPosition(int position);

    MenuItem getMenuItemById(String menuItemId);

    /**
     * The number of items in the menu.
     */
    int getMenuItemCount();

    /**
     * The item shown for the given size id (the item itself when it has no such size).
     */
    MenuItem getMenuItemForSize(String sizeId);

    ArrayList<MenuItem> getRecentOrders();

    String getSelectedSizeId();

    void loadBestSellers();

    /**
     * Reads the cart from the session and shows its count and total.
     */
    void refreshCart();

    default void loadCart() {
        refreshCart();
    }

    void loadCartTotal();

    /**
     * Item screen: shows the details (sizes, price, favourite state) of the item set before.
     */
    void loadDetails();

    /**
     * Loads the customer's favourites and shows them (page 1 onward).
     */
    void loadFavorites(boolean showInCategory, int page);

    void loadLatestOffers();

    /**
     * Loads the menu of the chosen store (from the device when fresh, else from the server) and
     * shows its categories.
     */
    void loadMenu(boolean selectStore, boolean showCategories, boolean fromDeepLink, boolean refresh, boolean showLoading);

    default void applyFilters(String deepLinkId, boolean selectStore, boolean fromDeepLink, boolean refresh, boolean showLoading) {
        setDeepLink(deepLinkId);
        loadMenu(selectStore, true, fromDeepLink, refresh, showLoading);
    }

    /**
     * Loads the items the customer ordered before.
     */
    void loadRecentOrders();

    /**
     * Loads the item set by setMenuCategoryId/setMenuItemId and opens it.
     */
    void loadMenuItem(boolean showLoading);

    void openMenuCategory(String menuCategoryId);

    void openMenuItem(String menuItemId);

    default void selectItem(String menuItemId) {
        openMenuItem(menuItemId);
    }

    ArrayList<MenuItemComponents> prepareComponents(ArrayList<MenuItemComponents> components);

    void refreshMenu(boolean force);

    /**
     * Searches the menu's items by name and shows what matches.
     */
    void search(String query);

    void setDeepLink(String deepLink);

    void setMenuCategoryId(String menuCategoryId);

    void setMenuItemId(String menuItemId);

    void setMenuItem(MenuItem menuItem);

    void setOriginalMenuItem(MenuItem menuItem);

    void setPreloaded(boolean preloaded);

    void setSelectedComboIndex(int index);

    void setSelectedItem(MenuItem menuItem);

    void setSelectedSizeId(String sizeId);

    /**
     * A carousel card was tapped.
     */
    void showItemAdded(String menuItemId);

    void updateMenuItem(MenuItem menuItem);

    /**
     * Adds the selected item to the customer's favourites, or removes it.
     */
    void updateSelection(boolean showInCategory);
}
