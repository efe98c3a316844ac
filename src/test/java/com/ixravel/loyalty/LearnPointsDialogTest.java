package com.ixravel.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class LearnPointsDialogTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void theDialogExplainsTheTiersEarnRuleAndOkClosesIt() {
        MainActivity main = Home.start();
        LearnPointsDialog dialog = new LearnPointsDialog();
        dialog.loyalty = new Gson().fromJson("{\"attributes\":{\"points_expire_in_days\":365}}", Loyalty.class);
        dialog.tiers = new Gson().fromJson("[{\"name\":\"Silver\",\"collect_rules\":{\"earn_point\":1,\"per_sar\":1}},"
                + "{\"name\":\"Gold\",\"collect_rules\":{\"earn_point\":2,\"per_sar\":1}}]",
                new TypeToken<java.util.List<com.ixravel.solosdk.api.models.objects.Tier>>() {}.getType());
        dialog.tierName = "silver";
        dialog.show(main.getSupportFragmentManager(), "LearnPointsDialog");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("The points expire in 365 day(s).", dialog.expiry.getText().toString());
        assertEquals("You can earn points by ordering food from this app. You will earn 1 points for every "
                + core.PriceFormatter.INSTANCE.format(1.0, true) + " you spend.", dialog.description.getText().toString());
        dialog.btnOkay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
