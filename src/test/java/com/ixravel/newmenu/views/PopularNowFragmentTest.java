/*
 * Checks the home page's popular-now "view all" path against the server rule. Clicking it opens a
 * NavigationActivity showing PopularNowFragment, and a row's add button puts that item into the
 * session cart. The bottom bar's cart button then moves to the cart destination. The cart is
 * emptied first, so a badge of "1" and cart index 0 can only come from the row added here.
 */
package com.ixravel.newmenu.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.charrmuhammar.androidapp.R;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import core.AppSession;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class PopularNowFragmentTest {

    @Rule
    public final ServerRule stub = new ServerRule();

    @Test
    public void viewAllListsThePopularItemsWhoseRowsAddToTheBagAndTheCartFollowsWithNoStoreChosen() {
        MainActivity main = Home.start();
        AppSession.getInstance().setCartItems(new ArrayList<>());
        Home.page(main).binding.popularNowViewAll.performClick();
        NavigationActivity nav = Home.next(main);
        PopularNowFragment popular = (PopularNowFragment) Home.shown(nav);
        Answer.until(() -> popular.recyclerView.getChildCount() > 1);
        assertTrue(Home.visibleTexts(popular.recyclerView).contains("Chicken Burger"));

        // Child 1 is clicked only after more than one row exists; the assertion below expects it
        // to be the burger row.
        popular.recyclerView.getChildAt(1).findViewById(R.id.add).performClick();
        // The badge is compared as text, so the wait ends only when it reads exactly "1".
        Answer.until(() -> nav.binding.bottomBar.cartQuantity.getText().toString().equals("1"));
        assertEquals("Chicken Burger", AppSession.getInstance().getCartItems().get(0).getAttributes().getName());

        nav.binding.bottomBar.cartButton.performClick();
        assertEquals(R.id.nav_cart, nav.navController.getCurrentDestination().getId());
    }
}
