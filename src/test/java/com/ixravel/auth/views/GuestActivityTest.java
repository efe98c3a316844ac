package com.ixravel.auth.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixravel.main.MainActivity;
import com.ixravel.verification.views.CodeActivity;
import com.ixravel.verification.views.VerifiedActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class GuestActivityTest {

    private static final String MOBILE = "+966500000077";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aGuestIsVerifiedWithTheServersCodeAndReachesTheMainScreen() {
        Home.start();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, new Intent().putExtra("cart", true)).setup().get();
        signIn.guest.performClick();
        Intent toGuest = shadowOf(signIn).getNextStartedActivity();
        assertEquals(GuestActivity.class.getName(), toGuest.getComponent().getClassName());

        GuestActivity guest = Robolectric.buildActivity(GuestActivity.class, toGuest).setup().get();
        GuestFragment fragment = (GuestFragment) guest.getSupportFragmentManager().findFragmentById(android.R.id.content);
        fragment.phoneNumber.setText(MOBILE);
        fragment.sendCode.performClick();
        Answer.until(guest::isFinishing);
        Intent toCode = shadowOf(guest).getNextStartedActivity();
        assertEquals(true, toCode.getBooleanExtra("guest", false));

        CodeActivity code = Robolectric.buildActivity(CodeActivity.class, toCode).setup().get();
        code.code.setText(server.server.verificationCode(MOBILE));
        code.verify.performClick();
        Answer.until(code::isFinishing);
        Intent toVerified = shadowOf(code).getNextStartedActivity();
        assertEquals(VerifiedActivity.class.getName(), toVerified.getComponent().getClassName());

        VerifiedActivity verified = Robolectric.buildActivity(VerifiedActivity.class, toVerified).setup().get();
        verified.submit.performClick();
        Intent toMain = shadowOf(verified).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals(true, toMain.getBooleanExtra("cart", false));
    }
}
