/*
 * Robolectric test: an explicit broadcast sent to AppRatingBroadcastReceiver while MainActivity is
 * open makes a review prompt appear, checked through the latest dialog's message text.
 */
package com.ixravel.ratings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixravel.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class AppRatingBroadcastReceiverTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void theRatingBroadcastAsksTheOpenScreenForAReview() {
        MainActivity main = Home.start();

        // The intent names the receiver class, so only that receiver gets it; idling the main
        // looper lets delivery and the dialog it opens run before the check.
        main.sendBroadcast(new Intent(main, AppRatingBroadcastReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Enjoying the app? Please rate us.", message.getText().toString());
    }
}
