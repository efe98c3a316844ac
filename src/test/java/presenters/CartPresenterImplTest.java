package presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;



import core.AppSession;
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
}
