/*
 * Follows phone verification from the phone-number screen to the code screen. sendCode starts the
 * app through the splash, opens the phone screen with a customer id and number, sends a code and
 * builds the code screen from the intent the phone screen started. The tests type the server's
 * code or a different one, then check the sign-in or the error.
 */
package com.ixravel.verification.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixravel.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import core.CustomerProvider;
import testing.Answer;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CodeActivityTest {

    /**
     * The server's verification code is read under this number.
     */
    private static final String MOBILE = "+966500000001";

    @Rule
    public ServerRule server = new ServerRule();

    /** Sends a code from the phone-number screen and opens the code screen it leads to. */
    private CodeActivity sendCode() {
        // The splash finishes once the app's start-up work is done, and the phone screen is built
        // only after that.
        Answer.until(Robolectric.buildActivity(SplashActivity.class).setup().get()::isFinishing);
        Intent start = new Intent().putExtra("customer_id", "9001").putExtra("phone_number", MOBILE);
        PhoneNumberActivity phone = Robolectric.buildActivity(PhoneNumberActivity.class, start).setup().get();
        phone.sendCode.performClick();
        Answer.until(phone::isFinishing);
        Intent next = shadowOf(phone).getNextStartedActivity();
        // The started intent must target CodeActivity before it is built.
        assertEquals(CodeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CodeActivity.class, next).setup().get();
    }

    @Test
    public void theSentCodeVerifiesTheNumberAndSignsIn() {
        CodeActivity screen = sendCode();
        screen.code.setText(server.server.verificationCode(MOBILE));
        screen.verify.performClick();
        Answer.until(screen::isFinishing);

        assertEquals(VerifiedActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The signed-in customer carries the id put into the starting intent, 9001.
        assertEquals("9001", CustomerProvider.getInstance().getCustomer().getId());
    }

    @Test
    public void aWrongCodeShowsTheCodeErrorAndClosesTheLoading() {
        CodeActivity screen = sendCode();
        // Picks a code that is sure to differ: if the server's code is "0000" the test types
        // "1111", otherwise it types "0000".
        screen.code.setText("0000".equals(server.server.verificationCode(MOBILE)) ? "1111" : "0000");
        screen.verify.performClick();
        // The latest dialog can be the loading one, which has no message view, so the wait holds
        // until a dialog with a message exists.
        Answer.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);

        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("The code is not correct.", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Exactly one dialog is still showing, so the loading dialog was dismissed when the error
        // appeared.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }
}
