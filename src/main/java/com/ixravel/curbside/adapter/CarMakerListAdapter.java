/*
 * Shows the makers it is given, in list order, each as a padded text row with the maker's name.
 * The list and the owning CarMakerDialog are held as given. Each row's click listener is built
 * with this adapter, the row's position and its maker.
 */
package com.ixravel.curbside.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ItemClickListener;

import com.ixravel.curbside.dialog.CarMakerDialog;
import com.ixravel.solosdk.api.models.objects.curbside.CarMaker;

import java.util.List;

/**
 * The car makers in CarMakerDialog; the last row is "Other", which asks for a maker's name.
 */
public class CarMakerListAdapter extends RecyclerView.Adapter<CarMakerListAdapter.MakerHolder> {

    public final List<CarMaker> items;
    public final CarMakerDialog listener;

    public CarMakerListAdapter(List<CarMaker> items, CarMakerDialog listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public MakerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are plain TextViews built in code, which is what lets onBindViewHolder cast
        // itemView back to TextView.
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        return new MakerHolder(row);
    }

    @Override
    public void onBindViewHolder(MakerHolder holder, int position) {
        CarMaker maker = items.get(position);
        ((TextView) holder.itemView).setText(maker.attributes.name);
        // The position is fixed at bind time, so it matches the list only as long as the list is
        // not changed without a refresh.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, maker));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One maker row.
     */
    public static class MakerHolder extends RecyclerView.ViewHolder {
        public MakerHolder(TextView view) {
            super(view);
        }
    }
}
