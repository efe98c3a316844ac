/*
 * Tests PaymentActivity and the screens it leads to against the server rule. cart opens the stub's
 * stores all day, starts the home page with two burgers for the given concept, signs a customer
 * in, and sets pickup at the first store and the payment type. pay then builds the activity, keeps
 * its controller in screen, and waits until payment types are loaded and a total is shown. summary
 * and confirm carry on through OrderSummaryActivity to the placed order, and order reads an order
 * back from the server. The default time zone is moved before each test and restored after, so
 * scheduled times stay on the current day.
 */
package com.ixravel.payment.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixravel.browser.BrowserActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.checkout.CheckoutActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.mukafaa_otp.MukafaaOTPActivity;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.summary.OrderSummaryActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.checkout.CheckoutPresenter;
import core.AppSession;
import services.CustomerService;
import services.OrderHistoryService;
import core.CustomerProvider;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @Rule
    public final ServerRule stub = new ServerRule();

    /**
     * The default zone as it was when the test instance was created; signOut puts it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * A time scheduled an hour or two later stays on the same day: the tests run where it is
     * now about noon, whatever the hour.
     */
    @Before
    public void aboutNoonHere() {
        // The offset is 12 minus the current UTC hour, so local time is near noon. At 15:40 UTC
        // the zone is UTC-3, where it is 12:40; at 02:10 UTC it is UTC+10, where it is 12:10.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).getHour())));
    }

    @After
    public void signOut() {
        CustomerProvider.getInstance().setCustomer(null);
        TimeZone.setDefault(zone);
    }

    /**
     * The cart as it hands over to the payment screen: two burgers, a signed-in customer, pickup.
     */
    private MainActivity cart(PaymentType type) {
        return cart(type, 0);
    }

    /**
     * concept selects the concept the home page starts with: 0 by default, and 1 for the
     * saved-card test.
     */
    private MainActivity cart(PaymentType type, int concept) {
        // Orders need an open store, whatever the hour.
        stub.server.setOpenAllDay();
        MainActivity main = Home.startWithTwoBurgersInCart(concept);
        CustomerProvider.getInstance().setCustomer(new Gson().fromJson(stub.server.signIn("+966500000001"), Customer.class));
        AppSession.getInstance().setOrderType(OrderType.PICKUP);
        AppSession.getInstance().setSelectedStore(AppSession.getInstance().getStores().get(0));
        AppSession.getInstance().setPaymentType(type);
        return main;
    }

    /**
     * Controller of the latest PaymentActivity built by pay; it is used to pause and resume the
     * screen around handed-back results, and to reach the screen built inside scheduleInTheCart.
     */
    private ActivityController<PaymentActivity> screen;

    private PaymentActivity pay() {
        // A bare intent holding only a totalPrice of 50.0, unlike the intent the cart sends when
        // it starts the screen.
        return pay(new Intent().putExtra("totalPrice", 50.0));
    }

    private PaymentActivity pay(Intent intent) {
        screen = Robolectric.buildActivity(PaymentActivity.class, intent).setup();
        PaymentActivity payment = screen.get();
        // The wait covers both the loaded payment types and a non-empty total, since the tests
        // read both straight away.
        Answer.until(() -> payment.paymentTypesLoaded && payment.total.getText().length() > 0);
        return payment;
    }

    @Test
    public void aboveTheBrandsCashLimitCashIsNotOffered() {
        cart(PaymentType.NONE);
        // The session's concept goes through JSON so maximum_order_amount_cash can be set to 20.
        // That is below the two burgers' 25 + 22, so the cash card is never created.
        JsonObject concept = new Gson().toJsonTree(AppSession.getInstance().getConcept()).getAsJsonObject();
        concept.addProperty("maximum_order_amount_cash", 20);
        AppSession.getInstance().setConcept(new Gson().fromJson(concept, Concept.class));

        PaymentActivity payment = pay();

        assertNull(payment.cashCard);
        assertNotNull(payment.cardPaymentCard);
    }

    @Test
    public void aCardOnPickupTheBrandNoLongerOffersIsLeftOut() {
        cart(PaymentType.CARD_ON_PICKUP);
        JsonObject application = new Gson().toJsonTree(AppSession.getInstance().getApplication()).getAsJsonObject();
        // pickup_payment_types is reduced to cash and card, so the card-on-pickup type chosen in
        // cart is not offered and its card stays null.
        application.getAsJsonObject("attributes").add("pickup_payment_types", new Gson().toJsonTree(new String[]{"cash", "card"}));
        AppSession.getInstance().setApplication(new Gson().fromJson(application, Application.class));

        PaymentActivity payment = pay();

        assertNull(payment.cardOnOrderTypeCard);
        assertNotNull(payment.cashCard);
    }

    @Test
    public void usingAllPointsLowersTheTotal() {
        cart(PaymentType.CASH);
        PaymentActivity payment = pay();
        String before = payment.total.getText().toString();
        // a pickup order has no delivery row
        assertFalse(Home.visibleTexts(payment.findViewById(android.R.id.content)).contains("Delivery"));

        payment.btnUseAll.performClick();
        // The total updates asynchronously, so the wait needs both points in use and a total text
        // that differs from before.
        Answer.until(() -> payment.pointsUsed > 0 && !payment.total.getText().toString().equals(before));

        assertEquals(View.VISIBLE, payment.redeemedPointsLayout.getVisibility());
        // The shown total is reduced to digits and dots before parsing, so currency text around
        // the number does not break the comparison.
        assertTrue(payment.presenter.getTotal() < Double.parseDouble(before.replaceAll("[^0-9.]", "")));
    }

    @Test
    public void aCardPaymentTheGatewayDeclinesOffersCashInstead() {
        cart(PaymentType.CARD);
        PaymentActivity payment = pay();

        payment.placeOrder.performClick();
        // The test expects the card payment to fail on this server, after which the dialog offers
        // cash; its positive button switches the session to cash.
        assertCashOffered();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Answer.until(() -> AppSession.getInstance().getPaymentType() == PaymentType.CASH);
    }

    @Test
    public void placeOrderWithCashCreatesTheOrderOkShowsItAndHomeOpensItsStatus() throws Exception {
        cart(PaymentType.CASH);
        PaymentActivity payment = pay();
        // Exact alarms are allowed so that placing the order can schedule one, which is asserted
        // below.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);

        payment.placeOrder.performClick();
        Answer.until(() -> payment.orderId != null);
        okOnOrderDialog(payment);
        Intent placed = shadowOf(payment).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), placed.getComponent().getClassName());
        assertEquals(payment.orderId, placed.getStringExtra("order"));
        // Moving the main looper 2300 ms on lets the delayed move to the home page run after the
        // order dialog's OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));

        Intent home = shadowOf(payment).getNextStartedActivity();
        // The home intent is built into a MainActivity, which opens the order destination with the
        // order id as its argument.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals(R.id.nav_order, main.navController.getCurrentDestination().getId());
        assertEquals(payment.orderId, main.navController.getCurrentBackStackEntry().getArguments().getString("orderId"));
        assertNotNull(shadowOf(payment.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
        JSONObject attributes = order(payment.orderId);
        assertEquals("cash", attributes.getJSONObject("payment").getString("method"));
        assertEquals(2, attributes.getJSONArray("items").length());
    }

    @Test
    public void aValidationAfterTheFirstSendsTheCartsOwnTotal() {
        cart(PaymentType.CASH);
        PaymentActivity payment = pay();
        Answer.until(() -> payment.presenter.getTotal() > 0);
        // the body of the next validation, as choosing points or a time sends it
        JsonObject next = ((CheckoutPresenter) payment.presenter).buildOrderRequest(true, false, AppSession.getInstance().getStore(), null, 0, null).first;
        // The total must equal subtotal minus discount within 0.001; for example, a subtotal of 47
        // with a discount of 0 must give 47.
        assertEquals(next.get("subtotal").getAsDouble() - next.get("discount").getAsDouble(), next.get("total").getAsDouble(), 0.001);
    }

    @Test
    public void optionsOfAnItemThatTheCustomerDidNotChooseAreNotOrdered() throws Exception {
        cart(PaymentType.CASH);
        // the first burger also offers its extras (1013, 1014) as options of its own, none chosen
        ArrayList<MenuItem> items = AppSession.getInstance().getCartItems();
        JsonObject burger = new Gson().toJsonTree(items.get(0)).getAsJsonObject();
        // The first modifier group's items are copied into the burger's own modifier_items, so
        // they appear as options even though none was chosen.
        burger.add("modifier_items", burger.getAsJsonArray("modifier_groups").get(0).getAsJsonObject().get("modifier_items"));
        items.set(0, new Gson().fromJson(burger, MenuItem.class));
        AppSession.getInstance().setCartItems(items);
        PaymentActivity payment = pay();

        payment.placeOrder.performClick();
        Answer.until(() -> payment.orderId != null);
        String ordered = order(payment.orderId).getJSONArray("items").toString();
        // The items JSON is passed as the failure message, so a failure shows what was ordered.
        assertFalse(ordered, ordered.contains("\"1013\"") || ordered.contains("\"1014\""));
    }

    @Test
    public void aPlacedOrderKeepsTheLoyaltyTransactionAttachedToIt() throws Exception {
        cart(PaymentType.CASH);
        PaymentActivity payment = pay();
        // attached as the points OTP screen's result attaches it
        payment.presenter.setMukafaaTransactionId("lt-2");

        payment.placeOrder.performClick();
        Answer.until(() -> payment.orderId != null);
        // time for any request the order's completion sent
        Thread.sleep(500);
        Answer history = new Answer();
        CustomerService.getInstance().fetchLoyaltyTransactions("9001", history);
        JSONArray transactions = ((JSONObject) history.await().success).getJSONArray("data");
        // Only a transaction whose id is lt-2 is checked; any other transaction in the history is
        // ignored.
        for (int i = 0; i < transactions.length(); i++) {
            if (transactions.getJSONObject(i).getString("id").equals("lt-2")) {
                assertEquals("redeemed", transactions.getJSONObject(i).getString("status"));
            }
        }
    }

    @Test
    public void aTimeScheduledOnThePaymentScreenIsConfirmedOnTheOrderSummaryAndReachesTheOrder() throws Exception {
        cart(PaymentType.CASH);
        PaymentActivity payment = pay();
        payment.noSchedLayout.performClick();
        // Confirming with no time picked shows a toast that mentions 30 min, and the schedule
        // stays open for the pick below.
        payment.confirmButton.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("30 min"));

        // A pick 90 minutes ahead stays on today's date, because the zone set before each test
        // puts local time near noon.
        Calendar later = pickIn(payment.datePicker, 90);
        payment.confirmButton.performClick();
        assertEquals("PLACE SCHEDULED ORDER", payment.placeOrder.getText().toString());
        // The order's scheduled-time must be the picked time in UTC, formatted by utc.
        assertEquals(utc(later), placeScheduled(payment));
    }

    /**
     * Schedules a time an hour and a half away in the cart and goes on to the payment screen; that
     * time.
     */
    private Calendar scheduleInTheCart() {
        MainActivity main = cart(PaymentType.CASH);
        main.openCart();
        shadowOf(Looper.getMainLooper()).idle();
        CartFragment cart = (CartFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        // The cart's total must show before its schedule layout is clicked.
        Answer.until(() -> cart.binding.main.totalPrice.getVisibility() == View.VISIBLE);
        cart.binding.main.withSchedLayout.performClick();
        // A second of looper time lets the panel's posted work run before its picker is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Calendar later = pickIn(cart.binding.paymentSlidingPanel.datePicker, 90);
        cart.binding.paymentSlidingPanel.confirmButton.performClick();
        cart.binding.main.placeOrder.performClick();
        Answer.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The cart's place order starts PaymentActivity; pay builds it from that started intent
        // and stores its controller in screen, which the calling tests read.
        pay(shadowOf(main).getNextStartedActivity());
        return later;
    }

    @Test
    public void aScheduledCardOrderConfirmedOnTheOrderSummaryIsChargedItsTotal() throws Exception {
        cart(PaymentType.CARD);
        PaymentActivity payment = pay();
        payment.noSchedLayout.performClick();
        pickIn(payment.datePicker, 90);
        payment.confirmButton.performClick();
        OrderSummaryActivity summary = summary(payment);

        summary.confirm.performClick();
        // The amount is read from the SDK session that the summary creates on confirm.
        Answer.until(() -> summary.sdkSession != null && summary.sdkSession.amount != null);
        // 25 + 22 and 15% VAT
        assertEquals("54.05", summary.sdkSession.amount.toPlainString());
    }

    @Test
    public void aTimeScheduledInTheCartIsShownOnceOnThePaymentScreenAndReachesTheOrder() throws Exception {
        Calendar later = scheduleInTheCart();
        PaymentActivity payment = screen.get();
        // The time scheduled in the cart appears as local date, 12-hour time and AM/PM, in
        // English.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH).format(later.getTime()), payment.scheduleText.getText().toString());
        assertEquals(utc(later), placeScheduled(payment));
    }

    @Test
    public void aTimeScheduledInTheCartAndThenOnThePaymentScreenIsShownOnlyAsTheNewOne() {
        scheduleInTheCart();
        PaymentActivity payment = screen.get();
        payment.noSchedLayout.performClick();
        Calendar later = pickIn(payment.datePicker, 100);
        payment.confirmButton.performClick();
        // After a new pick, the cart's schedule layout is hidden and the time text ends in " at "
        // followed by only the new time.
        assertEquals(View.GONE, payment.schedLayout.getVisibility());
        assertTrue(payment.schedTime.getText().toString().endsWith(" at " + new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(later.getTime())));
    }

    @Test
    public void aDeliveryOrderGoesToTheStoreThatDeliversAndIsPlacedWhenScheduledOnThePaymentScreen() throws Exception {
        MainActivity main = cart(PaymentType.CASH);
        // Picked up at Corniche before, which does not deliver.
        AppSession.getInstance().setSelectedStore(AppSession.getInstance().getStores().get(1));
        deliverToANewPoint(main);
        PaymentActivity payment = pay();
        payment.noSchedLayout.performClick();
        Calendar later = pickIn(payment.datePicker, 90);
        payment.confirmButton.performClick();

        OrderSummaryActivity summary = summary(payment);
        // The summary shows Olaya as the branch, and the order goes to location "1", with the time
        // picked here.
        assertEquals("Olaya", summary.branch.getText().toString());
        JSONObject order = confirm(summary);
        assertEquals(utc(later), order.getString("scheduled-time"));
        assertEquals("1", order.getString("location"));
    }

    /**
     * DELIVERY on the order-type screen, to a new point picked on the address screen's map.
     */
    private static void deliverToANewPoint(MainActivity main) {
        NavigationActivity types = Robolectric.buildActivity(NavigationActivity.class,
                new Intent(main, NavigationActivity.class).putExtra("navigation", R.id.nav_order_type)).setup().get();
        ((OrderTypeFragment) Home.shown(types)).view.findViewById(R.id.order_type_delivery).performClick();
        // The order-type screen starts AddressActivity for a result, and a new point is saved
        // through its map and dialog.
        Intent picker = shadowOf(types).getNextStartedActivityForResult().intent;
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, picker).setup().get();
        Answer.until(() -> address.map != null);
        address.map.click(new LatLng(24.7136, 46.6753));
        address.use.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        address.addressDialog.phoneNumber.setText("0500000002");
        address.addressDialog.ivHome.performClick();
        address.addressDialog.save.performClick();
        Answer.until(address::isFinishing);
        // The result is handed back by hand, and the order-type screen finishes once it has
        // recorded delivery.
        shadowOf(types).receiveResult(picker, Activity.RESULT_OK, null);
        Answer.until(types::isFinishing);
    }

    @Test
    public void atPrayerTimeThePaymentScreenNotifiesIt() {
        cart(PaymentType.CASH);
        // The server is switched to prayer time before the screen is built; the screen then posts
        // one notification, whose text is checked.
        stub.server.setPrayerTime();
        PaymentActivity payment = pay();
        ShadowNotificationManager notifications = shadowOf(payment.getSystemService(NotificationManager.class));
        Answer.until(() -> notifications.size() == 1);
        assertEquals("Prayer Time", notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    /**
     * PLACE ORDER by card through Moyasar's page, where the gateway takes the payment if paid, and
     * back to the payment screen with the page's result.
     */
    private PaymentActivity payOnMoyasarsPage(boolean paid) {
        cart(PaymentType.CARD);
        JsonObject application = new Gson().toJsonTree(AppSession.getInstance().getApplication()).getAsJsonObject();
        // payment_gateway is set in the application attributes, so placing the order opens
        // BrowserActivity for a result.
        application.getAsJsonObject("attributes").addProperty("payment_gateway", "moyasar");
        AppSession.getInstance().setApplication(new Gson().fromJson(application, Application.class));
        PaymentActivity payment = pay();

        payment.placeOrder.performClick();
        Intent page = openedForResult(payment, BrowserActivity.class);
        // Whether the order is marked paid before the page is built decides which result the
        // browser finishes with.
        if (paid) {
            stub.server.setPaid(payment.presenter.getOrderId());
        }
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, page).setup().get();
        Answer.until(browser::isFinishing);
        // The screen is paused around receiveResult and resumed afterwards, matching the
        // platform's rule that results arrive before onResume.
        screen.pause();
        shadowOf(payment).receiveResult(page, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        screen.resume();
        return payment;
    }

    @Test
    public void aMoyasarPaymentTheGatewayDeclinesComesBackAndOffersCash() {
        payOnMoyasarsPage(false);
        assertCashOffered();
    }

    @Test
    public void aMoyasarPaymentTheGatewayTakesMarksTheOrderPaidShowsItPlacedAndGoesHome() throws Exception {
        PaymentActivity payment = payOnMoyasarsPage(true);
        // The resumed screen validates the emptied cart; its total is zero once that is answered.
        Answer.until(() -> payment.orderId != null && payment.presenter.getTotal() == 0);
        assertEquals("paid", order(payment.orderId).getString("payment-status"));

        DialogFragment placed = (DialogFragment) payment.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment");
        assertTrue(placed.getDialog().isShowing());
        // The order dialog must also be the most recent dialog, so no cash offer appeared after
        // it.
        assertSame(placed.getDialog(), ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
        assertEquals(MainActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onTheSecondConceptsCardGatewayASavedCardPaysTheOrder() throws Exception {
        cart(PaymentType.CARD, 1);
        PaymentActivity payment = pay();
        // Concept 1's customer has one saved card, which must be in the session before the order
        // is placed.
        Answer.until(() -> AppSession.getInstance().getSavedCards().size() == 1);

        payment.placeOrder.performClick();
        Answer.until(() -> payment.paymentFragmentState != null && payment.paymentFragmentState.getView() != null);
        // The order is marked paid on the server before the card is chosen, so the charge that the
        // action button starts finds it paid.
        stub.server.setPaid(payment.presenter.getOrderId());
        RecyclerView cards = payment.paymentFragmentState.requireView().findViewById(R.id.saved_cards_list);
        Answer.until(() -> cards.getChildCount() == 1);
        cards.getChildAt(0).findViewById(R.id.main).performClick();
        payment.paymentFragmentState.actionButton.performClick();

        Answer.until(() -> payment.orderId != null);
        assertEquals("paid", order(payment.orderId).getString("payment-status"));
    }

    @Test
    public void mokafaaPointsTheBankRefusesLeaveTheOtpScreenOpen() {
        cart(PaymentType.CASH);
        PaymentActivity payment = pay();
        // The points section is visible on a cash order before it is opened.
        assertEquals(View.VISIBLE, payment.mukafaaPayment.getVisibility());

        payment.cardMukafaaContainer.performClick();
        payment.phoneNumber.setText("0500000001");
        payment.requestOTP.performClick();
        MukafaaOTPActivity otp = Robolectric.buildActivity(MukafaaOTPActivity.class, openedForResult(payment, MukafaaOTPActivity.class)).setup().get();
        otp.otp.setText("1234");
        ((ViewGroup) otp.otp.getParent()).getChildAt(1).performClick();

        // A toast marks the refusal, and the OTP screen must still be open.
        Answer.until(() -> ShadowToast.shownToastCount() > 0);
        assertFalse(otp.isFinishing());
    }

    @Test
    public void mokafaaPointsTheBankAcceptsStayOnTheOrderWhenThePaymentScreenResumes() {
        cart(PaymentType.CASH);
        PaymentActivity payment = pay();
        payment.cardMukafaaContainer.performClick();
        payment.phoneNumber.setText("0500000001");
        payment.requestOTP.performClick();
        Intent otp = openedForResult(payment, MukafaaOTPActivity.class);

        // the bank's stand-in refuses every code, so its accepted result is handed back here
        screen.pause();
        // The result carries a transaction id and an amount; once the screen resumes, the
        // presenter must report the points applied.
        shadowOf(payment).receiveResult(otp, Activity.RESULT_OK, new Intent().putExtra("transaction_id", "mk-1").putExtra("alrajhi_amount", "10"));
        screen.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(payment.presenter.isMukafaaApplied());
    }

    private void assertCashOffered() {
        // Waits for an AppCompat AlertDialog that is showing, then checks its message text.
        Answer.until(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Card payment failed. Do you want to Pay with Cash instead?", message.getText().toString());
    }

    private static Intent openedForResult(Activity activity, Class<?> screen) {
        // A one-element array lets the lambda keep the match. Each poll removes the next
        // started-for-result intent and keeps it only if its class matches, so other intents are
        // dropped.
        Intent[] opened = new Intent[1];
        Answer.until(() -> {
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && screen.getName().equals(next.intent.getComponent().getClassName())) {
                opened[0] = next.intent;
            }
            return opened[0] != null;
        });
        return opened[0];
    }

    /**
     * Sets the picker's time wheel to the minutes from now; that time.
     */
    private static Calendar pickIn(ViewGroup picker, int minutes) {
        // The calendar uses the default zone set before each test. Only hour and minute go to the
        // wheel, which must be the picker's first child.
        Calendar later = Calendar.getInstance();
        later.add(Calendar.MINUTE, minutes);
        TimePicker wheel = (TimePicker) picker.getChildAt(0);
        wheel.setHour(later.get(Calendar.HOUR_OF_DAY));
        wheel.setMinute(later.get(Calendar.MINUTE));
        return later;
    }

    /**
     * PLACE ORDER on a scheduled pickup order and CONFIRM on the order summary it opens; the
     * scheduled-time of the order placed.
     */
    private static String placeScheduled(PaymentActivity payment) throws Exception {
        OrderSummaryActivity summary = summary(payment);
        // the scheduled day and time, e.g. "Wed, 16 Dec 6:20 PM"
        assertTrue(summary.scheduleText.getText().toString().matches("\\w+, \\d+ \\w+ \\d+:\\d\\d [AP]M"));
        // A pickup order without a discount or table number shows none of their rows.
        List<String> shown = Home.visibleTexts(summary.getWindow().getDecorView());
        assertFalse(shown.toString(), shown.contains("Promo Discount") || shown.contains("Delivery") || shown.contains("TABLE NUMBER"));
        return confirm(summary).getString("scheduled-time");
    }

    /**
     * PLACE ORDER on a scheduled order: the order summary it opens, once it shows the total.
     */
    private static OrderSummaryActivity summary(PaymentActivity payment) {
        payment.placeOrder.performClick();
        OrderSummaryActivity summary = Robolectric.buildActivity(OrderSummaryActivity.class, shadowOf(payment).getNextStartedActivity()).setup().get();
        // The summary is treated as ready once its total text is filled.
        Answer.until(() -> summary.total.getText().length() > 0);
        return summary;
    }

    /**
     * CONFIRM on the order summary: the order placed.
     */
    private static JSONObject confirm(OrderSummaryActivity summary) throws Exception {
        summary.confirm.performClick();
        Answer.until(() -> summary.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment") != null);
        // The order dialog's orderId is used to fetch the placed order from the server.
        return order(((OrderDialogFragment) summary.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment")).orderId);
    }

    private static String utc(Calendar time) {
        // Pattern letters stop at mm, and 59 is literal text, so every result ends in :59 seconds;
        // for example, 18:20 local at UTC+12 gives 06:20:59 in UTC.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:59", Locale.ENGLISH);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(time.getTime());
    }

    private static void okOnOrderDialog(PaymentActivity payment) {
        DialogFragment placed = (DialogFragment) payment.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment");
        ((androidx.appcompat.app.AlertDialog) placed.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JSONObject order(String orderId) throws Exception {
        Answer order = new Answer();
        OrderHistoryService.getInstance().fetchOrder(orderId, order);
        // The fetched order's attributes are taken from under data in the Answer's success value,
        // read after await.
        return ((JSONObject) order.await().success).getJSONObject("data").getJSONObject("attributes");
    }
}
