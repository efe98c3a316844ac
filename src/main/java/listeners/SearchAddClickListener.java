package listeners;

import com.ixravel.newmenu.viewholder.SearchMenuViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

/**
 * "Add to Bag" on a search result's row.
 */
public final class SearchAddClickListener extends AddItemClickListener {

    public SearchAddClickListener(SearchMenuViewHolder holder, MenuItem item, double price) {
        super(holder.context, holder.presenter, item, price);
    }
}
