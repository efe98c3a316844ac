/*
 * Changes the password against the stub server in two tries on one screen. A wrong current
 * password must show the server's error under that field. The right one must then close the screen
 * with the error hidden. The second try keeps the new-password fields filled in the first.
 */
package com.ixravel.account.views;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.Gson;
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
public class ChangePasswordActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aWrongCurrentPasswordShowsItsErrorAndTheRightOneChangesIt() {
        Home.start();
        CustomerProvider.getInstance().setCustomer(new Gson().fromJson(server.server.signIn("+966500000001"), Customer.class));
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

        screen.currentPassword.setText("wrong");
        screen.newPassword.setText("secret99");
        screen.confirmNewPassword.setText("secret99");
        screen.confirm.performClick();
        // The error only appears once the server answers, so the test waits for it before reading
        // the text.
        Answer.until(() -> screen.currentPasswordError.getVisibility() == View.VISIBLE);
        assertEquals("The current password is not correct.", screen.currentPasswordError.getText().toString());

        screen.currentPassword.setText("demo1234");
        screen.confirm.performClick();
        // Success finishes the activity, and the earlier error must have gone back to GONE.
        Answer.until(() -> screen.isFinishing());
        assertEquals(View.GONE, screen.currentPasswordError.getVisibility());
    }
}
