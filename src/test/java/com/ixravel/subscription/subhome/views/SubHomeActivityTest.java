/*
 * Opens the subscription home from an app start, taps the average-calorie view on the first plan's
 * row and checks the message of the nutrition-facts dialog it shows. The fragment is found by its
 * tag once the tap's work has run, and its text is read from the dialog's standard message view.
 */
package com.ixravel.subscription.subhome.views;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Answer;
import testing.Home;
import testing.ServerRule;

/**
 * The subscription home reached from the app's start: a plan's average calories open its
 * nutrition facts.
 */
@RunWith(RobolectricTestRunner.class)
public class SubHomeActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aPlansAverageCaloriesOpenItsNutritionFacts() {
        SubHomeActivity home = Home.openMealPlans(Home.start());
        RecyclerView plans = home.findViewById(R.id.sub_home_plans);
        // Rows appear only after the plans load, so the test waits before reading row 0.
        Answer.until(() -> plans.getChildCount() > 0);

        plans.getChildAt(0).findViewById(R.id.item_avg_cal).performClick();
        Answer.until(() -> home.getSupportFragmentManager().findFragmentByTag("NutritionFactsDialogFragment") != null);

        NutritionFactsDialogFragment facts = (NutritionFactsDialogFragment) home.getSupportFragmentManager().findFragmentByTag("NutritionFactsDialogFragment");
        // android.R.id.message is the text view that an AlertDialog uses for its message, here the
        // first plan's figure from the server.
        assertEquals("3200 avg cal/meal", ((TextView) facts.requireDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
