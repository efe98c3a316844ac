/*
 * Tests the cart's promo dialog under Robolectric against the stub server. openPromos hands the
 * real CartPresenterImpl a proxy CartView; when the presenter calls showDigitalCoupons, the proxy
 * builds and shows the dialog with the presenter's arguments. Its listener logs each callback in
 * told and passes the pick back to the presenter, which sets or clears AppSession's campaign. The
 * tests tap rows and buttons, then check which of AVAIL, REMOVE and SKIP is visible and what
 * campaign the session holds.
 */
package com.ixravel.cart.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import core.AppSession;
import presenters.CartPresenterImpl;
import presenters.CartView;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

/**
 * The promo dialog over the stub server's campaigns, opened as the cart screen opens it when its
 * presenter offers them; its listener does what the cart does with a pick: the presenter applies
 * the promo, or clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class CartPromoDialogFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Logs the listener's callbacks in the order they fire, as "toggled 0", "clear" and "close",
     * so a test can assert on an index as a call position.
     */
    private final List<String> told = new ArrayList<>();

    /**
     * Assigned in openPromos before loadDigitalCoupons runs, and read by the listener only when a
     * tap happens, so it is always set by then.
     */
    private CartPresenterImpl presenter;

    /**
     * Stays null until the proxy receives showDigitalCoupons, and openPromos waits on that.
     */
    private CartPromoDialogFragment dialog;

    /**
     * AppSession is a singleton, so a campaign one test sets would still be active in the next
     * test unless it is cleared here.
     */
    @After
    public void noCampaign() {
        AppSession.getInstance().setCampaign(null);
    }

    private void openPromos() {
        MainActivity main = Home.start();
        // Clearing after the app has started means the dialog opens with no session campaign
        // already applied.
        AppSession.getInstance().setCampaign(null);
        // Only showDigitalCoupons does anything here; every other CartView call returns null,
        // which suits void methods.
        CartView view = (CartView) Proxy.newProxyInstance(CartView.class.getClassLoader(), new Class<?>[] {CartView.class}, (proxy, method, args) -> {
            if (method.getName().equals("showDigitalCoupons")) {
                dialog = new CartPromoDialogFragment();
                // The casts fix the argument order the presenter must use: loading flag, campaign
                // list, selected index.
                dialog.isLoading = (Boolean) args[0];
                dialog.campaigns = (List<Campaign>) args[1];
                dialog.selectedIndex = (Integer) args[2];
                dialog.listener = new CartPromoDialogFragment.PromoListener() {
                    public void onClearPromo() {
                        told.add("clear");
                        // A null campaign clears the promo, and the second test checks this
                        // through AppSession.
                        presenter.selectCampaign(false, null);
                    }

                    public void onClose() {
                        told.add("close");
                    }

                    public void onPromoToggled(boolean refresh, int index) {
                        told.add("toggled " + index);
                        // Maps the dialog's row index back to the presenter's own list, so row 0
                        // applies presenter.campaigns.get(0).
                        presenter.selectCampaign(false, presenter.campaigns.get(index));
                    }
                };
                // The dialog is attached to the home activity's fragment manager, so find() can
                // reach its views while that activity lives.
                dialog.show(main.getSupportFragmentManager(), CartPromoDialogFragment.class.toString());
            }
            return null;
        });
        presenter = new CartPresenterImpl(view);
        presenter.loadDigitalCoupons();
        // Blocks until the proxy has built the dialog, since nothing may be tapped before it
        // exists.
        Answer.until(() -> dialog != null);
        // Running the main looper's pending work lets the shown dialog lay out its list before
        // tests query it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getDialog is only non-null once the dialog has been shown, so this helper is usable only
     * after openPromos.
     */
    private View find(int id) {
        return dialog.getDialog().findViewById(id);
    }

    /**
     * Taps the first promo row, then lets the list redraw as a frame would.
     */
    private void tapFirstPromo() {
        ((RecyclerView) find(R.id.recyclerView)).getChildAt(0).performClick();
        // Without this idle pass the row's new state would not yet show in the button visibilities
        // the tests assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPromoPickedAndAvailedBecomesTheSessionsCampaign() {
        openPromos();
        tapFirstPromo();
        // Picking a promo that is not yet active offers AVAIL.
        assertEquals(View.VISIBLE, find(R.id.avail).getVisibility());
        find(R.id.avail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row tap alone reports nothing; AVAIL sends row 0 to the listener as its first and
        // only call.
        assertEquals("toggled 0", told.get(0));
        // The name comes from the first campaign the stub server returns.
        assertEquals("Weekend Feast", AppSession.getInstance().getCampaign().getAttributes().getName());
    }

    @Test
    public void theActivePromoOffersRemoveWhichClearsItAndSkipOrCloseJustClose() {
        AppSession.getInstance().setCampaign(null);
        openPromos();
        // Setting the session campaign after the dialog has opened makes row 0 the active promo,
        // so tapping it offers REMOVE instead of AVAIL.
        AppSession.getInstance().setCampaign(presenter.campaigns.get(0));
        tapFirstPromo();
        assertEquals(View.VISIBLE, find(R.id.remove).getVisibility());
        // A second tap on the selected row leaves SKIP alone.
        tapFirstPromo();
        // The second tap on the same row turns the buttons back, from REMOVE to SKIP.
        assertEquals(View.VISIBLE, find(R.id.skip).getVisibility());
        assertEquals(View.GONE, find(R.id.remove).getVisibility());

        // A third tap alternates back to REMOVE.
        tapFirstPromo();
        find(R.id.remove).performClick();
        // "clear" sits at index 0, which shows that the three row taps made no listener calls.
        assertEquals("clear", told.get(0));
        assertNull(AppSession.getInstance().getCampaign());

        find(R.id.skip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // SKIP only closes the dialog; it adds "close" and leaves the cleared campaign alone.
        assertEquals("close", told.get(1));
    }
}
