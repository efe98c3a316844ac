/*
 * Handles a tap on a row held by ModifierItemViewHolderNew. When the holder has a listener and the
 * item's quantity is below its maximum, it asks the adapter to add the modifier by calling
 * updateModifier with true. At or above the maximum, it shows a short toast with the translated
 * limit message.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.Toast;

import com.ixravel.menu.adapters.ModifierItemAdapter;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import core.AppSession;

public final class ModifierItemViewHolderNewClickListener implements View.OnClickListener {

    public final ModifierItemViewHolderNew holder;
    public final ModifierItem item;

    public final ModifierGroup group;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The listener must be a ModifierItemAdapter, because any other type throws
        // ClassCastException at the cast. For example, quantity 1 with maximum 1 shows the toast.
        if (holder.listener != null) {
            // Only allow adding while the item is below its maximum quantity
            if (this.item.getAttributes().getQuantity() < this.item.getAttributes().getMaximum()) {
                ((ModifierItemAdapter) holder.listener).updateModifier(true, group, item);
            } else {
                Toast.makeText(holder.itemView.getContext(),
                        AppSession.getInstance().getTranslation("modifier_maximum_limit"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public ModifierItemViewHolderNewClickListener(ModifierItemViewHolderNew holder,
                                           ModifierItem item, ModifierGroup group, int position) {
        this.holder = holder;
        this.item = item;
        this.group = group;
        this.position = position;
    }
}
