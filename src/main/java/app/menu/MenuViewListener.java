/*
 * Declares the menu screen's callbacks as default methods, so an implementation overrides only
 * what it needs. Most defaults have empty bodies; the rest forward to another method of this
 * interface, sometimes through two or three steps, and end at an empty body or at formatPrice,
 * which returns null. Methods that share a name but differ in parameters, such as showComponents,
 * openMenuItem, setPresenter, showMessage, showMenuItem and trackAddToCart, are separate methods,
 * so overriding one leaves the others as they are.
 */
package app.menu;

import android.widget.ImageView;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import base.ScreenSetup;

/**
 * ScreenSetup<MenuView> ties this listener to the MenuView contract.
 */
public interface MenuViewListener extends ScreenSetup<MenuView> {

    default void showCategory(int position, MenuCategory category) {}

    default void showItemPrice(MenuItem menuItem, MenuCategory category, double price, int quantity) {}

    default void showItem(MenuItem listItem) {}

    default void showPopularItems(ArrayList<MenuItem> popularItems) {}

    default void showRecentItems(ArrayList<MenuItem> filterItems) {}

    default void showFavoriteItem(MenuItem item) {}

    default void showFavorites(boolean showInCategory, ArrayList<Favorite> favorites) {}

    default void showEmptyState() {}

    default void showCategoryHeader(MenuCategory selectedCategory) {}

    default void hideLoading() {}

    default void scrollToTop() {}

    /**
     * Separate from the one-argument showMessage further down, which forwards to showOrderType
     * instead of reaching this method.
     */
    default void showMessage(boolean success, String msg) {}

    default void showTotal(double returnTotal) {}

    default void showOrderType(String s) {}

    default void showCartCount(int totalQuantity) {}

    default void showBadge(boolean show, int count) {}

    /**
     * Takes and returns text, so a numeric price must be turned into a String before the call.
     */
    default String formatPrice(String value) { return null; }

    default void showFeaturedItems(ArrayList<MenuItem> featured) {}

    /**
     * Overriding showLatestOffers alone is enough to receive the campaigns passed here, since this
     * default hands the same list on unchanged.
     */
    default void showCampaigns(List<Campaign> campaigns) { showLatestOffers(campaigns); }

    default void addItemToMenu(MenuCategory parentCategory, MenuItem item) {}

    default void showStore(Store store) {}

    default void showAddress(String title) {}

    /**
     * Ends at the empty openMenuItem(String, String); showMenuItem(String, String) also reaches
     * that method through this one.
     */
    default void showDialog(String name, String message) { openMenuItem(name, message); }

    default void showErrorMessage(String message) {}

    default void showCampaign(Campaign campaign) {}

    default void showRetry() {}

    default void showItemUnavailable(MenuItem item) {}

    /**
     * final on message binds nothing here; implementations choose their own parameter modifiers.
     */
    default void showTitleAndSubtitle(String title, final String message) {}

    default void showModifierGroups(int groupIndex, List<ComponentModifierItem> groups, int modifierCount, int optionCount) {}

    default void showItemImage(MenuItem menuItem, final ImageView imageView) {}

    default void showItemDetails(MenuItem menuItem) {}

    default void showPromotion(String promoCode) {}

    /**
     * Raw List: the compiler checks no element type, so callers and implementations must agree on
     * what modifierGroups holds.
     */
    default void showModifiers(boolean isEnabled, List<?> modifierGroups) { onMenuLoaded(isEnabled, modifierGroups); }

    default void showCategoryItem(MenuCategory category, MenuItem item) {}

    default void showNoResults() {}

    /**
     * The three-argument showComponents does nothing by default and is not on the path of
     * updateComponentModifiers, which calls the four-argument showComponents instead.
     */
    default void showComponents(int groupIndex, List<ComponentModifierItem> modifierGroups, int modifierCount) {}

    default void showLoading() {}

    // ---- The callbacks each screen and row names in its own way. The presenter calls the first
    // name of each pair; its default passes the call on to the other names, so every screen's
    // override is reached. ----

    default void setPresenter(Object presenter) {}

    /**
     * An argument whose static type is MenuView selects this overload over setPresenter(Object),
     * so an implementation that overrides only the Object form does not see such calls.
     */
    default void setPresenter(MenuView presenter) {}

    default void showItemAddedToCart(MenuItem menuItem) { showFavoriteItem(menuItem); }

    default void addToCartWithAnimation(MenuItem menuItem, ImageView view) { showItemImage(menuItem, view); }

    default void logAddToCartEvent() { showRetry(); }

    /**
     * For example, with neither getStoredValue nor formatPrice overridden, getPreference("x")
     * passes "x" through both and returns null.
     */
    default String getPreference(String key) { return getStoredValue(key); }

    default String getStoredValue(String key) { return formatPrice(key); }

    default void savePreference(String key, String value) { storeValue(key, value); }

    /**
     * The key and value reach showTitleAndSubtitle, whose default ignores them, so savePreference
     * has no effect unless savePreference, storeValue or showTitleAndSubtitle is overridden.
     */
    default void storeValue(String key, String value) { showTitleAndSubtitle(key, value); }

    default void showMessage(String message) { showOrderType(message); }

    default void showError(String error) { showErrorMessage(error); }

    default void showMenuItem(String categoryId, String menuItemId) { showDialog(categoryId, menuItemId); }

    default void openMenuItem(String categoryId, String menuItemId) {}

    /**
     * Only this four-argument form reaches showItemPrice; the no-argument trackAddToCart at the
     * end of the interface is a separate empty default.
     */
    default void trackAddToCart(MenuItem menuItem, MenuCategory category, double price, int quantity) { showItemPrice(menuItem, category, price, quantity); }

    default void saveMenuItem(MenuItem menuItem) { saveRecentItem(menuItem); }

    default void saveRecentItem(MenuItem menuItem) {}

    default void showComponentModifiers(int position, List<ComponentModifierItem> items, int quantity) { showComponentItems(position, items, quantity); }

    default void showComponentItems(int position, List<ComponentModifierItem> items, int quantity) {}

    /**
     * Chain: updateComponentModifiers calls the four-argument showComponents, which calls
     * showModifierGroupItems, each passing all four values unchanged; overriding any link stops
     * the default path there.
     */
    default void updateComponentModifiers(int position, List<ComponentModifierItem> items, int quantity, int index) { showComponents(position, items, quantity, index); }

    default void showComponents(int position, List<ComponentModifierItem> items, int quantity, int index) { showModifierGroupItems(position, items, quantity, index); }

    default void showModifierGroupItems(int position, List<ComponentModifierItem> items, int quantity, int index) {}

    default void showCategoryItems(MenuCategory menuCategory) { showMenuCategory(menuCategory); }

    default void showMenuCategory(MenuCategory menuCategory) {}

    /**
     * Overriding hideLoading alone also covers calls made to onLoadFinished.
     */
    default void onLoadFinished() { hideLoading(); }

    default void showDigitalCoupon(Campaign campaign) { showCampaign(campaign); }

    default void showLatestOffers(List<Campaign> campaigns) {}

    /**
     * showModifiers forwards its flag and list here; List<?> accepts a list of any element type,
     * so the override must check what it receives.
     */
    default void onMenuLoaded(boolean loaded, List<?> categories) {}

    default void onCartCountChanged(int count) { showCartCount(count); }

    default void onTotalChanged(double total) { showTotal(total); }

    default void onStoreSelected(Store store) { showStore(store); }

    default void onAddressChanged(String address) { showAddress(address); }

    /**
     * A category and item go on to onMenuItemSelected, while the two-string openMenuItem overload
     * stops at its own empty default.
     */
    default void openMenuItem(MenuCategory category, MenuItem menuItem) { onMenuItemSelected(category, menuItem); }

    default void onMenuItemSelected(MenuCategory category, MenuItem menuItem) {}

    default void showSearchResults(ArrayList<MenuItem> menuItems) {}

    default void updateCartCount() {}

    default void showBranchIcon(String image) {}

    default void onBranchesLoaded(boolean branches, int count) {}

    default void showNotice(String notice) {}

    default void onMenuItemChanged(MenuItem menuItem) {}

    default void onMenuRefreshed() {}

    default void onFavoritesRefreshed() {}

    default void onFavoriteToggled(boolean success, String message) {}

    default void onOrdersRefreshed() {}

    default void onMenuCategoryLoaded(MenuCategory menuCategory) {}

    default void onMenuItemLoaded(MenuItem menuItem) {}

    default void onCartUpdated() {}

    default void onCartCleared() {}

    default void onItemsUpdated() {}

    default void onSizeChanged() {}

    default void onMenuItemSaved(MenuItem menuItem) {}

    default void onCategoryPositionChanged(int position, MenuCategory menuCategory) {}

    default void onMenuItemImageClicked(MenuItem menuItem, ImageView view) {}

    /**
     * Separate from showMenuItem(String, String), which forwards to showDialog; this MenuItem form
     * does nothing by default.
     */
    default void showMenuItem(MenuItem menuItem) {}

    default void showMenuItemDetails(MenuCategory menuCategory, MenuItem menuItem) {}

    default void showMenuCategories(ArrayList<MenuItem> menuItems) {}

    default void showMenuItems(ArrayList<MenuItem> menuItems) {}

    default void showCartMessage(boolean isOrderCart, String message) {}

    default void showCart() {}

    default void setModifierGroupExpanded(boolean expanded, int position) {}

    default void showSoldOut() {}

    default void showItemTotal(MenuItem menuItem, MenuCategory category, double total, int points) {}

    default void updatePrice(double price) {}

    default void updateFavoriteIcon(MenuItem menuItem) {}

    default void updateQuantity(int quantity) {}

    default void setMenuItemJson(String json) {}

    default void logAddToCart(MenuItem menuItem) {}

    /**
     * Takes no item and does nothing by default, unlike the four-argument trackAddToCart, which
     * forwards to showItemPrice.
     */
    default void trackAddToCart() {}
}
