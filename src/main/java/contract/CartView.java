/*
 * Lists the display callbacks that the cart screen's parts call. It has no default methods, so
 * every implementer must supply each one, even where its part leaves the body empty.
 */
package contract;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * The view of a cart row and of the promo dialog: the callbacks the cart screen's parts share.
 */
public interface CartView {

    void showEmptyCart();

    /**
     * Takes two texts, a message and a body text.
     */
    void showMessage(String message, String bodyText);

    void hideProgress();

    void showRetry();

    void showItemCount(int count);

    void showMenuItems(List<MenuItem> items);

    void hideKeyboard();

    void setQuantity(int qty);

    void showTotal(double total);

    void clearCart();

    /**
     * Besides the items, two flags say whether to remove the promo and whether to validate stock.
     */
    void showCartItems(List<MenuItem> items, boolean removePromo, boolean validateStock);

    void showError();

    void onPromoApplied();

    void showTitle(String titlePlaceholder);

    void showToast(String message);

    void showWarning(String message);

    void setSelectedIndex(int selectedIndex);

    void showSubtitle(String subtitle);

    void showCampaign(Campaign campaign);

    /**
     * donationsList is a raw ArrayList, so its element type is not checked here.
     */
    void showTotals(boolean showDiscounts, double subtotal, double tax, double discount, ArrayList donationsList, double total);

    void showSchedule();

    void showCount(int count);

    /**
     * The only method here that returns a value, so an implementer must give back text rather than
     * simply ignore the call.
     */
    String translate(String key);

    /**
     * Takes an Object, so the implementer casts it to its presenter type, as PhoneNumberActivity
     * does with OtpPresenter.
     */
    void setPresenter(Object presenter);

    /**
     * Carries a loading flag together with the campaigns and the index to mark as selected.
     */
    void showCampaigns(boolean loading, List<Campaign> campaigns, int selectedIndex);

    void setEnabledState(boolean enabled);

    void setupViews();

    void showStore(Store store);

    void showTextList(List<String> texts);

    void showMenuItemAmount(MenuItem item, double amount);

    void showMenuItem(MenuItem item);

    void setupTranslations();

    void setupFonts();

    void showLabel(String label);

    /**
     * Pairs a visibility flag with the value to show when visible.
     */
    void setPriceVisible(boolean visible, double price);

    void setNotesVisible(boolean visible, CharSequence text);
}
