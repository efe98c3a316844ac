package contract;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

/**
 * The cart screen's presenter: the session's cart, its totals validated by the server, the
 * promo code, the campaigns offered and the step to checkout.
 */
public interface CartPresenter {

    void start();

    void initialize();

    void loadCart();

    void refreshCart();

    List<MenuItem> getCartItems();

    int getCartItemCount();

    double getCartTotal();

    void loadStoreDetails();

    void loadDeliveryAddress();

    double getMukafaaAmount();

    void getIntegrations();

    void refreshTotals();

    void calculateTotals(boolean silent, boolean addressChange, Object extras);

    void loadDigitalCoupons();

    void fetchPromotions(boolean refresh);

    void selectCampaign(boolean initialLoad, Campaign campaign);

    void validatePromoCode(String code);

    void clearCoupon();

    void updateCheckoutState(boolean checkout);

    /**
     * Changes a row's quantity by delta; a row brought to zero asks to be removed.
     */
    void changeQuantity(int position, int delta);

    void removeItem(int position);

    /**
     * PLACE ORDER: sign-in, then the order type, then the server's check of the order.
     */
    void placeOrder();

    /**
     * A row's edit: opens its item in the item screen.
     */
    void editItem(int position);

    /**
     * The schedule panel's CONFIRM: the picked day ("yyyy-MM-dd") and time.
     */
    void scheduleOrder(String date, java.util.Date time);
}
