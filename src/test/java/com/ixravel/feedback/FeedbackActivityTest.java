/*
 * Tests the feedback form under Robolectric against the stub server. A signed-in customer's
 * details fill the form, an empty comment shows a validation error without sending, and a filled
 * form reaches the server. A second test checks that a customer with a blank stored mobile gets an
 * empty phone field.
 */
package com.ixravel.feedback;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import core.AppSession;
import core.CustomerProvider;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void anEmptyCommentShowsItsErrorAndAFilledFormReachesTheServer() {
        Home.start();
        // Signing in before building the activity lets the form fill the username from the
        // customer.
        CustomerProvider.getInstance().setCustomer(new Gson().fromJson(server.server.signIn("+966500000001"), Customer.class));
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("sara@example.com", screen.binding.username.getText().toString());

        // With no comment, submitting shows the error text, and the later check for one entry
        // shows nothing was sent.
        screen.binding.submit.performClick();
        assertEquals(View.VISIBLE, screen.binding.commentError.getVisibility());
        assertEquals("Tell us about your experience", screen.binding.commentError.getText().toString());

        screen.binding.comment.setText("Great burgers");
        screen.binding.submit.performClick();
        // The stub server records each submitted feedback body, so one entry means this single
        // submit arrived.
        Answer.until(() -> server.server.feedback().size() == 1);
        assertEquals("Great burgers", server.server.feedback().get(0).getAsJsonObject().get("comment").getAsString());
        assertEquals(View.GONE, screen.binding.commentError.getVisibility());
    }

    @Test
    public void inTheDemoAppACustomerWithNoStoredMobileGetsAnEmptyPhoneField() {
        Home.start();
        // Replaces the session's application with one that carries only a fixed id before the
        // screen is built.
        AppSession.getInstance().setApplication(new Gson().fromJson("{\"id\": \"CQcFAwgLDA0\"}", Application.class));
        JsonObject customer = JsonParser.parseString(server.server.signIn("+966500000001")).getAsJsonObject();
        // Blanks the mobile in the sign-in JSON before Gson builds the Customer, so the form has
        // no stored number to show.
        customer.getAsJsonObject("attributes").addProperty("mobile", "");
        CustomerProvider.getInstance().setCustomer(new Gson().fromJson(customer, Customer.class));
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("", screen.binding.phoneNumber.getText().toString());
    }
}
