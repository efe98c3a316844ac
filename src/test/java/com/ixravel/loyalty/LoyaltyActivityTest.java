/*
 * Checks the loyalty screen under Robolectric against the stub server. The before-hook starts the
 * app and stores a customer parsed from the stub's sign-in JSON. The after-hook clears the
 * customer again. One test reads the balance and the day-grouped history. The other runs as a
 * guest and expects a sign-in prompt with an empty list.
 */
package com.ixravel.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import core.CustomerProvider;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyActivityTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Before
    public void signIn() {
        Home.start();
        CustomerProvider.getInstance().setCustomer(new Gson().fromJson(server.server.signIn("+966500000001"), Customer.class));
    }

    @After
    public void signOut() {
        CustomerProvider.getInstance().setCustomer(null);
    }

    @Test
    public void theBalanceAndTheServersHistoryByDay() {
        LoyaltyActivity loyalty = Robolectric.buildActivity(LoyaltyActivity.class).setup().get();
        // There are two waits: the first lasts until the adapter and balance have data, and the
        // second until the rows are laid out so their texts count as visible.
        Answer.until(() -> loyalty.adapter.getItemCount() > 0 && loyalty.pointsBalance.length() > 0);
        Answer.until(() -> Home.visibleTexts(loyalty.findViewById(android.R.id.content)).contains("+120"));

        List<String> texts = Home.visibleTexts(loyalty.findViewById(android.R.id.content));
        assertEquals("500 points", loyalty.pointsBalance.getText().toString());
        // Each day header is followed by its entries' kind and signed amount; texts.toString() is
        // the failure message, so a miss prints everything that was visible.
        assertTrue(texts.toString(), texts.containsAll(List.of("Fri, 3 May", "redeemed", "-50", "Wed, 1 May", "earned", "+120")));
        // The later day comes first, so the redemption on 3 May is listed before the earning on 1
        // May.
        assertTrue(texts.indexOf("-50") < texts.indexOf("+120"));
    }

    @Test
    public void aGuestIsAskedToSignInInsteadOfTheScreenCrashing() {
        // Calling the after-hook here undoes the before-hook's sign-in, so the activity starts as
        // a guest.
        signOut();
        LoyaltyActivity loyalty = Robolectric.buildActivity(LoyaltyActivity.class).setup().get();

        // A guest gets a dialog instead of a load; ShadowDialog returns the latest dialog shown
        // and its standard message view holds the text.
        assertEquals("Sign in to see your loyalty points.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, loyalty.adapter.getItemCount());
    }
}
