/*
 * Lists the components of a combo, one row each, with that component's choices built as plain
 * TextViews inside the row. Each bind clears and rebuilds the choices, marking the selected ones
 * with a check mark and appending a price when it is above zero. A tap on a choice is passed to
 * the MenuView with the component's position and the choice's index.
 */
package com.ixravel.menu.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;

import java.util.ArrayList;

import app.menu.MenuView;
import core.LocaleConfig;
import core.PriceFormatter;

/**
 * The components of the chosen combo (for example the sandwich, the side and the drink), each
 * row with its name and its choices; a tapped choice becomes the component's one (the presenter).
 */
public class ComboComponentsAdapter extends RecyclerView.Adapter<ComboComponentsAdapter.ComponentHolder> {

    public final FragmentActivity activity;

    public final ArrayList<MenuItemComponents> components;

    public final MenuView presenter;

    public ComboComponentsAdapter(FragmentActivity activity, ArrayList<MenuItemComponents> components, MenuView presenter) {
        this.activity = activity;
        this.components = components;
        this.presenter = presenter;
    }

    @Override
    public ComponentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ComponentHolder(LayoutInflater.from(activity).inflate(R.layout.item_combo_component, parent, false));
    }

    @Override
    public void onBindViewHolder(ComponentHolder holder, int position) {
        MenuItemComponents component = components.get(position);
        holder.name.setText(component.name.getValue(LocaleConfig.getInstance().getLanguage()));
        // Recycled holders still hold the previous row's choices, so they are removed before this
        // component's are added.
        holder.choices.removeAllViews();
        for (int i = 0; i < component.items.size(); i++) {
            ComponentModifierItem choice = component.items.get(i);
            TextView row = new TextView(activity);
            // Choices show their English name whatever the current language, while the component
            // name above uses the language; a choice priced 0 shows no price.
            row.setText((choice.selected ? "\u2713 " : "") + choice.name.getEnglish()
                    + (choice.price > 0 ? " +" + PriceFormatter.formatPrice(choice.price) : ""));
            // i is copied to an effectively final local so the lambda can capture it.
            int index = i;
            // The component position is read when tapped, not when bound, so it stays right if
            // rows moved since binding.
            row.setOnClickListener(v -> presenter.updateComponentModifier(choice, holder.getAdapterPosition(), index));
            holder.choices.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return components.size();
    }

    /**
     * A component's row.
     */
    public static class ComponentHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final LinearLayout choices;

        public ComponentHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            choices = view.findViewById(R.id.recycler_view);
        }
    }
}
