/*
 * Adapter whose rows are all driven by the MenuView presenter. Creation inflates the home item
 * layout into a MenuRecentViewHolder, binding delegates by position to bindRecent, and the row
 * count comes from the presenter's getItemCount. The stored context goes to the view holders,
 * while inflation uses the parent's context.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;

public final class RecentMenuAdapter extends RecyclerView.Adapter {
    public Context context;
    public final MenuView presenter;

    public RecentMenuAdapter(Context context, MenuView presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        MenuView menuView = this.presenter;
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_item_new_home, parent, false);
        return new MenuRecentViewHolder(context, menuView, inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only MenuRecentViewHolder instances.
        this.presenter.bindRecent(position, (MenuRecentViewHolder) viewHolder);
    }

    @Override
    public int getItemCount() {
        // Read live from the presenter on each call; bindRecent must handle every position below
        // this count.
        return this.presenter.getItemCount();
    }
}
