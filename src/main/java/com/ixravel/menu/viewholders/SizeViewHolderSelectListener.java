/*
 * Works the same way as SizeViewHolderClickListener. A tap on an unselected size toggles check,
 * then passes the item to the holder's listener cast to RefreshListener, which throws if the
 * listener is of another type. An already selected size is left as it is.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import callbacks.RefreshListener;

public final class SizeViewHolderSelectListener implements View.OnClickListener {
    public final SizeViewHolder holder;
    public final ModifierItem item;

    @Override
    public final void onClick(View view) {
        // An already selected size cannot be deselected by tapping it again
        if (!item.getAttributes().isSelected()) {
            this.holder.check.toggle();
            if (this.holder.listener != null) {
                ((RefreshListener) this.holder.listener).onItemSelected(this.item);
            }
        }
    }

    public SizeViewHolderSelectListener(SizeViewHolder holder,
                                        ModifierItem item) {
        this.holder = holder;
        this.item = item;
    }
}
