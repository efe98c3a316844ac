package com.ixravel.auth.views;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ixravel.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordDialogFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Opens the dialog in an AuthFragment2 as its forgot-password click does (ClickHandler kind 3),
     * then submits the national number with the first allowed country's prefix.
     */
    private ForgotPasswordDialogFragment request(String nationalNumber) {
        MainActivity main = Home.start();
        AuthFragment2 auth = new AuthFragment2();
        main.getSupportFragmentManager().beginTransaction().add(auth, "auth").commitNow();
        ForgotPasswordDialogFragment dialog = new ForgotPasswordDialogFragment();
        dialog.presenter = auth.authPresenter;
        auth.forgotPasswordDialog = dialog;
        dialog.show(auth.getChildFragmentManager(), "ForgotPasswordDialogFragment");
        auth.getChildFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        dialog.phoneNumber.setText(nationalNumber);
        dialog.submit.performClick();
        return dialog;
    }

    @Test
    public void aKnownNumberGetsANewPasswordAndTheDialogSaysSo() {
        ForgotPasswordDialogFragment dialog = request("500000001");
        Answer.until(() -> dialog.phoneNumberSuccessContainer.getVisibility() == View.VISIBLE);

        assertEquals("We've sent your new password", dialog.phoneNumberSuccess.getText().toString());
    }

    @Test
    public void anUnknownNumberShowsTheServersRefusalUnderTheField() {
        ForgotPasswordDialogFragment dialog = request("500000999");
        Answer.until(() -> dialog.phoneNumberError.getVisibility() == View.VISIBLE);

        assertEquals("No account has this mobile number.", dialog.phoneNumberError.getText().toString());
        assertEquals(true, dialog.phoneNumber.isEnabled());
    }
}
