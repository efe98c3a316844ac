package com.ixravel.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixravel.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class EarnablePointsDialogTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void theDialogShowsTheCartsPointsAndItsCloseButtonDismissesIt() {
        MainActivity main = Home.start();
        EarnablePointsDialog dialog = new EarnablePointsDialog();
        dialog.show(main.getSupportFragmentManager(), "EarnablePointsDialog");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You will earn 0 points once your order is completed.", dialog.tvPoints.getText().toString());
        assertTrue(dialog.isAdded());

        dialog.close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
