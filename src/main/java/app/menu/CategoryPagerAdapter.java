/*
 * Shows one page per menu category: a title over a vertical list, with a new MenuItemAdapter built
 * on every bind. The pages' lists are kept by position in itemAdapters, and setCategories clears
 * them when the array is replaced. An item tap runs onSaveRecent, then onSelect. A heart tap edits
 * the session's favourite ids and redraws that page. An add tap goes through addToCart, which
 * stops for a menu-only store and otherwise adds to the cart before calling onAddToCart.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.HashMap;
import java.util.List;

import cart.CartHelper;
import core.AppSession;
import core.LocaleConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The full menu's pages, one row per category: the category's name over its item cards
 * (MenuItemAdapter). Opening an item notes it as recent and opens it; "Add to Bag" puts one unit in
 * the cart and tells the screen.
 */
public class CategoryPagerAdapter extends RecyclerView.Adapter<CategoryPagerAdapter.PageHolder> {

    /**
     * Indexed by position in onBindViewHolder and getItemCount.
     */
    public MenuCategory[] categories;

    public final Function2<MenuCategory, MenuItem, Unit> onSelect;

    public final Function2<MenuItem, ImageView, Unit> onAddToCart;

    public final Function1<MenuItem, Unit> onSaveRecent;

    /**
     * The item list of each page by its position.
     */
    public final HashMap<Integer, MenuItemAdapter> itemAdapters = new HashMap<>();

    /**
     * The casts narrow the wildcard function types so the fields take plain argument types. They
     * are unchecked, because generics are erased and nothing is tested at run time.
     */
    @SuppressWarnings("unchecked")
    public CategoryPagerAdapter(MenuCategory[] categories, Function2<? super MenuCategory, ? super MenuItem, Unit> onSelect,
            Function2<? super MenuItem, ? super ImageView, Unit> onAddToCart, Function1<? super MenuItem, Unit> onSaveRecent) {
        this.categories = categories;
        this.onSelect = (Function2<MenuCategory, MenuItem, Unit>) onSelect;
        this.onAddToCart = (Function2<MenuItem, ImageView, Unit>) onAddToCart;
        this.onSaveRecent = (Function1<MenuItem, Unit>) onSaveRecent;
    }

    public void setCategories(List<MenuCategory> list) {
        // A new array makes every stored item list stale, so the map is cleared before the full
        // redraw.
        categories = list.toArray(new MenuCategory[0]);
        itemAdapters.clear();
        notifyDataSetChanged();
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_category_page, parent, false);
        return new PageHolder(view);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        MenuCategory category = categories[position];
        holder.name.setText(category.getName(LocaleConfig.getInstance().getLanguage()));
        // A fresh adapter on each bind keeps a recycled holder from showing another category's
        // items. The map entry for this position is overwritten.
        MenuItemAdapter adapter = new MenuItemAdapter(category, category.getMenuItems().toArray(new MenuItem[0]),
                (cat, item) -> {
                    onSaveRecent.invoke(item);
                    onSelect.invoke(cat, item);
                    return Unit.INSTANCE;
                },
                (add, cat, item) -> {
                    toggleFavorite(add, item);
                    // The position is read at tap time, not at bind time, so it follows moved
                    // rows. A holder with no position finds no entry, and the redraw is skipped.
                    MenuItemAdapter page = itemAdapters.get(holder.getAdapterPosition());
                    if (page != null) {
                        page.notifyDataSetChanged();
                    }
                    return Unit.INSTANCE;
                },
                (image, item, price, quantity) -> {
                    // The row's quantity argument is not passed on; addToCart takes only the
                    // price.
                    addToCart(image, category, item, price);
                    return Unit.INSTANCE;
                });
        itemAdapters.put(position, adapter);
        holder.items.setAdapter(adapter);
    }

    /**
     * Changes the list that getFavoriteIds returns. Adding skips an id already present, so it
     * never appears twice, and removing an absent id changes nothing.
     */
    private static void toggleFavorite(boolean add, MenuItem item) {
        List<String> ids = AppSession.getInstance().getFavoriteIds();
        if (add && !ids.contains(item.getId())) {
            ids.add(item.getId());
        } else if (!add) {
            ids.remove(item.getId());
        }
    }

    /**
     * One unit of the item at the row's price; a menu-only store takes no orders.
     */
    private void addToCart(ImageView image, MenuCategory category, MenuItem item, double price) {
        Context context = image.getContext();
        // Checked before the cart is touched, so a menu-only store adds nothing and never calls
        // onAddToCart.
        if (AppSession.getInstance().getConfig().getAttributes().getMenuOnly()) {
            Toast.makeText(context, AppSession.getInstance().getTranslation("menu_only_message",
                    "This store's menu is for viewing only."), Toast.LENGTH_SHORT).show();
            return;
        }
        CartHelper.INSTANCE.addItem(context, item, category, price);
        // Runs only after CartHelper.addItem returns, so the screen hears of the add after the
        // cart call.
        onAddToCart.invoke(item, image);
    }

    @Override
    public int getItemCount() {
        return categories.length;
    }

    /**
     * One category's page.
     */
    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final RecyclerView items;

        public PageHolder(View view) {
            super(view);
            name = view.findViewById(R.id.category_name);
            items = view.findViewById(R.id.category_items);
            // Each page's list gets its vertical LinearLayoutManager once, when the holder is
            // made, not on every bind.
            items.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
    }
}
