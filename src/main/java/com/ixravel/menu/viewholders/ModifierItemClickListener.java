/*
 * Handles a tap on a modifier row. If the holder has a listener and the item's quantity is still
 * below its maximum, it reports a selection with update set to true. Otherwise it shows a short
 * toast with the translated limit message. Every value it passes on is fixed when the listener is
 * built.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.Toast;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import core.AppSession;

public final class ModifierItemClickListener implements View.OnClickListener {

    public final ModifierItemViewHolder holder;
    public final ModifierItem item;
    public final int position;
    public final ModifierGroup group;
    public final int groupPosition;

    @Override
    public final void onClick(View view) {
        if (holder.listener != null) {
            // Only allow adding while the item is below its maximum quantity
            if (this.item.getAttributes().getQuantity() < this.item.getAttributes().getMaximum()) {
                // Worked example: quantity 2 with maximum 3 reaches this call, but quantity 3 with
                // maximum 3 shows the toast instead. With no listener set, the tap is ignored and
                // no toast appears.
                holder.listener.onSelectionChanged(true,
                        position, group, groupPosition, item);
            } else {
                Toast.makeText(holder.itemView.getContext(),
                        AppSession.getInstance().getTranslation("modifier_maximum_limit"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public ModifierItemClickListener(ModifierItemViewHolder holder,
                              ModifierItem item, int position, ModifierGroup group, int groupPosition) {
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.group = group;
        this.groupPosition = groupPosition;
    }
}
