/*
 * Reaches the phone forgot-password dialog the way a user does and checks its server answers and
 * its input filter. The path runs from the home page's account button through AuthActivity to the
 * forgot-password link. Robolectric records the activities that are started without launching
 * them. So openDialog builds AuthActivity from the intent MainActivity started.
 */
package com.ixravel.auth.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.charrmuhammar.androidapp.R;
import com.ixravel.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
     * ACCOUNT, signed out, opens the sign-in entry; its forgot-password link opens the phone
     * dialog, which refuses a number without an account, then sends a new password to the right one.
     */
    @Test
    public void theForgotPasswordLinkSendsANewPasswordToAKnownNumber() {
        ForgotPasswordDialogFragment dialog = openDialog();

        // The digits are typed without a dialing code; this number has no account on the stub
        // server, so the error must show.
        dialog.phoneNumber.setText("500000999");
        dialog.submit.performClick();
        Answer.until(() -> dialog.phoneNumberError.getVisibility() == View.VISIBLE);
        assertEquals("No account has this mobile number.", dialog.phoneNumberError.getText().toString());

        // The same digits as +966500000001, the number the other tests sign in with.
        dialog.phoneNumber.setText("500000001");
        dialog.submit.performClick();
        Answer.until(() -> dialog.phoneNumberSuccessContainer.getVisibility() == View.VISIBLE);
        assertEquals("We've sent your new password", dialog.phoneNumberSuccess.getText().toString());
    }

    /**
     * A number typed with spaces keeps its digits alone, the cursor after the last.
     */
    @Test
    public void aNumberTypedWithSpacesKeepsItsDigits() {
        ForgotPasswordDialogFragment dialog = openDialog();

        dialog.phoneNumber.setText("500 000 001");
        assertEquals("500000001", dialog.phoneNumber.getText().toString());
        // Nine digits remain, so a selection end of 9 puts the cursor after the last one.
        assertEquals(9, dialog.phoneNumber.getSelectionEnd());
    }

    private static ForgotPasswordDialogFragment openDialog() {
        MainActivity main = Home.start();
        Home.page(main).binding.account.performClick();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        auth.findViewById(R.id.forgotPassword).performClick();
        // Runs the posted fragment transaction so the dialog exists before it is read.
        ShadowLooper.idleMainLooper();
        // The AuthFragment sits in the content view and keeps the dialog it opened in a field.
        return ((AuthFragment) auth.getSupportFragmentManager().findFragmentById(android.R.id.content)).forgotPasswordDialog;
    }
}
