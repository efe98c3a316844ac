package com.ixravel.history.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one line of text each: the orders of the history, or the items of an order; a tap
 * on a row goes to the listener with the row's position when there is one.
 */
public final class OrderLinesAdapter extends RecyclerView.Adapter<OrderLinesAdapter.LineViewHolder> {

    /**
     * A tap on a row.
     */
    public interface OnLineClick {
        void onLineClick(int position);
    }

    public final List<String> lines = new ArrayList<>();

    private final OnLineClick listener;

    public OrderLinesAdapter(OnLineClick listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public LineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LineViewHolder holder, int position) {
        holder.text.setText(lines.get(position));
        holder.itemView.setOnClickListener(listener == null ? null
                : view -> listener.onLineClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    /**
     * One row.
     */
    public static final class LineViewHolder extends RecyclerView.ViewHolder {

        public final TextView text;

        public LineViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.tvOrderLine);
        }
    }
}
