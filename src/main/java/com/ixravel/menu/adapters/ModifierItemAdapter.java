/*
 * Shows the modifier items of one group, leaving each row's contents to the MenuView through
 * bindModifierItemNew. On bind, each holder gets this adapter as its listener and a click listener
 * built from the item, group and position. updateModifier turns an add or remove into a new
 * quantity for the MenuView and then rebinds every row.
 */
package com.ixravel.menu.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.menu.viewholders.ModifierItemViewHolderNew;
import com.ixravel.menu.viewholders.ModifierItemViewHolderNewClickListener;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import app.menu.MenuView;

/**
 * The modifier items of one group: the presenter fills each row; a tap adds one of the item
 * (within its maximum) through updateModifier.
 */
public class ModifierItemAdapter extends RecyclerView.Adapter<ModifierItemViewHolderNew>
        implements ModifierItemViewHolderNew.ModifierItemViewHolderNewListener {

    public final MenuView presenter;

    public final ModifierGroup group;

    public ModifierItemAdapter(MenuView presenter, ModifierGroup group) {
        this.presenter = presenter;
        this.group = group;
    }

    @Override
    public ModifierItemViewHolderNew onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModifierItemViewHolderNew(parent.getContext(), presenter,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modifier_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ModifierItemViewHolderNew holder, int position) {
        // Set on every bind, so a recycled holder always reports back to this adapter.
        holder.listener = this;
        presenter.bindModifierItemNew(group, position, holder);
        holder.itemView.setOnClickListener(new ModifierItemViewHolderNewClickListener(holder,
                (ModifierItem) group.getModifierItems().get(position), group, position));
    }

    @Override
    public int getItemCount() {
        return group.getModifierItems().size();
    }

    /**
     * Adds one of the item to its group, or takes one away, and shows the group again.
     */
    public void updateModifier(boolean add, ModifierGroup modifierGroup, ModifierItem item) {
        // Worked example: quantity 2 with add false gives 1, still selected; quantity 1 gives 0,
        // passed as unselected. No upper bound is applied here.
        int quantity = item.getAttributes().getQuantity() + (add ? 1 : -1);
        // The index comes from indexOf on the group's own list, which gives -1 if the item is not
        // in it.
        presenter.updateModifierSelection(quantity > 0, quantity, modifierGroup, modifierGroup.getModifierItems().indexOf(item), item);
        // Rebinds every row so each one shows the quantities the MenuView now holds.
        notifyDataSetChanged();
    }
}
