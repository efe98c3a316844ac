/*
 * Shows search results as menu rows. setItems stores the list and rebinds everything. Each row is
 * a SearchMenuViewHolder bound to one item, with null as its first argument. items starts as null
 * and getItemCount dereferences it, so setItems has to be called before the list is laid out.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.newmenu.viewholder.SearchMenuViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

public final class SearchMenuAdapter extends RecyclerView.Adapter {
    public ArrayList<MenuItem> items;
    public Context context;
    public final MenuView presenter;

    public SearchMenuAdapter(Context context, MenuView presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public final void setItems(ArrayList<MenuItem> items) {
        // The list reference itself is stored, and notifyDataSetChanged makes RecyclerView rebind
        // every visible row.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        MenuView menuView = this.presenter;
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_item_new, parent, false);
        return new SearchMenuViewHolder(context, menuView, inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchMenuViewHolder searchMenuViewHolder = (SearchMenuViewHolder) viewHolder;
        // Positions outside the list leave the holder untouched instead of throwing.
        if (position >= 0 && position < this.items.size()) {
            searchMenuViewHolder.bind(null, this.items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
