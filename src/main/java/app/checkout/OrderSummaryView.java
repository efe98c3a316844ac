/*
 * Declares the callbacks the checkout presenter makes on its screen. Seven methods are abstract:
 * setPresenter, setupViews, setupTranslations, setupFonts, showLoadingDialog, dismissDialogs and
 * showToast. Every other method has a default that does nothing, returns null, or forwards to one
 * or two other defaults, so a screen overrides only the names it uses. Where a default fans out to
 * two targets, both run in the order written.
 */
package app.checkout;

import androidx.activity.result.ActivityResultLauncher;

import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;
import com.moneyhash.sdk.android.common.IntentType;
import com.moneyhash.sdk.android.result.ResultType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Triple;

/**
 * The order summary and payment screens (OrderSummaryActivity, PaymentActivity) as CheckoutPresenter
 * sees them. The two screens name the same callbacks differently, so each name the presenter calls
 * passes on to both screens' names, and a screen overrides the ones it has.
 */
public interface OrderSummaryView {

    void setPresenter(Object presenter);

    void setupViews();

    void setupTranslations();

    void setupFonts();

    void showLoadingDialog();

    void dismissDialogs();

    void showToast(String message);

    /**
     * Ends in the abstract showLoadingDialog, so every screen shows a loading state without
     * overriding this.
     */
    default void showLoading() {
        showLoadingDialog();
    }

    /**
     * Reaches showErrorMessage, which is empty by default, so an error stays silent unless one of
     * the two is overridden.
     */
    default void showError(String error) {
        showErrorMessage(error);
    }

    default void showErrorMessage(String error) {
    }

    /**
     * Both list targets get the same messages, and both run.
     */
    default void showValidationMessages(ArrayList<String> messages) {
        showErrors(messages);
        showValidationErrors(messages);
    }

    default void showErrors(List<String> errors) {
    }

    default void showValidationErrors(List<String> errors) {
    }

    /**
     * Ends in the abstract showToast, so a schedule error appears as a toast unless overridden.
     */
    default void showScheduleError(String error) {
        showToast(error);
    }

    default void proceedWithAsapOrder() {
        showScheduledOrder();
    }

    /**
     * All seven values pass unchanged to updateTotals; charges stays a raw ArrayList.
     */
    default void showOrderTotals(double subtotal, double discount, double total, double deliveryCharge, double loyaltyDiscount, int loyaltyUsed, ArrayList charges) {
        updateTotals(subtotal, discount, total, deliveryCharge, loyaltyDiscount, loyaltyUsed, charges);
    }

    default void updateTotals(double subtotal, double discount, double total, double deliveryCharge, double loyaltyDiscount, int loyaltyUsed, ArrayList charges) {
    }

    default void showVatAmount(boolean isVatIncluded, CharSequence vat) {
        setVatInfo(isVatIncluded, vat);
    }

    default void setVatInfo(boolean isVatIncluded, CharSequence vat) {
    }

    /**
     * Calls onPaymentTypesLoaded first, then setupPaymentTypes, with the same list.
     */
    default void showPaymentTypes(ArrayList<PaymentType> paymentTypes) {
        onPaymentTypesLoaded(paymentTypes);
        setupPaymentTypes(paymentTypes);
    }

    default void onPaymentTypesLoaded(ArrayList<PaymentType> paymentTypes) {
    }

    default void setupPaymentTypes(ArrayList<PaymentType> paymentTypes) {
    }

    /**
     * Both prayer time hooks receive the same object, onPrayerTimeUpdated first.
     */
    default void showPrayerTime(PrayerTime prayerTime) {
        onPrayerTimeUpdated(prayerTime);
        onPrayerTime(prayerTime);
    }

    default void onPrayerTimeUpdated(PrayerTime prayerTime) {
    }

    default void onPrayerTime(PrayerTime prayerTime) {
    }

    default void onCartUpdated() {
        onMenuChanged();
    }

    default void onMenuChanged() {
    }

    default void onOrderCreated(String orderId) {
    }

    /**
     * Runs showOrderDialog before onOrderPlaced. UpsellUpdateCallback reaches this after marking
     * the session's order as placed.
     */
    default void onOrderCompleted(String orderId) {
        showOrderDialog(orderId);
        onOrderPlaced(orderId);
    }

    default void showOrderDialog(String orderId) {
    }

    default void onOrderPlaced(String orderId) {
    }

    /**
     * Runs showCardFailed, then handlePaymentFailure. Both are empty, so a screen that overrides
     * neither shows nothing on a failed payment.
     */
    default void resetCheckout() {
        showCardFailed();
        handlePaymentFailure();
    }

    default void showCardFailed() {
    }

    default void handlePaymentFailure() {
    }

    /**
     * Calls startPayment, then startTapSdk, with the same order id and total.
     */
    default void startTapPayment(String orderId, double total) {
        startPayment(orderId, total);
        startTapSdk(orderId, total);
    }

    default void startPayment(String orderId, double total) {
    }

    default void startTapSdk(String orderId, double total) {
    }

    /**
     * This one-argument overload does not forward to the four-argument one; they are separate
     * hooks.
     */
    default void startCardPayment(String orderId) {
    }

    /**
     * The last two strings pass untouched to onPaymentStarted. The callbacks in this package send
     * an id or configuration text, then a gateway label.
     */
    default void startCardPayment(String orderId, double amount, String second, String third) {
        onPaymentStarted(orderId, amount, second, third);
    }

    default void onPaymentStarted(String orderId, double amount, String second, String third) {
    }

    default void showSavedCards(String orderId) {
        showCardsDialog(orderId);
    }

    default void showCardsDialog(String orderId) {
    }

    default void logEvent(String event, HashMap<String, String> attributes, String metricName, double metricValue) {
    }

    /**
     * The String amount goes to logPurchaseAmount. The double overload below goes to a different
     * hook, logPurchaseEvent.
     */
    default void trackPurchaseValue(String amount) {
        logPurchaseAmount(amount);
    }

    default void logPurchaseAmount(String amount) {
    }

    default void trackPurchaseAmount(double amount) {
        logPurchaseEvent(amount);
    }

    default void logPurchaseEvent(double amount) {
    }

    default void logPromotion(String promotionId, String promotionName) {
        logPromotionSelected(promotionId, promotionName);
    }

    default void logPromotionSelected(String promotionId, String promotionName) {
    }

    default void showEarnPoints(String orderId) {
    }

    default void onCardsRefreshed() {
    }

    default void onSessionCleared() {
    }

    default void onWarning(String message) {
    }

    default void onMessage(String message) {
    }

    default void onCustomerUpdated(String name, String id) {
    }

    default void onOrderCancelled(String message) {
    }

    default void onLoadingFinished() {
    }

    default void onTipUpdated(double tip) {
    }

    default void showScheduledOrder() {
    }

    default void showProcessingDialog(String brand) {
    }

    default void hideSlidingPanel() {
    }

    default void onTextInputChanged(boolean hasText, CharSequence value) {
    }

    /**
     * The launcher of the MoneyHash form, registered while the screen is created.
     */
    default ActivityResultLauncher<Triple<String, IntentType, ResultType>> createPaymentLauncher() {
        // Returns whatever getIntentLauncher gives, through an unchecked conversion from the raw
        // type. The default is null, so a screen must override one of the two methods to get a
        // launcher.
        return getIntentLauncher();
    }

    default ActivityResultLauncher getIntentLauncher() {
        return null;
    }
}
