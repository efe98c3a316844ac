/*
 * Shows a list of FilterOption rows and lets a tap flip each one's selected flag.
 * onCreateViewHolder inflates a row and binds its views. onBindViewHolder writes the name, picks
 * the checked or unchecked image from selected, and sets a click on the row container. The click
 * toggles the flag on the list entry and calls notifyItemChanged, which rebinds that row so the
 * image follows the new state. The adapter keeps the caller's own list object, so the caller sees
 * the changed flags, and the caller's changes show after a notify call.
 */
package com.ixravel.subscription.subhome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;

import model.FilterOption;

import java.util.List;

/**
 * Lists filter options, each shown with a checked or unchecked checkbox.
 */
public final class FilterOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public FilterSelectionListener listener;

    public interface FilterSelectionListener {

    }

    public List<FilterOption> items;

    public FilterOptionsAdapter(List<FilterOption> listItems, FilterSelectionListener listener) {

        this.items = listItems;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw. An empty list shows no rows.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder makes a ViewHolderData for every view type.
        ViewHolderData holder = (ViewHolderData) viewHolder;
        final FilterOption myData = items.get(position);

        holder.filterName.setText(myData.name);

        if (myData.selected) {
            holder.checkBox.setImageResource(R.drawable.ic_checked_checkbox);
        } else {
            holder.checkBox.setImageResource(R.drawable.ic_unchecked_checkbox_svg);
        }

        // The listener is replaced on each bind, so a recycled row never keeps an old item's
        // click. Example: a row bound at position 2 with selected true sets it to false on tap,
        // then notifyItemChanged(2) rebinds it with the unchecked image.
        holder.containerItem.setOnClickListener(v -> {
            if (myData.selected)
                items.get(position).selected = false;
            else
                items.get(position).selected = true;

            notifyItemChanged(position);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are read against it.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_option, parent, false);
        return new ViewHolderData(listItem);
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {

        @BindView(R.id.item_check)
        public ImageButton checkBox;
        @BindView(R.id.filter_name)
        public AppCompatTextView filterName;
        @BindView(R.id.item_container)
        public ConstraintLayout containerItem;

        public ViewHolderData(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
