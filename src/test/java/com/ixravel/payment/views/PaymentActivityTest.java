package com.ixravel.payment.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import core.AppSession;
import services.OrderHistoryService;
import core.CustomerProvider;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @Rule
    public final ServerRule stub = new ServerRule();

    @After
    public void signOut() {
        CustomerProvider.getInstance().setCustomer(null);
    }

    /**
     * The cart as it hands over to the payment screen: two burgers, a signed-in customer, pickup.
     */
    private void cart(PaymentType type) {
        Home.startWithTwoBurgersInCart();
        CustomerProvider.getInstance().setCustomer(new Gson().fromJson(stub.server.signIn("+966500000001"), Customer.class));
        AppSession.getInstance().setOrderType(OrderType.PICKUP);
        AppSession.getInstance().setSelectedStore(AppSession.getInstance().getStores().get(0));
        AppSession.getInstance().setPaymentType(type);
    }

    private PaymentActivity pay() {
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("totalPrice", 50.0)).setup().get();
        Answer.until(() -> payment.paymentTypesLoaded && payment.total.getText().length() > 0);
        return payment;
    }

    @Test
    public void aboveTheBrandsCashLimitCashIsNotOffered() {
        cart(PaymentType.NONE);
        JsonObject concept = new Gson().toJsonTree(AppSession.getInstance().getConcept()).getAsJsonObject();
        concept.addProperty("maximum_order_amount_cash", 20);
        AppSession.getInstance().setConcept(new Gson().fromJson(concept, Concept.class));

        PaymentActivity payment = pay();

        assertNull(payment.cashCard);
        assertNotNull(payment.cardPaymentCard);
    }

    @Test
    public void usingAllPointsLowersTheTotal() {
        cart(PaymentType.CASH);
        PaymentActivity payment = pay();
        String before = payment.total.getText().toString();

        payment.btnUseAll.performClick();
        Answer.until(() -> payment.pointsUsed > 0 && !payment.total.getText().toString().equals(before));

        assertEquals(View.VISIBLE, payment.redeemedPointsLayout.getVisibility());
        assertTrue(payment.presenter.getTotal() < Double.parseDouble(before.replaceAll("[^0-9.]", "")));
    }

    @Test
    public void aCardPaymentTheGatewayDeclinesOffersCashInstead() {
        cart(PaymentType.CARD);
        PaymentActivity payment = pay();

        payment.placeOrder.performClick();
        Answer.until(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Card payment failed. Do you want to Pay with Cash instead?", message.getText().toString());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Answer.until(() -> AppSession.getInstance().getPaymentType() == PaymentType.CASH);
    }

    @Test
    public void placeOrderWithCashCreatesTheOrderOnTheServerAndGoesHome() throws Exception {
        cart(PaymentType.CASH);
        PaymentActivity payment = pay();

        payment.placeOrder.performClick();
        Answer.until(() -> payment.orderId != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));

        Intent home = shadowOf(payment).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(payment.orderId, home.getStringExtra("order_id"));
        Answer order = new Answer();
        OrderHistoryService.getInstance().fetchOrder(payment.orderId, order);
        JSONObject attributes = ((JSONObject) order.await().success).getJSONObject("data").getJSONObject("attributes");
        assertEquals("cash", attributes.getJSONObject("payment").getString("method"));
        assertEquals(2, attributes.getJSONArray("items").length());
    }
}
