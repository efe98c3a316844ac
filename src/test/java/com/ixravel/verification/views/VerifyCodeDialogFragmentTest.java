/*
 * Runs the guest path: from sign-in, the guest button opens GuestActivity, whose verify-code
 * dialog takes a phone number and sends a code, signalled by one toast. The tests then fill the
 * dialog's one-digit boxes and wait for the guest screen to finish into MainActivity. One test
 * types each box through type; the other calls setOtpCode and then fills the last box.
 */
package com.ixravel.verification.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixravel.auth.views.GuestActivity;
import com.ixravel.auth.views.SignInActivity;
import com.ixravel.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class VerifyCodeDialogFragmentTest {

    /**
     * This is the typed number "500000002" with a leading plus, and the code is read from the
     * server under this key.
     */
    private static final String MOBILE = "+500000002";

    @Rule
    public ServerRule server = new ServerRule();

    private static void type(VerifyCodeDialogFragment dialog, String code) {
        // Each character goes into the box at the same index in otpList, so the code must not be
        // longer than the number of boxes.
        for (int i = 0; i < code.length(); i++) {
            ((EditText) dialog.otpList.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        dialog.confirm.performClick();
    }

    /**
     * Continue as guest: the guest's number gets a code; a wrong code is refused, the right one
     * lets the guest on to the main screen.
     */
    @Test
    public void aGuestIsVerifiedWithTheCodeSentToTheNumber() {
        GuestActivity guest = guestWithCodeSent();
        VerifyCodeDialogFragment dialog = (VerifyCodeDialogFragment) guest.getSupportFragmentManager().findFragmentByTag("VerifyCodeDialogFragment");

        String code = server.server.verificationCode(MOBILE);
        // Replaces only the first digit, so the code keeps its length but differs: "4821" becomes
        // "0821", and "0821" becomes "1821".
        type(dialog, (code.charAt(0) == '0' ? "1" : "0") + code.substring(1));
        Answer.until(() -> dialog.codeError.getVisibility() == View.VISIBLE);
        type(dialog, code);
        Answer.until(guest::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A code filled in part shows in its boxes; the guest types the last digit and is verified.
     */
    @Test
    public void aCodeFilledInPartIsCompletedInItsBoxes() {
        GuestActivity guest = guestWithCodeSent();
        VerifyCodeDialogFragment dialog = (VerifyCodeDialogFragment) guest.getSupportFragmentManager().findFragmentByTag("VerifyCodeDialogFragment");

        String code = server.server.verificationCode(MOBILE);
        int last = code.length() - 1;
        // All digits but the last are passed: for a code "4821", "482" is set here and the last
        // box is left for "1".
        dialog.setOtpCode(code.substring(0, last));
        // 100 ms of looper time lets the boxes fill before the first one is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(code.substring(0, 1), ((EditText) dialog.otpList.getChildAt(0)).getText().toString());
        ((EditText) dialog.otpList.getChildAt(last)).setText(code.substring(last));
        dialog.confirm.performClick();
        Answer.until(guest::isFinishing);
    }

    /**
     * Continue as guest from the sign-in screen, with a code sent to the guest's number.
     */
    private static GuestActivity guestWithCodeSent() {
        SignInActivity signIn = Home.signIn(Home.start());
        signIn.guest.performClick();
        GuestActivity guest = Robolectric.buildActivity(GuestActivity.class, shadowOf(signIn).getNextStartedActivity()).setup().get();
        // Runs the pending work that adds the dialog fragment, so the tag lookup finds it.
        shadowOf(Looper.getMainLooper()).idle();
        VerifyCodeDialogFragment dialog = (VerifyCodeDialogFragment) guest.getSupportFragmentManager().findFragmentByTag("VerifyCodeDialogFragment");
        dialog.phoneNumber.setText("500000002");
        dialog.sendCode.performClick();
        // One toast marks that the code was sent.
        Answer.until(() -> ShadowToast.shownToastCount() == 1);
        return guest;
    }
}
