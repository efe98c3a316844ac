/*
 * Handles taps on a menu row's container. It first runs onSelect with the category and item. It
 * then passes the row view's context, the item, the category and the price to CartHelper. The
 * price is captured when the listener is created, so a tap uses the price from the row's last
 * bind.
 */
package app.menu;

import android.view.View;

import cart.CartHelper;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddToCartClickListener implements View.OnClickListener {
    public final Function2<MenuCategory, MenuItem, Unit> onSelect;
    public final MenuCategory menuCategory;
    public final MenuItem menuItem;
    public final MenuItemAdapter.MenuItemViewHolder2 viewHolder;
    public final double price;

    public AddToCartClickListener(Function2<MenuCategory, MenuItem, Unit> onSelect, MenuCategory menuCategory, MenuItem menuItem, MenuItemAdapter.MenuItemViewHolder2 viewHolder, double price) {
        this.onSelect = onSelect;
        this.menuCategory = menuCategory;
        this.menuItem = menuItem;
        this.viewHolder = viewHolder;
        this.price = price;
    }

    @Override
    public final void onClick(View view) {
        this.onSelect.invoke(this.menuCategory, this.menuItem);
        // The context is read from the holder's item view at tap time, not kept when the listener
        // is built.
        CartHelper.INSTANCE.onItemSelected(this.viewHolder.itemView.getContext(), this.menuItem, this.menuCategory, this.price);
    }
}
