/*
 * Sets up the plan list with SubHomeAdapter and its own SubHomePresenterImpl, then loads all plans
 * once on create. The FILTER button opens FilterOptionsDialogFragment, and when that dialog is
 * destroyed the plans load again with the dialog's filters. Each answer replaces the adapter's
 * names with the "attributes.name" of every element of the answer's "data" array.
 */
package com.ixravel.subscription.subhome.views;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.subscription.subhome.adapter.SubHomeAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import model.FilterOption;
import network.ResponseCallback;
import translation.TranslationUtils;
import subscription.SubHomePresenterImpl;

/**
 * The subscription home: the meal plans as plan cards, narrowed by the filter options.
 */
public class SubHomeActivity extends BaseActivity {

    /**
     * Created with the activity and shared with the adapter, so the rows and the loading use the
     * same presenter.
     */
    public final SubHomePresenterImpl presenter = new SubHomePresenterImpl();
    public SubHomeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_home);
        adapter = new SubHomeAdapter(presenter);
        RecyclerView plans = findViewById(R.id.sub_home_plans);
        plans.setLayoutManager(new LinearLayoutManager(this));
        plans.setAdapter(adapter);
        TranslationUtils.setTranslatedText("filter", "FILTER", findViewById(R.id.sub_home_filter));
        findViewById(R.id.sub_home_filter).setOnClickListener(v -> {
            FilterOptionsDialogFragment dialog = new FilterOptionsDialogFragment();
            // The plans follow the options the dialog leaves when it closes.
            dialog.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                // Each way the dialog can close ends in ON_DESTROY, so every close reloads the
                // plans with whatever filters the dialog then holds.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    loadPlans(dialog.filters);
                }
            });
            dialog.show(getSupportFragmentManager(), "FilterOptionsDialogFragment");
        });
        loadPlans(null);
    }

    /**
     * Lists the plans of the selected filter options, all of them for null.
     */
    public void loadPlans(List<FilterOption> filters) {
        presenter.loadPlans(filters, new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                // Cleared before parsing, so an answer never adds to the previous list; if parsing
                // fails partway, the names read so far stay and are shown.
                adapter.plans.clear();
                try {
                    // The answer is parsed again from its text, so any object whose toString gives
                    // the JSON works; e.g. {"data":[{"attributes":{"name":"Keto"}}]} lists one
                    // plan, Keto.
                    JSONArray data = new JSONObject(json.toString()).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        adapter.plans.add(data.getJSONObject(i).getJSONObject("attributes").getString("name"));
                    }
                } catch (JSONException e) {
                    showErrorMessage(e.getMessage());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Object error) {
                showErrorMessage(String.valueOf(error));
            }
        });
    }
}
