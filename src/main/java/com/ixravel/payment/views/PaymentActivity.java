package com.ixravel.payment.views;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.settings.PaymentSettings;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import runnables.GoHomeRunnable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.CardApi;

import auth.AuthStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.RefreshListener;

import carddialogs.CardInputDialog;
import carddialogs.CardPickerDialog;
import carddialogs.SavedCardsDialogFragment;

import charges.ServiceChargeAdapter;

import com.charrmuhammar.androidapp.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.moneyhash.sdk.android.core.IntentContract;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.ixravel.base.BaseActivity;
import com.ixravel.browser.BrowserActivity;
import com.ixravel.country.SupportedCountry;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.main.MainActivity;
import com.ixravel.mukafaa_otp.MukafaaOTPActivity;
import com.ixravel.ratings.AppRatingBroadcastReceiver;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;
import com.ixravel.solosdk.api.models.objects.Store;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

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

import core.PaymentLog;
import core.AppSession;
import core.CustomerProvider;
import utils.DimensionUtils;
import core.OrderLogger;
import core.LocaleConfig;
import core.LogLevel;
import core.NumberUtils;
import core.PriceFormatter;

import events.AppEventBus;

import fonts.AppFonts;

import app.ui.dialogs.ViewHelpers;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import listeners.PointsLayoutClickListener;

import localization.ButtonLocalizer;

import adapters.OrderSummaryAdapter;

import app.checkout.CheckoutPresenter;
import app.checkout.OrderSummaryPresenter;
import app.checkout.OrderSummaryView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import paymentdialogs.PaymentSummaryDialogFragment;

import paymentui.CardOnDeliveryOptionClickListener;
import paymentui.CardOptionClickListener;
import paymentui.CardPaymentRunnable;
import paymentui.PaymentOptionClickListener;
import paymentui.PlaceOrderClickListener;
import paymentui.SaveCardCallback;
import paymentui.ScheduleTimeChangedListener;
import paymentui.ServiceChargeLayoutManager;
import paymentui.UpsellRunnable;
import paymentui.UseAllPointsClickListener;

import tasks.BackgroundTask;

import theme.ThemeColors;

import tracking.PurchaseTrackingTask;

import helpers.DateFormatter;
import translation.TranslationUtils;
import utils.ViewUtils;
import paymentui.PointsInputConsumer;

/**
 * Acts as the presenter's view, as the goSell SDK session delegate, and as the listener for days
 * tapped in the scheduler calendar. Fields are public, and the helper listeners and runnables
 * built in this class all receive this activity as their first argument.
 */
public class PaymentActivity extends BaseActivity
        implements OrderSummaryView, SessionDelegate, OnDateSelectedListener {

    public static final int DEFAULT_VALUE = 0;

    //region Views
    @BindView(R.id.availableLabel)
    public TextView availableLabel;
    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.branch)
    public TextView branch;
    @BindView(R.id.branchContainer)
    public MaterialCardView branchContainer;
    @BindView(R.id.branchImageContainer)
    public MaterialCardView branchImageContainer;
    @BindView(R.id.branchLabel)
    public TextView branchLabel;
    @BindView(R.id.branchvalue2)
    public TextView branchvalue2;
    @BindView(R.id.btnUseAll)
    public MaterialButton btnUseAll;
    @BindView(R.id.cancelButton)
    public AppCompatTextView cancelButton;
    @BindView(R.id.cardMukafaaContainer)
    public ConstraintLayout cardMukafaaContainer;
    @BindView(R.id.cardTvMukafaaBank)
    public AppCompatTextView cardTvMukafaaBank;
    @BindView(R.id.cardTvMukafaaRewards)
    public AppCompatTextView cardTvMukafaaRewards;
    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(R.id.chooseMethodLabel)
    public AppCompatTextView chooseMethodLabel;
    @BindView(R.id.confirmButton)
    public MaterialButton confirmButton;
    @BindView(R.id.deliveryLabel)
    public TextView deliveryLabel;
    @BindView(R.id.deliveryLayout)
    public LinearLayout deliveryLayout;
    @BindView(R.id.deliveryText)
    public TextView deliveryText;
    @BindView(R.id.disclaimer)
    public AppCompatTextView disclaimer;
    @BindView(R.id.discountLabel)
    public TextView discountLabel;
    @BindView(R.id.discountLayout)
    public LinearLayout discountLayout;
    @BindView(R.id.discountText)
    public TextView discountText;
    @BindView(R.id.etPointsInput)
    public TextInputEditText etPointsInput;
    @BindView(R.id.financialCard)
    public MaterialCardView financialCard;
    @BindView(R.id.financialContainer)
    public ConstraintLayout financialContainer;
    @BindView(R.id.financialLabel)
    public TextView financialLabel;
    @BindView(R.id.financialValue)
    public TextView financialValue;
    @BindView(R.id.howMuchLabel)
    public TextView howMuchLabel;
    @BindView(R.id.imgBranch)
    public ImageView imgBranch;
    @BindView(R.id.itemsLabel)
    public TextView itemsLabel;
    @BindView(R.id.itemsQuantityLabel)
    public TextView itemsQuantityLabel;
    @BindView(R.id.loyaltyImageSelected)
    public ImageView loyaltyImageSelected;
    @BindView(R.id.loyaltyLabel)
    public TextView loyaltyLabel;
    @BindView(R.id.loyaltyNumber)
    public EditText loyaltyNumber;
    @BindView(R.id.loyaltyNumberLbl)
    public AppCompatTextView loyaltyNumberLbl;
    @BindView(R.id.loyaltyPointsAdditionalInfo)
    public AppCompatTextView loyaltyPointsAdditionalInfo;
    @BindView(R.id.loyaltyPointsPayment)
    public ConstraintLayout loyaltyPointsPayment;
    @BindView(R.id.loyaltyPointsPaymentContainer)
    public MaterialCardView loyaltyPointsPaymentContainer;
    @BindView(R.id.menu_items_recycler_view)
    public RecyclerView menuItemsRecyclerView;
    @BindView(R.id.mukafaaLabel)
    public TextView mukafaaLabel;
    @BindView(R.id.mukafaaLayout)
    public LinearLayout mukafaaLayout;
    @BindView(R.id.mukafaaNumbers)
    public ConstraintLayout mukafaaNumbers;
    @BindView(R.id.mukafaaPayment)
    public MaterialCardView mukafaaPayment;
    @BindView(R.id.mukafaaRemove)
    public TextView mukafaaRemove;
    @BindView(R.id.mukafaaSar)
    public TextView mukafaaSar;
    @BindView(R.id.noSchedLayout)
    public LinearLayout noSchedLayout;
    @BindView(R.id.or)
    public AppCompatTextView or;
    @BindView(R.id.orderTypeContainer)
    public MaterialCardView orderTypeContainer;
    @BindView(R.id.orderTypeLabel)
    public AppCompatTextView orderTypeLabel;
    @BindView(R.id.orderTypeLabel2)
    public TextView orderTypeLabel2;
    @BindView(R.id.orderTypeLocation)
    public AppCompatTextView orderTypeLocation;
    @BindView(R.id.paymentTypeContainer)
    public LinearLayout paymentTypeContainer;
    @BindView(R.id.phoneNumber)
    public EditText phoneNumber;
    @BindView(R.id.phoneNumberLbl)
    public AppCompatTextView phoneNumberLbl;
    @BindView(R.id.pickADayLabel)
    public AppCompatTextView pickADayLabel;
    @BindView(R.id.pickATimeLabel)
    public AppCompatTextView pickATimeLabel;
    @BindView(R.id.placeOrder)
    public MaterialButton placeOrder;
    @BindView(R.id.pointsLayout)
    public ConstraintLayout pointsLayout;
    @BindView(R.id.priceLabel)
    public TextView priceLabel;
    @BindView(R.id.redeemedPoints)
    public TextView redeemedPoints;
    @BindView(R.id.redeemedPointsBold)
    public TextView redeemedPointsBold;
    @BindView(R.id.redeemedPointsLabel)
    public TextView redeemedPointsLabel;
    @BindView(R.id.redeemedPointsLayout)
    public LinearLayout redeemedPointsLayout;
    @BindView(R.id.removeLabel)
    public AppCompatTextView removeLabel;
    @BindView(R.id.removeLayout)
    public ConstraintLayout removeLayout;
    @BindView(R.id.removeSched)
    public ImageView removeSched;
    @BindView(R.id.requestOTP)
    public MaterialButton requestOTP;
    @BindView(R.id.rvServiceCharge)
    public RecyclerView rvServiceCharge;
    @BindView(R.id.schedLabel)
    public TextView schedLabel;
    @BindView(R.id.schedLayout)
    public CardView schedLayout;
    @BindView(R.id.schedOrderLabel)
    public AppCompatTextView schedOrderLabel;
    @BindView(R.id.schedTime)
    public AppCompatTextView schedTime;
    @BindView(R.id.scheduleText)
    public TextView scheduleText;
    @BindView(R.id.slidingTitle)
    public AppCompatTextView slidingTitle;
    @BindView(R.id.spacingTop)
    public View spacingTop;
    @BindView(R.id.stubImage)
    public ImageView stubImage;
    @BindView(R.id.subtotalLabel)
    public TextView subtotalLabel;
    @BindView(R.id.subtotalText)
    public TextView subtotalText;
    @BindView(R.id.table_number)
    public TextView tableNumber;
    @BindView(R.id.tableNumberLabel)
    public TextView tableNumberLabel;
    @BindView(R.id.tableNumberLayout)
    public MaterialCardView tableNumberLayout;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.total)
    public TextView total;
    @BindView(R.id.totalLabel)
    public TextView totalLabel;
    @BindView(R.id.type)
    public TextView type;
    @BindView(R.id.typeLabel)
    public TextView typeLabel;
    @BindView(R.id.useLoyaltyPointsLabel)
    public AppCompatTextView useLoyaltyPointsLabel;
    @BindView(R.id.vatLayout)
    public LinearLayout vatLayout;
    @BindView(R.id.withSchedLayout)
    public CardView withSchedLayout;

    /**
     * These six are not bound by ButterKnife. They stay null until setupPaymentTypes inflates the
     * row for their payment type, and they stay null for good when that type is not offered, which
     * is why several methods test them before use.
     */
    public MaterialCardView cashCard;
    public AppCompatTextView cashLabel;
    public MaterialCardView cardPaymentCard;
    public AppCompatTextView cardNameLabel;
    public MaterialCardView cardOnOrderTypeCard;
    public AppCompatTextView cardOnOrderTypeName;
    //endregion

    //region Calendar
    @BindView(R.id.widget)
    public MaterialCalendarView widget;
    @BindView(R.id.datePicker)
    public SingleDateAndTimePicker datePicker;
    @BindView(R.id.slidingPanel)
    public SlidingUpPanelLayout slidingPanel;
    //endregion

    //region Class variables
    public CardPaymentDialogFragment paymentDialog;
    /**
     * Set in onCreate to a CheckoutPresenter. setPresenter can swap it later, and every totals,
     * logging and payment call on this screen goes through this reference.
     */
    public OrderSummaryPresenter presenter;
    public Date selectedDate;
    /**
     * The time of day chosen for a scheduled order. openScheduler seeds it with the current time
     * when it is still null. The confirm button and showScheduledOrder read only its formatted
     * time, and the calendar supplies the day separately through selectedDay.
     */
    public Date scheduleDate;
    /**
     * Read from the intent only when isScheduled is true. setupViews joins it with
     * scheduleDateText and a space before formatting, and showScheduledOrder clears it once a
     * schedule is confirmed here.
     */
    public String scheduleDay;
    public String scheduleDateText;
    /**
     * The day picked in the scheduler's calendar, "yyyy-MM-dd".
     */
    public String selectedDay;
    public PaymentSummaryDialogFragment selectionListener;
    /**
     * Created on the first startTapSdk call and reused by later calls. Each call adds this
     * activity as a delegate again and rebuilds the payment data source before starting.
     */
    public SDKSession sdkSession;
    public boolean isScheduled;
    /**
     * Set only by onOrderPlaced, so it is null before an order exists. The failure logs pass it
     * as-is, and navigateHomeWithRating sends it on to MainActivity.
     */
    public String orderId;
    public OrderSummaryAdapter menuAdapter;
    public CardInputDialog cardInputDialog;
    public SavedCardsDialogFragment paymentFragmentState;
    public CardPickerDialog cardPickerDialog;
    /**
     * Taken from the intent, defaulting to 0. The loyalty-points card is shown only when it is
     * above zero, so a missing extra hides that card.
     */
    public double totalPrice;
    /**
     * Registered in onCreate. It reads the card gateway's result extras and either confirms the
     * payment or sets returnedFromGateway.
     */
    public ActivityResultLauncher<Intent> moyasarLauncher;
    /**
     * Registered with the SDK's IntentContract and handed out through getIntentLauncher. Its
     * results go to a RefreshListener built with this activity.
     */
    public ActivityResultLauncher intentLauncher;

    /**
     * True only when the store has a non-null, non-empty image URL. setupViews then shows the
     * image card in place of the text branch and order-type cards.
     */
    public boolean hasStoreImage = false;
    /**
     * Guards the rewards "already applied" view switch so it runs once, either in setupViews or in
     * setupPaymentTypes. selectCashPayment resets it when no rewards redemption is applied.
     */
    public boolean otpRequested = false;
    /**
     * True until showScheduledOrder confirms a time, and set back to true by the remove-schedule
     * button. openScheduler resets the picker to today only while this is true.
     */
    public boolean isAsapOrder = true;
    /**
     * Passed to calculateTotals after an OTP result so the redeemed points stay part of the
     * recalculation. A value of 0 or less lets the full-rewards auto-order run.
     */
    public int pointsUsed = 0;
    /**
     * Mirrors the last grand total that updateTotals received.
     */
    public double totalAmount = 0;
    /**
     * Set on the first setupPaymentTypes call so the payment rows are inflated only once, however
     * many times payment types are refreshed.
     */
    public boolean paymentTypesLoaded = false;
    /**
     * Each of these three flags is set when its row is inflated. They let the selection code clear
     * the highlight only on cards that exist.
     */
    public boolean hasCash = false;
    public boolean hasCard = false;
    public boolean hasCardOnDelivery = false;

    public AppEventBus eventBus = AppEventBus.getInstance();
    /**
     * Holds the debounced points-input subscription made in setupViews.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * A hot subject fed by textWatcher. Text typed while nothing is subscribed is dropped, so the
     * subscription is created before the watcher is attached.
     */
    public PublishSubject<String> textSubject = PublishSubject.create();
    public Flowable<String> debouncedText;
    /**
     * Only afterTextChanged does any work, pushing the whole current text rather than the changed
     * range. Every edit, including clearing the field, emits one string.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            textSubject.onNext(s.toString());
        }
    };
    /**
     * Set when the card-gateway result is anything other than a success. onResume passes it once
     * to calculateTotals and then clears it.
     */
    public boolean returnedFromGateway = false;

    //endregion

    public PaymentActivity() {
        // Turns the text subject into a flowable with the LATEST backpressure strategy
        Flowable<String> flowable = textSubject.toFlowable(BackpressureStrategy.LATEST);
        // Built in the constructor so it exists before setupViews adds the debounce. With LATEST,
        // a slow consumer receives only the newest text and not a queue of older ones.
        debouncedText = flowable;
    }

    /**
     * Binds the views, reads the intent extras (upsell origin, total price, schedule), then
     * creates the presenter and asks it for loyalty, start and payment types. After that it
     * registers both activity-result launchers, and registering during onCreate is what the
     * Activity Result API expects.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_new);
        ButterKnife.bind(this);

        // When the screen was opened from the upsell page, UpsellRunnable is posted on the main
        // looper 300 ms later, but only while MainActivity.instance is non-null. Any exception is
        // printed and ignored.
        if (getIntent().getBooleanExtra("fromUpsellPage", false)) {
            try {
                if (null != MainActivity.instance) {
                    new Handler(Looper.getMainLooper()).postDelayed(UpsellRunnable.INSTANCE, 300);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        totalPrice = getIntent().getDoubleExtra("totalPrice", 0);

        // The presenter must exist before the three calls below and before any view callback that
        // reads it, which is why it is created ahead of them.
        presenter = new CheckoutPresenter(this);
        isScheduled = getIntent().getBooleanExtra("isScheduled", false);
        // The schedule strings are read only for scheduled orders. Otherwise they stay null and
        // setupViews hides the schedule card.
        if (isScheduled) {
            scheduleDateText = getIntent().getStringExtra("goodSelectedDate");
            scheduleDay = getIntent().getStringExtra("goodDaySelected");
        }

        presenter.getLoyalty();
        presenter.start();
        presenter.refreshPaymentTypes();

        intentLauncher = registerForActivityResult(new IntentContract(), new RefreshListener(this, 23));

        // Decision trace: a result that is not OK sets returnedFromGateway. An OK result without
        // both extras returns and changes nothing. An id of "failed" or "cancelled", or a status
        // of "failed", counts as failure: it may log, then falls through to set the flag. Anything
        // else, for example id "x1" with status "paid", confirms the payment and returns without
        // setting the flag.
        moyasarLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                // A result missing either key is ignored completely and does not set
                // returnedFromGateway.
                if (data == null || !data.hasExtra("moyasar_id") || !data.hasExtra("moyasar_status")) {
                    return;
                }
                if (data.getStringExtra("moyasar_id").equalsIgnoreCase("failed") ||
                        data.getStringExtra("moyasar_id").equalsIgnoreCase("cancelled") ||
                        data.getStringExtra("moyasar_status").equalsIgnoreCase("failed")) {

                    String moyasarStatus = data.getStringExtra("moyasar_status");

                    String orderId = data.getStringExtra("order_id");

                    // A failure is logged only when an order id came back and the status is not
                    // "cancelled". For example, id "cancelled" with status "initiated" is still
                    // logged, but status "cancelled" is not.
                    if (orderId != null && moyasarStatus != null && !moyasarStatus.equals("cancelled")) {
                        PaymentLog.error("Grill House - Order ID: " + orderId + " -> " + presenter.getLogDetails() + " Card Payment Failed (Reason: Moyasar " + moyasarStatus + ")");
                        OrderLogger.log(LogLevel.ERROR, orderId, presenter.getLogDetails(), "Card Payment Failed (Reason: Moyasar " + moyasarStatus + ")");
                    }
                } else {
                    // Success hands off to the presenter and returns early, so onResume does not
                    // treat this as a return from a failed gateway.
                    presenter.onCardPaymentSuccess();
                    return;
                }
            }
            // Reached for results that are not OK and for the failure branch, so the next onResume
            // recalculates totals with the gateway flag set.
            returnedFromGateway = true;
        });

    }

    /**
     * Handles only request code 100, the OTP screen started by the request-OTP button. Any other
     * code, or a result that is not OK, leaves the screen unchanged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100 && resultCode == RESULT_OK) {
            String transactionId = data.getStringExtra("transaction_id");
            String alRajhiAmount = data.getStringExtra("alrajhi_amount");

            presenter.setMukafaaTransactionId(transactionId);
            // The transaction id is stored first so the recalculation includes the redeemed
            // rewards amount, and pointsUsed keeps any points the customer already entered.
            presenter.calculateTotals(false, AppSession.getInstance().getStore(), null, pointsUsed, false);

            //Handling Views Changes
            mukafaaPayment.setStrokeColor(Color.parseColor(AppSession.getInstance().getPrimaryColor()));
            // Collapses the OTP inputs and puts the place-order button back, marking the rewards
            // option as the highlighted one.
            mukafaaNumbers.setVisibility(View.GONE);
            requestOTP.setVisibility(View.GONE);
            placeOrder.setVisibility(View.VISIBLE);

            //Handling User Flow in case if rewards Pay is cover whole bill.
            if (AppSession.getInstance().getPaymentType() == PaymentType.NONE && presenter.getTotal() == Float.parseFloat(alRajhiAmount)
                    && pointsUsed <= 0 // Incase of if customer also use points to Pay Bill
                    && AppSession.getInstance().getOrderType() != OrderType.DELIVERY) { // Only when the order is not a delivery
                // Reached only with no method chosen, a total equal to the returned rewards
                // amount, no points used and a non-delivery order. For example, a pickup total of
                // 50 with "50" returned selects cash through its listener and then places the
                // order, so the customer does not tap twice.
                cashCard.performClick();
                placeOrder.performClick();
            }
        }

    }

    /**
     * Prepares the static parts of the screen: the cart list, the store image flag, schedule and
     * table rows, order-type labels, the scheduler buttons, the loyalty label and debounced points
     * input, the branch or address, the VAT card and the rewards OTP button. It also starts the
     * first totals calculation.
     */
    @Override
    public void setupViews() {

        // The adapter reads cart data from the presenter, and onMenuChanged refreshes it.
        menuItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        menuAdapter = new OrderSummaryAdapter(presenter);
        menuItemsRecyclerView.setAdapter(menuAdapter);

        Store s = AppSession.getInstance().getStore();
        if (s != null && s.getAttributes() != null) {
            String image = s.getAttributes().getImage();
            if (image != null) {
                hasStoreImage = !image.isEmpty();
            }
        }

        // Only orders opened as scheduled show this card. The day and date extras are joined with
        // one space before DateFormatter formats them.
        if (isScheduled) {
            schedLayout.setVisibility(View.VISIBLE);
            scheduleText.setText(DateFormatter.formatScheduleText(scheduleDay + " " + scheduleDateText));
        } else {
            schedLayout.setVisibility(View.GONE);
        }


        // The table card is shown only when a non-empty table number is set. It is never hidden
        // here, so it keeps its layout default otherwise.
        String tableNo = AppSession.getInstance().getTableNumber();
        if (tableNo != null && !tableNo.isEmpty()) {
            tableNumberLayout.setVisibility(View.VISIBLE);
            tableNumber.setText(tableNo);
        }


        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);

        // The scheduler panel starts hidden. Days tapped in the calendar arrive in onDateSelected,
        // which fills selectedDay for the confirm button.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        widget.setOnDateChangedListener(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Totals and prayer time need a store. The first calculation uses 0 points and no gateway
        // flag.
        if (AppSession.getInstance().getStore() != null) {
            presenter.calculateTotals(false, AppSession.getInstance().getStore(), null, 0, false);
            presenter.loadPrayerTime();
        }

        AppSession.getInstance().getOrderType();

        // Delivery orders show the delivery address's first line. Every other order type shows the
        // store name, and each branch does nothing when its source is null.
        if (AppSession.getInstance().getOrderType() == OrderType.DELIVERY) {
            if (AppSession.getInstance().getDeliveryAddress() != null) {
                orderTypeLocation.setText(AppSession.getInstance().getDeliveryAddress().getAttributes().getLine1());
            }
        } else {
            if (AppSession.getInstance().getStore() != null) {
                orderTypeLocation.setText(AppSession.getInstance().getStore().getAttributes().getName());
            }
        }

        // The DELIVERY case also renames the branch heading to ADDRESS. CURBSIDE uses a fallback
        // text, and unlisted types leave the label unchanged.
        switch (AppSession.getInstance().getOrderType()) {
            case PICKUP:
                orderTypeLabel.setText(AppSession.getInstance().getText("pickup"));
                break;
            case EAT_IN:
                orderTypeLabel.setText(AppSession.getInstance().getText("dine_in"));
                break;
            case DELIVERY:
                orderTypeLabel.setText(AppSession.getInstance().getText("delivery"));
                branchLabel.setText(AppSession.getInstance().getTextOrDefault("address", "ADDRESS").toUpperCase());
                break;
            case CURBSIDE:
                TranslationUtils.setTranslatedText("curbside_pickup", "Curbside", orderTypeLabel);
                break;
            default:
                break;
        }

        // Returns the order to ASAP. It clears the shown time, restores the place-order text and
        // switches back to the unscheduled layout, so the next openScheduler starts again from
        // today.
        removeSched.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isAsapOrder = true;
                schedTime.setText("");
                // When the translation for place_order_now reads "CHOOSE METHOD", ignoring case,
                // the English default is written directly instead of being localized.
                if (AppSession.getInstance().getTextOrDefault("place_order_now", "PLACE ORDER NOW").equalsIgnoreCase("CHOOSE METHOD")) {
                    placeOrder.setText("PLACE ORDER NOW");
                } else {
                    ButtonLocalizer.setButtonText("place_order_now", "PLACE ORDER NOW", placeOrder);
                }
                removeLayout.setVisibility(View.GONE);
                removeLabel.setVisibility(View.GONE);
                noSchedLayout.setVisibility(View.VISIBLE);
                spacingTop.setVisibility(View.GONE);
                withSchedLayout.setVisibility(View.GONE);


            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            }
        });

        // Closes the panel, then builds the chosen moment from selectedDay and the picker's time.
        // The presenter's validateSchedule decides whether it is accepted.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

                try {
                    Calendar currentDate = Calendar.getInstance();
                    Calendar selectedDate = Calendar.getInstance();
                    // The pattern expects a yyyy-MM-dd day, a space, then a 12-hour time such as
                    // "7:05 PM". Locale.ENGLISH keeps the AM/PM marker parseable whatever the
                    // device language is.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH);

                    // If no day was ever picked, selectedDay is null and the text starts with
                    // "null". The parse then throws and control moves to the catch branch.
                    selectedDate.setTime(format.parse(selectedDay + " " + DateFormatter.formatTime(scheduleDate)));
                    presenter.validateSchedule(currentDate, selectedDate, true);
                } catch (ParseException e) {
                    e.printStackTrace();

                    // A concept default of 0 is shown as 1 minute. For example, 0 turns the
                    // message into "…minimum of 1 min…" after "(x)" is replaced.
                    int minDeliveryTime = AppSession.getInstance().getConcept().getDefaultScheduleDeliveryTime();
                    if (minDeliveryTime == 0) {
                        minDeliveryTime = 1;
                    }

                    showToast(AppSession.getInstance().getTextOrDefault("minimum_scheduled_order", "Unable to process order, scheduled order is allowed minimum of (x) min from current time.").replace("(x)", minDeliveryTime + ""));
                    dismissDialogs();
                }
            }
        });

        // The same listener class handles this button and the rewards remove link, and the second
        // argument tells the two apart.
        placeOrder.setOnClickListener(new PlaceOrderClickListener(this, 0));

        loyaltyPointsPayment.setOnClickListener(new PaymentOptionClickListener(this, 1));
        pointsLayout.setOnClickListener(PointsLayoutClickListener.INSTANCE);

        // The loyalty object is used without a null check. Its label and points work run only when
        // it has attributes.
        Loyalty loyalty = CustomerProvider.getInstance().getLoyalty();
        if (loyalty.getAttributes() != null) {

            eventBus.getDispatcher().dispatch(new BackgroundTask(PaymentActivity.this, loyalty, 6));
            // Checks whether the balance amount is a whole number by comparing it with its int
            // cast. For example, 120.0 passes and the raw balance fills "(x)", while 120.5 fails
            // and NumberUtils.formatBalance formats it. "(y)" is always the formatted amount.
            if ((int) loyalty.getAttributes().getCurrentBalanceAmount() == loyalty.getAttributes().getCurrentBalanceAmount()) {
                loyaltyLabel.setText(AppSession.getInstance().getTextOrDefault("loyalty_points_payment_label", "(x) Points ((y))").replace("(x)", String.valueOf(CustomerProvider.getInstance().getLoyalty().getAttributes().getCurrentBalance())).replace("(y)", PriceFormatter.Companion.formatAmount(loyalty.getAttributes().getCurrentBalanceAmount(), true)));

            } else {
                loyaltyLabel.setText(AppSession.getInstance().getTextOrDefault("loyalty_points_payment_label", "(x) Points ((y))").replace("(x)", NumberUtils.formatBalance(CustomerProvider.getInstance().getLoyalty().getAttributes().getCurrentBalance())).replace("(y)", PriceFormatter.Companion.formatAmount(loyalty.getAttributes().getCurrentBalanceAmount(), true)));

            }
        }

        CompositeDisposable disposableList = disposables;
        // Waits 500 ms of quiet on the computation scheduler, then delivers on the main thread.
        // For example, typing "1", "12", "120" less than 500 ms apart gives PointsInputConsumer
        // only "120".
        Disposable subscription = debouncedText.debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PointsInputConsumer(this, loyalty));
        disposableList.add(subscription);

        // Attached after the subscription exists, so the first keystroke already reaches the
        // debounce.
        etPointsInput.addTextChangedListener(textWatcher);

        noSchedLayout.setOnClickListener(new CardOptionClickListener(this, 1));
        withSchedLayout.setOnClickListener(new CardOnDeliveryOptionClickListener(this, 1));

        // Only a logged-in customer whose account type is not "guest" (any case) counts. Guests
        // never see the loyalty-points card.
        boolean loggedIn = false;
        Customer c = CustomerProvider.getInstance().getCustomer();
        if (CustomerProvider.getInstance().isLoggedIn())
            if (!c.getAttributes().getAccountType().equalsIgnoreCase("guest"))
                loggedIn = true;


        // This switch fills the order-type card's value and heading, and it marks delivery orders
        // so the branch rows below show the address.
        boolean deliveryOrder = false;
        switch (AppSession.getInstance().getOrderType()) {
            case PICKUP:
                ViewHelpers.setTranslatedText("pickup", type);
                orderTypeLabel2.setText(AppSession.getInstance().getText("pickup_from_caps"));
                break;
            case EAT_IN:
                ViewHelpers.setTranslatedText("dine_in", type);
                orderTypeLabel2.setText(AppSession.getInstance().getText("dine_in_at_caps"));
                break;
            case DELIVERY:
                ViewHelpers.setTranslatedText("delivery", type);
                ViewHelpers.setTranslatedText("deliver_to", orderTypeLabel2);
                deliveryOrder = true;
                break;
            case CURBSIDE:
                TranslationUtils.setTextWithFallback("curbside_pickup", "Curbside", type);
                orderTypeLabel2.setText(AppSession.getInstance().getTextOrDefault("curbside_pickup_from_caps", "CURBSIDE PICKUP FROM").toUpperCase());
                break;
            default:
                break;
        }

        // Delivery orders use the delivery payment types and the address line, and all other
        // orders use the pickup types and store name. Any exception, such as missing settings or
        // address, is printed and skips the rest of this block.
        try {
            Set<PaymentType> paymentTypes = AppSession.getInstance().getOrderSettings().getAttributes().getDeliverPaymentTypes();
            if (deliveryOrder) {
                branch.setText(AppSession.getInstance().getDeliveryAddress().getAttributes().getLine1());
                branchvalue2.setText(AppSession.getInstance().getDeliveryAddress().getAttributes().getLine1());
            } else {
                paymentTypes = AppSession.getInstance().getOrderSettings().getAttributes().getPickupPaymentTypes();
                branch.setText(AppSession.getInstance().getStore().getAttributes().getName());
                branchvalue2.setText(AppSession.getInstance().getStore().getAttributes().getName());
            }

            // The loyalty card needs all three: a real account, LOYALTY among the allowed types,
            // and a positive totalPrice.
            if (loggedIn)
                if (paymentTypes.contains(PaymentType.LOYALTY))
                    if (totalPrice > 0) {
                        loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                        useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                        loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);
                    }

            branchImageContainer.setVisibility(View.VISIBLE);
            branchContainer.setVisibility(View.GONE);
            orderTypeContainer.setVisibility(View.GONE);

            // The branch image card replaces both text cards when the store has an image.
            // Otherwise the two text cards are shown and the image card is hidden.
            if (hasStoreImage) {
                branchImageContainer.setVisibility(View.VISIBLE);
                branchContainer.setVisibility(View.GONE);
                orderTypeContainer.setVisibility(View.GONE);
                // Glide keeps both memory and disk caching on, with every cache strategy, and fits
                // the image inside the view.
                Glide.with(this).load(AppSession.getInstance().getStore().getAttributes().getImage()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.fitCenterTransform()).into(imgBranch);
            } else {
                branchImageContainer.setVisibility(View.GONE);
                branchContainer.setVisibility(View.VISIBLE);
                orderTypeContainer.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The VAT card stays hidden unless the concept has both a non-empty VAT number and a
        // non-empty certificate URL.
        int visibility = View.GONE;
        Concept co = AppSession.getInstance().getConcept();
        if (co != null) {
            String vatNumber = co.getVatNumber();
            String vatCertificate = co.getVatCertificateUrl();
            if (vatNumber != null && !vatNumber.isEmpty() && vatCertificate != null && !vatCertificate.isEmpty()) {
                visibility = View.VISIBLE;
                financialValue.setText(vatNumber);
                financialContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i;
                        // Any URL containing ".pdf" is offered to outside PDF viewers through a
                        // chooser. Other URLs open in the in-app BrowserActivity with the VAT
                        // title.
                        if (vatCertificate.contains(".pdf")) {
                            i = new Intent(Intent.ACTION_VIEW);
                            i.setDataAndType(Uri.parse(vatCertificate), "application/pdf");
                            i = Intent.createChooser(i, AppSession.getInstance().getTextOrDefault("vat_no_caps", "VAT NO."));
                        } else {
                            i = new Intent(PaymentActivity.this, BrowserActivity.class);
                            i.putExtra("title", AppSession.getInstance().getTextOrDefault("vat_no_caps", "VAT NO."));
                            i.putExtra("url", vatCertificate);
                        }
                        startActivity(i);
                    }
                });
            }
        }

        financialCard.setVisibility(visibility);

        mukafaaRemove.setOnClickListener(new PlaceOrderClickListener(this, 1));

        cardMukafaaContainer.setOnClickListener(new PaymentOptionClickListener(this, 2));

        // Prefers the mobile field over the CIC field and normalizes whichever is used. It then
        // opens the OTP screen with request code 100, so its result comes back to
        // onActivityResult.
        requestOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = null;
                String mobileNumber = phoneNumber.getText().toString();
                String cicNumber = loyaltyNumber.getText().toString();

                if (mobileNumber != null && !mobileNumber.isEmpty())
                    number = NumberUtils.normalizeNumber(mobileNumber);
                else if (cicNumber != null && !cicNumber.isEmpty())
                    number = NumberUtils.normalizeNumber(cicNumber);

                // Both fields empty, or a normalized value that is empty, stops here with a toast.
                if (number == null || number.isEmpty()) {
                    showToast(
                            AppSession.getInstance().getTextOrDefault("mobile_or_cic_required", "Please input either your Mobile Number or Loyalty CIC Number to request an OTP.")
                    );
                    return;
                }

                // The phone pattern is checked only when the mobile field has text. A number taken
                // from the CIC field skips the check.
                if ((phoneNumber.getText().toString().isEmpty() || Patterns.PHONE.matcher(number).matches())) {
                    Intent i = new Intent(PaymentActivity.this, MukafaaOTPActivity.class);
                    i.putExtra("number", number);
                    i.putExtra("total", String.valueOf(presenter.getTotal()));
                    i.putExtra("cart", presenter.getCartJson());
                    i.putExtra("delivery_charge", presenter.getDeliveryCharge());
                    startActivityForResult(i, 100);

                } else {
                    showToast(AppSession.getInstance().getText("phone_number_invalid"));
                }
            }
        });

        // When the presenter already has a rewards redemption, the rewards card is marked selected
        // once, without asking for another OTP.
        if (presenter.isMukafaaApplied() && !otpRequested) {
            otpRequested = true;
            mukafaaPayment.setStrokeColor(Color.parseColor(AppSession.getInstance().getPrimaryColor()));
            mukafaaNumbers.setVisibility(View.GONE);
            requestOTP.setVisibility(View.GONE);
            placeOrder.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The active state shows the OTP inputs and request button and hides place-order. The inactive
     * state does the reverse and removes the rewards highlight by setting the stroke color to 0.
     */
    public final void updateMukafaaState(boolean isActive, boolean isUserClick) {
        // Update UI colors and visibility based on mukafaa state
        mukafaaPayment.setStrokeColor(isActive ? Color.parseColor(AppSession.getInstance().getPrimaryColor()) : 0);
        placeOrder.setVisibility(isActive ? View.GONE : View.VISIBLE);
        requestOTP.setVisibility(isActive ? View.VISIBLE : View.GONE);
        mukafaaNumbers.setVisibility(isActive ? View.VISIBLE : View.GONE);

        // Handle stroke color for payment methods based on mukafaa state and user interaction
        if (!presenter.isMukafaaApplied()) {
            // Other cards lose their highlight only on a real user click and only while no
            // redemption is applied. updateTotals calls with isUserClick false, so it never clears
            // them.
            if (hasCash && isUserClick) cashCard.setStrokeColor(0);
            if (hasCardOnDelivery && isUserClick) cardOnOrderTypeCard.setStrokeColor(0);
            if (hasCard && isUserClick) cardPaymentCard.setStrokeColor(0);
        }
    }

    /**
     * Refuses to open until a payment type is chosen. In ASAP mode it resets the calendar to today
     * and configures the time-only picker before expanding. A confirmed schedule just reopens with
     * the previous choice.
     */
    public final void openScheduler() {
        if (AppSession.getInstance().getPaymentType() == PaymentType.NONE) {
            Toast.makeText(this, AppSession.getInstance().getText("select_payment_method"), Toast.LENGTH_SHORT).show();
        } else {
            if (isAsapOrder) {
                widget.setSelectedDate(CalendarDay.today());
                // Called by hand because setting the date in code does not come through the tap
                // listener here, and selectedDay must be filled for the confirm button's parse.
                onDateSelected(widget, CalendarDay.today(), true);
                Calendar calendar = new GregorianCalendar();
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.getTime();

                selectedDate = Calendar.getInstance().getTime();

                // Keeps a time picked earlier. Only a null value is seeded with now.
                if (scheduleDate == null) scheduleDate = selectedDate;

                // The picker shows 12-hour hours and minutes only (days, months and years are
                // off), in the app's language, with the selected value in the primary color.
                datePicker.addOnDateChangedListener(new ScheduleTimeChangedListener(this, 0));
                datePicker.setCustomLocale(new Locale(LocaleConfig.getInstance().getLanguage()));
                datePicker.setIsAmPm(true);
                datePicker.setDisplayDays(false);
                datePicker.setSelectorColor(Color.WHITE);
                datePicker.setDisplayYears(false);
                datePicker.setDefaultDate(selectedDate);
                datePicker.setTextSize(getResources().getDimensionPixelSize(company.tap.gosellapi.R.dimen.font_size_16sp));
                datePicker.setDisplayMonths(false);
                datePicker.setTextColor(getResources().getColor(R.color.silver_chalice));
                datePicker.setSelectedTextColor(Color.parseColor(AppSession.getInstance().getPrimaryColor()));
                datePicker.setTypeface(AppFonts.INSTANCE.boldTypeface);
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            } else {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        }
    }

    /**
     * Makes cash the session's payment type, highlights the cash card and clears the card
     * highlights. It keeps the rewards highlight only while a redemption is applied and otherwise
     * resets the OTP state.
     */
    public final void selectCashPayment() {
        AppSession.getInstance().setPaymentType(PaymentType.CASH);
        cashCard.setStrokeColor(Color.parseColor(AppSession.getInstance().getPrimaryColor()));

        if (hasCardOnDelivery)
            cardOnOrderTypeCard.setStrokeColor(0);

        if (hasCard)
            cardPaymentCard.setStrokeColor(0);

        // Without an applied redemption, otpRequested is cleared so a later redemption can mark
        // itself selected again.
        if (presenter.isMukafaaApplied()) {
            mukafaaPayment.setStrokeColor(Color.parseColor(AppSession.getInstance().getPrimaryColor()));
        } else {
            mukafaaPayment.setStrokeColor(0);
            otpRequested = false;
            mukafaaNumbers.setVisibility(View.GONE);
            requestOTP.setVisibility(View.GONE);
            placeOrder.setVisibility(View.VISIBLE);
        }

        // Delivery orders with a non-zero total also ask how much the customer will hand over. The
        // amount chosen in the dialog goes to presenter.setPaidAmount.
        if (AppSession.getInstance().getOrderType() == OrderType.DELIVERY)
            if (presenter.getTotal() != 0) {
                PaymentDialogFragment fragment = new PaymentDialogFragment();
                fragment.presenter = presenter;
                fragment.amountListener = new PaymentDialogFragment.OnAmountPaidListener() {
                    @Override
                    public void onAmountPaid(Dialog dialog, double paidAmount) {

                        dialog.dismiss();
                        presenter.setPaidAmount(paidAmount);
                    }
                };
                fragment.show(getSupportFragmentManager(), "PaymentDialogFragment");
            }


    }

    @OnClick
    public void panel() {

    }

    /**
     * Stores the new order id and shows the placed-order dialog, skipping it if the fragment state
     * is already saved. Whether or not the dialog showed, GoHomeRunnable runs 2300 ms later on
     * this thread's handler.
     */
    @Override
    public final void onOrderPlaced(final String orderId) {
        dismissDialogs();

        this.orderId = orderId;

        try {
            FragmentManager fm = getSupportFragmentManager();
            OrderDialogFragment placed = new OrderDialogFragment(false);
            placed.orderId = orderId;
            if (!fm.isStateSaved())
                placed.show(fm, "OrderDialogFragment");
            new Handler().postDelayed(new GoHomeRunnable(this, 16), 2300);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the scheduled-order dialog when state allows. It then writes "scheduled for <day> at
     * <time>" with the day and time in the primary color, switches to the scheduled layout and
     * sets isAsapOrder to false. Any exception is printed and leaves the views partly updated.
     */
    @Override
    public final void showScheduledOrder() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved())
                new OrderDialogFragment(true).show(fm, "OrderDialogFragment");

            String color = ThemeColors.getPrimaryColorHex(this);
            String scheduledFor = AppSession.getInstance().getTextOrDefault("order_scheduled_for", "Order scheduled for:");
            String at = AppSession.getInstance().getTextOrDefault("at", "at");
            String day = DateFormatter.formatDay(selectedDay);
            String time = DateFormatter.formatTime(scheduleDate);
            // Clearing scheduleDay leaves selectedDay and scheduleDate as they are, so reopening
            // the scheduler shows the confirmed choice.
            scheduleDay = null;
            schedLayout.setVisibility(View.GONE);
            String coloredDay = "<font color=" + color + ">" + day + "</font>";
            String coloredTime = "<font color=" + color + ">" + time + "</font>";
            schedTime.setText(Html.fromHtml(scheduledFor + " " + coloredDay + " " + at + " " + coloredTime));
            removeLayout.setVisibility(View.VISIBLE);
            removeLabel.setVisibility(View.VISIBLE);
            noSchedLayout.setVisibility(View.GONE);
            spacingTop.setVisibility(View.VISIBLE);
            withSchedLayout.setVisibility(View.VISIBLE);
            placeOrder.setText(AppSession.getInstance().getTextOrDefault("place_scheduled_order", "PLACE SCHEDULED ORDER"));
            isAsapOrder = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDateSelected(MaterialCalendarView view, CalendarDay day, boolean selected) {
        // English digits in yyyy-MM-dd keep this string in step with the English parser that the
        // confirm button uses.
        selectedDay = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getDate());
    }


    /**
     * Writes the subtotal, discount, service charges, rewards and points lines and the grand
     * total. It chooses which payment cards to show and rebinds "use all" with the amounts it
     * needs.
     */
    @Override
    public final void updateTotals(
            double subtotal, double discount, double grandTotal, double deliveryCharge, double loyaltyDiscount, int loyaltyUsed, ArrayList conceptCharges
    ) {

        boolean isArabic = AppSession.getInstance().isArabic();

        // Subtotal
        subtotalText.setText(PriceFormatter.Companion.formatPrice(subtotal, isArabic));

        // This first discount write is replaced a few lines below by the value with the rewards
        // amount removed.
        if (discount != 0) {
            discountLayout.setVisibility(View.VISIBLE);
            discountText.setText(PriceFormatter.Companion.formatSignedPrice(discount, true, isArabic, discount > 0));
        } else {
            discountLayout.setVisibility(View.GONE);
        }


        // The service-charge list is rebuilt only when charges exist. An empty list leaves any
        // earlier adapter in place.
        if (conceptCharges.size() > 0) {

            ServiceChargeAdapter serviceChargeAdapter;

            rvServiceCharge.setLayoutManager(new ServiceChargeLayoutManager(this));

            serviceChargeAdapter = new ServiceChargeAdapter(conceptCharges);

            rvServiceCharge.setAdapter(serviceChargeAdapter);

        }

        double mukafaaAmount = presenter.getMukafaaAmount();

        // The shown discount is the promo discount less the rewards amount. For example, 10 and 4
        // show 6 and the row stays visible, while 4 and 4 give 0 and hide it.
        double totalDiscount = discount - mukafaaAmount;
        discountText.setText(PriceFormatter.Companion.formatSignedPrice(totalDiscount, true, isArabic, totalDiscount > 0));
        discountLayout.setVisibility(totalDiscount != 0 ? View.VISIBLE : View.GONE);


        // The rewards line appears only when the amount is positive and the redemption is both
        // applied and enabled. A zero amount also resets the rewards card through
        // updateMukafaaState.
        if (mukafaaAmount > 0) {
            if (presenter.isMukafaaApplied() && presenter.isMukafaaEnabled()) {
                // Prefixes a minus unless the text is "0" or already negative. For example, a
                // rounded 12.5 becomes "-12.5".
                String mValue = String.valueOf(NumberUtils.roundAmount(mukafaaAmount));
                if (!"0".equals(mValue) && !mValue.contains("-"))
                    mValue = "-" + mValue;
                mukafaaSar.setText(mValue);
                mukafaaLayout.setVisibility(View.VISIBLE);
            } else {
                mukafaaLayout.setVisibility(View.GONE);
            }
        } else {
            mukafaaLayout.setVisibility(View.GONE);
            updateMukafaaState(false, false);
        }

        // Shows the points used in the primary color, and the money redeemed capped at the
        // presenter's limit. For example, a 30 discount with a 25 limit shows 25.
        if (loyaltyUsed != 0) {
            redeemedPointsLayout.setVisibility(View.VISIBLE);
            String redeemed = AppSession.getInstance().getTextOrDefault("redeemed", "redeemed");
            String colorPrimary = AppSession.getInstance().getPrimaryColor();
            String ptsLabel = AppSession.getInstance().getTextOrDefault("pts_label", "(x) pts");

            redeemedPointsBold.setText(HtmlCompat.fromHtml("<font color=" + colorPrimary + ">" + ptsLabel.replace("(x)", String.valueOf(loyaltyUsed)) + "</font> ", 0));
            redeemedPointsLabel.setText(redeemed);
            redeemedPoints.setText(PriceFormatter.Companion.formatSignedPrice(Math.min(loyaltyDiscount, presenter.getLoyaltyDiscountLimit()), true, isArabic, true));

        } else
            redeemedPointsLayout.setVisibility(View.GONE);


        // Show/Hide payment methods view
        if (grandTotal == 0 && loyaltyUsed > 0) {
            // A zero grand total from points, with a delivery charge, shows the payment cards
            // again only when the points covered exactly the subtotal, leaving the charge to be
            // paid.
            if (deliveryCharge > 0.0) {
                if (subtotal == loyaltyDiscount && deliveryCharge > 0.0) {
                    if (cardOnOrderTypeCard != null) cardOnOrderTypeCard.setVisibility(View.VISIBLE);
                    if (cardPaymentCard != null) cardPaymentCard.setVisibility(View.VISIBLE);
                    mukafaaPayment.setVisibility(View.VISIBLE);
                    if (cashCard != null) cashCard.setVisibility(View.VISIBLE);
                }
            } else {
                // Points cover everything and there is no delivery charge, so no payment choice is
                // needed. The cards are hidden, the loyalty card stays, and cash is selected as
                // the order's type.
                chooseMethodLabel.setVisibility(View.GONE);
                if (cardOnOrderTypeCard != null) cardOnOrderTypeCard.setVisibility(View.GONE);
                if (cardPaymentCard != null) cardPaymentCard.setVisibility(View.GONE);
                mukafaaPayment.setVisibility(View.GONE);
                if (cashCard != null) cashCard.setVisibility(View.GONE);
                loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);

                // The rewards card is shown again when a redemption amount exists, so it can still
                // be removed.
                if (mukafaaAmount > 0) mukafaaPayment.setVisibility(View.VISIBLE);

                selectCashPayment();
            }
        } else {
            // Any other case asks for payment types again. setupPaymentTypes inflates the rows
            // only once, so this mainly refreshes the rewards card.
            presenter.refreshPaymentTypes();
            // A total made up only of the delivery charge, with no rewards amount, hides the
            // rewards card.
            if (grandTotal == deliveryCharge && mukafaaAmount == 0) mukafaaPayment.setVisibility(View.GONE);

            if (cardOnOrderTypeCard != null) cardOnOrderTypeCard.setVisibility(View.VISIBLE);
            if (cardPaymentCard != null) cardPaymentCard.setVisibility(View.VISIBLE);
            if (cashCard != null) cashCard.setVisibility(View.VISIBLE);
        }

        total.setText((PriceFormatter.Companion.formatPrice(grandTotal, AppSession.getInstance().isArabic())));
        totalAmount = grandTotal;

        Loyalty l = CustomerProvider.getInstance().getLoyalty();
        // "Use all" works against the subtotal minus any rewards amount. For example, subtotal 80
        // and rewards 20 give 60.
        double deductedTotal = subtotal;
        if (mukafaaAmount > 0) {
            deductedTotal -= mukafaaAmount;
        }
        btnUseAll.setOnClickListener(new UseAllPointsClickListener(this, l, deductedTotal, totalDiscount, deliveryCharge, subtotal));

    }

    /**
     * Open dialogs are dismissed first so the toast is not shown behind them.
     */
    @Override
    public final void showToast(String message) {
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A new processing dialog, whose listener carries the card brand, is created only while
     * fragment transactions are allowed. Other dialogs are dismissed before it is shown.
     */
    @Override
    public final void showProcessingDialog(String brand) {
        // we make sure from here that the activity is running, so we can dispay the dialog fragment
        if (isCanProceedFragmentTransaction(getSupportFragmentManager())) {
            paymentDialog = new CardPaymentDialogFragment(this);
            paymentDialog.paymentListener = new CardPaymentListener(this, brand);
        }
        dismissDialogs();
        if (isCanProceedFragmentTransaction(getSupportFragmentManager()))
            paymentDialog.show(getSupportFragmentManager(), CardPaymentDialogFragment.class.getSimpleName());
    }

    /**
     * Builds a fresh saved-cards dialog on each call, as long as fragment transactions are
     * allowed. It cannot be cancelled, and a chosen card is charged for the given order through
     * CardSelectionCallback.
     */
    @Override
    public final void showCardsDialog(String orderId) {
        if (isCanProceedFragmentTransaction(getSupportFragmentManager())) {
            List<CustomerCard> cards = AppSession.getInstance().getCustomerCards();
            SavedCardsDialogFragment.OnCardSelectedListener listener = new CardSelectionCallback(this, orderId);
            paymentFragmentState = new SavedCardsDialogFragment();
            paymentFragmentState.listener = listener;
            paymentFragmentState.cards = cards;
            paymentFragmentState.setCancelable(false);
            if (!paymentFragmentState.isAdded()) {
                paymentFragmentState.show(getSupportFragmentManager(), SavedCardsDialogFragment.class.toString());
            }
        }
    }

    /**
     * Returns false while the activity is finishing, once the fragment manager is destroyed, or
     * after state is saved. Showing a dialog in any of those states would throw.
     */
    public final boolean isCanProceedFragmentTransaction(FragmentManager fragmentManager) {
        if (this.isFinishing())
            return false;

        if (fragmentManager.isDestroyed())
            return false;

        // if state is saved/saving, we will not be able to add, commit, or replace
        if (fragmentManager.isStateSaved())
            return false;

        return true;
    }

    @Override
    public final ActivityResultLauncher getIntentLauncher() {
        return intentLauncher;
    }

    @Override
    public final void setupFonts() {

    }

    /**
     * Runs again at the end of setupPaymentTypes so the cash label inflated there gets its text.
     * Until then cashLabel is null and is skipped.
     */
    @Override
    public final void setupTranslations() {
        ButtonLocalizer.setButtonText("back", "Back", back);

        title.setText((AppSession.getInstance().getTextOrDefault("order_summary", "ORDER SUMMARY").toUpperCase()));

        TranslationUtils.setTranslatedText("choose_method", "CHOOSE METHOD", chooseMethodLabel);

        if (cashLabel != null)
            cashLabel.setText(AppSession.getInstance().getText("cash"));

        pickADayLabel.setText(AppSession.getInstance().getTextOrDefault("pick_a_day", "PICK A DAY").toUpperCase());
        pickATimeLabel.setText(AppSession.getInstance().getTextOrDefault("pick_a_time", "PICK A TIME").toUpperCase());
        cancelButton.setText(AppSession.getInstance().getTextOrDefault("cancel", "CANCEL").toUpperCase());
        confirmButton.setText(AppSession.getInstance().getTextOrDefault("confirm_caps", "CONFIRM").toUpperCase());

        String place_order_now = AppSession.getInstance().getTextOrDefault("place_order_now", "PLACE ORDER NOW");
        if (place_order_now.equalsIgnoreCase("CHOOSE METHOD")) {
            placeOrder.setText("PLACE ORDER NOW");
        } else {
            ButtonLocalizer.setButtonText("place_order_now", "PLACE ORDER NOW", placeOrder);
        }

        schedOrderLabel.setText(AppSession.getInstance().getText("scheduler_order"));
        slidingTitle.setText(AppSession.getInstance().getText("scheduler_order").toUpperCase());
        TranslationUtils.setTranslatedText("you_can_remove_the_schedule",
                "You can remove the schedule by pressing on the \u201cx\u201d button here", removeLabel);

        ButtonLocalizer.setButtonText("back", "Back", back);

        TranslationUtils.setTextWithFallback("ordered_items_caps", "ORDERED ITEMS", itemsLabel);
        TranslationUtils.setTextWithFallback("items_quantity_caps", "ITEMS & QUANTITY", itemsQuantityLabel);
        TranslationUtils.setTextWithFallback("price_caps", "PRICE", priceLabel);
        ViewHelpers.setTranslatedText("subtotal", subtotalLabel);
        ViewHelpers.setTranslatedText("promo_discount", discountLabel);
        ViewHelpers.setTranslatedText("delivery", deliveryLabel);
        ViewHelpers.setTranslatedText("total_label", totalLabel);
        schedLabel.setText(AppSession.getInstance().getTextOrDefault("schedule", "SCHEDULE").toUpperCase());
        TranslationUtils.setTextWithFallback("branch_caps", "BRANCH", branchLabel);
        TranslationUtils.setTextWithFallback("order_type_caps", "ORDER TYPE", typeLabel);
        TranslationUtils.setTextWithFallback("vat_no_caps", "VAT NO.", financialLabel);

        TranslationUtils.setTextWithFallback("available_loyalty_points", "Available Loyalty Points", availableLabel);
        ButtonLocalizer.setButtonText("use_all_caps", "USE ALL", btnUseAll);

        // "(X)" becomes the translation looked up with the concept's currency code as its key.
        howMuchLabel.setText(
                AppSession.getInstance().getTextOrDefault("redeem_amount_in", "REDEEM AMOUNT IN (X)")
                        .replace("(X)", AppSession.getInstance().getText(AppSession.getInstance().getConcept().getCurrencyCode()))
        );
        etPointsInput.setHint(AppSession.getInstance().getTextOrDefault("loyalty_use_amount_input_hint", "Enter amount here"));

        TranslationUtils.setTranslatedText("no_points_use", "Leave this blank if you don't wanna use your points",
                loyaltyPointsAdditionalInfo);

        TranslationUtils.setTranslatedText("use_loyalty_points_caps", "USE LOYALTY POINTS", useLoyaltyPointsLabel);
        TranslationUtils.setTextWithFallback("table_number_caps", "TABLE NUMBER", tableNumberLabel);

        ButtonLocalizer.setButtonText("request_otp_caps", "REQUEST OTP", requestOTP);

        TranslationUtils.setTranslatedText("mukafaa_bank", "Al Rajhi Bank", cardTvMukafaaBank);
        TranslationUtils.setTranslatedText("mukafaa_rewards", "(Mokafa\u2019a Rewards)", cardTvMukafaaRewards);

        // The disclaimer text is read as HTML, so translations may carry bold tags.
        disclaimer.setText(Html.fromHtml(AppSession.getInstance().getTextOrDefault(
                "mukafaa_disclaimer",
                "<b>Disclaimer</b>: The user has to be a registered mobile number with Mokafa'a Al Rajhi Program, otherwise the redemption will not be successful."
        )));

        TranslationUtils.setTranslatedText("mobile_number", "Mobile Number", phoneNumberLbl);
        TranslationUtils.setTranslatedText("or", "OR", or);
        TranslationUtils.setTranslatedText("loyalty_cic_number", "Loyalty CIC Number", loyaltyNumberLbl);

        TranslationUtils.setTextWithFallback("ordered_items_caps", "ORDERED ITEMS", itemsLabel);
        TranslationUtils.setTextWithFallback("items_quantity_caps", "ITEMS & QUANTITY", itemsQuantityLabel);
        TranslationUtils.setTextWithFallback("price_caps", "PRICE", priceLabel);
        ViewHelpers.setTranslatedText("subtotal", subtotalLabel);

        ViewHelpers.setTranslatedText("promo_discount", discountLabel);

        TranslationUtils.setTextWithFallback("al_rajhi_mokafaa", "Al Rajhi Mokafa'a", mukafaaLabel);
        TranslationUtils.setTextWithFallback("remove_caps", "Remove", mukafaaRemove);
        ViewHelpers.setTranslatedText("delivery", deliveryLabel);

    }

    @Override
    public final void setPresenter(Object a) {
        // A presenter of any other type throws ClassCastException.
        presenter = (OrderSummaryPresenter) a;
    }

    /**
     * Logs the backend message with the current order id, which is null before an order is placed,
     * then runs the shared failure flow.
     */
    @Override
    public final void backendUnknownError(String msg) {
        String reason = "Card Payment Failed (Reason: backendUnknownError " + msg + ")";
        OrderLogger.log(LogLevel.ERROR, orderId, presenter.getLogDetails(), reason);
        handlePaymentFailure();
    }

    @Override
    public final void showErrorMessage(String errorMessage) {
        dismissDialogs();
        showAlertDialog(
                "",
                errorMessage
        );
    }

    /**
     * Lists each error after "- ", with a blank line between entries and none after the last. For
     * example, ["A","B"] shows "- A\n\n- B", and an empty list shows an empty message.
     */
    @Override
    public final void showValidationErrors(List<String> errors) {
        dismissDialogs();
        StringBuilder errorsText = new StringBuilder();
        errorsText.append("");
        int i = 0;
        while (i < errors.size()) {
            errorsText.append("- ");
            errorsText.append(errors.get(i));
            i++;
            if (i != errors.size()) {
                errorsText.append("\n\n");
            }
        }
        showAlertDialog(
                "",
                errorsText.toString()
        );
    }

    @Override
    public final void hideSlidingPanel() {
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    @Override
    public final void onMenuChanged() {
        //Update Menu
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onTextInputChanged(boolean hasText, CharSequence value) {
        //Not used
    }

    @Override
    public final void onMessage(String message) {
        //Not used
    }

    /**
     * Raises a local notification only when the prayer flag is set. Otherwise nothing is shown.
     */
    @Override
    public final void onPrayerTime(PrayerTime p) {
        if (p.prayer) {
            FirebaseService.showNotification(AppSession.getInstance().getTextOrDefault("prayer_time_notification", "Prayer Time"), this);
        }
    }

    /**
     * Sends an analytics "purchase" event with the currency, the subtotal and one bundle per cart
     * item, casting each quantity to long. The same cart then goes to PurchaseTrackingTask through
     * the event bus.
     */
    @Override
    public final void logPurchaseEvent(double orderSubtotal) {
        List<MenuItem> menuItems = presenter.getMenuItems();

        ArrayList<Bundle> products = new ArrayList<>();
        for (MenuItem item : menuItems) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", item.getId());
            bundle.putString("item_name", item.getName(LocaleConfig.getInstance().getLanguage()));
            bundle.putDouble("price", item.getAttributes().getPrice());
            bundle.putLong("quantity", (long) item.getAttributes().getQuantity());
            products.add(bundle);
        }

        Bundle eventParams = new Bundle();
        eventParams.putString("currency", AppSession.getInstance().getConcept().getCurrencyCode());
        eventParams.putDouble("value", orderSubtotal);
        eventParams.putParcelableArrayList("items", products);

        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        instance.logEvent("purchase", eventParams);

        List<MenuItem> orderCart = presenter.getMenuItems();
        AppEventBus bus = AppEventBus.getInstance();
        bus.getDispatcher().dispatch(new PurchaseTrackingTask(bus, orderCart, this, orderSubtotal));
    }

    @Override
    public final void logPurchaseAmount(String amount) {

        // Writes the amount into the shared bundle kept in PaymentSettings rather than into a
        // copy. No event is sent while that bundle is null.
        Bundle purchaseAmountParams = PaymentSettings.purchaseEventBundle;
        if (purchaseAmountParams != null) {
            purchaseAmountParams.putString("purchase_amount", amount);
            FirebaseAnalytics.getInstance(this).logEvent("purchase_event", purchaseAmountParams);
        }

    }

    /**
     * A new card for the order: the card gateway's charge, whose answer SaveCardCallback takes.
     */
    @Override
    public final void startCardPayment(String orderId) {
        // Sends a charge with a null token and no cvv for the order, with card saving off. Gson's
        // addProperty writes the null token as JSON null.
        submitCardToken(this, null, null, false, orderId);
    }

    @Override
    public final void startCardPayment(String first, double amount, String second, String third) {
        // Posting to this thread's handler runs the card payment after the current callback
        // finishes. continuePayment passes order id, total, null and brand in that order.
        new Handler().post(new CardPaymentRunnable(this, first, amount, second, third));
    }

    /**
     * When the cash card is visible, the customer is asked whether to switch to cash. Yes
     * dismisses the processing dialog and selects cash, and No only dismisses. Without a visible
     * cash card, a card-failed error is shown.
     */
    @Override
    public final void handlePaymentFailure() {
        if (cashCard != null && cashCard.getVisibility() == View.VISIBLE) {

            showAlertDialog(
                    "",
                    AppSession.getInstance().getTextOrDefault("card_payment_failed_pay_with_cash", "Card payment failed. Do you want to Pay with Cash instead?"),
                    AppSession.getInstance().getText("yes_caps"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (paymentDialog != null) {
                                paymentDialog.dismissAllowingStateLoss();
                            }
                            dialogInterface.dismiss();
                            selectCashPayment();
                        }
                    },
                    AppSession.getInstance().getText("no_caps"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (paymentDialog != null) {
                                paymentDialog.dismissAllowingStateLoss();
                            }
                            dialogInterface.dismiss();
                        }
                    });
        } else {
            if (paymentDialog != null) {
                paymentDialog.dismissAllowingStateLoss();
            }
            showErrorMessage(AppSession.getInstance().getText("card_failed"));

        }
    }

    /**
     * Builds the charge body with order, token and "save-card", adding "cvv" only when it is
     * non-empty. It posts the body through CardApi with the stored auth token, and
     * SaveCardCallback handles the reply.
     */
    public static void submitCardToken(PaymentActivity activity, String token, String cvv, boolean saveCard, String order) {
        JsonObject payload = new JsonObject();
        payload.addProperty("order", order);
        payload.addProperty("token", token);
        payload.addProperty("save-card", saveCard);

        if (cvv != null && !cvv.isEmpty()) {
            payload.addProperty("cvv", cvv);
        }

        CardApi api = new CardApi();
        SaveCardCallback callback = new SaveCardCallback(activity);

        api.subscribe(api.service.chargeToken(AuthStore.INSTANCE.getToken(), payload), callback);

    }

    /**
     * Sends "ItemPurchased" with the action map and the value under "Price". The event name and
     * the time-event name that come in are not used.
     */
    @Override
    public final void logEvent(String event, HashMap<String, String> action, String timeEventName, double timeEventValue) {
        logEventAttributesMetric("ItemPurchased", action, "Price", timeEventValue);
    }

    /**
     * Sets up and starts a goSell SDK purchase. It inits with the supported country's key, applies
     * the full-screen theme, fills the customer, amount and reference, forbids saving cards,
     * requires 3-D Secure and sets the feedback URL, and the outcome comes back through the
     * SessionDelegate methods below.
     */
    @Override
    public final void startTapSdk(String orderID, double amount) {
        SupportedCountry supportedCountry = AppSession.getInstance().getSupportedCountry();
        GoSellSDK.init(this, supportedCountry != null ? supportedCountry.tapLive : "", getPackageName());
        GoSellSDK.setLocale(LocaleConfig.getInstance().getSdkLanguage());

        ThemeObject.getInstance().setAppearanceMode(AppearanceMode.FULLSCREEN_MODE)
                .setSdkLanguage(LocaleConfig.getInstance().getSdkLanguage())
                .setHeaderFont(AppFonts.INSTANCE.boldTypeface)
                .setHeaderTextColor(ContextCompat.getColor(this, R.color.white))
                .setHeaderTextSize(18)
                .setHeaderBackgroundColor(DimensionUtils.getHeaderColor(this))
                .setCardInputTextColor(ContextCompat.getColor(this, R.color.black))
                .setCardInputInvalidTextColor(ContextCompat.getColor(this, R.color.red))
                .setCardInputPlaceholderTextColor(ContextCompat.getColor(this, company.tap.gosellapi.R.color.gray))
                .setSaveCardSwitchOffThumbTint(ContextCompat.getColor(this, R.color.french_gray_new))
                .setSaveCardSwitchOnThumbTint(ContextCompat.getColor(this, R.color.vibrant_green))
                .setSaveCardSwitchOffTrackTint(ContextCompat.getColor(this, R.color.french_gray))
                .setSaveCardSwitchOnTrackTint(ContextCompat.getColor(this, company.tap.gosellapi.R.color.vibrant_green_pressed))
                .setScanIconDrawable(ContextCompat.getDrawable(this, R.drawable.card_scan))
                .setPayButtonResourceId(R.drawable.btn_pay_selector)
                .setPayButtonFont(AppFonts.INSTANCE.regularTypeface)
                .setPayButtonDisabledTitleColor(ContextCompat.getColor(this, R.color.white))
                .setPayButtonEnabledTitleColor(ContextCompat.getColor(this, R.color.white))
                .setPayButtonTextSize(14)
                .setPayButtonLoaderVisible(true)
                .setPayButtonSecurityIconVisible(true)
                .setDialogTextColor(ContextCompat.getColor(this, R.color.black1))
                .setDialogTextSize(14);
        if (sdkSession == null) {
            sdkSession = new SDKSession();
        }

        // The dialing code without "+", reused as the phone's country code and stripped from the
        // mobile number.
        String phoneCountryCode = AppSession.getInstance().getConcept().getDialingCode().replace("+", "");

        sdkSession.addSessionDelegate(this);

        sdkSession.instantiatePaymentDataSource();

        sdkSession.setTransactionCurrency(new TapCurrency(AppSession.getInstance().getConcept().getCurrencyCode()));

        Customer customer = CustomerProvider.getInstance().getCustomer();

        // The mobile number drops its "+" and the first occurrence of the country code. For
        // example, code "12" and mobile "+12345" give "345".
        PhoneNumber phoneNumber = new PhoneNumber(phoneCountryCode, customer.getAttributes().getMobile().replace("+", "").replaceFirst(phoneCountryCode, ""));
        company.tap.gosellapi.open.models.Customer tapCustomer = new company.tap.gosellapi.open.models.Customer.CustomerBuilder(null).
                email(customer.getAttributes().getEmail()).
                firstName(customer.getAttributes().getFirstName()).
                lastName(customer.getAttributes().getLastName()).
                metadata(customer.getId()).
                phone(phoneNumber).
                build();

        sdkSession.setCustomer(tapCustomer);

        // Set order amount
        sdkSession.setAmount(BigDecimal.valueOf(amount));

        // The transaction reference is the current millis, " _ ", and the order id, while the
        // order reference is the plain order id.
        Reference reference = new Reference(getPackageName(), "tap", "card", customer.getId(), System.currentTimeMillis() + " _ " + orderID, orderID);

        sdkSession.setPaymentReference(reference);

        sdkSession.isUserAllowedToSaveCard(false);

        sdkSession.isRequires3DSecure(true);

        sdkSession.setTransactionMode(TransactionMode.PURCHASE);

        // The gateway's server feedback goes to the base URL's tap feedback webhook.
        sdkSession.setPostURL(ViewUtils.getBaseUrl() + "webhook/tap/feedback");

        sdkSession.start(this);

    }

    /**
     * Optionally schedules the rating prompt, then always opens MainActivity with the payment flag
     * and the order id and finishes this screen.
     */
    public static void navigateHomeWithRating(PaymentActivity activity) {
        if (AppSession.getInstance().getConcept() != null && AppSession.getInstance().getConcept().getPromptRatingSeconds() > 0) {
            // Seconds become milliseconds in long arithmetic. For example, 30 gives 30000 ms after
            // now.
            long delayTime = AppSession.getInstance().getConcept().getPromptRatingSeconds() * 1000L;
            Intent intent = new Intent(activity, AppRatingBroadcastReceiver.class);

            // Request code 0 with FLAG_UPDATE_CURRENT points at the same pending broadcast each
            // time, so the cancel below removes any earlier prompt.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    activity, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );

            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);

            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
                // On Android 12 and later the exact alarm is only set when the app may schedule
                // exact alarms. Otherwise no rating prompt is scheduled.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayTime, pendingIntent);
                }
            }

        }
        // Runs whether or not a prompt was scheduled.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("payment", true);
        intent.putExtra("order_id", activity.orderId);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void cardSaved(Charge charge) {

    }

    @Override
    public final void cardSavingFailed(Charge charge) {
        handlePaymentFailure();
    }

    @Override
    public final void cardTokenizedSuccessfully(Token token) {
    }

    @Override
    public final void cardTokenizedSuccessfully(Token token, boolean saveCardEnabled) {

    }

    /**
     * This and the other SDK failure callbacks below follow one pattern: log the reason for the
     * current order, then run the shared failure flow.
     */
    @Override
    public final void invalidCardDetails() {
        String reason = "Card Payment Failed (Reason: invalidCardDetails)";
        OrderLogger.log(LogLevel.ERROR, orderId, presenter.getLogDetails(), reason);

        handlePaymentFailure();
    }

    @Override
    public final void invalidCustomerID() {
        String reason = "Card Payment Failed (Reason: invalidCustomerID)";
        OrderLogger.log(LogLevel.ERROR, orderId, presenter.getLogDetails(), reason);

        handlePaymentFailure();
    }

    @Override
    public final void invalidTransactionMode() {
        String reason = "Card Payment Failed (Reason: invalidTransactionMode)";
        OrderLogger.log(LogLevel.ERROR, orderId, presenter.getLogDetails(), reason);
        handlePaymentFailure();
    }

    @Override
    public final void paymentSucceed(Charge charge) {
        PaymentLog.info("Grill House - Order ID: " + presenter.getOrderId() + " -> Tap Card Payment Success");

        // Hands the charge id to the presenter as a success, and the presenter completes the
        // order.
        presenter.confirmCardPayment(true, charge.getId());
    }

    @Override
    public final void paymentFailed(Charge charge) {
        PaymentLog.error("Grill House - Order ID: " + presenter.getOrderId() + " -> " + "Tap Card Payment Failed");
        // With a charge, the failure is logged as JSON and the presenter gets the charge id to
        // confirm as failed, with no dialog here. Without a charge, the shared failure flow runs.
        if (charge != null) {
            String reason = new Gson().toJson(charge);
            OrderLogger.log(LogLevel.ERROR, orderId, presenter.getLogDetails(), "Card Payment Failed (Charge: " + reason + ")");
            presenter.confirmCardPayment(false, charge.getId());

        } else {
            OrderLogger.log(LogLevel.ERROR, orderId, presenter.getLogDetails(), "Card Payment Failed");
            handlePaymentFailure();
        }
    }

    /**
     * Logs the SDK error as JSON when there is one, then runs the shared failure flow.
     */
    @Override
    public final void sdkError(GoSellError error) {
        PaymentLog.error("Grill House - Order ID: " + presenter.getOrderId() + " -> Tap Card Payment SDK Error");
        if (error != null) {
            OrderLogger.log(LogLevel.ERROR, orderId, presenter.getLogDetails(), "Card Payment Failed (Reason: sdkError " + new Gson().toJson(error) + ")");
        } else {
            OrderLogger.log(LogLevel.ERROR, orderId, presenter.getLogDetails(), "Card Payment Failed (Reason: sdkError)");
        }
        handlePaymentFailure();
    }

    @Override
    public final void savedCardsList(CardsList cardsList) {

    }

    /**
     * A cancelled session is only logged, once at INFO and once at WARNING. No failure dialog is
     * shown and no cash is offered.
     */
    @Override
    public final void sessionCancelled() {
        String header = "Card Payment sessionCancelled";
        String reason = "Card Payment sessionCancelled";
        OrderLogger.log(LogLevel.INFO, orderId, presenter.getLogDetails(), header);
        OrderLogger.log(LogLevel.WARNING, orderId, presenter.getLogDetails(), reason);
    }

    @Override
    public final void sessionFailedToStart() {
        String reason = "Card Payment Failed (Reason: sessionFailedToStart)";
        OrderLogger.log(LogLevel.ERROR, orderId, presenter.getLogDetails(), reason);
        handlePaymentFailure();
    }

    @Override
    public final void sessionHasStarted() {
    }

    @Override
    public final void sessionIsStarting() {

    }

    @Override
    public final void userEnabledSaveCardOption(boolean enabled) {

    }

    @Override
    public final void authorizationFailed(Authorize authorize) {
        String reason = "Card Payment Failed (Reason: authorizationFailed)";
        OrderLogger.log(LogLevel.ERROR, orderId, presenter.getLogDetails(), reason);
        handlePaymentFailure();
    }

    @Override
    public final void authorizationSucceed(Authorize authorize) {

    }

    /**
     * Updates the method heading and the rewards card on every call. The first call also inflates
     * one card row per supported payment type, restores the earlier selection, and fills the
     * loyalty and branch rows.
     */
    @Override
    public final void setupPaymentTypes(ArrayList<PaymentType> paymentTypes) {
        chooseMethodLabel.setVisibility(View.VISIBLE);
        boolean hasAlrajhi = paymentTypes.contains(PaymentType.ALRAJHI);
        mukafaaPayment.setVisibility(hasAlrajhi ? View.VISIBLE : View.GONE);

        // Later calls skip the inflation, so the rows are never added twice.
        if (!paymentTypesLoaded) {
            paymentTypesLoaded = true;

            // Read before any row is built, so the selection saved in the session can be replayed
            // below.
            PaymentType selectedPayment = AppSession.getInstance().getPaymentType();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Rows follow the list order. Types other than cash, card and card on delivery or
            // pickup are skipped, and if a type repeats, the field keeps the last row inflated.
            for (PaymentType p : paymentTypes) {

                MaterialCardView c;
                View.OnClickListener listener;
                if (p == PaymentType.CASH) {
                    hasCash = true;
                    View v = inflater.inflate(R.layout.item_payment_type_cash, null);
                    paymentTypeContainer.addView(v);

                    cashLabel = v.findViewById(R.id.cash_label);

                    c = v.findViewById(R.id.cash_payment);
                    cashCard = c;
                    listener = new PaymentOptionClickListener(this, 0);
                } else if (p == PaymentType.CARD) {
                    hasCard = true;
                    View v = inflater.inflate(R.layout.item_payment_type_card, null);
                    cardNameLabel = v.findViewById(R.id.card_name);
                    // Card rows get brand icons and a name label. The card-on-delivery row below
                    // gets icons only, with a null label.
                    bindCardBrandIcons(
                            v.findViewById(R.id.card_mada),
                            v.findViewById(R.id.view_mada),
                            v.findViewById(R.id.card_visa),
                            v.findViewById(R.id.card_master_card),
                            cardNameLabel
                    );
                    paymentTypeContainer.addView(v);

                    c = v.findViewById(R.id.card_payment);
                    cardPaymentCard = c;
                    listener = new CardOptionClickListener(this, 0);
                } else if (p == PaymentType.CARD_ON_DELIVERY || p == PaymentType.CARD_ON_PICKUP) {
                    hasCardOnDelivery = true;
                    View v = inflater.inflate(R.layout.item_payment_type_cod_cop, null);

                    bindCardBrandIcons(
                            v.findViewById(R.id.card_on_mada),
                            v.findViewById(R.id.view_on_mada),
                            v.findViewById(R.id.card_on_visa),
                            v.findViewById(R.id.card_on_master_card),
                            null
                    );

                    paymentTypeContainer.addView(v);

                    cardOnOrderTypeName = v.findViewById(R.id.card_on_name);
                    cardOnOrderTypeCard = v.findViewById(R.id.card_order_type_payment);
                    // The row's name says card on delivery for delivery orders and card on pickup
                    // for every other type.
                    cardOnOrderTypeName.setText((AppSession.getInstance().getOrderType() == OrderType.DELIVERY) ? AppSession.getInstance().getText("card_on_delivery") : AppSession.getInstance().getText("card_on_pickup"));

                    c = cardOnOrderTypeCard;
                    listener = new CardOnDeliveryOptionClickListener(this, 0);
                } else {
                    continue;
                }
                c.setOnClickListener(listener);
            }


            // Setup initial order summary info
            boolean loggedIn = false;
            Customer c = CustomerProvider.getInstance().getCustomer();
            if (CustomerProvider.getInstance().isLoggedIn())
                if (!c.getAttributes().getAccountType().equalsIgnoreCase("guest"))
                    loggedIn = true;

            boolean deliveryOrder = false;
            if (AppSession.getInstance().getOrderType() == OrderType.DELIVERY)
                deliveryOrder = true;


            try {
                if (deliveryOrder) {
                    if (loggedIn)
                        if (AppSession.getInstance().getOrderSettings().getAttributes().getDeliverPaymentTypes().contains(PaymentType.LOYALTY))
                            if (totalPrice > 0) {
                                loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                                useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                                loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);
                            }
                    branch.setText(AppSession.getInstance().getDeliveryAddress().getAttributes().getLine1());
                } else {
                    if (loggedIn)
                        if (AppSession.getInstance().getOrderSettings().getAttributes().getPickupPaymentTypes().contains(PaymentType.LOYALTY))
                            if (totalPrice > 0) {
                                loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                                useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                                loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);
                            }
                    branch.setText(AppSession.getInstance().getStore().getAttributes().getName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Same one-time rewards marking as in setupViews, for the case where the payment types
            // arrive after a redemption is applied.
            if (presenter.isMukafaaApplied() && !otpRequested) {
                otpRequested = true;
                mukafaaPayment.setStrokeColor(Color.parseColor(AppSession.getInstance().getPrimaryColor()));
                mukafaaNumbers.setVisibility(View.GONE);
                requestOTP.setVisibility(View.GONE);
                placeOrder.setVisibility(View.VISIBLE);
            }

            // performClick replays the saved choice through the card's own listener, so the
            // highlight and session state match a real tap.
            if (cashCard != null && selectedPayment == PaymentType.CASH) {
                cashCard.performClick();
            } else if (cardPaymentCard != null && selectedPayment == PaymentType.CARD) {
                cardPaymentCard.performClick();
            } else if (cardOnOrderTypeCard != null && (selectedPayment == PaymentType.CARD_ON_DELIVERY || selectedPayment == PaymentType.CARD_ON_PICKUP)) {
                cardOnOrderTypeCard.performClick();
            }

            // Run again so labels in the newly inflated rows get their texts.
            setupTranslations();
        }
    }

    /**
     * Shows brand icons for the configured brands and, when a label is given, names the card.
     * Traces: no brands shows all icons and "Credit Card" with the divider hidden. ["mada"] gives
     * the mada-only name with the divider hidden. ["mada","visa"] gives the combined name with the
     * divider shown.
     */
    public final void bindCardBrandIcons(ImageView mada, View madaDivider, ImageView visa, ImageView master, TextView view) {//Bind Card Types
        boolean supportMada = false;
        boolean isMada = false;
        //Fetch available card types
        if (AppSession.getInstance().getCardBrands().isEmpty()) {
            mada.setVisibility(View.VISIBLE);
            madaDivider.setVisibility(View.VISIBLE);
            visa.setVisibility(View.VISIBLE);
            master.setVisibility(View.VISIBLE);
        } else {
            for (String brand : AppSession.getInstance().getCardBrands()) {
                if (brand.equalsIgnoreCase("mada")) {
                    // The card counts as mada-only only when mada is the sole listed brand. Any
                    // visa or mastercard entry resets this to false.
                    isMada = AppSession.getInstance().getCardBrands().size() == 1;
                    mada.setVisibility(View.VISIBLE);
                    supportMada = true;
                    continue;
                }

                if (brand.equalsIgnoreCase("visa")) {
                    visa.setVisibility(View.VISIBLE);
                } else {
                    // Unknown brands are skipped without touching isMada. Icons are only ever made
                    // visible here and are never hidden.
                    if (!brand.equalsIgnoreCase("mastercard")) {
                        continue;
                    }
                    master.setVisibility(View.VISIBLE);
                }
                isMada = false;
            }
        }

        // With a null label, the divider is left as the loop set it and no name is written.
        if (view != null) {
            String cardName;
            if (isMada) {
                madaDivider.setVisibility(View.GONE);
                cardName = AppSession.getInstance().getTextOrDefault("mada_bank_card", "mada bank Card");
            } else if (supportMada) {
                madaDivider.setVisibility(View.VISIBLE);
                cardName = AppSession.getInstance().getText("credit_card_mada_bank_card");
            } else {
                madaDivider.setVisibility(View.GONE);
                cardName = AppSession.getInstance().getTextOrDefault("credit_card", "Credit Card");
            }
            view.setText(cardName);
        }
    }

    /**
     * Sends an analytics "select_promotion" event with the promotion id, the name and the cart
     * items. Unlike the purchase event, it carries no quantity.
     */
    @Override
    public final void logPromotionSelected(String promotionId, String promotionName) {
        List<MenuItem> menuItems = presenter.getMenuItems();

        ArrayList<Bundle> products = new ArrayList<>();
        for (MenuItem item : menuItems) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", item.getId());
            bundle.putString("item_name", item.getName(LocaleConfig.getInstance().getLanguage()));
            bundle.putDouble("price", item.getAttributes().getPrice());
            products.add(bundle);
        }

        Bundle eventParams = new Bundle();
        eventParams.putString("promotion_id", promotionId);
        eventParams.putString("promotion_name", promotionName);
        eventParams.putParcelableArrayList("items", products);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        instance.logEvent("select_promotion", eventParams);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Recalculates with 0 points each time the screen returns. The gateway flag set by the
        // card result is passed in this call only.
        presenter.calculateTotals(false, AppSession.getInstance().getStore(), null, 0, returnedFromGateway);
        presenter.resume();

        // Cleared after use so a later resume does not count as a return from the gateway.
        returnedFromGateway = false;
    }

    /**
     * The card-payment dialog's CONTINUE: the order's card payment goes on through the gateway of
     * the brand given.
     */
    public final void continuePayment(String brand) {
        // Uses the presenter's current order id and total, with no second value, and the brand
        // that came in.
        startCardPayment(presenter.getOrderId(), presenter.getTotal(), null, brand);
    }

    /**
     * The saved-cards dialog's listener: the screen and the order the chosen card pays.
     */
    public static class CardSelectionCallback implements SavedCardsDialogFragment.OnCardSelectedListener {

        public final PaymentActivity activity;
        public final String orderId;

        public CardSelectionCallback(PaymentActivity activity, String orderId) {
            this.activity = activity;
            this.orderId = orderId;
        }

        @Override
        public void onCardSelected(CustomerCard card) {
            // The saved card's id goes as the token, with no cvv and card saving off, for the
            // order given at construction.
            submitCardToken(activity, card.id, null, false, orderId);
        }
    }

}
