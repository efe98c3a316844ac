/*
 * Lists the concepts read from the concepts.json asset, one text row each. Each row carries its
 * index as a tag. handleClick uses that tag to find the country in countries and, unless it is the
 * session's current concept, opens ConfirmConceptSelectionDialog filled with its id and name.
 */
package com.ixravel.country;

import app.ui.dialogs.ClickHandler;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import core.AppSession;
import helpers.DateFormatter;

/**
 * The brand's countries (its concepts, as assets/concepts.json lists them); tapping another one
 * than the app's asks to switch to it.
 */
public class CountriesFragment extends Fragment {

    public JSONArray countries = new JSONArray();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        try {
            // The list is read again from the asset each time the view is created.
            countries = new JSONArray(DateFormatter.readAsset(requireContext(), "concepts.json"));
        } catch (JSONException e) {
            // Unparseable JSON leaves an empty list, so no rows are shown.
            countries = new JSONArray();
        }
        for (int i = 0; i < countries.length(); i++) {
            TextView row = new TextView(requireContext());
            row.setPadding(32, 32, 32, 32);
            row.setText(countries.optJSONObject(i).optString("name"));
            // The tag is the only link from a row back to its entry in countries.
            row.setTag(i);
            row.setOnClickListener(new ClickHandler(this, 6));
            list.addView(row);
        }
        return list;
    }

    public static void handleClick(CountriesFragment fragment, View v) {
        JSONObject country = fragment.countries.optJSONObject((Integer) v.getTag());
        // An index with no object, or the concept the app is already on, does nothing.
        if (country == null || country.optString("id").equals(AppSession.getInstance().getConceptId())) {
            return;
        }
        ConfirmConceptSelectionDialog dialog = new ConfirmConceptSelectionDialog();
        // The fields are filled before show because the dialog reads the name when building its
        // view and the id when CONFIRM is tapped.
        dialog.conceptId = country.optString("id");
        dialog.conceptName = country.optString("name");
        dialog.show(fragment.getChildFragmentManager(), "ConfirmConceptSelectionDialog");
    }
}
