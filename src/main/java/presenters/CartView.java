/*
 * Lists what the cart presenter may ask of the cart screen, grouped by concern: setup, rows,
 * address and store, totals and discount, coupons and campaigns, scheduling, checkout navigation
 * and errors.
 */
package presenters;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart screen as its presenter (CartPresenterImpl) sees it.
 */
public interface CartView {

    void setPresenter(Object presenter);

    void setupViews();

    void setupTranslations();

    void setupFonts();

    void update();

    /**
     * CartPresenterImpl passes silent as true from refreshCart and as false from loadCart.
     */
    void onCartLoaded(List<? extends MenuItem> menuItems, boolean silent, boolean addressChange);

    void refreshCartItems(List<? extends MenuItem> menuItems);

    void refreshItem(int position);

    void reloadCart();

    void confirmRemoveItem(int position);

    void onItemRemoved(int position);

    void openMenuItem(int position);

    void onMenuItemSelected(MenuItem menuItem);

    void openPromotion(MenuItem item, double price);

    void updateAddress(String address);

    void updateStoreInfo(Store store);

    void showTotalPrice(double subtotal);

    /**
     * CartPresenterImpl passes the delivery charge as serviceFees and an empty charges list.
     * includeVat is true unless the concept's VAT is inclusive.
     */
    void updateCharges(boolean includeVat, double total, double subtotal, double serviceFees, ArrayList charges, double taxAmount);

    void showDiscountAmount(boolean inText, double amount);

    void hideDiscount();

    void setSpecialInstructionsVisible(boolean visible, CharSequence text);

    void showCouponResult(String couponCode, String type);

    void resetViews();

    /**
     * selectedIndex is -1 when no campaign is applied or when the applied one is not in the list.
     */
    void showDigitalCoupons(boolean loading, List<? extends Campaign> digitalCoupons, int selectedIndex);

    void applyCampaign(Campaign campaign);

    void showClearButton();

    void setScheduleTime(String scheduleTime);

    void showCheckoutPrompt();

    void goToSignIn();

    void goToOrderType(boolean checkout);

    void onCheckoutReady();

    void onOrderPlaced();

    void showOrderError(String error);

    /**
     * Receives one text per server field message. showErrorMessage and showOrderError instead get
     * a single extracted text.
     */
    void showErrorList(List<String> errors);

    void showErrorMessage(String error);

    void showMessage(String message);

    String getTranslation(String key);
}
