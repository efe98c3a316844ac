/*
 * Routes a button click to one of several screens or dialogs, using the integer kind to pick the
 * action and casting the stored target to the class that action expects. Each branch reads that
 * screen's own fields, such as a listener, a presenter or its view binding, and calls its methods,
 * so the target must already be set up before the click arrives. An unset presenter or binding
 * raises the exception that the property accessor would raise. A few branches catch exceptions and
 * only print them.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import databinding.NewMenuBinding;

import com.charrmuhammar.androidapp.R;
import com.nguyenhoanglam.imagepicker.helper.DeviceHelper;
import com.ixravel.account.views.ChangePasswordActivity;
import com.ixravel.base.BaseActivity;
import com.ixravel.curbside.CurbsideFragment;
import com.ixravel.digitalcoupons.views.DigitalCouponFragment;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.history.views.CancelOrderDialog;
import com.ixravel.history.views.OrderFragment;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.loyalty.LoyaltyQrActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.subscription.subhome.views.NutritionFactsDialogFragment;
import com.ixravel.summary.OrderSummaryActivity;
import com.ixravel.verification.views.VerifyCodeDialogFragment;
import com.ixravel.auth.views.AuthFragment;

import coupons.DigitalCouponsPresenter;

import app.ui.dialogs.DismissAction;
import coupondialogs.ReplaceDiscountListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import core.AppSession;

import carddialogs.SavedCardsDialogFragment;
import paymentdialogs.PaymentSummaryDialogFragment;

import paymentsummary.PaymentSummaryPresenter;

import loyaltycontract.LoyaltyPresenter;


/**
 * One instance is bound to one target and one action for its whole life, since both fields are
 * final and nothing else is stored.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * The screen or dialog the click acts on; a target whose class does not match kind fails with
     * ClassCastException only when the click happens.
     */
    public final Object target;
    // Selects which click action onClick performs on the target.
    public final int kind;

    /**
     * The pairing of target and kind is not checked here. Kinds 3 to 15 have their own branch; any
     * other value does nothing.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                // Unlike most branches there is no null check here, so a null target fails inside
                // onBackPressed with NullPointerException.
                final ChangePasswordActivity activity = (ChangePasswordActivity) target;
                final int value = ChangePasswordActivity.DEFAULT_VALUE;
                activity.onBackPressed();
                break;
            }
            case 4: {
                final AuthFragment authFragment = (AuthFragment) target;
                final int value5 = AuthFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(authFragment, "this$0");
                // The fragment's listener must have been assigned by the time of the click;
                // checkNotNull throws NullPointerException if it is null.
                final AuthFragment.AuthListener listener = authFragment.listener;
                Intrinsics.checkNotNull(listener);
                listener.onActionClick();
                break;
            }
            case 5: {
                final CurbsideFragment curbsideFragment = (CurbsideFragment) target;
                final int value6 = CurbsideFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(curbsideFragment, "this$0");
                curbsideFragment.onActionButtonClick();
                break;
            }
            case 6: {
                final DigitalCouponFragment couponFragment = (DigitalCouponFragment) target;
                final int value2 = DigitalCouponFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(couponFragment, "this$0");
                try {
                    // A fragment that is not attached has no activity, and the click then does
                    // nothing at all.
                    final BaseActivity activity2 = (BaseActivity) couponFragment.getActivity();
                    if (activity2 != null) {
                        // Only one discount may be applied at a time: if one already is, the user
                        // is asked to confirm replacing it, and the listener gets both the
                        // activity and the fragment so it can carry on after "yes". The message
                        // text comes from the session's strings, falling back to the inline
                        // English text.
                        if (AppSession.getInstance().getAppliedDiscount() != null) {
                            activity2.showPromptAlertDialog("", AppSession.getInstance().getStringOrDefault("one_discount_only_message", "You can only apply one discount at a time. Currently applied discount will be removed"), AppSession.getInstance().getString("yes_caps"), new ReplaceDiscountListener(activity2, couponFragment), AppSession.getInstance().getString("no_caps"), DismissAction.DISMISS_OPTION_1);
                        } else {
                            // The loading dialog is shown before the coupon request; this method
                            // does not close it.
                            activity2.showLoadingDialog();
                            DigitalCouponsPresenter digitalCouponsPresenter;
                            digitalCouponsPresenter = couponFragment.digitalCouponsPresenter;
                            if (digitalCouponsPresenter != null) {
                                digitalCouponsPresenter.applyCoupon();
                            } else {
                                // This runs inside the try, so the exception for an uninitialised
                                // presenter is caught below and only printed.
                                Intrinsics.throwUninitializedPropertyAccessException("digitalCouponsPresenter");
                                throw null;
                            }
                        }
                    }
                } catch (Exception t) {
                    t.printStackTrace();
                }
                break;
            }
            case 7: {
                final FeedbackActivity activity3 = (FeedbackActivity) target;
                final int value3 = FeedbackActivity.DEFAULT_RESULT_CODE;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // Camera permission is requested first, and gallery access is checked only once it
                // is held.
                if (ContextCompat.checkSelfPermission(activity3, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    activity3.cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
                } else {
                    String s;
                    // From API 33 Android splits storage access into per-media permissions, so
                    // image access is requested as READ_MEDIA_IMAGES there and as
                    // READ_EXTERNAL_STORAGE on older versions.
                    if (DeviceHelper.INSTANCE.isMinSdk33()) {
                        s = Manifest.permission.READ_MEDIA_IMAGES;
                    } else {
                        s = Manifest.permission.READ_EXTERNAL_STORAGE;
                    }
                    // The picker opens at once when the permission is already held; otherwise the
                    // gallery launcher asks for it.
                    if (ContextCompat.checkSelfPermission(activity3, s) == PackageManager.PERMISSION_GRANTED) {
                        activity3.openImagePicker();
                    } else {
                        activity3.galleryPermissionLauncher.launch(s);
                    }
                }
                break;
            }
            case 8: {
                final CancelOrderDialog cancelOrderDialog = (CancelOrderDialog) target;
                final int value7 = CancelOrderDialog.defaultValue;
                Intrinsics.checkNotNullParameter(cancelOrderDialog, "this$0");
                // The dialog is dismissed before the listener hears of it. If no listener is set,
                // the Error is thrown after the dismissal, and catch blocks for Exception do not
                // stop it.
                cancelOrderDialog.dismiss();
                final CancelOrderDialog.OnAction listener = cancelOrderDialog.listener;
                if (listener != null) {
                    listener.onBack();
                    break;
                }
                throw new Error("onAction should not be null");
            }
            case 9: {
                final OrderFragment orderFragment = (OrderFragment) target;
                final int value8 = OrderFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(orderFragment, "this$0");
                final FragmentActivity activity4 = orderFragment.getActivity();
                if (activity4 != null) {
                    // orderId is held as text and parsed here, so "1024" is sent as the int extra
                    // 1024, while a null or non-numeric id throws NumberFormatException before the
                    // activity starts.
                    orderFragment.startActivity(new Intent(activity4, LoyaltyActivity.class).putExtra("order_id", Integer.parseInt(orderFragment.orderId)));
                    break;
                }
                break;
            }
            case 10: {
                final com.ixravel.loyalty.LoyaltyQrActivity activity5 = (com.ixravel.loyalty.LoyaltyQrActivity) target;
                final int value9 = com.ixravel.loyalty.LoyaltyQrActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                // An orderId of 0 stands for no order: the click then shows no loading dialog and
                // requests nothing.
                if (activity5.orderId != 0) {
                    activity5.showLoadingDialog();
                    final LoyaltyPresenter loyaltyPresenter = activity5.loyaltyPresenter;
                    if (loyaltyPresenter != null) {
                        loyaltyPresenter.requestQrCode(activity5.orderId);
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("loyaltyPresenter");
                    throw null;
                } else {
                    break;
                }
            }
            case 11: {
                final NewMenuFragment menuFragment = (NewMenuFragment) target;
                final int value10 = NewMenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                // binding is read again before every use, and each read throws the
                // uninitialised-property exception if it is null, so the steps stop partway if the
                // view is torn down.
                final NewMenuBinding binding = menuFragment.binding;
                if (binding != null) {
                    // The click acts only while the close-search button is shown.
                    if (binding.closeSearchButton.getVisibility() == View.VISIBLE) {
                        // The menu is shown again and the search results and empty view are
                        // hidden, so the plain menu content replaces the search screen.
                        menuFragment.showMenu(true);
                        final NewMenuBinding binding2 = menuFragment.binding;
                        if (binding2 != null) {
                            binding2.searchResultsList.setVisibility(View.GONE);
                            final NewMenuBinding binding3 = menuFragment.binding;
                            if (binding3 != null) {
                                binding3.searchEmptyView.setVisibility(View.GONE);
                                final NewMenuBinding binding4 = menuFragment.binding;
                                if (binding4 != null) {
                                    binding4.menuContent.setVisibility(View.VISIBLE);
                                    // When skipSearchReset is set, the steps that collapse the
                                    // search bar are skipped: expanding the app bar, hiding the
                                    // close button and input, clearing focus, resetting the width
                                    // and clearing the text. Search mode is still turned off, and
                                    // the flag is cleared afterwards, so it affects one click
                                    // only.
                                    if (!menuFragment.skipSearchReset) {
                                        final NewMenuBinding binding5 = menuFragment.binding;
                                        if (binding5 != null) {
                                            binding5.appBar.setExpanded(true, true);
                                            final NewMenuBinding binding6 = menuFragment.binding;
                                            if (binding6 != null) {
                                                binding6.closeSearchButton.setVisibility(View.GONE);
                                                final NewMenuBinding binding7 = menuFragment.binding;
                                                if (binding7 != null) {
                                                    binding7.searchInput.setVisibility(View.GONE);
                                                    menuFragment.setSearchFocus(false);
                                                    // A failure while resetting the width is only
                                                    // printed, and clearing the search text still runs
                                                    // afterwards.
                                                    try {
                                                        final Context activity6 = menuFragment.getActivity();
                                                        if (activity6 != null) {
                                                            // The bar goes back to the start width from the
                                                            // dimension resource; this step is skipped if the
                                                            // fragment has no activity.
                                                            menuFragment.setSearchBarWidth(activity6.getResources().getDimensionPixelSize(R.dimen.search_bar_start_width), false);
                                                        }
                                                    } catch (Exception t2) {
                                                        t2.printStackTrace();
                                                    }
                                                    final NewMenuBinding binding8 = menuFragment.binding;
                                                    if (binding8 != null) {
                                                        binding8.searchInput.setText("");
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    // This runs on every click made while the close button is
                                    // visible, whether or not the collapse steps were skipped.
                                    menuFragment.setSearchMode(false);
                                    menuFragment.skipSearchReset = false;
                                    break;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
            case 12: {
                final SavedCardsDialogFragment savedCardsDialog = (SavedCardsDialogFragment) target;
                // In edit mode the click only ends editing. Otherwise a card must be selected, and
                // with none selected the click does nothing.
                if (!savedCardsDialog.editMode) {
                    final CustomerCard card = savedCardsDialog.selectedCard;
                    if (card != null) {
                        // The dialog's listener must be PaymentActivity.CardSelectionCallback, or
                        // the cast fails. It carries the activity and the order id that the
                        // summary is built from.
                        final PaymentActivity.CardSelectionCallback callback = (PaymentActivity.CardSelectionCallback) savedCardsDialog.listener;
                        Objects.requireNonNull(callback);
                        final PaymentActivity this0 = callback.activity;
                        final String paymentData = callback.orderId;
                        final int value11 = PaymentActivity.DEFAULT_VALUE;
                        Objects.requireNonNull(this0);
                        // The presenter and the card are set on the new dialog directly before it
                        // is shown. The dialog is also stored on the activity as
                        // selectionListener, so later code there can reach it.
                        final PaymentSummaryPresenter presenter = new PaymentSummaryPresenter(this0, card, paymentData);
                        final PaymentSummaryDialogFragment selectionListener = new PaymentSummaryDialogFragment();
                        selectionListener.presenter = presenter;
                        selectionListener.card = card;
                        this0.selectionListener = selectionListener;
                        // Made non-cancelable so a back press or an outside touch cannot close the
                        // payment summary. The tag is the class's toString text, "class " followed
                        // by the full class name.
                        selectionListener.setCancelable(false);
                        this0.selectionListener.show(this0.getSupportFragmentManager(), PaymentSummaryDialogFragment.class.toString());
                        break;
                    }
                    break;
                } else {
                    savedCardsDialog.finishEditing();
                    break;
                }
            }
            case 13: {
                final NutritionFactsDialogFragment nutritionFactsDialogFragment = (NutritionFactsDialogFragment) target;
                final int value12 = NutritionFactsDialogFragment.DEFAULT_VALUE;
                // The dialog's onDismiss callback is called directly with its current dialog,
                // which getDialog returns as null when none is showing.
                nutritionFactsDialogFragment.onDismiss(nutritionFactsDialogFragment.getDialog());
                break;
            }
            case 14: {
                final OrderSummaryActivity orderSummaryActivity = (OrderSummaryActivity) target;
                final int value13 = OrderSummaryActivity.DEFAULT_VALUE;
                // The loading dialog opens before either order path; on a parse failure below,
                // dismissDialogs closes it again.
                orderSummaryActivity.showLoadingDialog();
                final boolean scheduled = orderSummaryActivity.isScheduled;
                if (!scheduled) {
                    // An immediate order is stamped with the current time in UTC as "yyyy-MM-dd
                    // HH:mm", so 14:05 on a device at UTC+2 is sent as 12:05. Locale.ENGLISH keeps
                    // the digits ASCII whatever the device locale.
                    final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
                    simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    orderSummaryActivity.presenter.placeOrder(false, simpleDateFormat2.format(new Date()));
                    break;
                } else  {
                    try {
                        final Calendar instance = Calendar.getInstance();
                        final Calendar instance2 = Calendar.getInstance();
                        // scheduledDate must use the 12-hour pattern with an AM/PM marker, such as
                        // a time of "3:30 PM", and it is parsed in the device's default time zone.
                        // The presenter then gets the current time and the scheduled time as two
                        // Calendars.
                        instance2.setTime(new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH).parse(orderSummaryActivity.scheduledDate));
                        orderSummaryActivity.presenter.placeScheduledOrder(instance, instance2, false);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // A configured delay of 0 falls back to 15 minutes. The "(x)" in the
                        // message is replaced with that number, so a setting of 30 reads "minimum
                        // of 30 min".
                        int defaultScheduleDeliveryTime = AppSession.getInstance().getSettings().getDefaultScheduleDeliveryTime();
                        if (defaultScheduleDeliveryTime == 0) {
                            defaultScheduleDeliveryTime = 15;
                        }
                        orderSummaryActivity.showError(AppSession.getInstance().getStringOrDefault("minimum_scheduled_order", "Unable to process order, scheduled order is allowed minimum of (x) min from current time.").replace("(x)", defaultScheduleDeliveryTime + ""));
                        orderSummaryActivity.dismissDialogs();
                    }
                }
                break;
            }
            case 15: {
                final VerifyCodeDialogFragment verifyCodeDialogFragment = (VerifyCodeDialogFragment) target;
                final int defaultNone = VerifyCodeDialogFragment.DEFAULT_NONE;
                // requireDialog throws IllegalStateException when the fragment has no dialog,
                // whereas the getDialog call in the nutrition facts branch passes null instead.
                verifyCodeDialogFragment.onDismiss(verifyCodeDialogFragment.requireDialog());
                break;
            }
        }
    }
}
