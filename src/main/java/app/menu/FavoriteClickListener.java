package app.menu;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import core.AppSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The heart on a menu row: asks the list to add the item to the favourites, or to remove it when it
 * is one already.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final MenuItemAdapter.MenuItemViewHolder2 viewHolder;
    public final MenuItem menuItem;
    public final Function3<Boolean, MenuCategory, MenuItem, Unit> onAddRemoveFavorite;
    public final MenuCategory menuCategory;

    public FavoriteClickListener(MenuItemAdapter.MenuItemViewHolder2 viewHolder, MenuItem menuItem, Function3<Boolean, MenuCategory, MenuItem, Unit> onAddRemoveFavorite, MenuCategory menuCategory) {
        this.viewHolder = viewHolder;
        this.menuItem = menuItem;
        this.onAddRemoveFavorite = onAddRemoveFavorite;
        this.menuCategory = menuCategory;
    }

    @Override
    public void onClick(View view) {
        boolean favorite = AppSession.getInstance().getFavorites().contains(menuItem.getId());
        onAddRemoveFavorite.invoke(!favorite, menuCategory, menuItem);
    }
}
