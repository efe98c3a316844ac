/*
 * Checks the account screen against the stub server. Logout must clear the customer and go back to
 * MainActivity with a flag. Saved addresses must be listed in order, and a tap must make one the
 * session's selected address. For one brand id, a customer signed in by e-mail without a number
 * must see their name and an empty phone field. Each test calls Home.start() before setting the
 * customer, so the screen opens signed in.
 */
package com.ixravel.account.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.charrmuhammar.androidapp.R;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import core.AppSession;
import core.CustomerProvider;
import services.AddressService;
import services.CustomerService;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void logoutClearsTheSessionAndGoesHome() {
        Home.start();
        // The stub server's sign-in JSON is parsed straight into the SDK's Customer and set as
        // current, skipping the sign-in screen.
        CustomerProvider.getInstance().setCustomer(new Gson().fromJson(server.server.signIn("+966500000001"), Customer.class));
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // The name is filled after the screen is built, so the test waits for any text before
        // comparing it.
        Answer.until(() -> screen.fullName.length() > 0);
        assertEquals("Sara Demo", screen.fullName.getText().toString());

        screen.logOut.performClick();

        assertFalse(CustomerProvider.getInstance().isLoggedIn());
        // Logout must start MainActivity with isFromLogOut true and also finish the account
        // screen.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromLogOut", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void everySavedAddressIsListedAndATapChoosesIt() {
        Home.start();
        Customer sara = new Gson().fromJson(server.server.signIn("+966500000001"), Customer.class);
        CustomerProvider.getInstance().setCustomer(sara);
        // The three addresses are saved one at a time, each awaited, so the server holds Street 1,
        // 2 and 3 in that order before the screen asks for them.
        for (int i = 1; i <= 3; i++) {
            Answer answer = new Answer();
            // The address is lenient JSON with unquoted keys and single quotes, which JsonParser
            // accepts; only the first line is read back by the list.
            new AddressService().saveAddress(sara.getId(), null, JsonParser.parseString("{attributes:{label:'Home',line1:'Street " + i + "'}}"), answer);
            answer.await();
        }
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Answer.until(() -> screen.rvAddresses.getAdapter() != null);
        // The list is measured at an exact 1080 pixels wide and unbounded height, then laid out at
        // that size, so the RecyclerView binds its rows and they can be read by index.
        screen.rvAddresses.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        screen.rvAddresses.layout(0, 0, 1080, screen.rvAddresses.getMeasuredHeight());
        assertEquals(Arrays.asList("Street 1", "Street 2", "Street 3"), Home.visibleTexts(screen.rvAddresses));

        // Tapping the third row's container must make Street 3 the session's selected address.
        screen.rvAddresses.getChildAt(2).findViewById(R.id.container).performClick();
        assertEquals("Street 3", AppSession.getInstance().getSelectedAddress().getAttributes().getLine1());
        // Signs out at the end, so the customer set on the singleton does not carry over to later
        // tests.
        CustomerProvider.getInstance().setCustomer(null);
    }

    /**
     * For the brand whose numbers take the dialing code, a customer without a number sees the
     * account.
     */
    @Test
    public void aCustomerWithoutANumberSeesTheAccountOfTheDialingCodeBrand() throws Exception {
        Home.start();
        Answer answer = new Answer();
        CustomerService.getInstance().signIn("layla@example.com", "demo1234", answer);
        // The e-mail sign-in answers with a JSONObject whose "data" object is the customer.
        CustomerProvider.getInstance().setCustomer(new Gson().fromJson(((JSONObject) answer.await().success).getJSONObject("data").toString(), Customer.class));
        // The brand id is set before the screen is built and cleared in finally, so later tests
        // run without it even if an assert fails.
        System.setProperty("app.brandId", "SeBwUS2G9SEnkwty");
        try {
            AccountActivity screen = Robolectric.buildActivity(AccountActivity.class).setup().get();
            Answer.until(() -> screen.fullName.length() > 0);
            // Idles the main looper so any work posted after the name is set has run before the
            // phone field is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Layla Demo", screen.fullName.getText().toString());
            assertEquals("", screen.phoneNumber.getText().toString());
        } finally {
            System.clearProperty("app.brandId");
        }
    }
}
