/*
 * Lists delivery time strings as plain text rows built in code rather than from a layout. A tap
 * records that row as selected, redraws every row so only it is green, and opens
 * SetDialogFragment.
 */
package com.ixravel.subscription.premade.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.subscription.premade.views.SetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The delivery times of the chosen meal time; a tap picks one and shows TIME SET.
 */
public class DeliveryTimeAdapter extends RecyclerView.Adapter<DeliveryTimeAdapter.TimeHolder> {

    /**
     * Filled by the caller, who must notify the adapter after changing it, since nothing here
     * watches the list.
     */
    public List<String> times = new ArrayList<>();
    /**
     * The picked time's row, -1 for none.
     */
    public int selectedIndex = -1;

    @Override
    public TimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        return new TimeHolder(row);
    }

    @Override
    public void onBindViewHolder(TimeHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        row.setText(times.get(position));
        // Both colors are set on every bind, so a recycled row never keeps the green of an earlier
        // selection.
        row.setTextColor(position == selectedIndex ? Color.rgb(0, 110, 60) : Color.BLACK);
        row.setOnClickListener(v -> {
            // The holder's position is read at tap time rather than taken from the bound position,
            // which can be stale once the list changes.
            selectedIndex = holder.getAdapterPosition();
            notifyDataSetChanged();
            new SetDialogFragment(true, false).show(((FragmentActivity) v.getContext()).getSupportFragmentManager(), "SetDialogFragment");
        });
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    /**
     * One time row.
     */
    public static class TimeHolder extends RecyclerView.ViewHolder {
        public TimeHolder(TextView view) {
            super(view);
        }
    }
}
