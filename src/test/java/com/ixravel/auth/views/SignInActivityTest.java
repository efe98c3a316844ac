/*
 * Signs in by e-mail against the stub server, from the entry the home page opens. signIn() fills
 * and submits the form. The tests then check the screen's words and a success that starts
 * MainActivity and stores the customer. They also check the server's error for a wrong password
 * and the local check for an empty e-mail.
 */
package com.ixravel.auth.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixravel.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import core.CustomerProvider;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    private SignInActivity signIn(String email, String password) {
        SignInActivity screen = Home.signIn(Home.start());
        screen.email.setText(email);
        screen.password.setText(password);
        screen.signIn.performClick();
        return screen;
    }

    @Test
    public void theHomePagesAccountOpensTheSignInEntryThenSignInShowingWordsNotKeys() {
        SignInActivity screen = Home.signIn(Home.start());

        List<String> texts = Home.visibleTexts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("SIGN IN", "Don't have an account?", "Sign up", "Forgot password?")));
        // Catches resource names shown in place of text: any visible string of lowercase words
        // joined by underscores, such as sign_in, fails the test.
        assertFalse(texts.toString(), texts.stream().anyMatch(text -> text.matches("[a-z]+(_[a-z]+)+")));
    }

    @Test
    public void theRightPasswordSignsInAndOpensTheMainScreen() {
        SignInActivity screen = signIn("sara@example.com", "demo1234");
        assertEquals("Facebook", screen.facebookLabel.getText().toString());
        assertEquals("Google", screen.googleLabel.getText().toString());
        // The screen finishes only after the server accepts the password, so the test waits for
        // it.
        Answer.until(screen::isFinishing);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity must be started with sign_in true, and the stored customer must have the id
        // 9001.
        assertEquals(true, next.getBooleanExtra("sign_in", false));
        assertEquals("9001", CustomerProvider.getInstance().getCustomer().getId());
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorUnderThePassword() {
        SignInActivity screen = signIn("sara@example.com", "wrong-one");
        Answer.until(() -> screen.passwordError.getVisibility() == View.VISIBLE);

        assertEquals("The mobile number, email or password is not correct.", screen.passwordError.getText().toString());
    }

    @Test
    public void anEmptyEmailShowsTheEmailErrorWithoutAskingTheServer() {
        SignInActivity screen = signIn("", "demo1234");
        // Runs whatever the click posted; the e-mail error must be visible and the password error
        // must stay GONE.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, screen.emailError.getVisibility());
        assertEquals(View.GONE, screen.passwordError.getVisibility());
    }
}
