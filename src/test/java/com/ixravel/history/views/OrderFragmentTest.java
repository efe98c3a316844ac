/*
 * Tests order history and order details under Robolectric against the stub server. placeOrder
 * posts an order straight to the server over HTTP with the signed-in customer's token. openOrder
 * walks from the home page's history entry to that order's row and its details. The nav field
 * holds the NavigationActivity that openOrder or the guest test builds, so tests can toggle
 * tracking and read the activities it starts. The tests cover status tracking to finished and
 * reorder, cancelling, the loyalty screens, and a guest's refused history.
 */
package com.ixravel.history.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.charrmuhammar.androidapp.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixravel.loyalty.LearnPointsDialog;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.loyalty.LoyaltyQrActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;

import core.AppSession;
import core.CustomerProvider;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    @Rule
    public final ServerRule stub = new ServerRule();

    /**
     * Clearing the singleton customer keeps later tests from running signed in.
     */
    @After
    public void signOut() {
        CustomerProvider.getInstance().setCustomer(null);
    }

    @Test
    public void theHistoryListsAPlacedOrderWhoseDetailsFollowItsStatusUntilItIsFinishedAndReorderIt() throws Exception {
        MainActivity main = Home.start();
        // signIn must come first, because its token authorises the order post.
        String orderId = placeOrder(signIn());
        AppSession.getInstance().setSelectedStore(AppSession.getInstance().getStores().get(1));

        OrderFragment order = openOrder(main, orderId);
        assertEquals("Order #" + orderId, order.binding.orderNumber.getText().toString());
        // Each item row reads quantity, then name, for the single posted item 103.
        assertEquals("1 x Fries", ((TextView) order.binding.items.getChildAt(0)).getText().toString());
        assertEquals("received", order.binding.orderStatus.getText().toString());
        assertEquals(View.VISIBLE, order.binding.progressView.getVisibility());

        // Turning tracking on first lets the test see that a finished order switches it off.
        nav.setTrackingActive(true);
        // setOrderStatus returns true when the stub accepted the change; idling the looper
        // delivers the update to the open details.
        assertTrue(stub.server.setOrderStatus(orderId, 7));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("finished", order.binding.orderStatus.getText().toString());
        assertEquals(View.GONE, order.binding.progressView.getVisibility());
        assertFalse(nav.isTrackingActive());

        // Reorder moves to the cart destination with the ordered item as the only cart entry.
        order.binding.reorderButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_cart, nav.navController.getCurrentDestination().getId());
        assertEquals("103", AppSession.getInstance().getCartItems().get(0).getId());
        assertEquals(1, AppSession.getInstance().getCartCount());
    }

    @Test
    public void aReceivedOrderIsCancelledFromItsDetailsWhichThenOfferNoCancelNorProgress() throws Exception {
        MainActivity main = Home.start();
        String orderId = placeOrder(signIn());
        OrderFragment order = openOrder(main, orderId);
        assertEquals(View.VISIBLE, order.binding.cancelButton.getVisibility());

        // Cancel asks for confirmation first, and the positive button carries it out.
        order.binding.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cancelled status arrives from the server, so the test waits for the text before
        // checking the buttons.
        Answer.until(() -> "cancelled".equals(order.binding.orderStatus.getText().toString()));
        assertEquals(View.GONE, order.binding.cancelButton.getVisibility());
        assertEquals(View.GONE, order.binding.progressView.getVisibility());
    }

    @Test
    public void theOrdersLoyaltyLinkExplainsThePointsAndItsQrRedeemsThemOnTheOrder() throws Exception {
        MainActivity main = Home.start();
        String orderId = placeOrder(signIn());
        OrderFragment order = openOrder(main, orderId);
        assertEquals("View loyalty points", order.binding.loyaltyLink.getText().toString());
        // The link starts LoyaltyActivity, which is built here from the intent nav recorded.
        order.binding.loyaltyLink.performClick();
        LoyaltyActivity loyalty = Robolectric.buildActivity(LoyaltyActivity.class, shadowOf(nav).getNextStartedActivity()).setup().get();
        // Waits for the balance to load, because the screen's content comes from the server.
        Answer.until(() -> loyalty.pointsBalance.length() > 0);

        loyalty.findViewById(R.id.learn_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up by the tag it is shown under.
        LearnPointsDialog learn = (LearnPointsDialog) loyalty.getSupportFragmentManager().findFragmentByTag("LearnPointsDialog");
        assertEquals("The points expire in 365 day(s).", learn.expiry.getText().toString());
        assertTrue(learn.description.getText().toString().startsWith("You can earn points by ordering food from this app. You will earn 1 points for every "));
        learn.btnOkay.performClick();

        // The QR screen starts empty; its text appears once loaded, and REDEEM replaces it with an
        // eight-digit code.
        loyalty.findViewById(R.id.qr).performClick();
        LoyaltyQrActivity qr = Robolectric.buildActivity(LoyaltyQrActivity.class, shadowOf(loyalty).getNextStartedActivity()).setup().get();
        Answer.until(() -> qr.qrText != null);
        qr.findViewById(R.id.redeem).performClick();
        Answer.until(() -> qr.qrText.matches("\\d{8}"));
    }

    @Test
    public void aGuestsHistoryShowsTheServersRefusal() {
        MainActivity main = Home.start();
        // No customer is signed in, so the history request is refused and the app shows the
        // server's message in an alert.
        Home.page(main).binding.history.performClick();
        nav = Robolectric.buildActivity(NavigationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Answer.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please sign in again.", message.getText().toString());
    }

    /**
     * Set by openOrder and by the guest test; a test reads it only after one of those has run.
     */
    private NavigationActivity nav;

    /**
     * Opens the history from the home page, then the order from its row.
     */
    private OrderFragment openOrder(MainActivity main, String orderId) {
        Home.page(main).binding.history.performClick();
        nav = Robolectric.buildActivity(NavigationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Home.shown gives the fragment the navigation host is showing; the list must hold just
        // this order's row.
        OrdersFragment orders = (OrdersFragment) Home.shown(nav);
        Answer.until(() -> orders.list.getChildCount() == 1);
        assertTrue(((TextView) orders.list.getChildAt(0)).getText().toString().contains(orderId));
        orders.list.getChildAt(0).performClick();
        OrderFragment order = (OrderFragment) Home.shown(nav);
        // The details are usable once their adapter exists, after the order has loaded.
        Answer.until(() -> order.adapter != null);
        return order;
    }

    /**
     * Signs the customer in on the app side and returns the token that placeOrder sends as a
     * bearer credential.
     */
    private String signIn() {
        Customer customer = new Gson().fromJson(stub.server.signIn("+966500000001"), Customer.class);
        CustomerProvider.getInstance().setCustomer(customer);
        return customer.getToken();
    }

    private String placeOrder(String token) throws Exception {
        // The order needs an open store, whatever the hour.
        stub.server.setOpenAllDay();
        // Schedules the order for 09:00:00 on the day after the current UTC date, so the time is
        // always in the future.
        String time = LocalDate.now(ZoneOffset.UTC).plusDays(1) + " 09:00:00";
        // Written with single quotes for readability; they are swapped for double quotes before
        // sending, which gives valid JSON.
        String body = "{'type':'to-go','location':'2','scheduled-time':'" + time + "','items':[{'id':'103','quantity':1,'modifiers':[{'id':'1033','quantity':1}]}]}";
        HttpURLConnection post = (HttpURLConnection) new URL(stub.server.baseUrl() + "orders").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader answer = new InputStreamReader(post.getInputStream(), StandardCharsets.UTF_8)) {
            // The reply's data.id is the new order's id, which the tests look for in the history
            // row and the order title.
            return new Gson().fromJson(answer, JsonObject.class).getAsJsonObject("data").get("id").getAsString();
        }
    }
}
