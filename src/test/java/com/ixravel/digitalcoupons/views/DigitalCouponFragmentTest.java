/*
 * Tests the digital coupon screen reached from the home page's coupon card, under Robolectric
 * against the stub server. openCoupon taps the first card and builds NavigationActivity from the
 * recorded intent. The tests check what APPLY does to AppSession: the campaign, the coupon code
 * and the applied discount. When a coupon code is already on the cart, a confirmation prompt must
 * be accepted before anything changes.
 */
package com.ixravel.digitalcoupons.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.charrmuhammar.androidapp.R;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.viewholder.MenuCouponViewHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import core.AppSession;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class DigitalCouponFragmentTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /** The home page's coupon card opens the digital coupon screen. */
    private DigitalCouponFragment openCoupon() {
        MainActivity main = Home.start();
        // The coupon list fills from the server, so a row must exist before position 0 can be
        // tapped.
        Answer.until(() -> Home.page(main).binding.couponsItemList.getChildCount() > 0);
        ((MenuCouponViewHolder) Home.page(main).binding.couponsItemList.findViewHolderForAdapterPosition(0)).container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not start the activity the card launched, so it is built from the
        // recorded intent and idled until its fragment is shown.
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (DigitalCouponFragment) nav.getSupportFragmentManager().findFragmentById(R.id.navigation_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void applyPutsTheCouponOnTheCart() {
        // Starting from an empty cart means no earlier coupon or campaign decides the applied
        // discount.
        AppSession.getInstance().clearCart();
        DigitalCouponFragment coupon = openCoupon();
        coupon.getView().findViewById(R.id.apply).performClick();
        Answer.until(() -> AppSession.getInstance().getCampaign() != null);

        // The stub server's campaign gives the applied discount "31".
        assertEquals("31", AppSession.getInstance().getAppliedDiscount());
    }

    @Test
    public void aCouponCodeOnTheCartIsReplacedOnlyAfterYes() {
        AppSession.getInstance().clearCart();
        // A coupon code already on the cart makes APPLY ask before replacing it.
        AppSession.getInstance().setCouponCode("WELCOME10");
        DigitalCouponFragment coupon = openCoupon();
        coupon.getView().findViewById(R.id.apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // While the prompt is still open, the cart keeps its coupon code as the applied discount.
        assertEquals("WELCOME10", AppSession.getInstance().getAppliedDiscount());

        // Accepting sets the campaign, drops the coupon code and switches the applied discount to
        // the campaign's.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Answer.until(() -> AppSession.getInstance().getCampaign() != null);
        assertNull(AppSession.getInstance().getCouponCode());
        assertEquals("31", AppSession.getInstance().getAppliedDiscount());
    }
}
