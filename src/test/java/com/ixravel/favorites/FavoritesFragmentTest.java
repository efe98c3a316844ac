/*
 * Tests the favourites screen under Robolectric against the stub server. A signed-in customer's
 * one favourite is listed, added to the cart and then removed. A direct fetch through
 * FavoriteService confirms the removal on the server.
 */
package com.ixravel.favorites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.charrmuhammar.androidapp.R;
import com.google.gson.Gson;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import core.AppSession;
import core.CustomerProvider;
import services.FavoriteService;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest {

    @Rule
    public final ServerRule stub = new ServerRule();

    /**
     * CustomerProvider is a singleton, so signing out stops the customer from leaking into later
     * tests.
     */
    @After
    public void signOut() {
        CustomerProvider.getInstance().setCustomer(null);
    }

    @Test
    public void aFavouriteFromTheServerGoesToTheCartAndIsRemovedOnTheServer() {
        MainActivity main = Home.start();
        Customer customer = new Gson().fromJson(stub.server.signIn("+966500000001"), Customer.class);
        CustomerProvider.getInstance().setCustomer(customer);
        // An empty cart makes the added favourite the item at index 0.
        AppSession.getInstance().setCartItems(new ArrayList<>());

        Intent intent = new Intent(main, NavigationActivity.class).putExtra("navigation", R.id.nav_favorites);
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FavoritesFragment favorites = (FavoritesFragment) nav.getSupportFragmentManager().findFragmentById(R.id.navigation_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The stub server holds exactly one favourite for this customer, so the list must bind a
        // single row.
        Answer.until(() -> favorites.binding.recyclerView.getChildCount() == 1);
        View row = favorites.binding.recyclerView.getChildAt(0);
        assertEquals("Classic Burger", ((TextView) row.findViewById(R.id.name)).getText().toString());

        row.findViewById(R.id.add).performClick();
        assertEquals("101", AppSession.getInstance().getCartItems().get(0).getId());
        // The price is read for the session's current store, with a tolerance because it is a
        // double.
        assertEquals(25.0, AppSession.getInstance().getCartItems().get(0).getPrice(AppSession.getStoreId()), 0.001);

        row.findViewById(R.id.remove).performClick();
        // After removal the empty layout replaces the list, which the next assert checks is
        // hidden.
        Answer.until(() -> favorites.binding.searchEmptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, favorites.binding.recyclerView.getVisibility());
        // Answer works as the fetch callback; await blocks until a reply arrives, and success then
        // holds the parsed JSONObject.
        Answer answer = new Answer();
        FavoriteService.getInstance().fetchFavorites(customer.getId(), answer);
        answer.await();
        // An empty "data" array means the server has deleted the favourite, not just the screen.
        assertEquals(0, ((JSONObject) answer.success).optJSONArray("data").length());
    }
}
