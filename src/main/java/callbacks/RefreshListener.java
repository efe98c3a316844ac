package callbacks;

import com.ixravel.menu.viewholders.SizeViewHolder;

/**
 * Merged callback of several screens (its kind picks the screen); as a size list's listener it is
 * told the size row picked.
 */
public final class RefreshListener implements SizeViewHolder.SizeViewHolderListener {

    public final Object target;
    public final int kind;

    public RefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The size row picked (a ModifierItem).
     */
    public void onItemSelected(Object item) {
        switch (kind) {
            default:
                break;
        }
    }
}
