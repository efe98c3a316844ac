/*
 * Long-click handler shared as a single instance. Returning false leaves the long press
 * unconsumed, so other handling of it continues.
 */
package app.menu;

import android.view.View;

public final class LongClickIgnorer implements View.OnLongClickListener {
    public static final LongClickIgnorer INSTANCE = new LongClickIgnorer();

    @Override
    public final boolean onLongClick(View view) {
        int stability = MenuItemAdapter.MenuItemViewHolder2.STABILITY;
        return false;
    }
}
