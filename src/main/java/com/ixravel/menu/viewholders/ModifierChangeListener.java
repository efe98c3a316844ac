/*
 * Passes each modifier-row change to the details holder's presenter, then redraws the holder from
 * the same MenuItem and refreshes its adapter. The two callbacks differ only in which presenter
 * method receives the change: updateModifierSelection or updateModifierItem.
 */
package com.ixravel.menu.viewholders;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

public final class ModifierChangeListener implements ModifierItemViewHolder.ModifierItemListener {
    public final MenuItemDetailsViewHolder holder;
    public final MenuItem item;

    @Override
    public final void onSelectionChanged(boolean update, int quantity, ModifierGroup modifierGroup, int groupPosition, ModifierItem modifierItem) {
        this.holder.presenter.updateModifierSelection(update, quantity, modifierGroup, groupPosition, modifierItem);
        // The presenter update must come first so updateItem and notifyDataSetChanged show the new
        // state; notifyDataSetChanged rebinds every row, not just the one tapped.
        this.holder.updateItem(this.item);
        this.holder.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onQuantityChanged(boolean update, int quantity, ModifierGroup modifierGroup, int groupPosition, ModifierItem modifierItem) {
        this.holder.presenter.updateModifierItem(update, quantity, modifierGroup, groupPosition, modifierItem);
        this.holder.updateItem(this.item);
        this.holder.adapter.notifyDataSetChanged();
    }

    public ModifierChangeListener(MenuItemDetailsViewHolder holder, MenuItem item) {
        this.holder = holder;
        this.item = item;
    }

}
