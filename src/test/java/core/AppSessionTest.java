/*
 * Checks that AppSession writes its order type, store and cart through, so a new instance
 * initialized with the same context reads them back. The test sets state on one instance, builds a
 * second and checks the values. It then clears the cart and checks that a third instance keeps the
 * order type while its cart is empty.
 */
package core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppSessionTest {

    /**
     * Gson builds the Store and MenuItem objects from JSON literals.
     */
    private final Gson gson = new Gson();

    @Test
    public void orderTypeStoreAndCartSurviveARestart() {
        Context context = RuntimeEnvironment.getApplication();
        AppSession session = new AppSession();
        // init comes before the setters, and each new instance reads the saved state from the
        // context.
        session.init(context);
        session.setOrderType(OrderType.DINE_IN);
        session.setSelectedStore(gson.fromJson("{\"id\":\"12\",\"attributes\":{\"name\":\"Olaya\"}}", Store.class));
        ArrayList<MenuItem> cart = new ArrayList<>();
        cart.add(gson.fromJson("{\"id\":\"7\",\"attributes\":{\"name\":\"Burger\",\"price\":25.5,\"quantity\":2}}", MenuItem.class));
        cart.add(gson.fromJson("{\"id\":\"9\",\"attributes\":{\"name\":\"Fries\",\"price\":8}}", MenuItem.class));
        session.setCartItems(cart);

        AppSession restarted = new AppSession();
        restarted.init(context);

        assertEquals(OrderType.DINE_IN, restarted.getOrderType());
        assertEquals("12", restarted.getSelectedStore().getId());
        // getStore returns the same store that was set as the selected store.
        assertEquals("Olaya", restarted.getStore().getAttributes().getName());
        assertEquals(2, restarted.getCartItems().size());
        assertEquals("Burger", restarted.getCartItems().get(0).getAttributes().getName());
        assertEquals(25.5, restarted.getCartItems().get(0).getPrice(), 0);
        assertEquals("9", restarted.getCart().get(1).getId());
        // The count adds quantities: 2 for the burger plus 1 for the fries, whose JSON has no
        // quantity.
        assertEquals(3, restarted.getCartCount());

        restarted.clearCart();
        AppSession again = new AppSession();
        again.init(context);
        // clearCart persists the empty cart without resetting the order type.
        assertEquals(0, again.getCartItems().size());
        assertEquals(OrderType.DINE_IN, again.getOrderType());
    }
}
