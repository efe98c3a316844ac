package com.ixravel.subscription.premade.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Answer;
import testing.ServerRule;

/**
 * Meal-plan step 1 against the stub server: a meal time's SET TIME opens its delivery times or,
 * for a picked-up meal, the pickup time panel.
 */
@RunWith(RobolectricTestRunner.class)
public class PreMadeStep1ActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void setTimeOpensTheDeliveryTimesOrThePickupPanel() {
        PreMadeStep1Activity screen = Robolectric.buildActivity(PreMadeStep1Activity.class).setup().get();
        RecyclerView mealTimes = screen.findViewById(R.id.meal_time_list);
        Answer.until(() -> mealTimes.getChildCount() == 3);

        mealTimes.getChildAt(0).findViewById(R.id.meal_time_set).performClick();
        assertEquals("SET A DELIVERY TIME FOR BREAKFAST", screen.slidingTitle.getText().toString());
        Answer.until(() -> screen.deliveryTimeList.getChildCount() == 3);
        assertEquals("Breakfast", screen.selectedMealTime.name);

        mealTimes.getChildAt(1).findViewById(R.id.meal_time_set).performClick();
        assertEquals("SET PICKUP TIME FOR LUNCH", screen.slidingTitle.getText().toString());
        assertEquals(View.VISIBLE, screen.pickupTimeLayout.getVisibility());
        assertEquals(View.GONE, screen.deliveryTimeList.getVisibility());
        assertTrue(screen.isPickupSelected);
    }
}
