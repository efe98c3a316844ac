package com.ixravel.account.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import core.CustomerProvider;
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
        CustomerProvider.getInstance().setCustomer(new Gson().fromJson(server.server.signIn("+966500000001"), Customer.class));
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Answer.until(() -> screen.fullName.length() > 0);
        assertEquals("Sara Demo", screen.fullName.getText().toString());

        screen.logOut.performClick();

        assertFalse(CustomerProvider.getInstance().isLoggedIn());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromLogOut", false));
        assertTrue(screen.isFinishing());
    }
}
