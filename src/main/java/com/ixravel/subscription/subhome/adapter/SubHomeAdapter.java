/*
 * Turns the plan names into rows inflated from item_sub_home. Each SubHomeViewHolder is built with
 * the context and the presenter, and bind gets only the row's position.
 */
package com.ixravel.subscription.subhome.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.subscription.subhome.viewholder.SubHomeViewHolder;

import java.util.ArrayList;
import java.util.List;

import subscription.SubHomePresenter;

/**
 * The meal plans of the subscription home, one plan card a row.
 */
public class SubHomeAdapter extends RecyclerView.Adapter<SubHomeViewHolder> {

    public final SubHomePresenter presenter;
    /**
     * The names of the plans the server gave.
     */
    public final List<String> plans = new ArrayList<>();

    public SubHomeAdapter(SubHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public SubHomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubHomeViewHolder(parent.getContext(), presenter,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_home, parent, false));
    }

    @Override
    public void onBindViewHolder(SubHomeViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // The row count follows plans, which SubHomeActivity clears and refills before notifying;
        // the list is final, so it is only changed in place.
        return plans.size();
    }
}
