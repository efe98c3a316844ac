/*
 * Runs the cart's earn-points dialog end to end under Robolectric against the stub server held by
 * the rule. A signed-in customer opens a cart with two burgers, taps the points line, and the test
 * checks the dialog's message and that its close button removes it. The after-hook clears the
 * customer singleton so the next test starts as a guest.
 */
package com.ixravel.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.charrmuhammar.androidapp.R;
import com.google.gson.Gson;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import core.CustomerProvider;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class EarnablePointsDialogTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void signOut() {
        CustomerProvider.getInstance().setCustomer(null);
    }

    @Test
    public void theCartShowsThePointsItsOrderWillEarnAndTheCloseButtonDismissesThem() {
        MainActivity main = Home.startWithTwoBurgersInCart();
        // The customer is stored after the app starts but before the cart opens, so the cart is
        // built for a signed-in customer; the stub's sign-in JSON is parsed straight into
        // Customer.
        CustomerProvider.getInstance().setCustomer(new Gson().fromJson(server.server.signIn("+966500000001"), Customer.class));
        main.openCart();
        // Idling the main looper runs the posted navigation, so the cart fragment exists before
        // the lookups below.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = main.getSupportFragmentManager().getPrimaryNavigationFragment();
        // The cart is the primary navigation fragment inside the main activity's primary
        // navigation host, hence the two-level lookup.
        CartFragment cart = (CartFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The total becoming visible marks the cart's prices as loaded, which the points line
        // relies on.
        Answer.until(() -> cart.binding.main.totalPrice.getVisibility() == View.VISIBLE);

        cart.requireView().findViewById(R.id.earn_points).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by the tag it is shown under in the cart's child fragment manager.
        EarnablePointsDialog dialog = (EarnablePointsDialog) cart.getChildFragmentManager().findFragmentByTag("EarnablePointsDialog");
        assertEquals("You will earn 47 points once your order is completed.", dialog.tvPoints.getText().toString());
        dialog.close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // isAdded turns false only after the looper has run the dismissal that the close click
        // posted.
        assertFalse(dialog.isAdded());
    }
}
