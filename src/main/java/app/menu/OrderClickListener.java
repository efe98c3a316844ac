/*
 * Handles an order tap on a popular-item row. In menu-only mode it shows a translated message
 * using the row's context and orders nothing. Otherwise it passes the row's image view, the item,
 * the price captured at creation and 1 to the adapter's listener. The menu-only flag is read on
 * each tap, so a config change applies without rebinding.
 */
package app.menu;

import android.view.View;

import com.ixravel.firebase.FirebaseService;
import com.ixravel.newmenu.adapter.PopularMenuItemAdapter;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import core.AppSession;

public final class OrderClickListener implements View.OnClickListener {
    public final PopularMenuItemAdapter adapter;
    public final PopularMenuItemAdapter.ViewHolderData holder;
    public final MenuItem menuItem;
    public final double price;

    public OrderClickListener(PopularMenuItemAdapter adapter, PopularMenuItemAdapter.ViewHolderData holder, MenuItem menuItem, double price) {
        this.adapter = adapter;
        this.holder = holder;
        this.menuItem = menuItem;
        this.price = price;
    }

    @Override
    public final void onClick(View view) {
        if (AppSession.getInstance().getConfig().getAttributes().getMenuOnly()) {
            FirebaseService.showMessage(AppSession.getInstance().getTranslation("menu_only_message", "Sorry, ordering is not available at the moment"),
                    this.holder.itemView.getContext());
        } else {
            this.adapter.listener.onAddToCart(this.holder.image, this.menuItem, this.price, 1);
        }
    }
}
