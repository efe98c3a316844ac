package com.ixravel.summary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.charrmuhammar.androidapp.R;
import com.google.gson.Gson;
import com.ixravel.checkout.CheckoutActivity;
import com.ixravel.main.NavigationActivity;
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

import core.AppSession;
import core.CustomerProvider;
import core.PriceFormatter;
import services.OrderHistoryService;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class OrderSummaryActivityTest {

    @Rule
    public final ServerRule stub = new ServerRule();

    @After
    public void signOut() {
        CustomerProvider.getInstance().setCustomer(null);
    }

    @Test
    public void aCashOrderIsCreatedOnTheServerFromTheCartAndTheOrderPlacedScreenOpensForIt() throws Exception {
        Home.startWithTwoBurgersInCart();
        CustomerProvider.getInstance().setCustomer(new Gson().fromJson(stub.server.signIn("+966500000001"), Customer.class));
        AppSession.getInstance().setOrderType(OrderType.PICKUP);
        AppSession.getInstance().setSelectedStore(AppSession.getInstance().getStores().get(0));
        AppSession.getInstance().setPaymentType(PaymentType.CASH);
        int cartSize = AppSession.getInstance().getCartItems().size();

        OrderSummaryActivity summary = Robolectric.buildActivity(OrderSummaryActivity.class, new Intent()).setup().get();
        Answer.until(() -> summary.menuItemsRecyclerView.getChildCount() == cartSize && summary.total.getText().length() > 0);
        String total = summary.total.getText().toString();

        summary.confirm.performClick();
        Answer.until(() -> summary.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment") != null);
        DialogFragment placed = (DialogFragment) summary.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment");
        ((AlertDialog) placed.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(summary).getNextStartedActivity();
        String orderId = opened.getStringExtra("order");
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, opened).setup().get();
        assertEquals("Order placed", checkout.title.getText().toString());
        assertEquals(0, AppSession.getInstance().getCartItems().size());

        Answer order = new Answer();
        OrderHistoryService.getInstance().fetchOrder(orderId, order);
        JSONObject attributes = ((JSONObject) order.await().success).getJSONObject("data").getJSONObject("attributes");
        assertEquals(cartSize, attributes.getJSONArray("items").length());
        assertEquals("cash", attributes.getJSONObject("payment").getString("method"));
        assertEquals(total, PriceFormatter.format(attributes.getDouble("total")).toString());

        checkout.view.performClick();
        Intent status = shadowOf(checkout).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(R.id.nav_order, status.getIntExtra("navigation", 0));
        assertEquals(orderId, status.getStringExtra("orderId"));
    }
}
