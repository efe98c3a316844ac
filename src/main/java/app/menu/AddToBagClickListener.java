package app.menu;

import android.view.View;
import android.widget.ImageView;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * "Add to Bag" on a menu row: hands the row's image, the item and its price, one unit, to the list's
 * add-to-cart step.
 */
public final class AddToBagClickListener implements View.OnClickListener {
    public final MenuItemAdapter.MenuItemViewHolder2 viewHolder;
    public final Function4<ImageView, MenuItem, Double, Integer, Unit> onAddToCart;
    public final MenuItem menuItem;
    public final double price;

    public AddToBagClickListener(MenuItemAdapter.MenuItemViewHolder2 viewHolder, Function4<ImageView, MenuItem, Double, Integer, Unit> onAddToCart, MenuItem menuItem, double price) {
        this.viewHolder = viewHolder;
        this.onAddToCart = onAddToCart;
        this.menuItem = menuItem;
        this.price = price;
    }

    @Override
    public void onClick(View view) {
        onAddToCart.invoke(viewHolder.binding.imageItem, menuItem, price, 1);
    }
}
