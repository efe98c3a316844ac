/*
 * Robolectric tests drive the promotions flow that starts from the home page's find-promo
 * shortcut. openPromotions follows the intent recorded by that click into a NavigationActivity.
 * openFirstCampaign taps the single campaign row and returns the PromotionFragment then shown.
 * message idles the looper and reads the latest dialog's text. The first test puts a delivery
 * order type and a cart in the session, redeems the campaign, returns to the list, and removes it
 * again. The second leaves the session as Home.start set it, apart from the campaign, and expects
 * the requirements dialog instead.
 */
package com.ixravel.promotions.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import core.AppSession;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class PromotionsFragmentTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void aPromotionWhoseRulesAreMetIsRedeemedIntoTheSessionAndCanBeRemoved() {
        MainActivity main = Home.start();
        // With no campaign in the session, the campaign screen offers redeeming rather than
        // removal.
        AppSession.getInstance().setCampaign(null);
        AppSession.getInstance().setOrderType(OrderType.DELIVERY);
        ArrayList<MenuItem> cart = new ArrayList<>();
        // The cart holds one line of two Classic Burgers at 25 each, parsed from the same JSON
        // shape as a server menu item; with the delivery order type this is the state in which the
        // first campaign can be redeemed.
        cart.add(new Gson().fromJson("{\"id\":\"101\",\"attributes\":{\"name\":\"Classic Burger\",\"price\":25,\"quantity\":2}}", MenuItem.class));
        AppSession.getInstance().setCartItems(cart);

        NavigationActivity screen = openPromotions(main);
        PromotionFragment promotion = openFirstCampaign(screen);
        assertEquals("Weekend Feast", promotion.binding.digitalName.getText().toString());
        assertEquals("REDEEM THIS PROMO", promotion.binding.avail.getText().toString());
        promotion.binding.avail.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Redeeming stores campaign "31" in the session.
        assertEquals("31", AppSession.getInstance().getCampaign().getId());
        // the redeemed promo opens the cart; back to the list
        assertEquals(com.ixravel.cart.views.CartFragment.class, Home.shown(screen).getClass());
        // Popping the cart off the back stack returns to the promotions list, so the same campaign
        // can be opened a second time.
        androidx.navigation.fragment.NavHostFragment.findNavController(Home.shown(screen)).popBackStack();

        // Opened again while its campaign is in the session, the button offers removal; clicking
        // it empties the session campaign and shows a confirmation dialog.
        promotion = openFirstCampaign(screen);
        assertEquals("REMOVE PROMO", promotion.binding.avail.getText().toString());
        promotion.binding.avail.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppSession.getInstance().getCampaign());
        assertEquals("The promo has been removed.", message());
    }

    @Test
    public void aPromotionWhoseRulesAreNotMetShowsTheRequirementsMessage() {
        MainActivity main = Home.start();
        AppSession.getInstance().setCampaign(null);
        PromotionFragment promotion = openFirstCampaign(openPromotions(main));

        // The requirements dialog appears as soon as the campaign opens, before any click.
        assertEquals("Your order does not meet this promo's requirements yet.", message());
        // Waits until the image has replaced its shimmer placeholder; the click that follows must
        // still leave no campaign in the session.
        Answer.until(() -> promotion.binding.image.getVisibility() == View.VISIBLE && promotion.binding.imageShimmer.getVisibility() == View.GONE);
        promotion.binding.avail.performClick();
        assertNull(AppSession.getInstance().getCampaign());
    }

    /** The home page's "find promo" shortcut, followed to the promotions list. */
    private static NavigationActivity openPromotions(MainActivity main) {
        Home.page(main).binding.homeOption4.findPromo.performClick();
        // Under Robolectric the click only records the intent, so the activity is built from that
        // intent and run through setup by hand.
        return Robolectric.buildActivity(NavigationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static PromotionFragment openFirstCampaign(NavigationActivity screen) {
        RecyclerView list = ((PromotionsFragment) Home.shown(screen)).binding.recyclerView;
        // Waits until the list shows exactly one row, the campaign tapped next.
        Answer.until(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        return (PromotionFragment) Home.shown(screen);
    }

    private static String message() {
        // Idling first lets a dialog posted to the main looper be shown before the latest dialog
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
