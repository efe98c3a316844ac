package listeners;

import android.view.View;

import com.ixravel.newmenu.viewholder.SearchMenuViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import cart.CartHelper;
import core.AppSession;

/**
 * "Add to Bag" on a search result's row: one unit goes into the cart at the row's price and the
 * screen is told (nothing is added in a menu-only store).
 */
public final class SearchAddClickListener implements View.OnClickListener {
    public final SearchMenuViewHolder holder;
    public final MenuItem item;
    public final double price;

    public SearchAddClickListener(SearchMenuViewHolder holder, MenuItem item, double price) {
        this.holder = holder;
        this.item = item;
        this.price = price;
    }

    @Override
    public void onClick(View view) {
        if (AppSession.getInstance().getConfig() != null && AppSession.getInstance().getConfig().getAttributes().getMenuOnly()) {
            return;
        }
        CartHelper.INSTANCE.addItem(holder.context, item, null, price);
        holder.presenter.showItemAdded(item.getId());
    }
}
