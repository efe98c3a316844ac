package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import core.CustomerProvider;
import core.ErrorMessages;
import testing.Answer;
import testing.ServerRule;

/**
 * The server's totals of an order, asked through CheckoutService.validateOrder with order bodies
 * as the checkout builds them.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutServiceTest {

    private static final String BURGER_DOUBLE_CHEESE_BACON = "{'id':'101','quantity':2,'modifiers':"
            + "[{'id':'1012','quantity':1},{'id':'1013','quantity':1},{'id':'1014','quantity':1}],'ingredients':[{'id':'601'}]}";
    private static final String FRIES_CHEESE_SAUCE = "{'id':'103','quantity':1,'modifiers':[{'id':'1033','quantity':1},{'id':'1032','quantity':1}]}";
    private static final String MEAL_RINGS_JUICE = "{'id':'107','quantity':1,'combo-items':[{'id':'2012','quantity':1,'modifiers':[]},"
            + "{'id':'2014','quantity':1,'modifiers':[]}]}";

    @Rule
    public final ServerRule stub = new ServerRule();

    @After
    public void signOut() {
        CustomerProvider.getInstance().setCustomer(null);
    }

    private static Answer validate(String order) {
        Answer answer = new Answer();
        CheckoutService.getInstance().validateOrder(JsonParser.parseString(order.replace('\'', '"')).getAsJsonObject(), answer);
        return answer.await();
    }

    private static OrderData totals(Answer answer) {
        return OrderData.parse((JSONObject) answer.success);
    }

    private static String errorOf(Answer answer) {
        return ErrorMessages.extract(answer.error, "", null);
    }

    @Test
    public void validateOrderPricesEachLineFromTheMenuAndAddsVat() {
        Answer answer = validate("{'type':'to-go','location':'1','items':[" + BURGER_DOUBLE_CHEESE_BACON + "," + FRIES_CHEESE_SAUCE + "]}");

        // Burger: the double size (32) replaces its price, the first extra is free, bacon adds 5;
        // two of them. Fries: regular 9 with cheese sauce 2.
        OrderData data = totals(answer);
        assertEquals(85.0, data.getSubtotal(), 0.001);
        assertEquals(0.0, data.getDeliverCharge(), 0.001);
        assertEquals(12.75, data.getVatAmount(), 0.001);
        assertEquals(97.75, data.getTotal(), 0.001);
        // The lines come back as menu items at their menu price, which the cart takes.
        JsonObject line = JsonParser.parseString(answer.success.toString()).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
        MenuItem burger = new Gson().fromJson(line, MenuItem.class);
        assertEquals(25.0, burger.getPrice(null), 0.001);
        assertEquals(2, burger.getQuantity());
    }

    @Test
    public void deliveryIsChargedBelowTheFreeDeliveryThreshold() {
        OrderData small = totals(validate("{'type':'deliver','items':[" + FRIES_CHEESE_SAUCE + "]}"));
        assertEquals(10.0, small.getDeliverCharge(), 0.001);
        assertEquals(3.15, small.getVatAmount(), 0.001);
        assertEquals(24.15, small.getTotal(), 0.001);

        OrderData large = totals(validate("{'type':'deliver','items':[" + BURGER_DOUBLE_CHEESE_BACON + "," + BURGER_DOUBLE_CHEESE_BACON + "]}"));
        assertEquals(148.0, large.getSubtotal(), 0.001);
        assertEquals(0.0, large.getDeliverCharge(), 0.001);
    }

    @Test
    public void theCampaignAndCouponDiscountsNeedTheirRulesAndKnownCodes() {
        // 20% of 40 (8) and the coupon's 10.
        OrderData both = totals(validate("{'type':'to-go','location':'1','campaign-id':'31','coupons':['welcome10'],'items':[" + MEAL_RINGS_JUICE + "]}"));
        assertEquals(40.0, both.getSubtotal(), 0.001);
        assertEquals(18.0, both.getDiscount(), 0.001);
        assertEquals(25.3, both.getTotal(), 0.001);

        // 20% of 148 is capped at 15.
        OrderData capped = totals(validate("{'type':'to-go','location':'1','campaign-id':'31','items':[" + BURGER_DOUBLE_CHEESE_BACON + "," + BURGER_DOUBLE_CHEESE_BACON + "]}"));
        assertEquals(15.0, capped.getDiscount(), 0.001);

        assertEquals("Weekend Feast: needs a subtotal of at least 40.00.",
                errorOf(validate("{'type':'to-go','location':'1','campaign-id':'31','items':[" + FRIES_CHEESE_SAUCE + "]}")));
        assertEquals("The coupon code nope is not valid.",
                errorOf(validate("{'type':'to-go','location':'1','coupons':['nope'],'items':[" + FRIES_CHEESE_SAUCE + "]}")));
    }

    @Test
    public void redeemedPointsComeOffTheTotalWithinTheBalanceAndTheRestEarnsPoints() {
        String order = "{'type':'to-go','location':'1','customer':'9001','points':%d,'items':[" + MEAL_RINGS_JUICE + "]}";
        assertEquals("Sign in to use your loyalty points.", errorOf(validate(String.format(order, 10))));

        CustomerProvider.getInstance().setCustomer(new Gson().fromJson(stub.server.signIn("+966500000001"), Customer.class));
        Answer answer = validate(String.format(order, 10));

        // 40 plus 15% VAT is 46; 10 of it paid with 100 points (500 held, at 0.1 each).
        JSONObject body = (JSONObject) answer.success;
        assertEquals(36.0, totals(answer).getTotal(), 0.001);
        assertEquals(100, body.optInt("redeemed-points"));
        assertEquals(40, body.optInt("loyalty-points-earnable"));
        assertEquals("You do not have enough loyalty points.", errorOf(validate(String.format(order, 60))));
    }

    @Test
    public void offMenuItemsAndRefusedPaymentsAreNotPriced() {
        Answer offMenu = validate("{'type':'to-go','location':'2','items':[{'id':'104','quantity':1},{'id':'999','quantity':1}]}");
        JSONObject messages = ((JSONObject) offMenu.error).optJSONObject("messages");
        assertEquals("[\"Onion Rings is sold out at this store.\",\"Item 999 is not on the menu.\"]", messages.optJSONArray("items").toString());

        assertEquals("This payment method is not accepted for this order.",
                errorOf(validate("{'type':'deliver','payment':{'method':'card_on_pickup'},'items':[" + FRIES_CHEESE_SAUCE + "]}")));
        StringBuilder manyMeals = new StringBuilder("{'type':'to-go','location':'1','payment':{'method':'cash'},'items':[");
        for (int i = 0; i < 8; i++) {
            manyMeals.append(i > 0 ? "," : "").append(MEAL_RINGS_JUICE);
        }
        String cashRefused = errorOf(validate(manyMeals + "]}"));
        assertTrue(cashRefused, cashRefused.startsWith("Cash is accepted up to 300.00 SAR"));
    }
}
