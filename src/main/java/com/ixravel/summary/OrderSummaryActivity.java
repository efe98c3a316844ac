/*
 * Shows the order summary before checkout and, for card payments, runs the goSell payment sheet.
 * Most order state is read from the AppSession singleton: cart items, order type, branch, table
 * number, payment type and country. Scheduling and cash amounts come from intent extras. onCreate
 * builds a CheckoutPresenter and starts it. The activity implements OrderSummaryView, so the
 * presenter can push views, totals, VAT, errors and the order dialog back into it. startPayment
 * configures an SDKSession with this activity as its SessionDelegate, and paymentSucceed and
 * paymentFailed hand the resulting charge id back to the presenter through verifyTapPayment.
 */
package com.ixravel.summary;

import helpers.DateFormatter;
import translation.TranslationUtils;
import utils.ViewUtils;
import app.ui.listeners.ClickDispatcher;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.OrderSummaryAdapter;

import app.checkout.CheckoutPresenter;
import app.checkout.OrderSummaryPresenter;
import app.checkout.OrderSummaryView;

import app.ui.dialogs.ViewHelpers;

import localization.ButtonLocalizer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.moneyhash.sdk.android.common.IntentType;
import com.moneyhash.sdk.android.core.IntentContract;
import com.moneyhash.sdk.android.result.ResultType;
import com.ixravel.base.BaseActivity;
import com.ixravel.country.SupportedCountry;
import com.ixravel.payment.views.OrderDialogFragment;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;

import company.tap.gosellapi.GoSellSDK;
import company.tap.gosellapi.internal.api.callbacks.GoSellError;
import company.tap.gosellapi.internal.api.models.Authorize;
import company.tap.gosellapi.internal.api.models.Charge;
import company.tap.gosellapi.internal.api.models.PhoneNumber;
import company.tap.gosellapi.internal.api.models.Token;
import company.tap.gosellapi.open.controllers.SDKSession;
import company.tap.gosellapi.open.controllers.ThemeObject;
import company.tap.gosellapi.open.delegate.SessionDelegate;
import company.tap.gosellapi.open.enums.AppearanceMode;
import company.tap.gosellapi.open.enums.TransactionMode;
import company.tap.gosellapi.open.models.CardsList;
import company.tap.gosellapi.open.models.Reference;
import company.tap.gosellapi.open.models.TapCurrency;

import androidx.core.content.ContextCompat;

import kotlin.Triple;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.AppSession;
import core.CustomerProvider;
import utils.DimensionUtils;
import core.LocaleConfig;
import core.PriceFormatter;

import callbacks.ActivityResultCallbacks;

import fonts.AppFonts;

public class OrderSummaryActivity extends BaseActivity implements OrderSummaryView, SessionDelegate {

    /**
     * Default for the cashPresented extra; the int 0 widens to 0.0 when no such extra was sent.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Set in onCreate to a CheckoutPresenter; setPresenter can replace it with any
     * OrderSummaryPresenter.
     */
    public OrderSummaryPresenter presenter;

    /**
     * Filled in setupViews with the session's cart items, appended with addAll.
     */
    public ArrayList<MenuItem> menuItems = new ArrayList<>();

    /**
     * Copied from the launching intent in setupViews; scheduledDate is only read when isScheduled
     * is true, otherwise it stays null.
     */
    public boolean isScheduled;
    public String scheduledDate;
    public double cashPresented;

    /**
     * Created lazily by the first startPayment call, then reused by later calls.
     */
    public SDKSession sdkSession;

    @BindView(R.id.back)
    public MaterialButton back;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.detailsLabel)
    public TextView detailsLabel;

    @BindView(R.id.menu_items_recycler_view)
    public RecyclerView menuItemsRecyclerView;

    @BindView(R.id.itemsLabel)
    public TextView itemsLabel;

    @BindView(R.id.itemsQuantityLabel)
    public TextView itemsQuantityLabel;

    @BindView(R.id.priceLabel)
    public TextView priceLabel;

    @BindView(R.id.cart)
    public ConstraintLayout cart;

    @BindView(R.id.subtotalLabel)
    public TextView subtotalLabel;

    @BindView(R.id.subtotalText)
    public TextView subtotalText;

    @BindView(R.id.discountLayout)
    public LinearLayout discountLayout;

    @BindView(R.id.redeemedPointsLayout)
    public LinearLayout redeemedPointsLayout;

    @BindView(R.id.discountLabel)
    public TextView discountLabel;

    @BindView(R.id.discountText)
    public TextView discountText;

    @BindView(R.id.deliveryLayout)
    public LinearLayout deliveryLayout;

    @BindView(R.id.deliveryLabel)
    public TextView deliveryLabel;

    @BindView(R.id.deliveryText)
    public TextView deliveryText;

    @BindView(R.id.taxLabel)
    public TextView taxLabel;

    @BindView(R.id.tax)
    public TextView tax;

    @BindView(R.id.confirm)
    public MaterialButton confirm;

    @BindView(R.id.totalLabel)
    public TextView totalLabel;

    @BindView(R.id.total)
    public TextView total;

    @BindView(R.id.schedLabel)
    public TextView schedLabel;

    @BindView(R.id.schedLayout)
    public CardView schedLayout;

    @BindView(R.id.scheduleText)
    public TextView scheduleText;

    @BindView(R.id.branch)
    public TextView branch;

    @BindView(R.id.type)
    public TextView type;

    @BindView(R.id.tableNumberLayout)
    public MaterialCardView tableNumberLayout;

    @BindView(R.id.table_number)
    public TextView tableNumber;

    @BindView(R.id.paymentLabel)
    public TextView paymentLabel;

    @BindView(R.id.paymentMethodLabel)
    public TextView paymentMethodLabel;

    @BindView(R.id.paymentMethodText)
    public TextView paymentMethodText;

    @BindView(R.id.branchLabel)
    public TextView branchLabel;

    @BindView(R.id.typeLabel)
    public TextView typeLabel;

    @BindView(R.id.tableNumberLabel)
    public TextView tableNumberLabel;

    @BindView(R.id.redeemedPoints)
    public TextView redeemedPoints;

    @BindView(R.id.redeemedPointsLabel)
    public TextView redeemedPointsLabel;

    @BindView(R.id.vEarnPointsCard)
    public MaterialCardView vEarnPointsCard;

    @BindView(R.id.tvPoints)
    public TextView tvPoints;

    @BindView(R.id.vatLayout)
    public LinearLayout vatLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up each
        // annotated id in this content view.
        setContentView(R.layout.activity_order_summary);

        ButterKnife.bind(this);

        // The presenter is created after binding, so any view callback it triggers finds the
        // fields already bound.
        presenter = new CheckoutPresenter(this);
        // The customer's loyalty comes first: the presenter sets up the views once it has it.
        presenter.getLoyalty();
        presenter.start();

        // Asks the presenter to refresh the available payment types once it has started.
        presenter.updatePaymentTypes();
    }


    @Override
    public void showCardFailed() {
        // Goes through showError, so open dialogs are dismissed before the alert appears.
        showError(AppSession.getInstance().getTranslation("card_failed"));
    }

    @Override
    public void setupViews() {
        isScheduled = getIntent().getBooleanExtra("isScheduled", false);
        // With no extra, getDoubleExtra returns DEFAULT_VALUE widened to 0.0, and that value is
        // still passed to the presenter below.
        cashPresented = getIntent().getDoubleExtra("cashPresented", DEFAULT_VALUE);
        if (isScheduled) {
            scheduledDate = getIntent().getStringExtra("scheduledDate");
            schedLayout.setVisibility(View.VISIBLE);
            // The raw date string from the extra is formatted by DateFormatter for display.
            scheduleText.setText(DateFormatter.formatDate(scheduledDate));
        } else
            schedLayout.setVisibility(View.GONE);

        // The presenter receives the cash amount before the totals request at the end of this
        // method.
        presenter.setCashPresented(cashPresented);

        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(view -> onBackPressed());

        // The cart bar is hidden on this screen.
        cart.setVisibility(View.GONE);

        menuItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the presenter, not the menuItems list.
        OrderSummaryAdapter orderSummaryAdapter = new OrderSummaryAdapter(presenter);
        menuItemsRecyclerView.setAdapter(orderSummaryAdapter);

        menuItems.addAll(AppSession.getInstance().getCartItems());

        // Confirm taps are routed through a ClickDispatcher built with this activity and id 14.
        confirm.setOnClickListener(new ClickDispatcher(this, 14));

        setPaymentMethodText();

        // Maps the session's order type to a translated label; any other type leaves the type text
        // as it is in the layout.
        switch (AppSession.getInstance().getOrderType()) {
            case PICKUP:
                type.setText(AppSession.getInstance().getTranslation("pickup"));
                break;
            case DINE_IN:
                type.setText(AppSession.getInstance().getTranslation("dine_in"));
                break;
            case DELIVERY:
                type.setText(AppSession.getInstance().getTranslation("delivery"));
                break;
            default:
                break;
        }

        // Any exception from this chain, such as a null branch or attributes, is printed and the
        // branch text is left unchanged.
        try {
            branch.setText(AppSession.getInstance().getBranch().getAttributes().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The table card is only made visible when a table number is set; otherwise its layout
        // visibility is not touched.
        if (!AppSession.getInstance().getTableNumber().isEmpty()) {
            tableNumberLayout.setVisibility(View.VISIBLE);
            tableNumber.setText(AppSession.getInstance().getTableNumber());
        }

        // The server's totals of the cart, without placing it.
        presenter.calculateTotals(false, AppSession.getInstance().getSelectedStore(), null, 0, false);
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException if the object is not an OrderSummaryPresenter.
        this.presenter = (OrderSummaryPresenter) presenter;
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        // TranslationUtils and ButtonLocalizer take a fallback text for a missing key, while
        // ViewHelpers.setLocalizedText takes only the key.
        TranslationUtils.setText("order_summary", "ORDER SUMMARY", title);

        ButtonLocalizer.setText("back", "Back", back);

        ViewHelpers.setLocalizedText("order_details_caps", detailsLabel);

        TranslationUtils.setText("ordered_items_caps", "ORDERED ITEMS", itemsLabel);

        TranslationUtils.setText("items_quantity_caps", "ITEMS & QUANTITY", itemsQuantityLabel);

        TranslationUtils.setText("price_caps", "PRICE", priceLabel);

        ViewHelpers.setLocalizedText("subtotal", subtotalLabel);

        ViewHelpers.setLocalizedText("subtotal", subtotalLabel);

        ViewHelpers.setLocalizedText("promo_discount", discountLabel);

        ViewHelpers.setLocalizedText("delivery", deliveryLabel);

        ViewHelpers.setLocalizedText("tax", taxLabel);

        ButtonLocalizer.setText("confirm_caps", "CONFIRM", confirm);

        ViewHelpers.setLocalizedText("total_label", totalLabel);

        // The schedule label is upper-cased in code, unlike the other labels, which use keys
        // already in capitals.
        schedLabel.setText(AppSession.getInstance().getTranslation("schedule", "SCHEDULE").toUpperCase());

        TranslationUtils.setText("payment_details_caps", "PAYMENT DETAILS", paymentLabel);

        ViewHelpers.setLocalizedText("payment_method_caps", paymentMethodLabel);

        TranslationUtils.setText("branch_caps", "BRANCH", branchLabel);

        TranslationUtils.setText("order_type_caps", "ORDER TYPE", typeLabel);

        TranslationUtils.setText("table_number_caps", "TABLE NUMBER", tableNumberLabel);
    }

    /**
     * Each optional row is shown only when its amount is not exactly 0.0 and hidden otherwise. The
     * earn-points card is hidden when the total is 0.0, and this method never shows it again.
     */
    @Override
    public void updateTotals(double subTotal, double discount, double total, double delivery, double redeemedPoints, int points, ArrayList menuItems) {
        subtotalText.setText(PriceFormatter.format(subTotal));

        if (delivery != 0.0) {
            deliveryLayout.setVisibility(View.VISIBLE);
            deliveryText.setText(PriceFormatter.format(delivery));
        } else {
            deliveryLayout.setVisibility(View.GONE);
        }

        if (discount != 0.0) {
            discountLayout.setVisibility(View.VISIBLE);
            // Discounts are shown as a negative amount, for example 2.5 becomes "-" followed by
            // the formatted 2.5.
            discountText.setText("-" + PriceFormatter.format(discount));
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        if (redeemedPoints != 0.0) {
            redeemedPointsLayout.setVisibility(View.VISIBLE);
            // The label uses the points count and the row uses the money value, so 150 points
            // worth 1.5 read "150 pts redeemed" and "-" plus the formatted 1.5.
            redeemedPointsLabel.setText(points + " pts redeemed");
            this.redeemedPoints.setText("-" + PriceFormatter.format(redeemedPoints));
        } else {
            redeemedPointsLayout.setVisibility(View.GONE);
        }

        if (total == 0.0) {
            vEarnPointsCard.setVisibility(View.GONE);
        }

        this.total.setText(PriceFormatter.format(total));
    }

    @Override
    public void onCardsRefreshed() {

    }

    @Override
    public void onSessionCleared() {

    }

    @Override
    public void startPayment(String token, double total) {
        // Builds and starts a goSell card payment for total, using the server token in the
        // reference. The order is SDK init, locale, theme, session data and then start, so the
        // sheet opens with everything already set.
        SupportedCountry c = AppSession.getInstance().getSupportedCountry();

        // The country's tapLive value is used as the key; when no supported country is set, an
        // empty string is passed instead.
        GoSellSDK.init(this, c != null ? c.tapLive : "",getPackageName());

        GoSellSDK.setLocale(LocaleConfig.getInstance().getLanguage());

        // ThemeObject is a shared instance, so this styling applies to the sheet opened by the
        // start call below.
        ThemeObject.getInstance()
                .setAppearanceMode(AppearanceMode.FULLSCREEN_MODE)
                .setSdkLanguage(LocaleConfig.getInstance().getLanguage())
                .setHeaderFont(AppFonts.current.headerFont)
                .setHeaderTextColor(ContextCompat.getColor(this, R.color.white))
                .setHeaderTextSize(18)
                .setHeaderBackgroundColor(DimensionUtils.getPrimaryColor(this))
                .setCardInputTextColor(ContextCompat.getColor(this, R.color.black))
                .setCardInputInvalidTextColor(ContextCompat.getColor(this, R.color.red))
                .setCardInputPlaceholderTextColor(ContextCompat.getColor(this, company.tap.gosellapi.R.color.gray))
                .setSaveCardSwitchOffThumbTint(ContextCompat.getColor(this, R.color.french_gray_new))
                .setSaveCardSwitchOnThumbTint(ContextCompat.getColor(this, R.color.vibrant_green))
                .setSaveCardSwitchOffTrackTint(ContextCompat.getColor(this, R.color.french_gray))
                .setSaveCardSwitchOnTrackTint(ContextCompat.getColor(this, company.tap.gosellapi.R.color.vibrant_green_pressed))
                .setScanIconDrawable(ContextCompat.getDrawable(this, R.drawable.card_scan))
                .setPayButtonResourceId(R.drawable.btn_pay_selector)
                .setPayButtonFont(AppFonts.current.buttonFont)
                .setPayButtonDisabledTitleColor(ContextCompat.getColor(this, R.color.white))
                .setPayButtonEnabledTitleColor(ContextCompat.getColor(this, R.color.white))
                .setPayButtonTextSize(14)
                .setPayButtonLoaderVisible(true)
                .setPayButtonSecurityIconVisible(true)
                .setDialogTextColor(ContextCompat.getColor(this, R.color.black1))
                .setDialogTextSize(14);

        if (sdkSession == null)
            sdkSession = new SDKSession();

        // The dialing code loses its plus sign, for example "+965" becomes "965", so it can be
        // matched against the mobile number below.
        String countryCode = AppSession.getInstance().getCountry().getDialingCode().replace("+", "");

        // Registers this activity so the SDK calls its SessionDelegate methods, including
        // paymentSucceed and paymentFailed.
        sdkSession.addSessionDelegate(this);

        sdkSession.instantiatePaymentDataSource();

        sdkSession.setTransactionCurrency(new TapCurrency(AppSession.getInstance().getCountry().getCurrencySymbol()));

        Customer customer = CustomerProvider.getInstance().getCustomer();

        // The local number is the mobile without "+" and without the first match of the country
        // code, for example "+96512345678" gives "12345678" with code "965".
        PhoneNumber phoneNumber = new PhoneNumber(countryCode,
                customer.getAttributes().getMobile().replace("+", "")
                        .replaceFirst(countryCode, ""));

        // The customer id goes into the metadata; the email, names and phone come from the current
        // customer.
        sdkSession.setCustomer(
                new company.tap.gosellapi.open.models.Customer.CustomerBuilder(null)
                        .email(customer.getAttributes().getEmail())
                        .firstName(customer.getAttributes().getFirstName())
                        .lastName(customer.getAttributes().getLastName())
                        .metadata(customer.getId())
                        .phone(phoneNumber).build()
        );

        // BigDecimal.valueOf takes the double's decimal form, so 10.1 arrives as 10.1 and not as
        // its exact binary value.
        sdkSession.setAmount(BigDecimal.valueOf(total));

        // The token fills several reference fields; the transaction field is the current
        // milliseconds, then " _ ", then the token, which makes it differ on each call.
        Reference reference = new Reference(this.getPackageName(), "tap", "card",
                token,(System.currentTimeMillis()+" _ "+token),token
        );

        sdkSession.setPaymentReference(reference);

        // Card saving is turned off, 3-D Secure is required and the mode is a direct purchase, not
        // an authorization.
        sdkSession.isUserAllowedToSaveCard(false);

        sdkSession.isRequires3DSecure(true);

        sdkSession.setTransactionMode(TransactionMode.PURCHASE);

        // The feedback URL is the app's base URL with "webhook/tap/feedback" appended.
        sdkSession.setPostURL(ViewUtils.getBaseUrl() + "webhook/tap/feedback");

        // The sheet is shown over this activity, and its results come back through the delegate
        // methods below.
        sdkSession.start(OrderSummaryActivity.this);
    }

    @Override
    public void showOrderDialog(String orderID) {
        try {
            // Open dialogs are dismissed before the order dialog is shown.
            dismissDialogs();
            FragmentManager ft = getSupportFragmentManager();
            // Showing a fragment after the state has been saved would throw IllegalStateException,
            // so in that case the dialog is simply not shown.
            if (!ft.isStateSaved()) {
                OrderDialogFragment dialogFragment = new OrderDialogFragment(false);
                dialogFragment.orderId = orderID;
                dialogFragment.show(ft, "OrderDialogFragment");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVatInfo(boolean isVatIncluded, CharSequence vat) {
        // The VAT row is hidden when VAT is already included in the prices.
        vatLayout.setVisibility(isVatIncluded ? View.GONE : View.VISIBLE);

        tax.setText(vat);
        // The label joins the country's rate and the translated word, for example rate 5 gives "5%
        // VAT".
        taxLabel.setText(AppSession.getInstance().getCountry().getVatRate() + "% " + AppSession.getInstance().getTranslation("vat", "VAT"));
    }

    @Override
    public void showError(String error) {
        dismissDialogs();
        // Shows an alert with an empty title and the error as its message.
        showAlertDialog("", error);
    }

    @Override
    public void showErrors(List<String> errors) {
        dismissDialogs();
        // Each error gets a "- " prefix, and the entries are separated by a blank line, so ["a",
        // "b"] gives "- a\n\n- b". An empty list gives an empty message.
        StringBuilder errorBuilder = new StringBuilder();
        errorBuilder.append("");
        for (int k = 0; k < errors.size(); k++) {
            errorBuilder.append("- ").append(errors.get(k));
            if ((k + 1) != errors.size())
                errorBuilder.append("\n\n");
        }
        String error = errorBuilder.toString();
        showAlertDialog("", error);
    }

    @Override
    public void showToast(String error) {
        dismissDialogs();
        // A short toast shows the message after any open dialogs are dismissed.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }


    @Override
    public ActivityResultLauncher<Triple<String, IntentType, ResultType>> createPaymentLauncher() {
        // The androidx result API requires registration before the activity is started, so callers
        // must use this during creation; the result goes to ActivityResultCallbacks.paymentResult.
        return registerForActivityResult(new IntentContract(), ActivityResultCallbacks.paymentResult);
    }

    public void setPaymentMethodText() {
        // The session's payment type is matched case-insensitively against the four known values;
        // any other value leaves the text unchanged.
        String paymentMethod = AppSession.getInstance().getPaymentType().getValue();

        if (paymentMethod.equalsIgnoreCase(PaymentType.CASH.getValue()))
            paymentMethodText.setText(AppSession.getInstance().getTranslation("cash"));
        else if (paymentMethod.equalsIgnoreCase(PaymentType.CARD.getValue()))
            paymentMethodText.setText(AppSession.getInstance().getTranslation("online_card_payment", "Online Card Payment"));
        else if (paymentMethod.equalsIgnoreCase(PaymentType.CARD_ON_DELIVERY.getValue()))
            paymentMethodText.setText(AppSession.getInstance().getTranslation("card_on_delivery"));
        else if (paymentMethod.equalsIgnoreCase(PaymentType.APPLE_PAY.getValue()))
            paymentMethodText.setText(AppSession.getInstance().getTranslation("apple_pay"));
    }

    @Override
    public void paymentSucceed(@NonNull Charge charge) {
        // A successful charge is passed to the presenter with true and its id.
        presenter.verifyTapPayment(true, charge.getId());
    }

    @Override
    public void paymentFailed(@Nullable Charge charge) {
        // A failed charge with an id goes to the presenter with false for checking; with no
        // charge, only the card-failed alert is shown.
        if (charge != null)
            presenter.verifyTapPayment(false, charge.getId());
        else
            showCardFailed();
    }

    @Override
    public void authorizationSucceed(@NonNull Authorize authorize) {

    }

    @Override
    public void authorizationFailed(@Nullable Authorize authorize) {
    }

    @Override
    public void cardSaved(@NonNull Charge charge) {
    }

    @Override
    public void cardSavingFailed(@NonNull Charge charge) {
    }

    @Override
    public void cardTokenizedSuccessfully(@NonNull Token token) {
    }

    @Override
    public void cardTokenizedSuccessfully(@NonNull Token token, boolean saveCard) {
    }

    @Override
    public void savedCardsList(@NonNull CardsList cardsList) {
    }

    @Override
    public void sdkError(@Nullable GoSellError goSellError) {
    }

    @Override
    public void sessionIsStarting() {
    }

    @Override
    public void sessionHasStarted() {
    }

    @Override
    public void sessionCancelled() {
    }

    @Override
    public void sessionFailedToStart() {
    }

    @Override
    public void invalidCardDetails() {
    }

    @Override
    public void invalidCustomerID() {
    }

    @Override
    public void invalidTransactionMode() {
    }

    @Override
    public void backendUnknownError(@Nullable String message) {
    }

    @Override
    public void userEnabledSaveCardOption(boolean state) {
    }

    @Override
    public void logEvent(String eventName, HashMap<String,String> attributes, String currency, double revenue) {
        // The event name and currency are ignored; the attributes are logged as "ItemPurchased",
        // with the revenue under "Price".
        logEventAttributesMetric("ItemPurchased", attributes, "Price", revenue);
    }

    @Override
    public void showEarnPoints(String orderID) {
        // The session's earned points for this order replace "(x)", so 40 gives "You will earn 40
        // once your order is completed." when the fallback text is used.
        String pts = String.valueOf(AppSession.getInstance().getEarnedPoints(orderID));
        tvPoints.setText(AppSession.getInstance().getTranslation("earn_points_for_complete_order",
                "You will earn (x) once your order is completed.")
                .replace("(x)", pts));
    }

    @Override
    public void onWarning(String message) {

    }

    @Override
    public void onCustomerUpdated(String name, String id) {

    }

    @Override
    public void onOrderCreated(String orderId) {

    }

    @Override
    public void onPaymentStarted(String id, double amount, String metaData, String type) {

    }

    @Override
    public void onOrderCancelled(String message) {

    }

    @Override
    public void onLoadingFinished() {

    }

    @Override
    public void onPaymentTypesLoaded(ArrayList<PaymentType> paymentTypes) {

    }

    @Override
    public void onPrayerTimeUpdated(PrayerTime prayerTime) {

    }

    @Override
    public void onTipUpdated(double tip) {

    }
}
