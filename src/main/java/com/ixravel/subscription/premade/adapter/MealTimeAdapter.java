/*
 * Shows a plan's meal times as rows inflated from item_meal_time, each with the name and a
 * translated SET TIME label. Taps go through ItemClickListener on the name and
 * SelectionClickListener on the label. Each listener is given this adapter, the meal time, its
 * position and 2.
 */
package com.ixravel.subscription.premade.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;

import java.util.List;

import app.mealplan.MealTime;
import app.ui.click.ItemClickListener;
import app.ui.click.SelectionClickListener;
import core.AppSession;

/**
 * The meal times of a plan: the name picks the meal time, SET TIME opens its pickup or delivery
 * time panel.
 */
public class MealTimeAdapter extends RecyclerView.Adapter<MealTimeAdapter.MealTimeHolder> {

    /**
     * Kept as the given reference, not copied, so refilling the list in
     * PreMadeStep1Activity.showMealTimes and notifying changes what these rows show.
     */
    public final List<MealTime> items;
    /**
     * The PreMadeStep1Activity showing the list.
     */
    public final Object listener;
    /**
     * Set by PreMadeStep1Activity.selectMealTime, which then redraws the list; -1 leaves no row
     * selected.
     */
    public int selectedPosition = -1;

    public MealTimeAdapter(List<MealTime> items, Object listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public MealTimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MealTimeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meal_time, parent, false));
    }

    @Override
    public void onBindViewHolder(MealTimeHolder holder, int position) {
        MealTime mealTime = items.get(position);
        holder.name.setText(mealTime.name);
        // Set on every bind, so a recycled row drops a selection it showed before.
        holder.name.setSelected(position == selectedPosition);
        holder.setTime.setText(AppSession.getInstance().getTranslation("set_time_caps", "SET TIME"));
        holder.name.setOnClickListener(new ItemClickListener(this, mealTime, position, 2));
        holder.setTime.setOnClickListener(new SelectionClickListener(this, mealTime, position, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One meal time row.
     */
    public static class MealTimeHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView setTime;

        public MealTimeHolder(View view) {
            super(view);
            name = view.findViewById(R.id.meal_time_name);
            setTime = view.findViewById(R.id.meal_time_set);
        }
    }
}
