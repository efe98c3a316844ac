/*
 * Declares what the order summary and payment screens ask of their presenter. That covers loading
 * payment types, checking store status and schedule, computing totals, placing and confirming
 * orders and card payments, and reading order, cart, loyalty and transaction state.
 */
package app.checkout;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.summary.OrderSummaryMenuItemViewHolder;

import java.util.Calendar;
import java.util.List;

/**
 * Presenter of the order summary and payment screens (CheckoutPresenter), with the names each screen
 * calls.
 */
public interface OrderSummaryPresenter {

    void start();

    void updatePaymentTypes();

    void refreshPaymentTypes();

    void checkStoreStatus(boolean scheduledOrder, String date);

    /**
     * Takes the store, date and points to redeem. The other placeOrder overload takes only the
     * schedule flag and date.
     */
    void placeOrder(boolean orderEditAllowed, Store store, String date, int pointsToRedeem, boolean clearLoyaltyPoints);

    /**
     * Has the same parameter list as the five-argument placeOrder.
     */
    void calculateTotals(boolean orderEditAllowed, Store store, String date, int pointsToRedeem, boolean clearLoyaltyPoints);

    void placeOrder(boolean scheduledOrder, String date);

    void confirmOrderClicked();

    /**
     * Shares its signature with validateSchedule and placeScheduledOrder. All three take two
     * Calendars and the isASAP flag.
     */
    void validateScheduledTime(Calendar minCalendar, Calendar toBeValidated, boolean isASAP);

    void validateSchedule(Calendar minCalendar, Calendar toBeValidated, boolean isASAP);

    void placeScheduledOrder(Calendar minCalendar, Calendar toBeValidated, boolean isASAP);

    void refreshOrder();

    void resume();

    void submitOrder();

    void onCardPaymentSuccess();

    double getCashPresented();

    void setCashPresented(double cashPresented);

    void setPaidAmount(double paidAmount);

    List<MenuItem> getMenuItems();

    int getItemCount();

    String getOrderId();

    double getTotal();

    double getDeliveryCharge();

    /**
     * Takes the same single id as setMukafaaTransactionId. hasTransactionId answers whether one is
     * held.
     */
    void saveTransactionId(String mukafaaId);

    void setMukafaaTransactionId(String mukafaaId);

    boolean hasTransactionId();

    boolean isMukafaaApplied();

    boolean isAlrajhiAllowed();

    boolean isMukafaaEnabled();

    double getMukafaaAmount();

    void loadCustomerCards();

    boolean isPaidWithLoyaltyPoints();

    void loadPrayerTime();

    void resetLoyaltyPoints();

    void getLoyalty();

    double getLoyaltyDiscountLimit();

    String getOrderJson();

    String getCartJson();

    String getPaymentGatewayName();

    String getLogDetails();

    /**
     * Same parameters as confirmCardPayment: whether the charge was paid and its charge id.
     */
    void verifyTapPayment(boolean isPaid, String chargeId);

    void confirmCardPayment(boolean isPaid, String chargeId);

    double calculateTotalWithPromo();

    /**
     * The upsellOnly flag is passed alongside the item, so the price can be worked out for part of
     * an item.
     */
    double calculateItemPrice(boolean upsellOnly, MenuItem item);

    double calculateCartTotal();

    /**
     * Binds the row at index into the holder, so a list adapter can hand its binding here.
     */
    void bindOrderItem(int index, OrderSummaryMenuItemViewHolder holder);
}
