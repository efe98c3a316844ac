/*
 * Shows menu items as rows with each item's name in the current language, and gives each row an
 * OrderClickListener that carries the item and its price at the session's store. The adapter keeps
 * the caller's list and listener by reference and does not copy the list, so callers change rows
 * by editing that list and then notifying the adapter.
 */
package com.ixravel.newmenu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

import app.menu.OrderClickListener;
import core.AppSession;
import core.LocaleConfig;

/**
 * The popular items: a row per item with its name; tapping the row adds it to the order.
 */
public class PopularMenuItemAdapter extends RecyclerView.Adapter<PopularMenuItemAdapter.ViewHolderData> {

    public final List<MenuItem> items;

    public final Listener listener;

    public PopularMenuItemAdapter(List<MenuItem> items, Listener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolderData onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderData(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderData holder, int position) {
        MenuItem item = items.get(position);
        // The price is read for AppSession's current store id each time a row is bound, so a store
        // change only shows once the rows are bound again.
        double price = item.getPrice(AppSession.getStoreId());
        holder.name.setText(item.getName(LocaleConfig.getInstance().getLanguage()));
        // A new listener is set on every bind because holders are recycled; keeping the old
        // listener would order the item the row showed before.
        holder.itemView.setOnClickListener(new OrderClickListener(this, holder, item, price));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A popular item's row.
     */
    public static class ViewHolderData extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        /**
         * findViewById returns null if the row layout lacks an id, and that null would only fail
         * later, when the field is used.
         */
        public ViewHolderData(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
        }
    }

    /**
     * Told to add an item (shown in the image) to the cart.
     */
    public interface Listener {
        void onAddToCart(ImageView image, MenuItem item, double price, int quantity);
    }
}
