/*
 * Turns the presenter's favourites into RecyclerView rows without keeping any data of its own.
 * getItemCount and onBindViewHolder both ask the presenter when they are called, so the rows
 * follow whatever list the presenter holds at the next layout.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;

/**
 * Shows the customer's favourites on the home page, in the popular list's row layout. The
 * presenter supplies the count and binds each row.
 */
public final class FavoritesAdapter extends RecyclerView.Adapter<MenuFavoriteViewHolder> {
    public Context context;
    public final MenuView presenter;

    public FavoritesAdapter(Context context, MenuView presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public MenuFavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches each row itself; the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_item_new_home, parent, false);
        return new MenuFavoriteViewHolder(context, presenter, view);
    }

    @Override
    public void onBindViewHolder(MenuFavoriteViewHolder holder, int position) {
        presenter.bindFavorite(position, holder);
    }

    @Override
    public int getItemCount() {
        return presenter.getFavoriteCount();
    }
}
