/*
 * Registers through the sign-up screen's RegisterFragment. register() starts the app, fills name,
 * e-mail, phone and password, and submits. A new customer must be signed in and sent to
 * MainActivity. A mobile number that already has an account must get the server's error under it.
 * An incomplete form must show its field errors at once.
 */
package com.ixravel.auth.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixravel.main.MainActivity;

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
public class SignUpActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    private SignUpActivity register(String name, String email, String phone, String password) {
        Home.start();
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        RegisterFragment form = screen.registerFragment;
        form.firstName.setText(name);
        form.emailAddress.setText(email);
        form.phoneNumber.setText(phone);
        form.password.setText(password);
        form.register.performClick();
        return screen;
    }

    @Test
    public void aNewCustomerIsRegisteredSignedInAndSentToTheMainScreen() {
        // A full name with two words and a local number starting with 0 go in as typed.
        SignUpActivity screen = register("Omar Khalid", "omar@example.com", "0501234567", "secret12");
        Answer.until(screen::isFinishing);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The stored mobile for 0501234567 is +966501234567, the leading 0 replaced by +966, and
        // "Khalid", the second word of the full name, is the last name.
        assertEquals("+966501234567", CustomerProvider.getInstance().getCustomer().getAttributes().getMobile());
        assertEquals("Khalid", CustomerProvider.getInstance().getCustomer().getAttributes().getLastName());
    }

    @Test
    public void aMobileNumberThatHasAnAccountShowsTheServersErrorUnderIt() {
        // 500000001 is the number of the stub's existing customer, so the server refuses it.
        SignUpActivity screen = register("Sara", "sara2@example.com", "500000001", "secret12");
        RegisterFragment form = screen.registerFragment;
        Answer.until(() -> form.phoneNumberError.getVisibility() == View.VISIBLE);

        assertEquals("This mobile number already has an account.", form.phoneNumberError.getText().toString());
    }

    @Test
    public void anIncompleteFormShowsItsErrorsWithoutAskingTheServer() {
        // Three fields fail together: an empty name, an e-mail without @, and a two-digit phone;
        // each error must be visible right after the click, with no wait.
        RegisterFragment form = register("", "not-an-email", "12", "secret12").registerFragment;

        assertEquals(View.VISIBLE, form.fullNameError.getVisibility());
        assertEquals(View.VISIBLE, form.emailAddressError.getVisibility());
        assertEquals(View.VISIBLE, form.phoneNumberError.getVisibility());
    }
}
