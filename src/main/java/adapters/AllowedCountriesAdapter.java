/*
 * Feeds a phone-prefix spinner with the allowed countries and shows only each country's dial code,
 * both in the closed spinner and in its drop-down.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixravel.solosdk.api.models.objects.AllowedCountries;

import java.util.ArrayList;

/**
 * The dialing codes of the allowed countries, for a phone-prefix spinner.
 */
public class AllowedCountriesAdapter extends ArrayAdapter<AllowedCountries> {

    public AllowedCountriesAdapter(Context context, ArrayList<AllowedCountries> countries) {
        super(context, android.R.layout.simple_spinner_item, countries);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * The platform simple spinner layouts are a single TextView, so the cast holds; it replaces
     * ArrayAdapter's default toString text with getDialCode.
     */
    private View label(View view, int position) {
        ((TextView) view).setText(getItem(position).getDialCode());
        return view;
    }
}
