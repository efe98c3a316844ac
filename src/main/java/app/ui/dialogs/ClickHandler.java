/*
 * Serves clicks for many unrelated screens through one listener type: kind chooses the action, and
 * target is the activity, fragment or dialog that the action works on. Each click casts target to
 * the class its kind expects, so a mismatched pair fails only when clicked, with a
 * ClassCastException. Most branches first reject a null target, then call into the target's own
 * fields and presenters or into shared singletons such as AppSession, CustomerProvider and
 * AnalyticsHolder. Several branches throw an uninitialized-property error if the click comes
 * before the screen has set those fields.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import databinding.OrderFragmentBinding;

import utils.ViewUtils;

import com.charrmuhammar.androidapp.R;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.auth.views.AuthFragment;
import com.ixravel.auth.views.ForgotPasswordDialogFragment;
import com.ixravel.auth.views.GuestFragment;
import com.ixravel.base.BaseActivity;
import com.ixravel.concepts.views.ConceptsActivity;
import com.ixravel.country.ConfirmConceptSelectionDialog;
import com.ixravel.country.CountriesFragment;
import com.ixravel.curbside.CurbsideFragment;
import com.ixravel.curbside.adapter.CustomerCarAdapter;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.history.views.OrderFragment;
import com.ixravel.cart.views.ShowLoadingDialog;
import com.ixravel.history.views.OrdersFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.notification.views.NotificationsFragment;
import com.ixravel.payment.views.CardPaymentDialogFragment;
import com.ixravel.payment.views.CardPaymentListener;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.ixravel.subscription.subhome.views.FilterOptionsDialogFragment;
import com.ixravel.verification.views.VerifyCodeDialogFragment;

import home.ActionPopularNowToCart;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import coupons.ActionDigitalCouponsToCart;

import passwordreset.PasswordResetPresenter;

import core.AppSession;
import core.CustomerProvider;
import utils.NavigationHelper;
import core.PriceFormatter;

import analytics.AnalyticsLogger;

import analytics.AnalyticsHolder;

import orders.OrdersPresenter;

import app.menu.MenuView;
import app.menu.ActionMenuItemToCart;

import kotlin.jvm.internal.Intrinsics;
import curbside.MainCarChosenAction;
import curbside.NavigationCarChosenAction;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch of onClick; values 0 to 20 each expect a particular target class, and the
     * pairing is checked only by the casts at click time.
     */
    public final int kind;
    /**
     * The screen or dialog the branch acts on; this listener keeps a strong reference to it for as
     * long as the listener itself is held.
     */
    public final Object target;

    /**
     * The pair is fixed when the listener is built. Any kind outside 0 to 20 does nothing.
     */
    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Each case ends with break, so one click runs exactly one action and never falls into the
        // next case.
        switch (kind) {
            case 0:
                AccountActivity activity = (AccountActivity) target;
                int unused0 = AccountActivity.DEFAULT_VALUE;
                // The loading dialog is raised before EditProfileActivity starts, and this branch
                // never hides it again.
                activity.showLoadingDialog();
                Intent intent = new Intent(activity, EditProfileActivity.class);
                intent.putExtra("locations", activity.presenter.getLocations());
                activity.startActivity(intent);
                break;
            case 1:
                EditProfileActivity editActivity = (EditProfileActivity) target;
                int unused1 = EditProfileActivity.DEFAULT_VALUE;
                // The on-screen back control delegates to onBackPressed, so it behaves exactly
                // like the system back key; case 4 does the same for ConceptsActivity.
                editActivity.onBackPressed();
                break;
            case 2:
                GuestFragment guestFragment = (GuestFragment) target;
                int unused2 = GuestFragment.DEFAULT_VALUE;
                // checkNotNullParameter throws if the target is null; most later branches open
                // with the same guard.
                Intrinsics.checkNotNullParameter(guestFragment, "this$0");
                // The field named orderId holds the GoogleSignInClient; checkNotNull throws a
                // NullPointerException if it is still null, and the same check repeats when the
                // field is read again.
                GoogleSignInClient signInClient = guestFragment.orderId;
                Intrinsics.checkNotNull(signInClient);
                signInClient.signOut();
                FragmentActivity guestActivity = guestFragment.getActivity();
                // A detached fragment has no activity, so the loading dialog is skipped; an
                // attached host must be a BaseActivity or the cast throws.
                if (guestActivity != null) {
                    ((BaseActivity) guestActivity).showLoadingDialog();
                }
                signInClient = guestFragment.orderId;
                Intrinsics.checkNotNull(signInClient);
                // Sign-out is requested first, then the client's sign-in intent is launched
                // through resultLauncher, which must already be registered; the outcome arrives in
                // that launcher's callback, not here.
                Intent loginIntent = signInClient.getSignInIntent();
                androidx.activity.result.ActivityResultLauncher<Intent> launcher = guestFragment.resultLauncher;
                Intrinsics.checkNotNull(launcher);
                launcher.launch(loginIntent);
                break;
            case 3:
                AuthFragment authFragment = (AuthFragment) target;
                int unused3 = AuthFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(authFragment, "this$0");
                PasswordResetPresenter resetPresenter = authFragment.authPresenter;
                ForgotPasswordDialogFragment forgotDialog = new ForgotPasswordDialogFragment();
                // The dialog is given the fragment's own authPresenter rather than one of its own,
                // and the fragment keeps it in forgotPasswordDialog for later access.
                forgotDialog.presenter = resetPresenter;
                authFragment.forgotPasswordDialog = forgotDialog;
                // Showing it on the child fragment manager ties the dialog to this fragment's
                // lifecycle; the tag is the name it can be found by.
                forgotDialog.show(authFragment.getChildFragmentManager(), "ForgotPasswordDialogFragment");
                break;
            case 4:
                ConceptsActivity conceptsActivity = (ConceptsActivity) target;
                int unused4 = ConceptsActivity.DEFAULT_POSITION;
                conceptsActivity.onBackPressed();
                break;
            case 5:
                // Cases 5 and 6 pass the clicked view to a static handleClick on the target's
                // class, which holds the real logic.
                ConfirmConceptSelectionDialog.handleClick((ConfirmConceptSelectionDialog) target, v);
                break;
            case 6:
                CountriesFragment.handleClick((CountriesFragment) target, v);
                break;
            case 7:
                CurbsideFragment curbsideFragment = (CurbsideFragment) target;
                int unused5 = CurbsideFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(curbsideFragment, "this$0");
                // Guests get no effect: the car choice is applied only when CustomerProvider
                // reports a logged-in customer.
                if (CustomerProvider.getInstance().isLoggedIn()) {
                    // The size is taken once before the loop; the loop does not stop at the first
                    // match, so duplicate ids would run the actions once per match.
                    int carCount = curbsideFragment.customerCars.size();
                    for (int i = 0; i < carCount; i = i + 1) {
                        String carId = curbsideFragment.customerCars.get(i).id;
                        CustomerCarAdapter adapter = curbsideFragment.customerCarAdapter;
                        Intrinsics.checkNotNull(adapter);
                        // areEqual treats two nulls as equal. Example: cars with ids "a" and "b"
                        // and selectedCarId "b" match only at i = 1, so car b becomes the session
                        // car; a null selectedCarId matches only a car whose id is null.
                        if (Intrinsics.areEqual(carId, adapter.selectedCarId)) {
                            // The chosen car is stored on the shared AppSession before any host is
                            // told, so it is already set when the host actions run.
                            AppSession.getInstance().setCustomerCar(curbsideFragment.customerCars.get(i));
                            FragmentActivity carActivity = curbsideFragment.getActivity();
                            if (carActivity != null) {
                                // Each host check is independent: a MainActivity host gets
                                // MainCarChosenAction, a NavigationActivity host gets
                                // NavigationCarChosenAction, and any other host gets neither,
                                // though the action objects are still built.
                                MainActivity main = (carActivity instanceof MainActivity) ? (MainActivity) carActivity : null;
                                MainCarChosenAction action = new MainCarChosenAction(curbsideFragment);
                                if (main != null) {
                                    action.invoke(main);
                                }
                            }
                            FragmentActivity navActivity = curbsideFragment.getActivity();
                            if (navActivity != null) {
                                NavigationActivity nav = (navActivity instanceof NavigationActivity) ? (NavigationActivity) navActivity : null;
                                NavigationCarChosenAction action = new NavigationCarChosenAction(curbsideFragment);
                                if (nav != null) {
                                    action.invoke(nav);
                                }
                            }
                        }
                    }
                }
                break;
            case 8:
                OrderFragment orderFragment = (OrderFragment) target;
                int unused6 = OrderFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(orderFragment, "this$0");
                // The re_order_this event is logged before the menu-only check, so it is recorded
                // even when the reorder is refused; it needs analytics enabled and a non-null,
                // enabled logger.
                if (ViewUtils.isAnalyticsEnabled()) {
                    AnalyticsLogger logger = AnalyticsHolder.logger;
                    if (logger != null && !logger.isDisabled()) {
                        logger.logEvent("re_order_this", null);
                    }
                }
                // A menu-only store shows the translated message, with the given English text as
                // fallback, and never reaches the reorder.
                if (AppSession.getInstance().getStore().getAttributes().getMenuOnly()) {
                    String menuOnlyMessage = AppSession.getInstance().getTranslation("menu_only_message", "Sorry, ordering is not available at the moment");
                    OrderFragmentBinding binding = orderFragment.binding;
                    if (binding == null) {
                        // This call always throws, so the throw null after it is never reached;
                        // binding must be set before the click, as must ordersPresenter below.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View anchor = binding.contentView;
                    Intrinsics.checkNotNull(anchor);
                    FirebaseService.showMessage(menuOnlyMessage, anchor.getContext());
                } else {
                    FragmentActivity orderActivity = orderFragment.getActivity();
                    if (orderActivity != null) {
                        // The loading dialog appears only for a BaseActivity host; a detached
                        // fragment or any other host skips it but still reorders.
                        BaseActivity baseActivity = (orderActivity instanceof BaseActivity) ? (BaseActivity) orderActivity : null;
                        ShowLoadingDialog action = new ShowLoadingDialog();
                        if (baseActivity != null) {
                            action.invoke(baseActivity);
                        }
                    }
                    OrdersPresenter presenter = orderFragment.ordersPresenter;
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ordersPresenter");
                        throw null;
                    }
                    // reorder() runs after the loading dialog is raised; this branch does not hide
                    // that dialog.
                    presenter.reorder();
                }
                break;
            case 9:
                OrdersFragment ordersFragment = (OrdersFragment) target;
                int unused7 = OrdersFragment.defaultValue;
                Intrinsics.checkNotNullParameter(ordersFragment, "this$0");
                // Pops the current destination of the fragment's nav graph; with nothing to pop,
                // popBackStack returns false and the click has no effect.
                NavHostFragment.findNavController(ordersFragment).popBackStack();
                break;
            case 10:
                com.ixravel.loyalty.LoyaltyFragment fragment = (com.ixravel.loyalty.LoyaltyFragment) target;
                com.ixravel.loyalty.LoyaltyFragment.Companion unused8 = com.ixravel.loyalty.LoyaltyFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Loyalty loyalty = fragment.loyalty;
                // Without loyalty data the label keeps its old text. Otherwise the balance is
                // converted to int, turned into a decimal string and formatted by PriceFormatter
                // before display.
                if (loyalty != null) {
                    int balance = (int) loyalty.getAttributes().getCurrentBalanceAmount();
                    String formatted = PriceFormatter.formatForDisplay(String.valueOf(balance));
                    fragment.getBinding().pointsBalance.setText(formatted);
                }
                break;
            case 11:
                Dialog dialog = (Dialog) target;
                MainActivity.Companion unused9 = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Closes the dialog passed as target; nothing else in MainActivity is touched.
                dialog.dismiss();
                break;
            case 12:
                NavigationActivity navActivity = (NavigationActivity) target;
                int unused10 = NavigationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(navActivity, "this$0");
                // In menu-only stores the cart cannot be opened from here, and view_cart is not
                // logged either, unlike the reorder event above.
                // The brand's setting, as the home page reads it: a store may not be chosen yet.
                if (!AppSession.getInstance().getConfig().getAttributes().getMenuOnly()) {
                    if (ViewUtils.isAnalyticsEnabled()) {
                        AnalyticsLogger logger = AnalyticsHolder.logger;
                        if (logger != null && !logger.isDisabled()) {
                            logger.logEvent("view_cart", null);
                        }
                    }
                    // Chooses the cart route for the current destination; any destination not
                    // listed, the cart itself included, leaves the click without navigation
                    // although view_cart was already logged.
                    switch (navActivity.selectedDestinationId) {
                        case R.id.nav_menu:
                            NavigationHelper helper = NavigationHelper.INSTANCE;
                            NavController navController2 = navActivity.navController;
                            // Every route needs navController to be set; a click before that
                            // throws an uninitialized-property error instead of navigating.
                            if (navController2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            boolean isEnabled = AppSession.getInstance().isDeliverySelected();
                            // The first argument carries the session's delivery selection and the
                            // second is always false on this path.
                            NavDirections directions = new home.ActionMenuToCart(isEnabled, false);
                            helper.navigate(navController2, directions);
                            break;
                        case R.id.nav_favorites:
                            helper = NavigationHelper.INSTANCE;
                            navController2 = navActivity.navController;
                            if (navController2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            isEnabled = AppSession.getInstance().isDeliverySelected();
                            directions = new favorites.ActionFavoritesToCart(isEnabled, false);
                            helper.navigate(navController2, directions);
                            break;
                        case R.id.nav_popular_now:
                            helper = NavigationHelper.INSTANCE;
                            navController2 = navActivity.navController;
                            if (navController2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            isEnabled = AppSession.getInstance().isDeliverySelected();
                            directions = new ActionPopularNowToCart(isEnabled, false);
                            helper.navigate(navController2, directions);
                            break;
                        case R.id.nav_home:
                            helper = NavigationHelper.INSTANCE;
                            navController2 = navActivity.navController;
                            if (navController2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            isEnabled = AppSession.getInstance().isDeliverySelected();
                            directions = new home.ActionHomeToCart(isEnabled, false);
                            helper.navigate(navController2, directions);
                            break;
                        case R.id.nav_digital_coupon:
                            helper = NavigationHelper.INSTANCE;
                            navController2 = navActivity.navController;
                            if (navController2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            // Both coupon destinations pass false for the first argument instead
                            // of reading the delivery selection.
                            directions = new coupons.ActionDigitalCouponToCart(false, false);
                            helper.navigate(navController2, directions);
                            break;
                        case R.id.nav_digital_coupons:
                            helper = NavigationHelper.INSTANCE;
                            navController2 = navActivity.navController;
                            if (navController2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            directions = new ActionDigitalCouponsToCart(false, false);
                            helper.navigate(navController2, directions);
                            break;
                        case R.id.nav_menu_item:
                            helper = NavigationHelper.INSTANCE;
                            navController2 = navActivity.navController;
                            if (navController2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            isEnabled = AppSession.getInstance().isDeliverySelected();
                            directions = new ActionMenuItemToCart(isEnabled, false);
                            helper.navigate(navController2, directions);
                            break;
                    }
                }
                break;
            case 13:
                MenuItemFragment itemFragment = (MenuItemFragment) target;
                int unused11 = MenuItemFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(itemFragment, "this$0");
                MenuView menuPresenter = itemFragment.menuPresenter;
                if (menuPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                    throw null;
                }
                // addToCart is reached only when menuPresenter has been set; otherwise the click
                // throws an uninitialized-property error.
                menuPresenter.addToCart(true);
                break;
            case 14:
                NewMenuFragment menuFragment = (NewMenuFragment) target;
                int unused12 = NewMenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                // Menu-only stores ignore this click without any message, unlike the reorder
                // branch.
                if (!AppSession.getInstance().getStore().getAttributes().getMenuOnly()) {
                    Intent cartIntent = new Intent(menuFragment.getActivity(), NavigationActivity.class);
                    // The cart opens as a new NavigationActivity that the "navigation" extra tells
                    // which destination to show, plus the presenter's isBranchPreselected flag.
                    cartIntent.putExtra("navigation", R.id.nav_cart);
                    MenuView presenter2 = menuFragment.menuPresenter;
                    if (presenter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                        throw null;
                    }
                    boolean isBranchPreselected = presenter2.isBranchPreselected();
                    cartIntent.putExtra("isBranchPreselected", isBranchPreselected);
                    Context ctx = menuFragment.getActivity();
                    // A detached fragment has no activity to start from, so the intent is dropped.
                    if (ctx != null) {
                        ctx.startActivity(cartIntent);
                    }
                }
                break;
            case 15:
                AlertDialog notifDialog = (AlertDialog) target;
                int unused13 = NotificationsFragment.EMPTY_PAGE_INDEX;
                notifDialog.dismiss();
                break;
            case 16:
                sheets.ActionDialog cardDialog = (sheets.ActionDialog) target;
                int unused14 = sheets.ActionDialog.DEFAULT_VALUE;
                // The dialog closes before the listener runs; dismissAllowingStateLoss avoids an
                // IllegalStateException if the host's state has already been saved.
                cardDialog.dismissAllowingStateLoss();
                cardDialog.listener.onAction();
                break;
            case 17:
                // The dialog's listener must be a CardPaymentListener. The payment dialog closes
                // before payment continues with the stored state.
                CardPaymentListener dialogAction = (CardPaymentListener) ((CardPaymentDialogFragment) target).paymentListener;
                // The dialog closed here is the one the payment activity holds in paymentDialog,
                // reached through the listener, not the target object itself.
                dialogAction.paymentActivity.paymentDialog.dismissAllowingStateLoss();
                dialogAction.paymentActivity.continuePayment(dialogAction.state);
                break;
            case 18:
                PreMadeStep1Activity preMadeActivity = (PreMadeStep1Activity) target;
                int unused15 = PreMadeStep1Activity.DEFAULT_VALUE;
                preMadeActivity.finish();
                break;
            case 19:
                FilterOptionsDialogFragment filterDialog = (FilterOptionsDialogFragment) target;
                int unused16 = FilterOptionsDialogFragment.DEFAULT_FLAG;
                // Calls the fragment's onDismiss hook directly with its current dialog instead of
                // dismiss(), so any override of that hook runs on this click.
                filterDialog.onDismiss(filterDialog.getDialog());
                break;
            case 20:
                VerifyCodeDialogFragment verifyDialog = (VerifyCodeDialogFragment) target;
                // Every plus sign is removed after trimming, not only a leading one. Example:
                // prefix " +12 " and number " 345 " give "12" and "345", stored as "12345".
                String phone = verifyDialog.phoneNumberPrefix.getText().toString().trim().replace("+", "");
                verifyDialog.fullPhoneNumber = phone + verifyDialog.phoneNumber.getText().toString().trim();
                // The stored number is trimmed and stripped of plus signs again before
                // normalizeNumber, so a plus typed into the number field is also removed; the
                // request carries the dialog's verificationType.
                verifyDialog.presenter.requestVerificationCode(verifyDialog.verificationType, PriceFormatter.normalizeNumber(verifyDialog.fullPhoneNumber.trim().replace("+", "")));
                break;
        }
    }
}
