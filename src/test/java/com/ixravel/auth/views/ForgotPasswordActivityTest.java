/*
 * Requests a new password by e-mail. request() starts the app, opens the screen and submits the
 * address, and each test reads what follows. A known address gets an alert dialog with the
 * server's message. An unknown one gets the server's refusal under the field. An invalid one is
 * refused at once.
 */
package com.ixravel.auth.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    private ForgotPasswordActivity request(String email) {
        Home.start();
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        screen.email.setText(email);
        screen.submit.performClick();
        return screen;
    }

    @Test
    public void aKnownEmailGetsANewPasswordAndTheScreenSaysSo() {
        request("sara@example.com");
        // The server's answer arrives after the click, so the test waits until the newest dialog
        // is a showing AlertDialog.
        Answer.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("We've sent your new password", message.getText().toString());
    }

    @Test
    public void anUnknownEmailShowsTheServersRefusalUnderTheField() {
        ForgotPasswordActivity screen = request("nobody@example.com");
        Answer.until(() -> screen.emailError.getVisibility() == View.VISIBLE);

        assertEquals("No account has this e-mail address.", screen.emailError.getText().toString());
    }

    @Test
    public void anInvalidEmailIsRefusedWithoutAskingTheServer() {
        ForgotPasswordActivity screen = request("not-an-email");

        // There is no wait here: the error must already be visible right after the click, so no
        // server answer could have caused it.
        assertEquals(View.VISIBLE, screen.emailError.getVisibility());
        assertTrue(screen.emailError.getText().length() > 0);
    }
}
