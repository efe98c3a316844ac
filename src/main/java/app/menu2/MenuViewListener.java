package app.menu2;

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

    void showCategory(int position, MenuCategory category);

    void showItemPrice(MenuItem menuItem, MenuCategory category, double v, int i);

    void showItem(MenuItem listItem);

    void showPopularItems(ArrayList<MenuItem> popularItems);

    void showRecentItems(ArrayList<MenuItem> filterItems);

    void showFavoriteItem(MenuItem item);

    void showFavorites(boolean showInCategory, ArrayList<Favorite> favorites);

    void showEmptyState();

    void showCategoryHeader(MenuCategory selectedCategory);

    void hideLoading();

    void scrollToTop();

    void showMessage(boolean success, String msg);

    void showTotal(double returnTotal);

    void showOrderType(String s);

    void showCartCount(int totalQuantity);

    void showBadge(boolean show, int count);

    /**
     * Takes and returns text, so a numeric price must be turned into a String before the call.
     */
    String formatPrice(String value);

    void showFeaturedItems(ArrayList<MenuItem> featured);

    void showCampaigns(List<Campaign> campaigns);

    void addItemToMenu(MenuCategory parentCategory, MenuItem item);

    void showStore(Store store);

    void showAddress(String title);

    void showDialog(String name, String message);

    void showErrorMessage(String message);

    void showCampaign(Campaign campaign);

    void showRetry();

    void showItemUnavailable(MenuItem item);

    /**
     * final on message binds nothing here; implementations choose their own parameter modifiers.
     */
    void showTitleAndSubtitle(String title, final String message);

    void showModifierGroups(int groupIndex, List<ComponentModifierItem> groups, int modifierCount, int optionCount);

    void showItemImage(MenuItem menuItem, final ImageView imageView);

    void showItemDetails(MenuItem menuItem);

    void showPromotion(String promoCode);

    /**
     * Raw List: the compiler checks no element type, so callers and implementations must agree on
     * what modifierGroups holds.
     */
    void showModifiers(boolean isEnabled, List modifierGroups);

    void showCategoryItem(MenuCategory category, MenuItem item);

    void showNoResults();

    void showComponents(int groupIndex, List<ComponentModifierItem> modifierGroups, int modifierCount);

    void showLoading();
}
