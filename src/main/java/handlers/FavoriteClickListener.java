/*
 * Handles heart taps on menu rows, with kind choosing the row type; only kind 4, a search result
 * row, does anything. It marks the item as selected on the row's presenter and shows a loading
 * dialog when the row's context is a BaseActivity. It then flips the heart against the session's
 * favourite ids and calls the presenter's updateSelection last.
 */
package handlers;

import android.graphics.Color;
import android.view.View;

import com.charrmuhammar.androidapp.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.newmenu.viewholder.SearchMenuViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import core.AppSession;

/**
 * Heart taps on menu rows: kind 4, a search result's heart toggles the item's favourite (the
 * heart flips at once; the presenter saves it).
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * For kind 4 this must be a SearchMenuViewHolder, since onClick casts it.
     */
    public final Object target;
    public final MenuItem item;

    public FavoriteClickListener(Object target, MenuItem item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                SearchMenuViewHolder holder = (SearchMenuViewHolder) target;
                holder.presenter.setSelectedItem(item);
                if (holder.context instanceof BaseActivity) {
                    ((BaseActivity) holder.context).showLoadingDialog();
                }
                // The heart shows the state after the tap: an item already among the favourite ids
                // gets the empty grey heart, and any other item gets the filled red one.
                boolean favorite = AppSession.getInstance().getFavoriteIds().contains(item.getId());
                holder.favoriteIcon.setImageResource(favorite ? R.drawable.ic_heart_empty : R.drawable.ic_heart);
                holder.favoriteIcon.setColorFilter(Color.parseColor(favorite ? "#DEDEDE" : "#F22424"));
                holder.presenter.updateSelection(false);
                break;
            default:
                break;
        }
    }
}
