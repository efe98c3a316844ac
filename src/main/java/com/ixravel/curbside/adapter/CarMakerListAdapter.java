package com.ixravel.curbside.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        return new MakerHolder(row);
    }

    @Override
    public void onBindViewHolder(MakerHolder holder, int position) {
        CarMaker maker = items.get(position);
        ((TextView) holder.itemView).setText(maker.attributes.name);
        // As the first commit's ItemClickListener kind 0 (not compiled yet): the last row opens
        // the custom maker entry, any other row chooses its maker.
        holder.itemView.setOnClickListener(v -> {
            if (position == items.size() - 1) {
                listener.customMakerLabel.setVisibility(View.VISIBLE);
                listener.customMakerInput.setVisibility(View.VISIBLE);
                listener.customMakerHint.setVisibility(View.VISIBLE);
                listener.scrollView.post(() -> listener.scrollView.fullScroll(View.FOCUS_DOWN));
                listener.confirmButton.setOnClickListener(b -> {
                    listener.listener.onCarMakerSelected(null, listener.customMakerInput.getText().toString());
                    listener.dismiss();
                });
            } else {
                listener.listener.onCarMakerSelected(maker, null);
            }
        });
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
