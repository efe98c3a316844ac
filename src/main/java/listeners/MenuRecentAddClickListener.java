package listeners;

import android.view.View;

import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import cart.CartHelper;
import core.AppSession;

/**
 * "Add to Bag" on a recently ordered item's row: one unit goes into the cart at the row's price and the
 * screen is told (nothing is added in a menu-only store).
 */
public final class MenuRecentAddClickListener implements View.OnClickListener {
    public final MenuRecentViewHolder holder;
    public final MenuItem item;
    public final double price;

    public MenuRecentAddClickListener(MenuRecentViewHolder holder, MenuItem item, double price) {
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
