/*
 * Exercises the cart tab against the stub server after Home puts two burgers in the cart. openCart
 * starts that app and hands over to cart(). cart() opens the tab, finds the CartFragment inside
 * the nav host, waits for the server's total and lays the rows out so tests can reach them by
 * index. Each test then changes the cart, coupon, promo, an item's choices, schedule, combo,
 * upsell or checkout path. It waits for the server to reprice before reading totals. Cart, coupon
 * and campaign state are read from the shared AppSession singleton.
 */
package com.ixravel.cart.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.auth.views.SignInActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import core.AppSession;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

/**
 * The cart screen over two burgers from the full menu, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {

    /**
     * A new stub server for each test.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Kept so cart() and later steps work on the same MainActivity, including reading the
     * activities it started.
     */
    private MainActivity main;

    /**
     * Adds two burgers from the menu, opens the cart tab and waits for the server's totals.
     */
    private CartFragment openCart() {
        main = Home.startWithTwoBurgersInCart();
        return cart();
    }

    /**
     * Opens the cart tab and waits for the server's totals.
     */
    private CartFragment cart() {
        main.openCart();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity's primary navigation fragment is the nav host; the host's own primary
        // navigation fragment is the screen it shows.
        Fragment host = main.getSupportFragmentManager().getPrimaryNavigationFragment();
        CartFragment cart = (CartFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The total shows only once the server has priced the cart, so it marks the screen as
        // ready to read.
        awaitTotal(cart);
        layout(cart.binding.main.cartsList);
        return cart;
    }

    private static void layout(RecyclerView rows) {
        // An exact 1080 by 1920 size makes the RecyclerView bind its rows, so getChildAt can reach
        // them by index.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
    }

    private static void awaitTotal(CartFragment cart) {
        Answer.until(() -> cart.binding.main.totalPrice.getVisibility() == View.VISIBLE);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Confirmations and server errors both come up as alerts after the server answers, so this
     * waits for the newest dialog to be a showing AlertDialog.
     */
    private static AlertDialog awaitAlert() {
        Answer.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aQuantityChangeIsRepricedByTheServerAndAConfirmedRemovalStaysInTheCart() {
        CartFragment cart = openCart();
        assertEquals("47.00 SAR", text(cart.binding.main.subtotalPrice));
        List<String> totals = Home.visibleTexts(cart.binding.main.containerDetails);
        // Entries 2 to 5 of the details are the delivery and VAT labels and amounts; the first two
        // entries are left out.
        assertEquals(List.of("Delivery", "10.00 SAR", "VAT", "8.55 SAR"), totals.subList(2, 6));
        String totalBefore = text(cart.binding.main.totalPrice);

        // Plus on the first row takes the subtotal from 47.00 to 72.00, so that row's unit price
        // is 25.00 and the second row's total is 22.00.
        cart.binding.main.cartsList.getChildAt(0).findViewById(R.id.plus).performClick();
        Answer.until(() -> text(cart.binding.main.subtotalPrice).equals("72.00 SAR"));
        awaitTotal(cart);
        assertTrue(!totalBefore.equals(text(cart.binding.main.totalPrice)));

        // Removing the second row asks first; confirmed, the row goes and the cart stays open.
        cart.binding.main.cartsList.getChildAt(1).findViewById(R.id.delete).performClick();
        // Confirming removes the second row, leaving 47.00 − 22.00 + 25.00 = 50.00, the first row
        // at two of 25.00.
        awaitAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Answer.until(() -> text(cart.binding.main.subtotalPrice).equals("50.00 SAR"));
        assertEquals(1, AppSession.getInstance().getCartItems().size());
        // After the removal the cart must still be the current destination.
        assertEquals(R.id.nav_cart, NavHostFragment.findNavController(cart).getCurrentDestination().getId());
    }

    @Test
    public void aValidCodeShowsTheDiscountAndAnUnknownOneTheError() {
        CartFragment cart = openCart();
        cart.binding.main.promoCode.setText("WELCOME10");
        cart.binding.main.applyCode.performClick();
        // The coupon row and the discount row both appear once the server accepts the code.
        Answer.until(() -> cart.binding.main.couponLayout.getVisibility() == View.VISIBLE
                && cart.binding.main.discountLayout.getVisibility() == View.VISIBLE);
        // The code is shown lowercased, and a 10.00 discount off the 47.00 subtotal.
        assertEquals("welcome10", text(cart.binding.main.couponName));
        assertEquals("-10.00 SAR", text(cart.binding.main.discountPrice));

        // REMOVE takes the code off; an unknown code then shows the server's error.
        cart.binding.main.applyCode.performClick();
        // The discount row must go before the next code is tried, so the error below belongs to
        // the unknown code alone.
        Answer.until(() -> cart.binding.main.discountLayout.getVisibility() == View.GONE);
        cart.binding.main.promoCode.setText("nope");
        cart.binding.main.applyCode.performClick();
        TextView message = awaitAlert().findViewById(android.R.id.message);
        assertEquals("The coupon code nope is not valid.", text(message));
        // A refused code must not be kept in the session.
        assertEquals(null, AppSession.getInstance().getCouponCode());
    }

    @Test
    public void aPromoAvailedInThePromoDialogIsAppliedToTheCart() {
        CartFragment cart = openCart();
        // The promo dialog opens after the cart loads without any tap, so the test waits until it
        // is showing.
        Answer.until(() -> cart.orderDialog != null && cart.orderDialog.getDialog() != null && cart.orderDialog.getDialog().isShowing());
        Dialog dialog = cart.orderDialog.getDialog();
        RecyclerView promos = dialog.findViewById(R.id.recyclerView);
        // The promo list is laid out as well, so its first row exists to be tapped.
        layout(promos);
        promos.getChildAt(0).performClick();
        dialog.findViewById(R.id.avail).performClick();
        // Weekend Feast takes 9.40 off the 47.00 subtotal, a fifth of it.
        Answer.until(() -> AppSession.getInstance().getCampaign() != null && text(cart.binding.main.discountPrice).equals("-9.40 SAR"));
        assertEquals("Weekend Feast", AppSession.getInstance().getCampaign().getAttributes().getName());

        // REMOVE PROMO in the dialog takes the campaign off the order and its discount off the cart.
        cart.binding.main.campaignLayout.performClick();
        // Tapping the campaign row opens a new dialog; comparing against the first dialog keeps
        // the wait from ending on the old one.
        Answer.until(() -> cart.orderDialog.getDialog() != null && cart.orderDialog.getDialog() != dialog && cart.orderDialog.getDialog().isShowing());
        cart.orderDialog.getDialog().findViewById(R.id.remove).performClick();
        Answer.until(() -> cart.binding.main.discountLayout.getVisibility() == View.GONE);
        assertEquals(null, AppSession.getInstance().getCampaign());
        // With the campaign gone, the subtotal is back to the two burgers' 47.00.
        assertEquals("47.00 SAR", text(cart.binding.main.subtotalPrice));
    }

    @Test
    public void editingARowOpensItsItemWithItsChoicesAndTheRowShowsTheNewOnes() {
        CartFragment cart = openCart();
        View row = cart.binding.main.cartsList.getChildAt(0);
        // Before the edit the first row shows the Single size, once.
        assertEquals("Single(1)", text(row.findViewById(R.id.modifier_items)));
        row.findViewById(R.id.edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = main.getSupportFragmentManager().getPrimaryNavigationFragment();
        // Edit moves to a MenuItemFragment, found in the nav host the same way as the cart.
        MenuItemFragment item = (MenuItemFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        Answer.until(() -> text(item.binding.name).equals("Classic Burger"));
        // Picks the second size and unchecks the first ingredient before adding.
        item.binding.sizeSecond.performClick();
        ((android.widget.CompoundButton) item.binding.ingredientsRecyclerView.getChildAt(0).findViewById(R.id.check)).setChecked(false);
        item.binding.add.performClick();

        // The edit adds 7.00 to the cart, 47.00 becoming 54.00.
        Answer.until(() -> text(cart.binding.main.subtotalPrice).equals("54.00 SAR"));
        // Still two entries, so the edit replaced the row rather than adding one.
        assertEquals(2, AppSession.getInstance().getCartItems().size());
        // The list is laid out again, because the cart redrew its rows after the change.
        layout(cart.binding.main.cartsList);
        row = cart.binding.main.cartsList.getChildAt(0);
        assertEquals("Double(1)", text(row.findViewById(R.id.modifier_items)));
        // The unchecked first ingredient shows on the row as a removal.
        assertEquals("Remove Onion", text(row.findViewById(R.id.ingredients)));
    }

    @Test
    public void aConfirmedDayAndTimeAreShownAsTheSchedule() {
        CartFragment cart = openCart();
        cart.binding.main.withSchedLayout.performClick();
        // One second of looper time lets the sliding panel finish moving up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The panel slides up (its state settles as it is drawn).
        assertEquals(View.VISIBLE, ((View) cart.binding.paymentSlidingPanel.root.getParent()).getVisibility());
        // The time wheel is the first child of the date picker.
        TimePicker wheel = (TimePicker) cart.binding.paymentSlidingPanel.datePicker.getChildAt(0);
        wheel.setHour(19);
        wheel.setMinute(30);
        cart.binding.paymentSlidingPanel.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, cart.binding.main.withSchedLayout.getVisibility());
        // The schedule shows 19:30 in 12-hour form as 7:30 PM, while the stored scheduleTime keeps
        // 19:30.
        assertTrue(text(cart.binding.main.schedTime), text(cart.binding.main.schedTime).endsWith(" at 7:30 PM"));
        assertTrue(cart.scheduleTime.endsWith(" 19:30"));
        // The notice is a DialogFragment in the cart's child manager, found by its tag.
        DialogFragment scheduled = (DialogFragment) cart.getChildFragmentManager().findFragmentByTag("OrderDialogFragment");
        TextView message = scheduled.getDialog().findViewById(android.R.id.message);
        assertEquals("Your order will be placed for the chosen time.", text(message));
    }

    @Test
    public void aCombosChosenDrinkIsPricedByTheServerAndNamedOnItsRow() {
        main = Home.start();
        // Starts from an empty cart with no order type, unlike openCart.
        AppSession.getInstance().clearCart();
        AppSession.getInstance().setOrderType(OrderType.NONE);
        NewMenuFragment menu = Home.openMenu(main);
        // Tab index 3 and adapter position 3 are taken as the same category here.
        menu.binding.tabsLayout.getTabAt(3).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView items = menu.binding.menuRecyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.category_items);
        items.getChildAt(0).findViewById(R.id.container).performClick();
        MenuItemFragment meal = (MenuItemFragment) Home.shown(Home.next(main));
        // The combo has two groups of choices; the second is the drink.
        Answer.until(() -> meal.binding.combosList.getChildCount() == 2);
        // The drink: Orange Juice (+3) for the Cola.
        ((ViewGroup) meal.binding.combosList.getChildAt(1).findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        meal.binding.add.performClick();

        CartFragment cart = cart();
        // 38.00 includes the juice's +3.00, so the combo alone is 35.00.
        assertEquals("38.00 SAR", text(cart.binding.main.subtotalPrice));
        // The row names each chosen part with its count, separated by commas.
        assertEquals("Fries(1), Orange Juice(1)", text(cart.binding.main.cartsList.getChildAt(0).findViewById(R.id.modifier_items)));
    }

    @Test
    public void anUpsellOfferAddedFromTheCartIsAnUpsellLinePricedByTheServer() {
        CartFragment cart = openCart();
        RecyclerView offers = cart.binding.main.root.findViewById(R.id.upsell_list);
        // The upsell list is filled from the server, so the test waits for both offers first.
        Answer.until(() -> offers.getAdapter().getItemCount() == 2);
        layout(offers);
        assertEquals("Fries", text(offers.getChildAt(0).findViewById(R.id.name)));
        offers.getChildAt(0).findViewById(R.id.plus).performClick();
        // One Fries adds 9.00, taking 47.00 to 56.00.
        Answer.until(() -> text(cart.binding.main.subtotalPrice).equals("56.00 SAR"));
        // The upsell is the third cart entry, index 2, after the two burgers.
        MenuItem fries = AppSession.getInstance().getCartItems().get(2);
        assertTrue(fries.getAttributes().isUpsell());
        assertEquals(1, fries.getAttributes().getUpsellQuantity());
    }

    @Test
    public void afterTheSignInThatPlaceOrderAsksForTheCheckoutGoesOn() {
        CartFragment cart = openCart();
        cart.binding.main.placeOrder.performClick();
        // Advances 400 ms of looper time so work posted with a short delay runs before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent signIn = shadowOf(main).getNextStartedActivity();
        // The sign-in is started with checkout true, which carries the checkout on past the
        // sign-in.
        assertTrue(signIn.getBooleanExtra("checkout", false));
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class, signIn).setup().get();
        screen.email.setText("sara@example.com");
        screen.password.setText("demo1234");
        screen.signIn.performClick();
        Answer.until(screen::isFinishing);

        // The cart comes back to the front and goes on to the order type, for the checkout.
        main.onNewIntent(shadowOf(screen).getNextStartedActivity());
        // Runs the navigation that the new intent sets off.
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = NavHostFragment.findNavController(cart);
        assertEquals(R.id.nav_order_type, nav.getCurrentDestination().getId());
        // The order-type screen must get checkout true in its arguments.
        assertTrue(nav.getCurrentBackStackEntry().getArguments().getBoolean("checkout"));
    }
}
