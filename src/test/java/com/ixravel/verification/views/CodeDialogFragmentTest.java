/*
 * Signs in by email as a customer with no mobile number, which makes the sign-in screen add a code
 * dialog. The test then types a number, a wrong code and the right one into that dialog. The same
 * code field takes the number first and the code afterwards, and one button sends either.
 */
package com.ixravel.verification.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ixravel.auth.views.SignInActivity;
import com.ixravel.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import core.CustomerProvider;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CodeDialogFragmentTest {

    private static final String MOBILE = "+966500000002";

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * A customer without a mobile number signs in: the code dialog asks for the number, sends it a
     * code, refuses a wrong one and signs in with the right one, the number now the customer's.
     */
    @Test
    public void aCustomerWithoutANumberVerifiesOneAndIsSignedIn() {
        SignInActivity signIn = Home.signIn(Home.start());
        signIn.email.setText("layla@example.com");
        signIn.password.setText("demo1234");
        signIn.signIn.performClick();
        Answer.until(() -> signIn.getSupportFragmentManager().findFragmentByTag("CodeDialogFragment") != null);
        CodeDialogFragment dialog = (CodeDialogFragment) signIn.getSupportFragmentManager().findFragmentByTag("CodeDialogFragment");
        // After 200 ms of looper time the number field holds the country prefix "+966".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("+966", dialog.phoneNumber.getText().toString());

        // These national digits with the "+966" prefix make up MOBILE, the number the server's
        // code is read for.
        dialog.code.setText("500000002");
        dialog.sendConfirm.performClick();
        // One toast marks that the code was sent.
        Answer.until(() -> ShadowToast.shownToastCount() == 1);
        // Advances the looper one second so any delayed work from sending runs before the next
        // entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // If the server's code is "0000" the test types "1111", otherwise "0000", so the code
        // entered is always wrong.
        dialog.code.setText("0000".equals(server.server.verificationCode(MOBILE)) ? "1111" : "0000");
        dialog.sendConfirm.performClick();
        Answer.until(() -> dialog.codeError.getVisibility() == View.VISIBLE);

        dialog.code.setText(server.server.verificationCode(MOBILE));
        dialog.sendConfirm.performClick();
        Answer.until(signIn::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        // The verified number ends up stored on the customer.
        assertEquals(MOBILE, CustomerProvider.getInstance().getCustomer().getAttributes().getMobile());
    }
}
