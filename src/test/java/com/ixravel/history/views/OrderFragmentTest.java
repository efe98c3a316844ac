package com.ixravel.history.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.charrmuhammar.androidapp.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;

import core.CustomerProvider;
import services.OrderHistoryService;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    @Rule
    public final ServerRule stub = new ServerRule();

    @After
    public void signOut() {
        CustomerProvider.getInstance().setCustomer(null);
    }

    @Test
    public void theHistoryListsAPlacedOrderWhoseDetailsFollowItsStatusUntilItIsFinished() throws Exception {
        MainActivity main = Home.start();
        Customer customer = new Gson().fromJson(stub.server.signIn("+966500000001"), Customer.class);
        CustomerProvider.getInstance().setCustomer(customer);
        String orderId = placeOrder(customer.getToken());

        Home.page(main).binding.history.performClick();
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        OrdersFragment orders = (OrdersFragment) shown(nav);
        Answer.until(() -> orders.list.getChildCount() == 1);
        assertTrue(((TextView) orders.list.getChildAt(0)).getText().toString().contains(orderId));

        orders.list.getChildAt(0).performClick();
        OrderFragment order = (OrderFragment) shown(nav);
        Answer.until(() -> order.adapter != null);
        assertEquals("Order #" + orderId, order.binding.orderNumber.getText().toString());
        assertEquals("1 x Fries", ((TextView) order.binding.items.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, order.binding.progressView.getVisibility());

        nav.setTrackingActive(true);
        assertTrue(stub.server.setOrderStatus(orderId, 7));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, order.binding.progressView.getVisibility());
        assertFalse(nav.isTrackingActive());
    }

    @Test
    public void theOrdersListIsRefusedWithoutASignIn() {
        Answer answer = new Answer();
        OrderHistoryService.getInstance().fetchOrders(answer);
        answer.await();
        assertNull(answer.success);
        assertNotNull(answer.error);
    }

    private static Fragment shown(NavigationActivity nav) {
        shadowOf(Looper.getMainLooper()).idle();
        return nav.getSupportFragmentManager().findFragmentById(R.id.navigation_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private String placeOrder(String token) throws Exception {
        String time = LocalDate.now(ZoneOffset.UTC).plusDays(1) + " 09:00:00";
        String body = "{'type':'to-go','location':'2','scheduled-time':'" + time + "','items':[{'id':'103','quantity':1,'modifiers':[{'id':'1033','quantity':1}]}]}";
        HttpURLConnection post = (HttpURLConnection) new URL(stub.server.baseUrl() + "orders").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader answer = new InputStreamReader(post.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(answer, JsonObject.class).getAsJsonObject("data").get("id").getAsString();
        }
    }
}
