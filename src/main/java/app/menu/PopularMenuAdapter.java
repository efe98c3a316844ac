/*
 * Adapter whose rows are all driven by the MenuView presenter. Creation inflates the home item
 * layout into a MenuPopularViewHolder, binding delegates by position to bindPopular, and the row
 * count comes from getModifierCount. The stored context goes to the view holders, while inflation
 * uses the parent's context.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;

public final class PopularMenuAdapter extends RecyclerView.Adapter {
    public Context context;
    public final MenuView presenter;

    public PopularMenuAdapter(Context context, MenuView presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        MenuView menuView = this.presenter;
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_item_new_home, parent, false);
        return new MenuPopularViewHolder(context, menuView, inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only MenuPopularViewHolder instances.
        this.presenter.bindPopular(position, (MenuPopularViewHolder) viewHolder);
    }

    @Override
    public int getItemCount() {
        // Read live from the presenter on each call; bindPopular must handle every position below
        // this count.
        return this.presenter.getModifierCount();
    }
}
