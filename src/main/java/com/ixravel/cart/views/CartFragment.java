/*
 * Runs the cart screen as the view half of a cart presenter. The fragment binds the layout by
 * hand, wires click, text and calendar listeners, and starts the presenter. The presenter then
 * calls back through the CartView methods to fill prices, coupons, campaigns and errors, and many
 * of those callbacks are posted to the UI thread through small runnables. Three flags tie the flow
 * together: cartDirty, checkoutPending and initialLoad. They decide whether update reloads the
 * cart, whether the promo dialog may open, and whether a result from sign-in or order type should
 * press place order again. A sliding panel with a calendar and a time picker records the scheduled
 * date and time and redraws the schedule line.
 */
package com.ixravel.cart.views;

import actions.ActivityActions;

import adapters.CartAdapter;
import adapters.UpsellAdapter;

import analytics.AnalyticsHolder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import runnables.GoHomeRunnable;
import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import args.CartFragmentArgs;

import base.BaseFragment;

import localization.ButtonLocalizer;

import com.airbnb.lottie.LottieAnimationView;
import com.charrmuhammar.androidapp.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.payment.views.OrderDialogFragment;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import core.AppSession;
import core.ColorUtils;
import core.CustomerProvider;
import core.LocaleConfig;
import core.PriceFormatter;

import databinding.CartBinding;
import databinding.CartContentBinding;
import databinding.PaymentPanelBinding;
import databinding.PromotionBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import decorators.HighlightDecorator;
import decorators.SelectedDayDecorator;
import decorators.UnavailableDatesDecorator;

import dialogs.AlertDialogFragment;

import fonts.AppFonts;

import helpers.DateFormatter;
import translation.TranslationUtils;
import utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.navigation.NavAction;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;
import app.ui.dialogs.DismissAction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixravel.order.views.OrderTypeFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;
import java.text.SimpleDateFormat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import contract.CartPresenter;
import presenters.CartPresenterImpl;
import presenters.CartView;

import app.settings.PaymentSettings;

import storage.StringResources;

import theme.ThemeColors;

import analytics.AnalyticsLogger;

import app.ui.dialogs.ViewHelpers;
import runnables.MessageRunnable;
import cart.AcceptedCouponRunnable;
import cart.AppliedCampaignRunnable;
import cart.CartCodeClickListener;
import cart.CartMenuClickListener;
import cart.CartOrderClickListener;
import cart.CartPromosClickListener;
import cart.ChargesRunnable;
import cart.CheckoutRunnable;
import cart.EditCartItemRunnable;
import cart.MainCartBarAction;
import cart.NavigationCartBarAction;
import cart.NotesTouchListener;
import cart.PromoCodeEditorListener;
import cart.PromoRowRunnable;
import cart.ReloadCartRunnable;
import cart.ScheduleTimeListener;

/**
 * Also implements OnDateSelectedListener, so setupViews can register the fragment itself with the
 * calendar in the sliding panel and receive day picks in onDateSelected.
 */
public final class CartFragment extends BaseFragment implements CartView, OnDateSelectedListener {
    /**
     * Set to zero in the static initializer and read by the sliding panel's state listener in
     * setupViews.
     */
    public static final int DEFAULT_STATE;
    @Nullable
    public String scheduleTime;
    @Nullable
    public HighlightDecorator selectedDayDecorator;
    @Nullable
    public UnavailableDatesDecorator unavailableDatesDecorator;
    @Nullable
    public Date currentDate;
    @Nullable
    public Date selectedTime;
    @Nullable
    public String selectedDate;
    @Nullable
    public String scheduledDate;
    @Nullable
    public Date scheduledTime;
    @Nullable
    public CartAdapter cartAdapter;
    @Nullable
    public UpsellAdapter upsellAdapter;
    /**
     * When true, update skips loadCart and recalculates totals instead, onCartLoaded skips
     * fetchPromotions, and showDigitalCoupons does not open the promo dialog. It is seeded from
     * the skipPromoDialog argument and set by navigation, promo toggles and result listeners.
     * onCartLoaded clears it, and so does a dialog call that was skipped.
     */
    public boolean cartDirty;
    public double lastAmount;
    public boolean updatePending;
    @Nullable
    public androidx.appcompat.app.AlertDialog secondaryDialog;
    /**
     * Dismissed by dismissDialogs when its dialog is on screen.
     */
    @Nullable
    public AlertDialogFragment alertDialog;
    /**
     * True between a sign-in or order-type result asking to check out and the end of that
     * checkout. While it is true, showCheckoutPrompt does nothing and onCartLoaded skips the
     * prompt. Errors, onCheckoutReady and both navigation methods reset it.
     */
    public boolean checkoutPending;
    /**
     * Passed to selectCampaign the first time update finds a selected campaign, and cleared right
     * after. Later selections therefore receive false.
     */
    public boolean initialLoad;
    /**
     * Assigned in onCreateView. Every view access in this class goes through it, so it must not be
     * used before the view exists.
     */
    public CartBinding binding;
    /**
     * Created in onCreate; setPresenter can replace it with any object cast to CartPresenter.
     */
    public CartPresenter cartPresenter;
    /**
     * Promo dialog built by showDigitalCoupons. While its dialog is showing, later calls only push
     * fresh state into it instead of building another.
     */
    @Nullable
    public CartPromoDialogFragment orderDialog;
    /**
     * Navigation arguments are parsed lazily from the fragment's arguments bundle the first time
     * getViewModel is called. With no arguments the supplier throws IllegalStateException naming
     * the fragment.
     */
    @NotNull
    public final NavArgsLazy<CartFragmentArgs> viewModelDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(CartFragmentArgs.class), () -> {
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " has null arguments");
        }
        return arguments;
    });
    /**
     * Stays true until updateScheduleText has drawn a schedule line. While it is true,
     * setupDatePicker moves the calendar back to today.
     */
    public boolean defaultDateSelected = true;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Returns the promo area to its no-discount state. It hides the original price, strike line,
     * coupon, promotional item and discount rows, empties and re-enables the code field, swaps the
     * read-only code text back to the editable field, and restores the apply button label.
     */
    @Override
    public final void resetViews() {
        binding.main.originalPrice.setVisibility(View.GONE);
        binding.main.dashed.setVisibility(View.GONE);
        binding.main.couponLayout.setVisibility(View.GONE);
        binding.main.promotionalItemLayout.setVisibility(View.GONE);
        // A failure while clearing the coupon in the presenter is only logged, so the remaining
        // view resets still run.
        try {
            cartPresenter.clearCoupon();
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.main.discountLayout.setVisibility(View.GONE);
        binding.main.promoCode.setText("");
        binding.main.promoCode.setVisibility(View.VISIBLE);
        binding.main.promoCodeText.setVisibility(View.GONE);
        binding.main.promoCodeText.setText("");
        binding.main.promoCode.setEnabled(true);
        ButtonLocalizer.setButtonText("apply_code", "APPLY CODE", binding.main.applyCode);
    }

    /**
     * Sends the customer to the auth screen with checkout requested and registers a one-shot
     * result listener beforehand, so checkout can resume when they come back.
     */
    @Override
    public final void goToSignIn() {
        dismissDialogs();
        // Runs before checkoutPending is cleared, so the host's dialogs are dismissed only when no
        // checkout was already pending.
        showCheckoutPrompt();
        checkoutPending = false;
        // Handles the bundle posted under OrderTypeFragment.RESULT_KEY, the same key that
        // goToOrderType listens on.
        final class SignInResultListener extends Lambda implements Function2 {
            SignInResultListener() {
                super(2);
            }

            @Override
            public final Object invoke(Object key, Object result) {
                Bundle bundle = (Bundle) result;
                // Unregisters itself first, so one result triggers at most one resumed checkout.
                FragmentKt.clearFragmentResultListener(CartFragment.this, OrderTypeFragment.RESULT_KEY);
                // A missing key counts as false, so a bundle without a checkout flag ends the
                // pending checkout.
                checkoutPending = bundle.containsKey("checkout") ? bundle.getBoolean("checkout", false) : false;
                if (checkoutPending) {
                    Collection cart = AppSession.getInstance().getCart();
                    // Place order is pressed again only when the cart still has items and the
                    // customer is now logged in. An empty cart clears the flag, and a customer
                    // still logged out leaves it set with no click. cartDirty is raised first so
                    // the next update keeps the current cart instead of reloading it.
                    if (!cart.isEmpty()) {
                        cartDirty = true;
                        if (CustomerProvider.getInstance().isLoggedIn()) {
                            binding.main.placeOrder.performClick();
                        }
                    } else {
                        checkoutPending = false;
                    }
                } else {
                    checkoutPending = false;
                }
                return Unit.INSTANCE;
            }
        }
        // Registered before navigating so the result from the auth screen cannot arrive before
        // anyone is listening.
        FragmentKt.setFragmentResultListener(this, OrderTypeFragment.RESULT_KEY, new SignInResultListener());
        AppSession.getInstance().setReturnScreen("");
        // Navigation happens only if the current destination owns the action and its target exists
        // in the graph that is searched: the destination itself when it is a graph, else its
        // parent. Otherwise nothing happens, instead of navigate throwing for an unknown action.
        NavController navController = NavHostFragment.findNavController(this);
        NavDestination navGraph = navController.getCurrentDestination();
        if (navGraph != null) {
            NavAction action = navGraph.getAction(R.id.action_cart_to_auth);
            if (action != null) {
                Integer actionId = action.getDestinationId();
                int destId;
                if (actionId != null) {
                    destId = actionId;
                } else {
                    destId = 0;
                }
                NavGraph directions;
                if (navGraph instanceof NavGraph) {
                    directions = (NavGraph) navGraph;
                } else {
                    directions = navGraph.getParent();
                }
                if (destId != 0 && directions != null && directions.findNode(destId) != null) {
                    // Flags tell the auth screen to offer sign-in and guest entry and to return
                    // for checkout rather than for history, account or curbside.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("sign_in", true);
                    bundle.putBoolean("guest", true);
                    bundle.putBoolean("history", false);
                    bundle.putBoolean("account", false);
                    bundle.putBoolean("curbside", false);
                    bundle.putBoolean("checkout", true);
                    navController.navigate(R.id.action_cart_to_auth, bundle, null);
                }
            }
        }
    }

    /**
     * Logs the place_order event when analytics is enabled and a logger exists that is not
     * disabled, then leaves the cart by posting GoHomeRunnable to the UI thread.
     */
    @Override
    public final void onOrderPlaced() {
        if (ViewUtils.isAnalyticsEnabled()) {
            AnalyticsLogger analyticsAgent = AnalyticsHolder.logger;
            if (analyticsAgent != null && !analyticsAgent.isDisabled()) {
                analyticsAgent.logEvent("place_order", null);
            }
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new GoHomeRunnable(this, 12));
        }
    }

    /**
     * Ends the pending checkout, re-enables place order only when items remain, and asks a
     * BaseActivity host to replace its dialogs with an alert carrying the error. A host of another
     * type shows nothing.
     */
    @Override
    public final void showOrderError(@NotNull String error) {
        checkoutPending = false;
        View placeOrder = binding.main.placeOrder;
        placeOrder.setEnabled(cartPresenter.getCartItemCount() > 0);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
            Function1<BaseActivity, Unit> action = host -> {
                host.dismissDialogs();
                host.showAlertDialog(null, error);
                return Unit.INSTANCE;
            };
            if (baseActivity != null) {
                action.invoke(baseActivity);
            }
        }
    }

    /**
     * Shows the order dialog unless the fragment state has already been saved, because showing a
     * dialog fragment after that throws. It then copies the selected date and time into the
     * scheduled fields and stores the text. Any exception is logged, which stops the remaining
     * steps.
     */
    @Override
    public final void setScheduleTime(@NotNull String scheduleTime) {
        try {
            FragmentManager childFragmentManager = getChildFragmentManager();
            if (!childFragmentManager.isStateSaved()) {
                new OrderDialogFragment(true).show(childFragmentManager, "OrderDialogFragment");
            }
            // updateScheduleText reads selectedDate and selectedTime, not the scheduled copies, so
            // both calls draw from the same values.
            updateScheduleText();
            scheduledDate = selectedDate;
            scheduledTime = selectedTime;
            this.scheduleTime = scheduleTime;
            updateScheduleText();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the same place_order event as onOrderPlaced, posts CheckoutRunnable to the UI thread,
     * then ends the pending checkout and sets the place order button from the item count.
     */
    @Override
    public final void onCheckoutReady() {
        if (ViewUtils.isAnalyticsEnabled()) {
            AnalyticsLogger analyticsAgent = AnalyticsHolder.logger;
            if (analyticsAgent != null && !analyticsAgent.isDisabled()) {
                analyticsAgent.logEvent("place_order", null);
            }
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new CheckoutRunnable(this, 0));
        }
        checkoutPending = false;
        View placeOrder = binding.main.placeOrder;
        placeOrder.setEnabled(cartPresenter.getCartItemCount() > 0);
    }

    /**
     * Opens the menu item screen for the cart row at position. cartDirty is raised so that coming
     * back refreshes totals instead of reloading the cart. The same action and graph checks as in
     * goToSignIn guard the navigation.
     */
    @Override
    public final void openMenuItem(int position) {
        dismissDialogs();
        cartDirty = true;
        NavController navController = NavHostFragment.findNavController(this);
        NavDestination navGraph = navController.getCurrentDestination();
        if (navGraph != null) {
            NavAction action = navGraph.getAction(R.id.action_cart_to_menu_item);
            if (action != null) {
                Integer actionId = action.getDestinationId();
                int destId;
                if (actionId != null) {
                    destId = actionId;
                } else {
                    destId = 0;
                }
                NavGraph directions;
                if (navGraph instanceof NavGraph) {
                    directions = (NavGraph) navGraph;
                } else {
                    directions = navGraph.getParent();
                }
                if (destId != 0 && directions != null && directions.findNode(destId) != null) {
                    // The row's item opens with its chosen size and options, from the session.
                    com.ixravel.solosdk.api.models.objects.CartItem row = new com.ixravel.solosdk.api.models.objects.CartItem();
                    // The index reads straight from the presenter's list, so position must lie
                    // inside it; e.g. 2 opens the third row.
                    row.menuItem = cartPresenter.getCartItems().get(position);
                    AppSession.getInstance().setSelectedCartItem(row);
                    Bundle bundle = new Bundle();
                    // An empty category id, together with is_cart_item and the row position, tells
                    // the destination to edit this cart row instead of browsing a category.
                    bundle.putString("menu_category_id", "");
                    bundle.putString("menu_item_id", row.menuItem.getId());
                    bundle.putBoolean("is_cart_item", true);
                    bundle.putInt("cart_menu_item_position", position);
                    bundle.putBoolean("is_promo", false);
                    bundle.putBoolean("is_edit", false);
                    navController.navigate(R.id.action_cart_to_menu_item, bundle, null);
                }
            }
        }
    }

    /**
     * Moves the highlight to the tapped day and stores it as selectedDate. invalidateDecorators is
     * needed, because the calendar does not redraw decorators on its own after a decorator's state
     * changes. The scheduled fields stay unchanged until setScheduleTime runs.
     */
    @Override
    public final void onDateSelected(@NotNull MaterialCalendarView materialCalendarView, @NotNull CalendarDay calendarDay, boolean selected) {
        HighlightDecorator decorator = selectedDayDecorator;
        decorator.selectedDay = CalendarDay.from(calendarDay.getDate());
        selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendarDay.getDate());
        binding.paymentSlidingPanel.calendarView.invalidateDecorators();
    }

    /**
     * Both flags start from the skipPromoDialog argument. When it is true, the first update keeps
     * the current cart, the promo dialog is held back once, and the first selectCampaign receives
     * true. The presenter is created here, so it exists before onViewCreated starts it.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cartDirty = getViewModel().skipPromoDialog;
        initialLoad = getViewModel().skipPromoDialog;
        cartPresenter = new CartPresenterImpl(this);
    }

    /**
     * Inflates the layout and binds every required child by id into nested binding objects: the
     * main content, the promotion card inside it, and the payment panel. Some ids are only checked
     * for presence and are not kept.
     */
    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // The view searched last and the id looked up in it, used for the missing-view error.
        View parent = view;
        int id;
        // Each missing view breaks out of this block to the throw after it, so the method either
        // returns a complete binding or fails at once.
        bind:
        {
            id = R.id.main;
            View main = ViewBindings.findChildViewById(view, id);
            if (main == null) break bind;
            parent = main;
            id = R.id.apply_code;
            MaterialButton applyCode = ViewBindings.findChildViewById(main, id);
            if (applyCode == null) break bind;
            id = R.id.bottom_view;
            if (ViewBindings.findChildViewById(main, id) == null) break bind;
            id = R.id.campaign_label;
            AppCompatTextView campaignLabel = ViewBindings.findChildViewById(main, id);
            if (campaignLabel == null) break bind;
            id = R.id.campaign_layout;
            ConstraintLayout campaignLayout = ViewBindings.findChildViewById(main, id);
            if (campaignLayout == null) break bind;
            id = R.id.campaign_name;
            AppCompatTextView campaignName = ViewBindings.findChildViewById(main, id);
            if (campaignName == null) break bind;
            id = R.id.car_color;
            if ((ConstraintLayout) ViewBindings.findChildViewById(main, id) == null) break bind;
            id = R.id.carts_list;
            RecyclerView cartsList = ViewBindings.findChildViewById(main, id);
            if (cartsList == null) break bind;
            // This id and the two panel button ids below come from another package's R class
            // rather than the app's.
            id = company.tap.gosellapi.R.id.center;
            if ((Guideline) ViewBindings.findChildViewById(main, id) == null) break bind;
            id = R.id.change_vehicle;
            TextView changeVehicle = ViewBindings.findChildViewById(main, id);
            if (changeVehicle == null) break bind;
            id = R.id.clock_sched;
            if ((ImageView) ViewBindings.findChildViewById(main, id) == null) break bind;
            id = R.id.color_image_selected;
            CircleImageView colorImageSelected = ViewBindings.findChildViewById(main, id);
            if (colorImageSelected == null) break bind;
            id = R.id.container_details;
            CardView containerDetails = ViewBindings.findChildViewById(main, id);
            if (containerDetails == null) break bind;
            id = R.id.container_order_type;
            if ((MaterialCardView) ViewBindings.findChildViewById(main, id) == null) break bind;
            id = R.id.container_order_type_main;
            LinearLayout containerOrderTypeMain = ViewBindings.findChildViewById(main, id);
            if (containerOrderTypeMain == null) break bind;
            id = R.id.coupon_layout;
            LinearLayout couponLayout = ViewBindings.findChildViewById(main, id);
            if (couponLayout == null) break bind;
            id = R.id.coupon_name;
            AppCompatTextView couponName = ViewBindings.findChildViewById(main, id);
            if (couponName == null) break bind;
            id = R.id.curbside_desc;
            TextView curbsideDesc = ViewBindings.findChildViewById(main, id);
            if (curbsideDesc == null) break bind;
            id = R.id.curbside_layout;
            CardView curbsideLayout = ViewBindings.findChildViewById(main, id);
            if (curbsideLayout == null) break bind;
            id = R.id.curbside_space;
            View curbsideSpace = ViewBindings.findChildViewById(main, id);
            if (curbsideSpace == null) break bind;
            id = R.id.dashed;
            View dashed = ViewBindings.findChildViewById(main, id);
            if (dashed == null) break bind;
            id = R.id.delivery_label;
            if ((AppCompatTextView) ViewBindings.findChildViewById(main, id) == null) break bind;
            id = R.id.delivery_layout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(main, id) == null) break bind;
            id = R.id.delivery_price;
            if ((AppCompatTextView) ViewBindings.findChildViewById(main, id) == null) break bind;
            id = R.id.discount_label;
            AppCompatTextView discountLabel = ViewBindings.findChildViewById(main, id);
            if (discountLabel == null) break bind;
            id = R.id.discount_layout;
            ConstraintLayout discountLayout = ViewBindings.findChildViewById(main, id);
            if (discountLayout == null) break bind;
            id = R.id.discount_price;
            AppCompatTextView discountPrice = ViewBindings.findChildViewById(main, id);
            if (discountPrice == null) break bind;
            id = R.id.dot_loader;
            LottieAnimationView dotLoader = ViewBindings.findChildViewById(main, id);
            if (dotLoader == null) break bind;
            id = R.id.empty;
            LinearLayout empty = ViewBindings.findChildViewById(main, id);
            if (empty == null) break bind;
            id = R.id.empty_message;
            AppCompatTextView emptyMessage = ViewBindings.findChildViewById(main, id);
            if (emptyMessage == null) break bind;
            id = R.id.empty_title;
            AppCompatTextView emptyTitle = ViewBindings.findChildViewById(main, id);
            if (emptyTitle == null) break bind;
            id = R.id.footer;
            if ((CardView) ViewBindings.findChildViewById(main, id) == null) break bind;
            id = R.id.go_to_menu;
            MaterialButton goToMenu = ViewBindings.findChildViewById(main, id);
            if (goToMenu == null) break bind;
            id = R.id.icon_campaign;
            FrameLayout iconCampaign = ViewBindings.findChildViewById(main, id);
            if (iconCampaign == null) break bind;
            id = R.id.items_in_your_cart_label;
            AppCompatTextView itemsInYourCartLabel = ViewBindings.findChildViewById(main, id);
            if (itemsInYourCartLabel == null) break bind;
            id = R.id.maker_color;
            ConstraintLayout makerColor = ViewBindings.findChildViewById(main, id);
            if (makerColor == null) break bind;
            id = R.id.maker_image;
            CircleImageView makerImage = ViewBindings.findChildViewById(main, id);
            if (makerImage == null) break bind;
            id = R.id.maker_other_text;
            TextView makerOtherText = ViewBindings.findChildViewById(main, id);
            if (makerOtherText == null) break bind;
            id = R.id.mukafaa_label;
            TextView mukafaaLabel = ViewBindings.findChildViewById(main, id);
            if (mukafaaLabel == null) break bind;
            id = R.id.mukafaa_layout;
            LinearLayout mukafaaLayout = ViewBindings.findChildViewById(main, id);
            if (mukafaaLayout == null) break bind;
            id = R.id.mukafaa_remove;
            TextView mukafaaRemove = ViewBindings.findChildViewById(main, id);
            if (mukafaaRemove == null) break bind;
            id = R.id.mukafaa_sar;
            TextView mukafaaSar = ViewBindings.findChildViewById(main, id);
            if (mukafaaSar == null) break bind;
            id = R.id.order_notes;
            EditText orderNotes = ViewBindings.findChildViewById(main, id);
            if (orderNotes == null) break bind;
            id = R.id.order_notes_card;
            CardView orderNotesCard = ViewBindings.findChildViewById(main, id);
            if (orderNotesCard == null) break bind;
            id = R.id.order_notes_label;
            AppCompatTextView orderNotesLabel = ViewBindings.findChildViewById(main, id);
            if (orderNotesLabel == null) break bind;
            id = R.id.order_type_label;
            TextView orderTypeLabel = ViewBindings.findChildViewById(main, id);
            if (orderTypeLabel == null) break bind;
            id = R.id.order_type_location;
            TextView orderTypeLocation = ViewBindings.findChildViewById(main, id);
            if (orderTypeLocation == null) break bind;
            id = R.id.original_price;
            AppCompatTextView originalPrice = ViewBindings.findChildViewById(main, id);
            if (originalPrice == null) break bind;
            id = R.id.place_order;
            MaterialButton placeOrder = ViewBindings.findChildViewById(main, id);
            if (placeOrder == null) break bind;
            id = R.id.plate_number;
            TextView plateNumber = ViewBindings.findChildViewById(main, id);
            if (plateNumber == null) break bind;
            id = R.id.promo_code;
            AppCompatEditText promoCode = ViewBindings.findChildViewById(main, id);
            if (promoCode == null) break bind;
            id = R.id.promo_code_text;
            AppCompatTextView promoCodeText = ViewBindings.findChildViewById(main, id);
            if (promoCodeText == null) break bind;
            id = R.id.promo_item;
            View promoItem = ViewBindings.findChildViewById(main, id);
            if (promoItem == null) break bind;
            // Lookups now search inside the promotion card, and the error reporting follows them.
            parent = promoItem;
            id = R.id.container_promotion;
            if ((ConstraintLayout) ViewBindings.findChildViewById(promoItem, id) == null) break bind;
            id = R.id.guideline2;
            if ((Guideline) ViewBindings.findChildViewById(promoItem, id) == null) break bind;
            id = R.id.image_promotion;
            AppCompatImageView imagePromotion = ViewBindings.findChildViewById(promoItem, id);
            if (imagePromotion == null) break bind;
            id = R.id.ingredients_promotion;
            if ((AppCompatTextView) ViewBindings.findChildViewById(promoItem, id) == null) break bind;
            id = R.id.minus;
            if ((FrameLayout) ViewBindings.findChildViewById(promoItem, id) == null) break bind;
            id = R.id.modifier_items_ingredients_promotion;
            if ((ConstraintLayout) ViewBindings.findChildViewById(promoItem, id) == null) break bind;
            id = R.id.modifier_items_promotion;
            AppCompatTextView modifierItemsPromotion = ViewBindings.findChildViewById(promoItem, id);
            if (modifierItemsPromotion == null) break bind;
            id = R.id.name_promotion;
            AppCompatTextView namePromotion = ViewBindings.findChildViewById(promoItem, id);
            if (namePromotion == null) break bind;
            id = R.id.plus;
            if ((FrameLayout) ViewBindings.findChildViewById(promoItem, id) == null) break bind;
            id = R.id.promotion_delete;
            AppCompatImageButton promotionDelete = ViewBindings.findChildViewById(promoItem, id);
            if (promotionDelete == null) break bind;
            id = R.id.promotion_edit;
            FloatingActionButton promotionEdit = ViewBindings.findChildViewById(promoItem, id);
            if (promotionEdit == null) break bind;
            id = R.id.promotion_notes;
            EditText promotionNotes = ViewBindings.findChildViewById(promoItem, id);
            if (promotionNotes == null) break bind;
            id = R.id.promotion_notes_container;
            LinearLayout promotionNotesContainer = ViewBindings.findChildViewById(promoItem, id);
            if (promotionNotesContainer == null) break bind;
            id = R.id.promotion_quantity;
            AppCompatTextView promotionQuantity = ViewBindings.findChildViewById(promoItem, id);
            if (promotionQuantity == null) break bind;
            id = R.id.quantity_layout_promotion;
            if ((FrameLayout) ViewBindings.findChildViewById(promoItem, id) == null) break bind;
            id = R.id.total_price_promotion;
            AppCompatTextView totalPricePromotion = ViewBindings.findChildViewById(promoItem, id);
            if (totalPricePromotion == null) break bind;
            // The promotion card root must be a CardView, or the cast throws ClassCastException.
            PromotionBinding promotionBinding = new PromotionBinding((CardView) promoItem, imagePromotion,
                    modifierItemsPromotion, namePromotion, promotionDelete, promotionEdit, promotionNotes,
                    promotionNotesContainer, promotionQuantity, totalPricePromotion);
            // Back to the main container for the rest of the content lookups.
            parent = main;
            id = R.id.promo_layout;
            CardView promoLayout = ViewBindings.findChildViewById(main, id);
            if (promoLayout == null) break bind;
            id = R.id.promotional_item_layout;
            FrameLayout promotionalItemLayout = ViewBindings.findChildViewById(main, id);
            if (promotionalItemLayout == null) break bind;
            id = R.id.remove_sched;
            ImageView removeSched = ViewBindings.findChildViewById(main, id);
            if (removeSched == null) break bind;
            id = R.id.rvServiceCharge;
            RecyclerView rvServiceCharge = ViewBindings.findChildViewById(main, id);
            if (rvServiceCharge == null) break bind;
            id = R.id.sched_time;
            AppCompatTextView schedTime = ViewBindings.findChildViewById(main, id);
            if (schedTime == null) break bind;
            id = R.id.subtotal_label;
            AppCompatTextView subtotalLabel = ViewBindings.findChildViewById(main, id);
            if (subtotalLabel == null) break bind;
            id = R.id.subtotal_layout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(main, id) == null) break bind;
            id = R.id.subtotal_price;
            AppCompatTextView subtotalPrice = ViewBindings.findChildViewById(main, id);
            if (subtotalPrice == null) break bind;
            id = R.id.table_number;
            AppCompatTextView tableNumber = ViewBindings.findChildViewById(main, id);
            if (tableNumber == null) break bind;
            id = R.id.table_number_container;
            CardView tableNumberContainer = ViewBindings.findChildViewById(main, id);
            if (tableNumberContainer == null) break bind;
            id = R.id.table_number_label;
            AppCompatTextView tableNumberLabel = ViewBindings.findChildViewById(main, id);
            if (tableNumberLabel == null) break bind;
            id = R.id.table_number_layout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(main, id) == null) break bind;
            id = R.id.top_view;
            if (ViewBindings.findChildViewById(main, id) == null) break bind;
            id = R.id.total_label;
            AppCompatTextView totalLabel = ViewBindings.findChildViewById(main, id);
            if (totalLabel == null) break bind;
            id = R.id.total_loader;
            LottieAnimationView totalLoader = ViewBindings.findChildViewById(main, id);
            if (totalLoader == null) break bind;
            id = R.id.total_price;
            AppCompatTextView totalPrice = ViewBindings.findChildViewById(main, id);
            if (totalPrice == null) break bind;
            id = R.id.total_vat_label;
            AppCompatTextView totalVatLabel = ViewBindings.findChildViewById(main, id);
            if (totalVatLabel == null) break bind;
            id = R.id.vat_label;
            if ((AppCompatTextView) ViewBindings.findChildViewById(main, id) == null) break bind;
            id = R.id.vat_layout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(main, id) == null) break bind;
            id = R.id.vat_price;
            if ((AppCompatTextView) ViewBindings.findChildViewById(main, id) == null) break bind;
            id = R.id.view_underline;
            if (ViewBindings.findChildViewById(main, id) == null) break bind;
            id = R.id.with_sched_layout;
            CardView withSchedLayout = ViewBindings.findChildViewById(main, id);
            if (withSchedLayout == null) break bind;
            // main must be a ConstraintLayout for this cast to succeed.
            CartContentBinding content = new CartContentBinding((ConstraintLayout) main,
                    applyCode, campaignLabel, campaignLayout, campaignName, cartsList,
                    changeVehicle, colorImageSelected, containerDetails, containerOrderTypeMain, couponLayout,
                    couponName, curbsideDesc, curbsideLayout, curbsideSpace, dashed,
                    discountLabel, discountLayout, discountPrice, dotLoader,
                    empty, emptyMessage, emptyTitle, goToMenu,
                    iconCampaign, itemsInYourCartLabel, makerColor, makerImage,
                    makerOtherText, mukafaaLabel, mukafaaLayout, mukafaaRemove, mukafaaSar,
                    orderNotes, orderNotesCard, orderNotesLabel, orderTypeLabel, orderTypeLocation,
                    originalPrice, placeOrder, plateNumber, promoCode, promoCodeText,
                    promotionBinding, promoLayout, promotionalItemLayout, removeSched, rvServiceCharge,
                    schedTime, subtotalLabel, subtotalPrice, tableNumber, tableNumberContainer,
                    tableNumberLabel, totalLabel, totalLoader, totalPrice, totalVatLabel,
                    withSchedLayout);
            // The remaining lookups search the fragment's root view and then the payment panel.
            parent = view;
            id = R.id.panel;
            if ((CardView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.payment_sliding_panel;
            View paymentSlidingPanel = ViewBindings.findChildViewById(view, id);
            if (paymentSlidingPanel == null) break bind;
            parent = paymentSlidingPanel;
            id = R.id.bottom_sliding_layout;
            if ((LinearLayout) ViewBindings.findChildViewById(paymentSlidingPanel, id) == null) break bind;
            id = R.id.calendar_card;
            CardView calendarCard = ViewBindings.findChildViewById(paymentSlidingPanel, id);
            if (calendarCard == null) break bind;
            id = R.id.calendarView;
            MaterialCalendarView calendarView = ViewBindings.findChildViewById(paymentSlidingPanel, id);
            if (calendarView == null) break bind;
            id = company.tap.gosellapi.R.id.cancel_button;
            AppCompatTextView cancelButton = ViewBindings.findChildViewById(paymentSlidingPanel, id);
            if (cancelButton == null) break bind;
            id = company.tap.gosellapi.R.id.confirm_button;
            MaterialButton confirmButton = ViewBindings.findChildViewById(paymentSlidingPanel, id);
            if (confirmButton == null) break bind;
            id = R.id.date_card;
            if ((CardView) ViewBindings.findChildViewById(paymentSlidingPanel, id) == null) break bind;
            id = R.id.date_picker;
            SingleDateAndTimePicker datePicker = ViewBindings.findChildViewById(paymentSlidingPanel, id);
            if (datePicker == null) break bind;
            id = R.id.drag;
            if ((FrameLayout) ViewBindings.findChildViewById(paymentSlidingPanel, id) == null) break bind;
            // The payment panel root must be a NestedScrollView.
            NestedScrollView panelRoot = (NestedScrollView) paymentSlidingPanel;
            id = R.id.pick_a_day_label;
            AppCompatTextView pickADayLabel = ViewBindings.findChildViewById(paymentSlidingPanel, id);
            if (pickADayLabel == null) break bind;
            id = R.id.pick_a_time_label;
            AppCompatTextView pickATimeLabel = ViewBindings.findChildViewById(paymentSlidingPanel, id);
            if (pickATimeLabel == null) break bind;
            id = R.id.sliding_title;
            AppCompatTextView slidingTitle = ViewBindings.findChildViewById(paymentSlidingPanel, id);
            if (slidingTitle == null) break bind;
            PaymentPanelBinding paymentPanel = new PaymentPanelBinding(panelRoot, calendarCard, calendarView,
                    cancelButton, confirmButton, datePicker, pickADayLabel, pickATimeLabel,
                    slidingTitle);
            parent = view;
            id = R.id.sliding_panel;
            SlidingUpPanelLayout slidingPanel = ViewBindings.findChildViewById(view, id);
            if (slidingPanel == null) break bind;
            id = R.id.stubImage;
            ImageView stubImage = ViewBindings.findChildViewById(view, id);
            if (stubImage == null) break bind;
            // The root layout fills two constructor slots, the binding root and rootLayout, which
            // onViewCreated uses for the page background.
            binding = new CartBinding(rootLayout, rootLayout, content, paymentPanel, slidingPanel, stubImage);
            return binding.getRoot();
        }
        // Reached only through a break, with id and parent still set from the lookup that failed.
        String resourceName = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the host's loading dialog, sets the page background and the earn-points label, then
     * starts the presenter. The order matters: start and initialize run before update, which may
     * ask that presenter to load the cart.
     */
    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            BaseActivity baseActivity = !(activity instanceof BaseActivity) ? null : (BaseActivity) activity;
            ShowLoadingDialog action = new ShowLoadingDialog();
            if (baseActivity != null) {
                action.invoke(baseActivity);
            }
        }
        binding.rootLayout.setBackgroundResource(R.color.page_background_color);
        // This label is looked up by id here rather than through the binding.
        TextView earnPoints = view.findViewById(R.id.earn_points);
        TranslationUtils.setTranslatedText("points_you_will_earn", "Points you will earn", earnPoints);
        // Tapping the label opens the earnable points dialog in this fragment's child fragment
        // manager.
        earnPoints.setOnClickListener(v -> new com.ixravel.loyalty.EarnablePointsDialog().show(getChildFragmentManager(), "EarnablePointsDialog"));
        cartPresenter.start();
        cartPresenter.initialize();
        update();
    }

    /**
     * Only DELIVERY shows the address, with the deliver-to label. NONE shows the select prompts,
     * and other order types leave the labels as they are.
     */
    @Override
    public final void updateAddress(@NotNull String address) {
        if (binding.main.orderTypeLabel != null) {
            OrderType type = AppSession.getInstance().getOrderType();
            if (type == OrderType.DELIVERY) {
                ViewHelpers.setLocalizedText("deliver_to", binding.main.orderTypeLabel);
                binding.main.orderTypeLocation.setText(address);
            } else if (type == OrderType.NONE) {
                ViewHelpers.setLocalizedText("select_order_type", binding.main.orderTypeLabel);
                ViewHelpers.setLocalizedText("selected_address", binding.main.orderTypeLocation);
            }
        }
    }

    /**
     * Fills static labels from translation keys with English fallbacks. Several are upper-cased
     * with the device's default locale, so e.g. a translated "cancel" shows as "CANCEL".
     */
    @Override
    public final void setupTranslations() {
        TextView changeVehicle = binding.main.changeVehicle;
        String changeVehicleText = AppSession.getInstance().translateOrDefault("change_vehicle", "CHANGE VEHICLE");
        changeVehicle.setText(changeVehicleText.toUpperCase(Locale.getDefault()));
        TranslationUtils.setTranslatedText("your_order_will_be_delivered_to_this_car",
                "Your order will be delivered to this car:", binding.main.curbsideDesc);
        TextView pickADay = binding.paymentSlidingPanel.pickADayLabel;
        String pickADayText = AppSession.getInstance().translateOrDefault("pick_a_day", "PICK A DAY");
        pickADay.setText(pickADayText.toUpperCase(Locale.getDefault()));
        TextView pickATime = binding.paymentSlidingPanel.pickATimeLabel;
        String pickATimeText = AppSession.getInstance().translateOrDefault("pick_a_time", "PICK A TIME");
        pickATime.setText(pickATimeText.toUpperCase(Locale.getDefault()));
        TranslationUtils.setTranslatedText("total_label", "Total:", binding.main.totalLabel);
        TranslationUtils.setTranslatedText("subtotal", "Subtotal", binding.main.subtotalLabel);
        TranslationUtils.setTranslatedText("promo_discount", "Promo Discount", binding.main.discountLabel);
        ButtonLocalizer.setButtonText("apply_code", "APPLY CODE", binding.main.applyCode);
        binding.main.promoCode.setHint(AppSession.getInstance().getTranslationOrDefault("enter_promo_code", "Enter Promo Code"));
        TranslationUtils.setTranslatedText("items_in_your_cart", "ITEMS IN YOUR CART", binding.main.itemsInYourCartLabel);
        TranslationUtils.setTranslatedText("no_order_found", "No order found", binding.main.emptyTitle);
        // The empty-cart message is two translated halves joined by a line break.
        binding.main.emptyMessage.setText(AppSession.getInstance().getTranslationOrDefault("you_can_check_out_our_discounted",
                "You can check out our discounted") + "\n"
                + AppSession.getInstance().getTranslationOrDefault("items_by_pressing_on_the_button_below",
                        "items by pressing on the button below"));
        ButtonLocalizer.setButtonText("go_to_menu", "GO TO MENU", binding.main.goToMenu);
        TranslationUtils.setTranslatedText("total_label", "Total:", binding.main.totalLabel);
        TranslationUtils.setTranslatedText("total_inclusive_vat", "(Total is inclusive of VAT)", binding.main.totalVatLabel);
        ButtonLocalizer.setButtonText("place_order_caps", "PLACE ORDER", binding.main.placeOrder);
        TextView cancel = binding.paymentSlidingPanel.cancelButton;
        String cancelText = AppSession.getInstance().translateOrDefault("cancel", "CANCEL");
        cancel.setText(cancelText.toUpperCase(Locale.getDefault()));
        TextView slidingTitle = binding.paymentSlidingPanel.slidingTitle;
        // This title has no fallback text; whatever getTranslations returns is upper-cased
        // directly.
        String schedulerOrderText = AppSession.getInstance().getTranslations("scheduler_order");
        slidingTitle.setText(schedulerOrderText.toUpperCase(Locale.getDefault()));
        TextView confirm = binding.paymentSlidingPanel.confirmButton;
        String confirmText = AppSession.getInstance().translateOrDefault("confirm_caps", "CONFIRM");
        confirm.setText(confirmText.toUpperCase(Locale.getDefault()));
        TranslationUtils.setTranslatedText("show_promos", "Show Promos", binding.main.campaignLabel);
        binding.main.promoItem.promotionNotes.setHint(AppSession.getInstance().getTranslationOrDefault("add_note", "Add note"));
        TranslationUtils.setTranslatedText("order_notes_caps", "ORDER NOTES", binding.main.orderNotesLabel);
        binding.main.orderNotes.setHint(AppSession.getInstance()
                .getTranslationOrDefault("type_your_notes_here", "Type your notes here, we\u2019ll try our best to follow it"));
        TranslationUtils.setTranslatedText("table_number", "Table Number", binding.main.tableNumberLabel);
        TranslationUtils.setTranslatedText("al_rajhi_mokafaa", "Al Rajhi Mokafa'a", binding.main.mukafaaLabel);
        TranslationUtils.setTranslatedText("remove_caps", "Remove", binding.main.mukafaaRemove);
    }

    /**
     * Configures the scheduling calendar and time picker, attaches the view listeners, sets up
     * both lists, hands cart bar actions to the host and sets up order notes. Calendar setup and
     * list setup each run inside their own try block. A failure there is logged and the later
     * listeners are still attached.
     */
    @Override
    public final void setupViews() {
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                int maxDaysAllowedInAdvanceOrder = AppSession.getInstance().getSettings().getMaxDaysAllowedInAdvanceOrder();
                // A setting of zero is treated as one day; e.g. a value of 3 lets the calendar run
                // from today to three days ahead.
                if (maxDaysAllowedInAdvanceOrder == 0) {
                    maxDaysAllowedInAdvanceOrder = 1;
                }
                binding.paymentSlidingPanel.calendarView.setOnDateChangedListener(this);
                binding.paymentSlidingPanel.calendarView.setShowOtherDates(7);
                Date today = new Date();
                Calendar lastDay = Calendar.getInstance();
                // The last selectable day is counted from now, so with 1 the range ends tomorrow.
                lastDay.add(Calendar.DAY_OF_MONTH, maxDaysAllowedInAdvanceOrder);
                Drawable unavailableBackground = ContextCompat.getDrawable(activity, R.drawable.background_unavailable_dates);
                unavailableDatesDecorator = new UnavailableDatesDecorator(unavailableBackground, maxDaysAllowedInAdvanceOrder);
                // The highlight background is taken from the hidden stub image's drawable.
                Drawable selectedBackground = binding.stubImage.getDrawable();
                selectedDayDecorator = new HighlightDecorator(selectedBackground);
                // Today starts selected, and selectedDate is filled to match, so confirming
                // without a tap schedules for today.
                binding.paymentSlidingPanel.calendarView.setSelectedDate(today);
                selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(today);
                // Limit the selectable range from today to the last day allowed for advance orders.
                MaterialCalendarView stateCalendar = binding.paymentSlidingPanel.calendarView;
                stateCalendar.state().edit().setMinimumDate(today).setMaximumDate(lastDay).commit();
                binding.paymentSlidingPanel.calendarView.setLeftArrowMask(ContextCompat.getDrawable(activity, R.drawable.ic_calendar_arrow_left));
                binding.paymentSlidingPanel.calendarView.setRightArrowMask(ContextCompat.getDrawable(activity, R.drawable.ic_calendar_arrow_right));
                binding.paymentSlidingPanel.calendarView.setDateTextAppearance(R.style.NewDateTextAppearance);
                binding.paymentSlidingPanel.calendarView.setHeaderTextAppearance(R.style.HeaderTextAppearance);
                binding.paymentSlidingPanel.calendarView.setWeekDayTextAppearance(R.style.WeekTextAppearance);
                binding.paymentSlidingPanel.calendarView
                        .setWeekDayFormatter(new ArrayWeekDayFormatter(getResources()
                        .getTextArray(R.array.custom_weekdays_common)));
                MaterialCalendarView calendarView = binding.paymentSlidingPanel.calendarView;
                // Decorators are applied in this order, so the highlight for the chosen day is
                // added last.
                DayViewDecorator[] decorators = {new SelectedDayDecorator(activity), unavailableDatesDecorator, selectedDayDecorator};
                Objects.requireNonNull(calendarView);
                List list = Arrays.asList(decorators);
                if (list != null) {
                    calendarView.addDecorators(list);
                }
                // Shared touch handler for the notes field, supplied by NotesTouchListener.
                binding.main.orderNotes.setOnTouchListener(NotesTouchListener.INSTANCE);
                setupDatePicker();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each click handler is a listener object built with this fragment, so it can call back
        // into the screen; the integer picks which handler the class runs.
        binding.main.removeSched.setOnClickListener(new CartOrderClickListener(this, 0));
        binding.paymentSlidingPanel.cancelButton.setOnClickListener(new CartMenuClickListener(this, 1));
        binding.main.withSchedLayout.setOnClickListener(new CartPromosClickListener(this, 1));
        binding.slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public final void onPanelSlide(@NotNull View panel, float slideOffset) {
            }

            @Override
            public final void onPanelStateChanged(@NotNull View panel, @NotNull SlidingUpPanelLayout.PanelState previousState,
                    @NotNull SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED
                        || newState == SlidingUpPanelLayout.PanelState.HIDDEN) {
                    CartFragment fragment = CartFragment.this;
                    int state = CartFragment.DEFAULT_STATE;
                    Objects.requireNonNull(fragment);
                }
            }
        });
        binding.paymentSlidingPanel.confirmButton.setOnClickListener(new CartCodeClickListener(this, 1));
        binding.main.changeVehicle.setOnClickListener(new CartOrderClickListener(this, 1));
        // The order type row is disabled when the navigation arguments lock the order type, but it
        // keeps its click listener.
        binding.main.containerOrderTypeMain.setEnabled(!getViewModel().lockOrderType);
        binding.main.containerOrderTypeMain.setOnClickListener(new CartMenuClickListener(this, 2));
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Change animations are turned off, so notifyItemChanged in refreshItem rebinds a
                // row without the cross-fade.
                binding.main.cartsList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                RecyclerView.ItemAnimator itemAnimator = binding.main.cartsList.getItemAnimator();
                Objects.requireNonNull(itemAnimator);
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                CartAdapter adapter = cartAdapter = new CartAdapter(activity, cartPresenter);
                binding.main.cartsList.setAdapter(adapter);
                ((RecyclerView) binding.main.root.findViewById(R.id.upsell_list)).setAdapter(upsellAdapter = new UpsellAdapter(cartPresenter));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.main.promoCode.setOnEditorActionListener(new PromoCodeEditorListener(this, 0));
        binding.main.applyCode.setOnClickListener(new CartCodeClickListener(this, 2));
        binding.main.placeOrder.setOnClickListener(new CartOrderClickListener(this, 2));
        binding.main.goToMenu.setOnClickListener(new CartMenuClickListener(this, 0));
        // Redraws the schedule line when a schedule was already chosen before this view was built.
        if (scheduledDate != null) {
            updateScheduleText();
        }
        binding.main.campaignLayout.setOnClickListener(new CartPromosClickListener(this, 0));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The cart bar action is handed to the host when it is a MainActivity, and the check
            // below does the same for a NavigationActivity.
            MainActivity mainActivity = !(activity instanceof MainActivity) ? null : (MainActivity) activity;
            MainCartBarAction mainAction = new MainCartBarAction(this);
            if (mainActivity != null) {
                mainAction.invoke(mainActivity);
            }
        }
        FragmentActivity currentActivity = getActivity();
        if (currentActivity != null) {
            NavigationActivity navigationActivity = !(currentActivity instanceof NavigationActivity) ? null
                    : (NavigationActivity) currentActivity;
            NavigationCartBarAction navigationAction = new NavigationCartBarAction(this);
            if (navigationActivity != null) {
                navigationAction.invoke(navigationActivity);
            }
        }
        // Notes appear only when the setting enables them and the session's maximum length is
        // above zero. The field is pre-filled from the session, and every edit is written back to
        // AppSession, so the text survives leaving the screen.
        if (AppSession.getInstance().getSettings().isCartNotesEnabled()) {
            binding.main.orderNotes.setText(AppSession.getInstance().getCartNotes());
            binding.main.orderNotes.addTextChangedListener(new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable text) {
                    AppSession.getInstance().setCartNotes(text.toString());
                }
            });
            if (AppSession.getInstance().getCartNotesMaxLength() > 0) {
                binding.main.orderNotesLabel.setVisibility(View.VISIBLE);
                binding.main.orderNotesCard.setVisibility(View.VISIBLE);
            } else {
                binding.main.orderNotesLabel.setVisibility(View.GONE);
                binding.main.orderNotesCard.setVisibility(View.GONE);
            }
        } else {
            binding.main.orderNotesLabel.setVisibility(View.GONE);
            binding.main.orderNotesCard.setVisibility(View.GONE);
        }
        binding.main.mukafaaRemove.setOnClickListener(new CartCodeClickListener(this, 0));
    }

    /**
     * Redraws the order type header, the mukafaa row and the table number from AppSession, then
     * asks the presenter for the cart, integrations, totals and coupons.
     */
    @Override
    public final void update() {
        super.update();
        CartContentBinding content = binding.main;
        TextView orderTypeLabel = content.orderTypeLabel;
        if (orderTypeLabel != null) {
            // The curbside card is hidden first; only CURBSIDE with a selected store can show it
            // again, through updateCarDetails.
            content.curbsideLayout.setVisibility(View.GONE);
            OrderType type = AppSession.getInstance().getOrderType();
            // Pickup, dine-in and curbside load store details and show the store name. Without a
            // store the label is replaced by the select-order-type prompt.
            if (type == OrderType.PICKUP) {
                cartPresenter.loadStoreDetails();
                binding.main.orderTypeLabel.setText(AppSession.getInstance().getTranslations("pickup_from_caps"));
                if (AppSession.getInstance().getSelectedStore() == null) {
                    ViewHelpers.setLocalizedText("select_order_type", binding.main.orderTypeLabel);
                    binding.main.orderTypeLocation.setText(AppSession.getInstance()
                            .getTranslationOrDefault("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type"));
                } else {
                    binding.main.orderTypeLocation.setText(AppSession.getInstance().getSelectedStore().getAttributes().getName());
                }
            } else if (type == OrderType.DINE_IN) {
                cartPresenter.loadStoreDetails();
                binding.main.orderTypeLabel.setText(AppSession.getInstance().getTranslations("dine_in_at_caps"));
                if (AppSession.getInstance().getSelectedStore() == null) {
                    ViewHelpers.setLocalizedText("select_order_type", binding.main.orderTypeLabel);
                    binding.main.orderTypeLocation.setText(AppSession.getInstance()
                            .getTranslationOrDefault("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type"));
                } else {
                    binding.main.orderTypeLocation.setText(AppSession.getInstance().getSelectedStore().getAttributes().getName());
                }
            } else if (type == OrderType.DELIVERY) {
                // Delivery shows the first line of the selected address, else the free delivery
                // text, else the prompt.
                cartPresenter.loadDeliveryAddress();
                binding.main.orderTypeLabel.setText(AppSession.getInstance().getTranslations("deliver_to"));
                if (AppSession.getInstance().getSelectedAddress() != null) {
                    binding.main.orderTypeLocation.setText(AppSession.getInstance().getSelectedAddress().getAttributes().getLine1());
                } else if (AppSession.getInstance().getDeliveryAddressText() != null) {
                    binding.main.orderTypeLocation.setText(AppSession.getInstance().getDeliveryAddressText());
                } else {
                    ViewHelpers.setLocalizedText("select_order_type", binding.main.orderTypeLabel);
                    binding.main.orderTypeLocation.setText(AppSession.getInstance()
                            .getTranslationOrDefault("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type"));
                }
            } else if (type == OrderType.CURBSIDE) {
                cartPresenter.loadStoreDetails();
                TextView label = binding.main.orderTypeLabel;
                String curbsideText = AppSession.getInstance().translateOrDefault("curbside_pickup_from_caps", "CURBSIDE PICKUP FROM");
                label.setText(curbsideText.toUpperCase(Locale.getDefault()));
                if (AppSession.getInstance().getSelectedStore() != null) {
                    binding.main.orderTypeLocation.setText(AppSession.getInstance().getSelectedStore().getAttributes().getName());
                    updateCarDetails();
                } else {
                    ViewHelpers.setLocalizedText("select_order_type", binding.main.orderTypeLabel);
                    binding.main.orderTypeLocation.setText(AppSession.getInstance()
                            .getTranslationOrDefault("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type"));
                }
            } else {
                ViewHelpers.setLocalizedText("select_order_type", binding.main.orderTypeLabel);
                binding.main.orderTypeLocation.setText(AppSession.getInstance()
                        .getTranslationOrDefault("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type"));
            }
        }
        if (binding.main.mukafaaLayout != null) {
            // A positive mukafaa amount is shown as a deduction: formatted text of 12.50 becomes
            // -12.50. Text that is "0" or already contains a minus is left as it is. Zero or below
            // hides the row.
            double mukafaaAmount = cartPresenter.getMukafaaAmount();
            if (mukafaaAmount > 0.0) {
                String amount = PriceFormatter.getFormattedPrice(mukafaaAmount).toString();
                if (!"0".equals(amount) && !StringsKt.contains(amount, "-", false)) {
                    amount = "-" + amount;
                }
                binding.main.mukafaaSar.setText(amount);
                binding.main.mukafaaLayout.setVisibility(View.VISIBLE);
            } else {
                binding.main.mukafaaLayout.setVisibility(View.GONE);
            }
        }
        RecyclerView.Adapter adapter = cartAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        CartPresenter presenter = cartPresenter;
        // A dirty cart is not reloaded; the place order button is set from the items the presenter
        // already has.
        if (!cartDirty) {
            presenter.loadCart();
        } else {
            View placeOrder = binding.main.placeOrder;
            placeOrder.setEnabled(presenter.getCartItemCount() > 0);
        }
        cartPresenter.getIntegrations();
        cartPresenter.refreshTotals();
        cartPresenter.loadDigitalCoupons();
        // A selected campaign is re-applied with initialLoad, which is then cleared. Otherwise a
        // dirty cart only recalculates totals.
        if (AppSession.getInstance().getSelectedCampaign() != null) {
            cartPresenter.selectCampaign(initialLoad, AppSession.getInstance().getSelectedCampaign());
            initialLoad = false;
        } else if (cartDirty) {
            cartPresenter.calculateTotals(false, false, null);
        }
        // The return leaves the table number shown; it is the last step, so nothing else is
        // skipped.
        if (binding.main.tableNumberContainer != null) {
            if (AppSession.getInstance().getOrderType() == OrderType.DINE_IN) {
                CharSequence tableNumber = AppSession.getInstance().getDineInTableNumber();
                if (tableNumber.length() > 0) {
                    binding.main.tableNumberContainer.setVisibility(View.VISIBLE);
                    binding.main.tableNumber.setText(AppSession.getInstance().getDineInTableNumber());
                    return;
                }
            }
            binding.main.tableNumberContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the order type screen with the checkout request and the selected store id, an empty
     * text when none is set. It registers a one-shot listener that resumes checkout when the
     * result asks for it and the cart has items. Unlike goToSignIn, the resumed click does not
     * check that the customer is logged in.
     */
    @Override
    public final void goToOrderType(boolean checkout) {
        dismissDialogs();
        checkoutPending = false;
        final class OrderTypeResultListener extends Lambda implements Function2 {
            OrderTypeResultListener() {
                super(2);
            }

            @Override
            public final Object invoke(Object key, Object result) {
                Bundle bundle = (Bundle) result;
                FragmentKt.clearFragmentResultListener(CartFragment.this, OrderTypeFragment.RESULT_KEY);
                checkoutPending = bundle.containsKey("checkout") ? bundle.getBoolean("checkout", false) : false;
                if (checkoutPending) {
                    Collection cart = AppSession.getInstance().getCart();
                    if (!cart.isEmpty()) {
                        cartDirty = true;
                        binding.main.placeOrder.performClick();
                    } else {
                        checkoutPending = false;
                    }
                } else {
                    checkoutPending = false;
                }
                return Unit.INSTANCE;
            }
        }
        // Registered before navigating, so the result cannot be missed.
        FragmentKt.setFragmentResultListener(this, OrderTypeFragment.RESULT_KEY, new OrderTypeResultListener());
        String storeId = AppSession.getSelectedStoreId();
        if (storeId == null) {
            storeId = "";
        }
        NavController navController = NavHostFragment.findNavController(this);
        NavDestination navGraph = navController.getCurrentDestination();
        if (navGraph != null) {
            NavAction action = navGraph.getAction(R.id.action_cart_to_order_type);
            if (action != null) {
                int destId = 0;
                Integer actionId = action.getDestinationId();
                if (actionId != null) {
                    destId = actionId;
                }
                NavGraph directions;
                if (navGraph instanceof NavGraph) {
                    directions = (NavGraph) navGraph;
                } else {
                    directions = navGraph.getParent();
                }
                if (destId != 0 && directions != null && directions.findNode(destId) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fromCart", true);
                    bundle.putBoolean("checkout", checkout);
                    bundle.putString("storeId", storeId);
                    navController.navigate(R.id.action_cart_to_order_type, bundle, null);
                }
            }
        }
    }

    /**
     * Like showOrderError, but the alert joins the messages with line breaks: ["A", "B"] shows as
     * "A" and "B" on two lines.
     */
    @Override
    public final void showErrorList(@NotNull List<String> list) {
        checkoutPending = false;
        View placeOrder = binding.main.placeOrder;
        placeOrder.setEnabled(cartPresenter.getCartItemCount() > 0);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
            Function1<BaseActivity, Unit> action = host -> {
                host.dismissDialogs();
                host.showAlertDialog(null, String.join("\n", list));
                return Unit.INSTANCE;
            };
            if (baseActivity != null) {
                action.invoke(baseActivity);
            }
        }
    }

    /**
     * When the promo dialog is already on screen it only receives the new loading state, coupons
     * and selection. Otherwise a clean cart builds a new dialog, and it opens only if the host's
     * selected tab is the cart. A dirty cart opens nothing and just clears the flag, so a later
     * call may show the dialog.
     */
    @Override
    public final void showDigitalCoupons(boolean loading, @NotNull List<? extends Campaign> digitalCoupons, int selectedIndex) {
        try {
            DialogFragment currentDialog = orderDialog;
            if (currentDialog != null) {
                if (currentDialog.getDialog() != null) {
                    Dialog dialog = orderDialog.getDialog();
                    if (dialog.isShowing()) {
                        orderDialog.updatePromoState(loading, false, selectedIndex, (List) digitalCoupons);
                        return;
                    }
                }
            }
            if (!cartDirty) {
                // Callbacks from the promo dialog. Each marks the cart dirty, so the update that
                // follows recalculates instead of reopening the dialog.
                CartPromoDialogFragment.PromoListener listener = new CartPromoDialogFragment.PromoListener() {
                    @Override
                    public final void onPromoToggled(boolean refresh, int index) {
                        CartFragment fragment = CartFragment.this;
                        fragment.cartDirty = true;
                        try {
                            DialogFragment promoDialog = fragment.orderDialog;
                            if (promoDialog != null) {
                                promoDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        FragmentActivity activity = CartFragment.this.getActivity();
                        if (activity != null) {
                            ActivityActions.runIfPresent(!(activity instanceof BaseActivity) ? null : (BaseActivity) activity,
                                    new ShowLoadingDialog());
                        }
                        // The presenter refreshes the cart only when the dialog asks. Then, after
                        // 200 ms, PromoRowRunnable is posted for the index when it falls inside
                        // the cart item list.
                        if (refresh) {
                            CartFragment.this.cartPresenter.refreshCart();
                        }
                        if (index < CartFragment.this.cartPresenter.getCartItems().size()) {
                            Handler handler = new Handler();
                            handler.postDelayed(new PromoRowRunnable(CartFragment.this, index), 200L);
                        }
                    }

                    @Override
                    public final void onClearPromo() {
                        CartFragment fragment = CartFragment.this;
                        fragment.cartDirty = true;
                        DialogFragment promoDialog = fragment.orderDialog;
                        // No null check is needed here, because orderDialog is assigned before the
                        // dialog that calls this listener is shown.
                        promoDialog.dismiss();
                        // Clears every coupon and campaign field in the session before the null
                        // campaign is applied and the cart refreshed, so the refresh sees no
                        // promo.
                        AppSession.getInstance().setCouponCode(null);
                        AppSession.getInstance().setCouponId(null);
                        AppSession.getInstance().setCouponType(null);
                        AppSession.getInstance().setCouponValue(null);
                        AppSession.getInstance().setCampaign(null);
                        CartFragment.this.applyCampaign(null);
                        CartFragment.this.cartPresenter.refreshCart();
                    }

                    @Override
                    public final void onClose() {
                        DialogFragment promoDialog = CartFragment.this.orderDialog;
                        if (promoDialog != null) {
                            try {
                                promoDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };
                CartPromoDialogFragment promoDialog = new CartPromoDialogFragment();
                promoDialog.isLoading = loading;
                promoDialog.campaigns = (List<Campaign>) digitalCoupons;
                promoDialog.listener = listener;
                promoDialog.selectedIndex = selectedIndex;
                orderDialog = promoDialog;
                // Not cancelable, so the dialog closes only through its own listener callbacks.
                promoDialog.setCancelable(false);
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // Filled by the activity with the id of the selected navigation tab.
                    Ref.ObjectRef selectedTab = new Ref.ObjectRef<>();
                    FragmentActivity mainCandidate = getActivity();
                    if (mainCandidate != null) {
                        // Each host type gets a chance to fill the tab id; a host that is neither
                        // leaves it null, and then the dialog is not shown.
                        ActivityActions.runIfPresent(!(mainCandidate instanceof MainActivity) ? null : (MainActivity) mainCandidate,
                                new CaptureMainActivity(selectedTab));
                    }
                    FragmentActivity navigationCandidate = getActivity();
                    if (navigationCandidate != null) {
                        ActivityActions.runIfPresent(navigationCandidate instanceof NavigationActivity
                                ? (NavigationActivity) navigationCandidate : null, new CaptureNavigationActivity(selectedTab));
                    }
                    Integer selectedTabId = (Integer) selectedTab.element;
                    if (selectedTabId != null && selectedTabId.intValue() == R.id.nav_cart) {
                        DialogFragment dialogToShow = orderDialog;
                        if (dialogToShow != null) {
                            // Shown in the activity's fragment manager, tagged with the dialog's
                            // class name.
                            dialogToShow.show(activity.getSupportFragmentManager(), CartPromoDialogFragment.class.toString());
                        }
                    }
                }
            } else {
                cartDirty = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the curbside card when the session holds a car, with plate, maker and color. With no
     * car, nothing changes.
     */
    public final void updateCarDetails() {
        CustomerCar car = AppSession.getInstance().getCustomerCar();
        if (car != null) {
            binding.main.curbsideLayout.setVisibility(View.VISIBLE);
            String plateNumber = car.attributes.plateNumber;
            TextView plateView;
            String plateText;
            // A missing plate number shows as empty text instead of the word null.
            if (plateNumber != null && plateNumber.length() != 0) {
                plateView = binding.main.plateNumber;
                plateText = car.attributes.plateNumber;
            } else {
                plateView = binding.main.plateNumber;
                plateText = "";
            }
            plateView.setText(plateText);
            String carMakerId = car.attributes.carMakerId;
            // A known maker id shows its logo image. Otherwise the maker image area is hidden and
            // the maker's name is shown as text.
            if (carMakerId != null && carMakerId.length() != 0) {
                binding.main.makerColor.setVisibility(View.VISIBLE);
                binding.main.makerOtherText.setVisibility(View.GONE);
                String carMakerImageUri = car.attributes.carMakerImageUri;
                // A logo address that is null, empty, the literal text null in any case, or that
                // points at a default-image.png file is replaced by one fixed default image
                // address.
                if (carMakerImageUri != null && !StringsKt.equals(carMakerImageUri, "null", true)
                        && carMakerImageUri.length() != 0) {
                    String lowerCaseUri = carMakerImageUri.toLowerCase(Locale.getDefault());
                    if (StringsKt.contains(lowerCaseUri, "default-image.png", false)) {
                        carMakerImageUri = "https://cdn.app-assets.example/system/default-image.png";
                    }
                } else {
                    carMakerImageUri = "https://cdn.app-assets.example/system/default-image.png";
                }
                try {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        // Loads the logo at 80 by 80 pixels, center-cropped and disk-cached. Both
                        // listener methods return false, so Glide still sets the image or failure
                        // on the target as usual.
                        com.bumptech.glide.RequestBuilder<Drawable> request = Glide.with(activity)
                                .load(carMakerImageUri).apply(new RequestOptions().override(80, 80)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .apply(RequestOptions.centerCropTransform()).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                });
                        request.into(binding.main.makerImage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                binding.main.makerColor.setVisibility(View.GONE);
                binding.main.makerOtherText.setVisibility(View.VISIBLE);
                binding.main.makerOtherText.setText(car.attributes.carMakerName);
            }
            CircleImageView colorImage = binding.main.colorImageSelected;
            // Any hash signs in the stored color are removed and exactly one is put in front;
            // "ff0000" and "#ff0000" both become "#ff0000".
            StringBuilder builder = new StringBuilder().append('#');
            String color = car.attributes.color;
            colorImage.setImageDrawable(ColorUtils.createColorDrawable(builder.append(StringsKt.replace(color, "#", "", false)).toString()));
        }
    }

    /**
     * The location text comes from the store held in AppSession. PICKUP and DINE_IN show the store
     * name, or the select prompt when no store is set, and NONE shows the prompt. Delivery and
     * curbside return without changes.
     */
    @Override
    public final void updateStoreInfo(@NotNull Store store) {
        if (binding.main.orderTypeLabel != null) {
            OrderType type = AppSession.getInstance().getOrderType();
            TextView locationView;
            String location;
            if (type == OrderType.PICKUP) {
                if (AppSession.getInstance().getSelectedStore() == null) {
                    ViewHelpers.setLocalizedText("select_order_type", binding.main.orderTypeLabel);
                    locationView = binding.main.orderTypeLocation;
                    location = AppSession.getInstance().getTranslations("selected_address");
                } else {
                    ViewHelpers.setLocalizedText("pickup_from_caps", binding.main.orderTypeLabel);
                    locationView = binding.main.orderTypeLocation;
                    location = AppSession.getInstance().getSelectedStore().getAttributes().getName();
                }
            } else if (type != OrderType.DINE_IN) {
                if (type != OrderType.NONE) {
                    return;
                }
                ViewHelpers.setLocalizedText("select_order_type", binding.main.orderTypeLabel);
                locationView = binding.main.orderTypeLocation;
                location = AppSession.getInstance().getTranslations("selected_address");
            } else if (AppSession.getInstance().getSelectedStore() == null) {
                ViewHelpers.setLocalizedText("select_order_type", binding.main.orderTypeLabel);
                locationView = binding.main.orderTypeLocation;
                location = AppSession.getInstance().getTranslations("selected_address");
            } else {
                ViewHelpers.setLocalizedText("dine_in_at_caps", binding.main.orderTypeLabel);
                locationView = binding.main.orderTypeLocation;
                location = AppSession.getInstance().getSelectedStore().getAttributes().getName();
            }
            locationView.setText(location);
        }
    }

    /**
     * Points the calendar back at today while no schedule has been drawn, then sets up the time
     * picker. It shows hours and minutes only, in 12-hour form, in the app language, with the
     * primary color for the chosen value.
     */
    public final void setupDatePicker() {
        if (defaultDateSelected) {
            binding.paymentSlidingPanel.calendarView.setSelectedDate(new Date());
        }
        Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.getTime();
        // currentDate moves to now on every call, but selectedTime is filled only when it has no
        // value yet.
        Date now = currentDate = Calendar.getInstance().getTime();
        if (selectedTime == null) {
            selectedTime = now;
        }
        binding.paymentSlidingPanel.datePicker.addOnDateChangedListener(new ScheduleTimeListener(this));
        binding.paymentSlidingPanel.datePicker.setCustomLocale(new Locale(LocaleConfig.getInstance().getLanguage()));
        binding.paymentSlidingPanel.datePicker.setIsAmPm(true);
        binding.paymentSlidingPanel.datePicker.setDisplayDays(false);
        binding.paymentSlidingPanel.datePicker.setSelectorColor(Color.WHITE);
        binding.paymentSlidingPanel.datePicker.setDisplayYears(false);
        binding.paymentSlidingPanel.datePicker.setDefaultDate(currentDate);
        binding.paymentSlidingPanel.datePicker.setTextSize(getResources().getDimensionPixelSize(company.tap.gosellapi.R.dimen.font_size_16sp));
        binding.paymentSlidingPanel.datePicker.setDisplayMonths(false);
        binding.paymentSlidingPanel.datePicker.setTextColor(getResources().getColor(R.color.silver_chalice));
        // The primary color must be a color text Color.parseColor accepts, or this throws
        // IllegalArgumentException.
        binding.paymentSlidingPanel.datePicker.setSelectedTextColor(Color.parseColor(AppSession.getInstance().getPrimaryColor()));
        binding.paymentSlidingPanel.datePicker.setTypeface(AppFonts.current.typeface);
        int maxDaysAllowedInAdvanceOrder = AppSession.getInstance().getSettings().getMaxDaysAllowedInAdvanceOrder();
        // With zero or one day allowed, the day card and its label are hidden, leaving only the
        // time to pick.
        if ((maxDaysAllowedInAdvanceOrder == 0 ? 1 : maxDaysAllowedInAdvanceOrder) == 1) {
            binding.paymentSlidingPanel.calendarCard.setVisibility(View.GONE);
            binding.paymentSlidingPanel.pickADayLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Static helper for the promo code listeners. It shows the host's loading dialog, lower-cases
     * the entered code with the default locale and sends it to the presenter for validation; e.g.
     * "SAVE10" is sent as "save10".
     */
    public static final void applyPromoCode(CartFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ActivityActions.runIfPresent(!(activity instanceof BaseActivity) ? null : (BaseActivity) activity, new ShowLoadingDialog());
        }
        CartPresenter presenter = fragment.cartPresenter;
        Editable text = fragment.binding.main.promoCode.getText();
        // A null editable text throws NullPointerException here instead of sending a null code.
        Objects.requireNonNull(text);
        String code = String.valueOf(text);
        String lowerCaseCode = code.toLowerCase(Locale.getDefault());
        presenter.validatePromoCode(lowerCaseCode);
    }

    /**
     * Only asks a BaseActivity host to dismiss its dialogs, and skips even that while a checkout
     * is pending, so dialogs opened for that checkout stay up.
     */
    @Override
    public final void showCheckoutPrompt() {
        if (!checkoutPending) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ActivityActions.runIfPresent(!(activity instanceof BaseActivity) ? null : (BaseActivity) activity,
                        new DismissDialogs());
            }
        }
    }

    /**
     * Hands the accepted code and its type to AcceptedCouponRunnable on the UI thread.
     */
    @Override
    public final void showCouponResult(@NotNull String couponCode, @NotNull String type) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new AcceptedCouponRunnable(this, couponCode, type, 6));
        }
    }

    /**
     * Re-runs setupDatePicker so the picker default is the current moment each time the panel
     * opens.
     */
    public final void expandSlidingPanel() {
        setupDatePicker();
        binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /**
     * Shows the campaign row when the cart has items. This method does not hide it.
     */
    @Override
    public final void showClearButton() {
        if (cartPresenter.getCartItemCount() > 0) {
            binding.main.campaignLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The position is not used to animate the removal; the toast-style message is shown and the
     * whole list rebinds.
     */
    @Override
    public final void onItemRemoved(int position) {
        String message = AppSession.getInstance().getTranslationOrDefault("removed_item_cart_successfully", "Item removed from cart");
        showMessage(message);
        RecyclerView.Adapter adapter = cartAdapter;
        adapter.notifyDataSetChanged();
    }

    /**
     * The passed list is not read here; the adapter is just told to rebind.
     */
    @Override
    public final void refreshCartItems(@NotNull List<? extends MenuItem> menuItems) {
        RecyclerView.Adapter adapter = cartAdapter;
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks a BaseActivity host to show a delete prompt. Yes removes the item at position through
     * the presenter; no is paired with DismissAction.DISMISS_CART.
     */
    @Override
    public final void confirmRemoveItem(int position) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            BaseActivity baseActivity = !(activity instanceof BaseActivity) ? null : (BaseActivity) activity;
            final class RemoveItemPrompt extends Lambda implements Function1 {
                RemoveItemPrompt() {
                    super(1);
                }

                @Override
                public final Object invoke(Object it) {
                    ((BaseActivity) it)
                            .showDeleteAlertDialog("", AppSession.getInstance().getTranslations("prompt_remove_item"),
                            AppSession.getInstance().getTranslations("yes_caps"),
                            (dialog, which) -> cartPresenter.removeItem(position),
                            AppSession.getInstance().getTranslations("no_caps"), DismissAction.DISMISS_CART);
                    return Unit.INSTANCE;
                }
            }
            RemoveItemPrompt prompt = new RemoveItemPrompt();
            if (baseActivity != null) {
                prompt.invoke(baseActivity);
            }
        }
    }

    /**
     * Shows the new subtotal while the total and discount are replaced by loaders and hidden
     * values until later callbacks fill them.
     */
    @Override
    public final void showTotalPrice(double price) {
        binding.main.subtotalPrice.setText(PriceFormatter.getFormattedPrice(price));
        binding.main.dashed.setVisibility(View.GONE);
        binding.main.originalPrice.setVisibility(View.GONE);
        binding.main.dotLoader.setVisibility(View.VISIBLE);
        binding.main.discountPrice.setVisibility(View.INVISIBLE);
        binding.main.totalPrice.setVisibility(View.INVISIBLE);
        binding.main.totalLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Promotions are fetched only for a loud load of a clean cart. cartDirty is cleared afterwards
     * whatever its value was. Both adapters rebind, and the place order button follows whether the
     * list has items.
     */
    @Override
    public final void onCartLoaded(@NotNull List<? extends MenuItem> menuItems, boolean silent, boolean addressChange) {
        if (!silent && !cartDirty) {
            cartPresenter.fetchPromotions(false);
        }
        cartDirty = false;
        RecyclerView.Adapter adapter = cartAdapter;
        adapter.notifyDataSetChanged();
        upsellAdapter.notifyDataSetChanged();
        cartPresenter.updateCheckoutState(false);
        binding.main.placeOrder.setEnabled(menuItems.size() > 0);
        if (!menuItems.isEmpty()) {
            binding.main.containerDetails.setVisibility(View.VISIBLE);
            binding.main.empty.setVisibility(View.GONE);
            setCartContentVisibility(View.VISIBLE);
            // A campaign is applied only when an order type is chosen and the customer is logged
            // in.
            if (AppSession.getInstance().getOrderType() != OrderType.NONE && CustomerProvider.getInstance().isLoggedIn()) {
                applyCampaign(AppSession.getInstance().getSelectedCampaign());
            }
            if (!AppSession.getInstance().getSettings().isCartNotesEnabled()) {
                binding.main.orderNotesLabel.setVisibility(View.GONE);
                binding.main.orderNotesCard.setVisibility(View.GONE);
            } else {
                binding.main.orderNotesLabel.setVisibility(View.VISIBLE);
                binding.main.orderNotesCard.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty cart hides the details, notes, table number and promotional item and shows
            // the empty state. The curbside spacer copies the curbside card's visibility.
            binding.main.tableNumberContainer.setVisibility(View.GONE);
            binding.main.orderNotesLabel.setVisibility(View.GONE);
            binding.main.orderNotesCard.setVisibility(View.GONE);
            binding.main.promotionalItemLayout.setVisibility(View.GONE);
            binding.main.containerDetails.setVisibility(View.GONE);
            CartContentBinding content = binding.main;
            View curbsideSpace = content.curbsideSpace;
            View curbsideLayout = content.curbsideLayout;
            curbsideSpace.setVisibility(curbsideLayout.getVisibility());
            View empty = binding.main.empty;
            empty.setVisibility(View.VISIBLE);
            setCartContentVisibility(View.GONE);
        }
        // Address-change loads and loads during a pending checkout do not call the prompt.
        if (!addressChange && !checkoutPending) {
            showCheckoutPrompt();
        }
    }

    /**
     * Posts ReloadCartRunnable to the UI thread, and does nothing while detached from an activity.
     */
    @Override
    public final void reloadCart() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ReloadCartRunnable(this, 0));
        }
    }

    @Override
    public final void hideDiscount() {
        binding.main.mukafaaLayout.setVisibility(View.GONE);
    }

    /**
     * Errors and plain messages use different runnables; both need an attached activity and do
     * nothing otherwise.
     */
    @Override
    public final void showErrorMessage(@NotNull String error) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new MessageRunnable(this, error, 6));
        }
    }

    @Override
    public final void showMessage(@NotNull String message) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new dialogs.DialogRunnable(this, message, 9));
        }
    }

    /**
     * A position of -1 rebinds the whole list; any other value rebinds that one row.
     */
    @Override
    public final void refreshItem(int position) {
        if (position != -1) {
            RecyclerView.Adapter adapter = cartAdapter;
            adapter.notifyItemChanged(position);
        } else {
            RecyclerView.Adapter adapter = cartAdapter;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    @Nullable
    public final String getTranslation(@NotNull String key) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            return StringResources.getString(activity, key);
        }
        return null;
    }

    @Override
    public final void applyCampaign(@Nullable Campaign campaign) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new AppliedCampaignRunnable(this, campaign, 4));
        }
    }

    /**
     * The runnable takes the amounts in its own argument order, so a new field must be passed in
     * the matching slot.
     */
    @Override
    public final void updateCharges(boolean includeVat, double total, double subtotal, double serviceFees,
            @NotNull ArrayList charges, double taxAmount) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ChargesRunnable(subtotal, serviceFees, this, total, includeVat, taxAmount, charges));
        }
    }

    /**
     * Only the VAT note's visibility follows the flag; the text argument is not used.
     */
    @Override
    public final void setSpecialInstructionsVisible(boolean visible, @NotNull CharSequence text) {
        binding.main.totalVatLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results carrying this request code redraw the curbside car details; other codes are
        // passed to the superclass only.
        if (requestCode == 999) {
            updateCarDetails();
        }
    }

    /**
     * Refreshes the host's cart badge and recalculates totals when a mukafaa amount is set. It
     * re-shows the table number for a dine-in order that has one, and enables place order when
     * items exist. A pending payment-settings change runs one full update.
     */
    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ActivityActions.runIfPresent(!(activity instanceof MainActivity) ? null : (MainActivity) activity,
                    (Function1<MainActivity, Unit>) main -> {
                        main.refreshCartBadge();
                        return Unit.INSTANCE;
                    });
        }
        FragmentActivity currentActivity = getActivity();
        if (currentActivity != null) {
            ActivityActions.runIfPresent(!(currentActivity instanceof NavigationActivity) ? null
                    : (NavigationActivity) currentActivity, (Function1<NavigationActivity, Unit>) navigation -> {
                        navigation.refreshCartBadge();
                        return Unit.INSTANCE;
                    });
        }
        if (cartPresenter.getMukafaaAmount() > 0.0) {
            cartPresenter.calculateTotals(false, false, null);
        }
        tableNumber:
        {
            if (AppSession.getInstance().getOrderType() == OrderType.DINE_IN) {
                CharSequence dineInTableNumber = AppSession.getInstance().getDineInTableNumber();
                if (dineInTableNumber.length() != 0) {
                    binding.main.tableNumberContainer.setVisibility(View.VISIBLE);
                    binding.main.tableNumber.setText(AppSession.getInstance().getDineInTableNumber());
                    break tableNumber;
                }
            }
            binding.main.tableNumberContainer.setVisibility(View.GONE);
        }
        // Only enables the button; a cart with no items leaves its current state unchanged.
        if (cartPresenter.getCartItemCount() > 0) {
            binding.main.placeOrder.setEnabled(true);
        }
        if (PaymentSettings.updateRequired || PaymentSettings.refreshRequired) {
            // Both flags are cleared before update runs, so this resume handles the change only
            // once.
            PaymentSettings.updateRequired = false;
            PaymentSettings.refreshRequired = false;
            update();
        }
    }

    /**
     * Shows the price before discount with the strike line. The sign and text form come from
     * formatSignedPrice with the inText flag.
     */
    @Override
    public final void showDiscountAmount(boolean inText, double amount) {
        binding.main.originalPrice.setText(PriceFormatter.Companion.formatSignedPrice(amount, true, inText));
        binding.main.originalPrice.setVisibility(View.VISIBLE);
        binding.main.dashed.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setPresenter(Object presenter) {
        // A presenter of another type fails here with ClassCastException.
        cartPresenter = (CartPresenter) presenter;
    }

    @Override
    public final void setupFonts() {
    }

    /**
     * Dismisses the promo dialog and the alert when they are on screen, through their Dialog
     * objects rather than the fragments; dialogs that are missing or hidden are skipped.
     */
    public final void dismissDialogs() {
        DialogFragment promoDialog = orderDialog;
        if (promoDialog != null) {
            Dialog dialog = promoDialog.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        DialogFragment alert = alertDialog;
        if (alert != null) {
            Dialog dialog = alert.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Opens the cart row that holds the given item through the host, after its dialogs are closed.
     * The price argument is not read.
     */
    @Override
    public final void openPromotion(@Nullable MenuItem item, double price) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            BaseActivity baseActivity = !(activity instanceof BaseActivity) ? null : (BaseActivity) activity;
            Function1<BaseActivity, Unit> action = host -> {
                host.dismissDialogs();
                openMenuItem(cartPresenter.getCartItems().indexOf(item));
                return Unit.INSTANCE;
            };
            if (baseActivity != null) {
                action.invoke(baseActivity);
            }
        }
    }

    /**
     * Returns the lazily parsed navigation arguments; the first call throws when the fragment has
     * no arguments.
     */
    public final CartFragmentArgs getViewModel() {
        return (CartFragmentArgs) viewModelDelegate.getValue();
    }

    @Override
    public final void onMenuItemSelected(@NotNull MenuItem menuItem) {
        Activity activity = getActivity();
        if (activity != null) {
            // Posts EditCartItemRunnable to the UI thread with the selected item.
            activity.runOnUiThread(new EditCartItemRunnable(menuItem, this, 13));
        }
    }

    /**
     * Switches the items label, promo card and cart list together between the filled and empty
     * cart states.
     */
    public final void setCartContentVisibility(int visibility) {
        binding.main.itemsInYourCartLabel.setVisibility(visibility);
        binding.main.promoLayout.setVisibility(visibility);
        binding.main.cartsList.setVisibility(visibility);
    }

    /**
     * Builds the schedule line as HTML with the date and time wrapped in font tags of the accent
     * color, e.g. "Order scheduled for: " then the colored date, "at" and the colored time.
     * Html.fromHtml renders the colors. The layout is then shown, and the default-date flag is
     * cleared, so later panel openings keep the chosen day. A missing activity skips everything,
     * and failures are only logged.
     */
    public final void updateScheduleText() {
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                String color = ThemeColors.getAccentColor(activity);
                String scheduledFor = AppSession.getInstance().getTranslationOrDefault("order_scheduled_for", "Order scheduled for:");
                String at = AppSession.getInstance().getTranslationOrDefault("at", "at");
                String date = DateFormatter.formatDate(selectedDate);
                String time = DateFormatter.formatTime(selectedTime);
                String coloredDate = "<font color=" + color + ">" + date + "</font>";
                String coloredTime = "<font color=" + color + ">" + time + "</font>";
                binding.main.schedTime.setText(Html.fromHtml(scheduledFor + " " + coloredDate + " " + at + " " + coloredTime));
                binding.main.withSchedLayout.setVisibility(View.VISIBLE);
                defaultDateSelected = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
