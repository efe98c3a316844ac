/*
 * Drives the meal-plan step-one screen in Robolectric from a full app start. stepOne walks from
 * the home to the first plan, its meal screen and Continue, and builds each activity from the
 * intent the previous one started. Both tests then tap a meal-time row's SET TIME and check what
 * the screen shows. The first test checks the delivery-time list for row 0 and the pickup panel
 * for row 1. The second rebuilds the activity once the confirmation fragment appears, then checks
 * that the fragment survives and later removes itself.
 */
package com.ixravel.subscription.premade.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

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

    /**
     * From the app's start to step 1 of the first plan, with its three meal times listed.
     */
    private static ActivityController<PreMadeStep1Activity> stepOne() {
        SubHomeActivity home = Home.openMealPlans(Home.start());
        RecyclerView plans = home.findViewById(R.id.sub_home_plans);
        // The plan list fills only after the server answers, so getChildAt(0) would be null if it
        // were clicked before any rows exist.
        Answer.until(() -> plans.getChildCount() > 0);
        plans.getChildAt(0).performClick();
        SeeMealActivity meal = Robolectric.buildActivity(SeeMealActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        meal.findViewById(R.id.see_meal_continue).performClick();
        // The controller is returned rather than just the activity, so that a test can call
        // recreate on it.
        ActivityController<PreMadeStep1Activity> step = Robolectric.buildActivity(PreMadeStep1Activity.class, shadowOf(meal).getNextStartedActivity()).setup();
        RecyclerView mealTimes = step.get().findViewById(R.id.meal_time_list);
        // Three rows are expected, and the tests index rows 0 and 1.
        Answer.until(() -> mealTimes.getChildCount() == 3);
        return step;
    }

    @Test
    public void setTimeOpensTheDeliveryTimesOrThePickupPanel() {
        PreMadeStep1Activity screen = stepOne().get();
        RecyclerView mealTimes = screen.findViewById(R.id.meal_time_list);

        mealTimes.getChildAt(0).findViewById(R.id.meal_time_set).performClick();
        assertEquals("SET A DELIVERY TIME FOR BREAKFAST", screen.slidingTitle.getText().toString());
        // The delivery times load asynchronously, so the test waits for three rows before tapping
        // the first.
        Answer.until(() -> screen.deliveryTimeList.getChildCount() == 3);
        screen.deliveryTimeList.getChildAt(0).performClick();
        // The confirmation is a fragment found by its tag, and it is added only after the tap's
        // work has run on the main looper.
        Answer.until(() -> screen.getSupportFragmentManager().findFragmentByTag("SetDialogFragment") != null);
        assertEquals("TIME SET", ((SetDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SetDialogFragment")).properLabel.getText().toString());

        mealTimes.getChildAt(1).findViewById(R.id.meal_time_set).performClick();
        assertEquals("SET PICKUP TIME FOR LUNCH", screen.slidingTitle.getText().toString());
        assertEquals(View.VISIBLE, screen.pickupTimeLayout.getVisibility());
        // Choosing pickup swaps the panels: the pickup layout shows and the delivery list is GONE,
        // not merely empty.
        assertEquals(View.GONE, screen.deliveryTimeList.getVisibility());
        assertTrue(screen.isPickupSelected);
    }

    @Test
    public void theTimeSetConfirmationOutlivesARotationAndStillClosesItself() {
        ActivityController<PreMadeStep1Activity> step = stepOne();
        PreMadeStep1Activity screen = step.get();
        ((RecyclerView) screen.findViewById(R.id.meal_time_list)).getChildAt(0).findViewById(R.id.meal_time_set).performClick();
        Answer.until(() -> screen.deliveryTimeList.getChildCount() == 3);
        screen.deliveryTimeList.getChildAt(0).performClick();
        Answer.until(() -> screen.getSupportFragmentManager().findFragmentByTag("SetDialogFragment") != null);

        // recreate destroys and rebuilds the activity as a configuration change would. The
        // fragment manager restores the fragment under the same tag in the new instance, so the
        // label is read from the restored fragment.
        PreMadeStep1Activity rotated = step.recreate().get();
        assertEquals("TIME SET", ((SetDialogFragment) rotated.getSupportFragmentManager().findFragmentByTag("SetDialogFragment")).properLabel.getText().toString());
        // Advancing the main looper's clock by 2250 ms runs the delayed close that the restored
        // fragment scheduled, after which its tag finds nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2250));
        assertNull(rotated.getSupportFragmentManager().findFragmentByTag("SetDialogFragment"));
    }
}
