/*
 * Passes a tapped menu row's category and item to the given selection callback, for kind 1 only; a
 * click with any other kind does nothing.
 */
package listener;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Menu row taps: kind 1 the item's image opens the item.
 */
public final class SelectItemClickListener implements View.OnClickListener {
    public final Function2<MenuCategory, MenuItem, Unit> onSelect;
    public final MenuCategory menuCategory;
    public final MenuItem menuItem;
    public final int kind;

    public SelectItemClickListener(Function2<MenuCategory, MenuItem, Unit> onSelect, MenuCategory menuCategory, MenuItem menuItem, int kind) {
        this.onSelect = onSelect;
        this.menuCategory = menuCategory;
        this.menuItem = menuItem;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // The callback gets the category and item fixed when the listener was made, not
                // values read from the tapped view.
                onSelect.invoke(menuCategory, menuItem);
                break;
            default:
                break;
        }
    }
}
