package com.ixravel.verification.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.ixravel.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class VerifyCodeDialogFragmentTest {

    private static final String MOBILE = "+500000002";

    @Rule
    public ServerRule server = new ServerRule();

    /** A guest types a number in the phone step and sends it a code. */
    private VerifyCodeDialogFragment sendCode(MainActivity main) {
        Bundle args = new Bundle();
        args.putBoolean("guest", true);
        VerifyCodeDialogFragment dialog = new VerifyCodeDialogFragment();
        dialog.setArguments(args);
        dialog.show(main.getSupportFragmentManager(), "verify");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.phoneNumber.setText("500000002");
        dialog.sendCode.performClick();
        Answer.until(() -> ShadowToast.shownToastCount() == 1);
        return dialog;
    }

    @Test
    public void theCodeTypedInTheBoxesVerifiesTheGuest() {
        MainActivity main = Home.start();
        VerifyCodeDialogFragment dialog = sendCode(main);
        String code = server.server.verificationCode(MOBILE);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) dialog.otpList.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        dialog.confirm.performClick();
        Answer.until(main::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resendAfterTheCountdownGoesToTheTypedNumber() {
        VerifyCodeDialogFragment dialog = sendCode(Home.start());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        dialog.resend.performClick();
        Answer.until(() -> ShadowToast.shownToastCount() == 2);

        assertNotNull(server.server.verificationCode(MOBILE));
        assertEquals(null, ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog ? "alert" : null);
    }
}
