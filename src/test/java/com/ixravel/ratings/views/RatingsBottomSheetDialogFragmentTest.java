/*
 * Robolectric tests cover order ratings, going through the stub server held by the rule. The
 * helpers work as a chain: signIn takes a customer from the stub and puts it in CustomerProvider,
 * placeOrder posts a to-go order over raw HTTP with that customer's bearer token, and submit sends
 * ratings through OrderHistoryService and awaits an Answer. The first test sets the order's status
 * to 7 and starts the app again. It expects the rating sheet to be offered and the submitted stars
 * to be stored on the order. The second test checks the server's error text for a rating out of
 * range, an item outside the order, another customer's order and an unknown order.
 */
package com.ixravel.ratings.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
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
public class RatingsBottomSheetDialogFragmentTest {

    @Rule
    public final ServerRule stub = new ServerRule();

    @After
    public void signOut() {
        // Runs after each test to clear the customer that signIn set in CustomerProvider.
        CustomerProvider.getInstance().setCustomer(null);
    }

    @Test
    public void aFinishedUnratedOrderIsOfferedAtTheStartAndTheServerHoldsTheRating() throws Exception {
        // The first start readies the app before ordering; the second start, after the status
        // change, is the one expected to offer the sheet.
        Home.start();
        String orderId = placeOrder(signIn("+966500000001"));
        stub.server.setOrderStatus(orderId, 7);
        MainActivity main = Home.start();
        // Waits until the sheet is attached under its tag, then idles so its title, button and
        // rows are bound before they are read.
        Answer.until(() -> main.getSupportFragmentManager().findFragmentByTag("RatingsBottomSheetDialogFragment") != null);
        RatingsBottomSheetDialogFragment sheet = (RatingsBottomSheetDialogFragment) main.getSupportFragmentManager().findFragmentByTag("RatingsBottomSheetDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Rate your experience", sheet.title.getText().toString());
        assertEquals(View.VISIBLE, sheet.submit.getVisibility());
        RatingViewHolder row = (RatingViewHolder) sheet.recyclerView.findViewHolderForAdapterPosition(0);
        // Row 0 shows Fries, the one item in placeOrder's order, id "103".
        assertEquals("Fries", row.name.getText().toString());

        row.value.setRating(4);
        sheet.submit.performClick();
        Answer order = new Answer();
        // After the submit click, the order is fetched only once the sheet has been removed; the
        // stored ratings are keyed by item id, so "103" holds the 4 stars set on the row.
        Answer.until(() -> !sheet.isAdded());
        OrderHistoryService.getInstance().fetchOrder(orderId, order);
        order.await();
        JSONObject ratings = ((JSONObject) order.success).getJSONObject("data").getJSONObject("attributes").getJSONObject("ratings");
        assertEquals(4, ratings.getInt("103"));
    }

    @Test
    public void theServerRefusesRatingsOutOfRangeOfOtherItemsOrOnAnotherCustomersOrder() throws Exception {
        Home.start();
        String orderId = placeOrder(signIn("+966500000001"));

        // Example: 6 stars is outside 1 to 5; item 200 is not in the order, which holds only 103.
        assertEquals("A rating is from 1 to 5 stars.", submit(orderId, "103", 6));
        assertEquals("Item 200 is not part of the order.", submit(orderId, "200", 3));
        // Creates a second customer without a token; the id that post returns is ignored here.
        post("customers", "{'mobile':'+966500000099','password':'secret1'}", null);
        signIn("+966500000099");
        assertEquals("Unknown order.", submit(orderId, "103", 3));
        // An order belonging to someone else gets the same answer as an order id that does not
        // exist.
        assertEquals("Unknown order.", submit("999", "103", 3));
    }

    private String signIn(String mobile) {
        // The stub's signIn answer is customer JSON; its token is what placeOrder sends as the
        // bearer token.
        Customer customer = new Gson().fromJson(stub.server.signIn(mobile), Customer.class);
        CustomerProvider.getInstance().setCustomer(customer);
        return customer.getToken();
    }

    /**
     * Sends a body of the form {"ratings":[{"item":…,"rating":…}]}, requires that the call fails,
     * and returns the error JSON's "error" field, which optString turns into an empty string when
     * absent.
     */
    private static String submit(String orderId, String item, int stars) {
        JsonObject line = new JsonObject();
        line.addProperty("item", item);
        line.addProperty("rating", stars);
        JsonObject body = new JsonObject();
        body.add("ratings", new Gson().toJsonTree(new JsonObject[] {line}));
        Answer answer = new Answer();
        OrderHistoryService.getInstance().submitRatings(orderId, body, answer);
        answer.await();
        assertNull(answer.success);
        return ((JSONObject) answer.error).optString("error");
    }

    private String placeOrder(String token) throws Exception {
        // The order needs an open store, whatever the hour.
        stub.server.setOpenAllDay();
        // LocalDate prints as ISO year-month-day, so the time reads as tomorrow's UTC date
        // followed by "09:00:00".
        String time = LocalDate.now(ZoneOffset.UTC).plusDays(1) + " 09:00:00";
        // One to-go order at location 2 for item 103 with modifier 1033; the server's data.id is
        // returned.
        return post("orders", "{'type':'to-go','location':'2','scheduled-time':'" + time + "','items':[{'id':'103','quantity':1,'modifiers':[{'id':'1033','quantity':1}]}]}", token);
    }

    private String post(String path, String body, String token) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(stub.server.baseUrl() + path).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        if (token != null) {
            post.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream out = post.getOutputStream()) {
            // Bodies are written with single quotes, which are turned into double quotes before
            // sending to make valid JSON.
            out.write(body.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a refused POST fails the test instead of
        // returning an id.
        try (InputStreamReader answer = new InputStreamReader(post.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(answer, JsonObject.class).getAsJsonObject("data").get("id").getAsString();
        }
    }
}
