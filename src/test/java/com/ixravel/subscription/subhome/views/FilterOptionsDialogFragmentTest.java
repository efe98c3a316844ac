package com.ixravel.subscription.subhome.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.main.MainActivity;
import com.ixravel.subscription.subhome.adapter.FilterOptionsAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import model.FilterOption;
import testing.Answer;
import testing.Home;
import testing.ServerRule;
import v4.SubHomePresenterImpl;

@RunWith(RobolectricTestRunner.class)
public class FilterOptionsDialogFragmentTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private static List<String> plans(List<FilterOption> filters) throws JSONException {
        Answer answer = new Answer();
        new SubHomePresenterImpl().loadPlans(filters, answer);
        JSONArray data = ((JSONObject) answer.await().success).getJSONArray("data");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            names.add(data.getJSONObject(i).getJSONObject("attributes").getString("name"));
        }
        return names;
    }

    private static void tap(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        ((FilterOptionsAdapter.ViewHolderData) list.findViewHolderForAdapterPosition(position)).containerItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void untickedFilterOptionsNarrowTheMealPlans() throws JSONException {
        MainActivity main = Home.start();
        FilterOptionsDialogFragment dialog = new FilterOptionsDialogFragment();
        dialog.show(main.getSupportFragmentManager(), "FilterOptionsDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, plans(dialog.adapter.items).size());

        tap(dialog.filtersList, 0);
        tap(dialog.filtersList, 4);
        dialog.apply.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("Gluten-free Balance", "Lactose-free Lunch", "Green Vegetarian"), plans(dialog.adapter.items));
    }

    @Test
    public void aFilterTappedTwiceIsBackAndNoneLeftShowsNoPlans() throws JSONException {
        MainActivity main = Home.start();
        FilterOptionsDialogFragment dialog = new FilterOptionsDialogFragment();
        dialog.show(main.getSupportFragmentManager(), "FilterOptionsDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();

        tap(dialog.filtersList, 1);
        tap(dialog.filtersList, 1);
        assertEquals(5, plans(dialog.adapter.items).size());
        for (int i = 0; i < 5; i++) {
            tap(dialog.filtersList, i);
        }
        assertEquals(List.of(), plans(dialog.adapter.items));
    }
}
