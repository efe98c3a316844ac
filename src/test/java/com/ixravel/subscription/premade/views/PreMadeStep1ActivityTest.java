package com.ixravel.subscription.premade.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.subscription.seemeal.SeeMealActivity;
import com.ixravel.subscription.subhome.views.SubHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Answer;
import testing.Home;
import testing.ServerRule;

/**
 * Meal-plan step 1, reached from the app's start through a plan card and its Continue: a meal
 * time's SET TIME opens its delivery times (a picked one shows TIME SET) or, for a picked-up meal,
 * the pickup time panel.
 */
@RunWith(RobolectricTestRunner.class)
public class PreMadeStep1ActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void setTimeOpensTheDeliveryTimesOrThePickupPanel() {
        SubHomeActivity home = Home.openMealPlans(Home.start());
        RecyclerView plans = home.findViewById(R.id.sub_home_plans);
        Answer.until(() -> plans.getChildCount() > 0);
        plans.getChildAt(0).performClick();
        SeeMealActivity meal = Robolectric.buildActivity(SeeMealActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        meal.findViewById(R.id.see_meal_continue).performClick();
        PreMadeStep1Activity screen = Robolectric.buildActivity(PreMadeStep1Activity.class, shadowOf(meal).getNextStartedActivity()).setup().get();
        RecyclerView mealTimes = screen.findViewById(R.id.meal_time_list);
        Answer.until(() -> mealTimes.getChildCount() == 3);

        mealTimes.getChildAt(0).findViewById(R.id.meal_time_set).performClick();
        assertEquals("SET A DELIVERY TIME FOR BREAKFAST", screen.slidingTitle.getText().toString());
        Answer.until(() -> screen.deliveryTimeList.getChildCount() == 3);
        screen.deliveryTimeList.getChildAt(0).performClick();
        Answer.until(() -> screen.getSupportFragmentManager().findFragmentByTag("SetDialogFragment") != null);
        assertEquals("TIME SET", ((SetDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SetDialogFragment")).properLabel.getText().toString());

        mealTimes.getChildAt(1).findViewById(R.id.meal_time_set).performClick();
        assertEquals("SET PICKUP TIME FOR LUNCH", screen.slidingTitle.getText().toString());
        assertEquals(View.VISIBLE, screen.pickupTimeLayout.getVisibility());
        assertEquals(View.GONE, screen.deliveryTimeList.getVisibility());
        assertTrue(screen.isPickupSelected);
    }
}
