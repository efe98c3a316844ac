package com.ixravel.verification.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.ixravel.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import core.AppSession;

import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CodeDialogFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aCustomerWithoutANumberGetsACodeOnTheTypedNumberAndVerifiesIt() {
        MainActivity main = Home.start();
        AppSession.getInstance().setSelectedStore(AppSession.getInstance().getStores().get(0));
        Bundle args = new Bundle();
        args.putString("customer_id", "9001");
        CodeDialogFragment dialog = new CodeDialogFragment();
        dialog.setArguments(args);
        dialog.show(main.getSupportFragmentManager(), "code");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, dialog.phoneNumber.getVisibility());

        dialog.code.setText("500000002");
        dialog.sendConfirm.performClick();
        Answer.until(() -> ShadowToast.shownToastCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, dialog.phoneNumber.getVisibility());

        String mobile = "+" + (dialog.phoneNumber.getText().toString() + "500000002").replace("+", "");
        dialog.code.setText(server.server.verificationCode(mobile));
        dialog.sendConfirm.performClick();
        Answer.until(main::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
