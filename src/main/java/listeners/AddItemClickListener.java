package listeners;

import android.content.Context;
import android.view.View;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.menu.MenuView;
import cart.CartHelper;
import core.AppSession;

/**
 * "Add to Bag" on a home row: one unit goes into the cart at the row's price and the screen is told
 * (nothing is added in a menu-only store). The row kinds name it differently.
 */
public class AddItemClickListener implements View.OnClickListener {
    public final Context context;
    public final MenuView presenter;
    public final MenuItem item;
    public final double price;

    public AddItemClickListener(Context context, MenuView presenter, MenuItem item, double price) {
        this.context = context;
        this.presenter = presenter;
        this.item = item;
        this.price = price;
    }

    @Override
    public void onClick(View view) {
        if (AppSession.getInstance().getConfig() != null && AppSession.getInstance().getConfig().getAttributes().getMenuOnly()) {
            return;
        }
        CartHelper.INSTANCE.addItem(context, item, null, price);
        presenter.showItemAdded(item.getId());
    }
}
