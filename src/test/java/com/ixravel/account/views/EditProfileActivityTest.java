/*
 * Edits and deletes the profile of the stub server's customer. @Before signs that customer in and
 * opens the screen, then waits until the first name is filled. savedCustomer reads the server's
 * own record by signing in again, so the tests check what the server holds and not what the screen
 * shows. The delete tests move the main looper's clock by hand, because the sign-out after a
 * deletion runs on a delay.
 */
package com.ixravel.account.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import core.CustomerProvider;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    private ActivityController<EditProfileActivity> controller;
    private EditProfileActivity screen;

    @Before
    public void openForASignedInCustomer() {
        Home.start();
        CustomerProvider.getInstance().setCustomer(new Gson().fromJson(server.server.signIn("+966500000001"), Customer.class));
        // The screen is opened with an empty "locations" extra.
        controller = Robolectric.buildActivity(EditProfileActivity.class, new Intent().putExtra("locations", "")).setup();
        screen = controller.get();
        Answer.until(() -> screen.firstName.length() > 0);
    }

    /**
     * Returns the "attributes" of the server's customer for a mobile number, or null when the
     * sign-in gives nothing, which is how a deleted account shows.
     */
    private JsonObject savedCustomer(String mobile) {
        String json = server.server.signIn(mobile);
        return json == null ? null : JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("attributes");
    }

    @Test
    public void anEditedProfileAndEmailAreSavedOnTheServerAndAResumeKeepsTheFieldsSingle() {
        // A pause and resume must leave each field with the customer's value once, "Sara" and not
        // the name repeated.
        controller.pause().resume();
        Answer.until(() -> screen.firstName.length() > 0);
        assertEquals("Sara", screen.firstName.getText().toString());
        assertEquals("sara@example.com", screen.email.getText().toString());

        screen.firstName.setText("Nora");
        screen.email.setText("nora@example.com");
        screen.update.performClick();

        // The save reaches the server after the click, so the test polls the server's record until
        // the first name reads Nora.
        Answer.until(() -> "Nora".equals(savedCustomer("+966500000001").get("first_name").getAsString()));
        assertEquals("nora@example.com", savedCustomer("+966500000001").get("email").getAsString());
    }

    @Test
    public void aConfirmedDeleteRemovesTheAccountAndSignsOut() {
        assertEquals(View.VISIBLE, screen.delete.getVisibility());
        screen.delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation is found by the tag the screen shows it under.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DeleteAccountDialog");
        dialog.requireView().findViewById(com.charrmuhammar.androidapp.R.id.delete).performClick();

        // The account is gone once a sign-in for its number returns null.
        Answer.until(() -> savedCustomer("+966500000001") == null);
        // the server's answer reaches the app on its own thread, and the sign-out follows it on a delay
        Answer.until(() -> {
            // Each poll moves the main looper's clock on 3 seconds, so delayed tasks due within
            // that time run before the customer is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return CustomerProvider.getInstance().getCustomer() == null;
        });
        assertNull(CustomerProvider.getInstance().getCustomer());
    }

    @Test
    public void leavingWhileTheAccountDeletedNoticeShowsEndsItsDelayedClose() {
        screen.delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DeleteAccountDialog");
        dialog.requireView().findViewById(com.charrmuhammar.androidapp.R.id.delete).performClick();
        // The account-deleted notice only appears after the server confirms the deletion.
        Answer.until(() -> screen.getSupportFragmentManager().findFragmentByTag("AccountDialogFragment") != null);

        // The activity is destroyed while its delayed close is still pending; idling 3 seconds
        // then runs what is left, and the customer must still end up signed out.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(CustomerProvider.getInstance().getCustomer());
    }
}
