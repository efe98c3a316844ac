package presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.google.gson.Gson;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.OrderType;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;



import core.AppSession;
import core.CustomerProvider;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

/**
 * The cart's presenter over two items added from the full menu, against the stub server's
 * validation of the order. The view records the callbacks it gets.
 */
@RunWith(RobolectricTestRunner.class)
public class CartPresenterImplTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The callbacks the view got, as "name arg1 arg2 …".
     */
    private final List<String> calls = new ArrayList<>();

    private CartPresenterImpl presenter;

    @After
    public void signOut() {
        CustomerProvider.getInstance().setCustomer(null);
    }

    /**
     * Starts the app, adds the first two burgers from the full menu and opens the cart's
     * presenter on them.
     */
    private CartPresenterImpl cartWithTwoBurgers() {
        MainActivity main = Home.startWithTwoBurgersInCart();
        CartView view = (CartView) Proxy.newProxyInstance(CartView.class.getClassLoader(), new Class<?>[] {CartView.class}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
            return null;
        });
        presenter = new CartPresenterImpl(view);
        presenter.start();
        return presenter;
    }

    private void awaitCall(String prefix) {
        Answer.until(() -> calls.stream().anyMatch(c -> c.startsWith(prefix)));
    }

    @Test
    public void theTotalsFollowTheServersValidationAfterAQuantityChange() {
        CartPresenterImpl cart = cartWithTwoBurgers();
        cart.loadCart();
        awaitCall("updateCharges");
        assertEquals(2, cart.getCartItemCount());
        assertEquals(47.0, cart.subtotal, 0.001);

        calls.clear();
        cart.changeQuantity(0, 1);
        awaitCall("updateCharges");
        assertEquals(72.0, cart.subtotal, 0.001);
        assertEquals(cart.subtotal + cart.deliveryCharge + cart.vatAmount, cart.total, 0.001);
        assertEquals(2, AppSession.getInstance().getCartItems().get(0).getQuantity());
        assertTrue(calls.contains("refreshItem [0]"));

        // Below one the row asks to be removed; removing it reprices the rest.
        calls.clear();
        cart.changeQuantity(1, -1);
        assertEquals(Arrays.asList("confirmRemoveItem [1]"), calls);
        cart.removeItem(1);
        awaitCall("updateCharges");
        assertEquals(50.0, cart.subtotal, 0.001);
    }

    @Test
    public void aKnownCodeGivesTheDiscountAndAnUnknownOneTheError() {
        CartPresenterImpl cart = cartWithTwoBurgers();
        cart.validatePromoCode("welcome10");
        awaitCall("updateCharges");
        assertTrue(calls.contains("showCouponResult [welcome10, coupon]"));
        assertEquals(10.0, cart.discount, 0.001);
        assertTrue(calls.contains("showDiscountAmount [false, " + (cart.total + 10.0) + "]"));

        calls.clear();
        cart.validatePromoCode("nope");
        awaitCall("resetViews");
        assertTrue(calls.contains("showErrorMessage [The coupon code nope is not valid.]"));
        assertEquals(null, AppSession.getInstance().getCouponCode());
    }

    @Test
    public void aCampaignIsOfferedAndAppliedAndDroppedWhenTheCartNoLongerMeetsIt() {
        CartPresenterImpl cart = cartWithTwoBurgers();
        cart.loadDigitalCoupons();
        awaitCall("showDigitalCoupons");
        assertEquals("Weekend Feast", cart.campaigns.get(0).getAttributes().getName());

        cart.selectCampaign(false, cart.campaigns.get(0));
        awaitCall("updateCharges");
        // 20% of 47.
        assertEquals(9.4, cart.discount, 0.001);

        calls.clear();
        cart.changeQuantity(1, -1);
        cart.removeItem(1);
        awaitCall("showErrorMessage");
        assertTrue(calls.contains("showErrorMessage [Weekend Feast: needs a subtotal of at least 40.00.]"));
        assertTrue(calls.contains("applyCampaign [null]"));
        assertEquals(null, AppSession.getInstance().getCampaign());
    }

    @Test
    public void placeOrderAsksForSignInThenTheOrderTypeThenChecksTheOrder() {
        CartPresenterImpl cart = cartWithTwoBurgers();
        cart.placeOrder();
        assertEquals(Arrays.asList("goToSignIn"), calls.subList(1, calls.size()));

        CustomerProvider.getInstance().setCustomer(new Gson().fromJson(server.server.signIn("+966500000001"), Customer.class));
        calls.clear();
        cart.placeOrder();
        assertEquals(Arrays.asList("goToOrderType [true]"), calls);

        AppSession.getInstance().setOrderType(OrderType.PICKUP);
        AppSession.getInstance().setSelectedStore(AppSession.getInstance().getStores().get(0));
        cart.placeOrder();
        awaitCall("onCheckoutReady");
        assertEquals(0.0, cart.deliveryCharge, 0.001);
    }
}
