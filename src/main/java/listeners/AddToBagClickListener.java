package listeners;

import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

/**
 * "Add to Bag" on a popular item's row.
 */
public final class AddToBagClickListener extends AddItemClickListener {

    public AddToBagClickListener(MenuPopularViewHolder holder, MenuItem item, double price) {
        super(holder.context, holder.presenter, item, price);
    }
}
