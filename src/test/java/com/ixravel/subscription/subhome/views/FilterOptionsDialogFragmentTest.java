/*
 * Opens the subscription home from an app start, shows its filter dialog and taps options in the
 * dialog's list before applying them, then checks the plans the home's adapter ends with. The tap
 * helper lays out the list and drains the main looper, so each tap is handled before the next one.
 * The second test closes the dialog with back and checks that the fragment is removed.
 */
package com.ixravel.subscription.subhome.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.subscription.subhome.adapter.FilterOptionsAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import testing.Answer;
import testing.Home;
import testing.ServerRule;

/**
 * The subscription home's filter, reached from the app's start: the options left ticked narrow the
 * plans the home lists.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterOptionsDialogFragmentTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private static void tap(RecyclerView list, int position) {
        // Without a measure and layout the RecyclerView has bound no view holders, so
        // findViewHolderForAdapterPosition would return null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        ((FilterOptionsAdapter.ViewHolderData) list.findViewHolderForAdapterPosition(position)).containerItem.performClick();
        // Runs the click's posted work so that the next tap sees the updated state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void untickedFilterOptionsNarrowTheMealPlans() {
        SubHomeActivity home = Home.openMealPlans(Home.start());
        assertEquals(5, home.adapter.getItemCount());
        home.findViewById(R.id.sub_home_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FilterOptionsDialogFragment dialog = (FilterOptionsDialogFragment) home.getSupportFragmentManager().findFragmentByTag("FilterOptionsDialogFragment");

        // Two taps on position 1 leave that option as it began. Only the taps on 0 and 4 change
        // the filter, and the home goes from 5 plans to 3.
        tap(dialog.filtersList, 1);
        tap(dialog.filtersList, 1);
        tap(dialog.filtersList, 0);
        tap(dialog.filtersList, 4);
        dialog.apply.performClick();

        Answer.until(() -> home.adapter.getItemCount() == 3);
        assertEquals(List.of("Gluten-free Balance", "Lactose-free Lunch", "Green Vegetarian"), home.adapter.plans);
    }

    @Test
    public void backClosesTheFilterAndTheScreenLetsItGo() {
        SubHomeActivity home = Home.openMealPlans(Home.start());
        home.findViewById(R.id.sub_home_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FilterOptionsDialogFragment dialog = (FilterOptionsDialogFragment) home.getSupportFragmentManager().findFragmentByTag("FilterOptionsDialogFragment");

        dialog.getDialog().onBackPressed();
        // Dismissal completes asynchronously; 400 ms of looper time lets it remove the fragment
        // before the tag is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("FilterOptionsDialogFragment"));
    }
}
