package listeners;

import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

/**
 * "Add to Bag" on a recently ordered item's row.
 */
public final class MenuRecentAddClickListener extends AddItemClickListener {

    public MenuRecentAddClickListener(MenuRecentViewHolder holder, MenuItem item, double price) {
        super(holder.context, holder.presenter, item, price);
    }
}
