/*
 * Binds a list of campaigns to promo rows, one per campaign, showing each name and highlighting
 * the row whose position equals selectedIndex. The adapter never changes selectedIndex itself: a
 * tap only reports the campaign and its position to the listener, which must set selectedIndex and
 * refresh the list for the highlight to move.
 */
package com.ixravel.cart.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.List;

/**
 * The promo dialog's list: one row per campaign, the selected one highlighted; a tap goes to the
 * listener.
 */
public class CartPromoAdapter extends RecyclerView.Adapter<CartPromoAdapter.Holder> {

    public final Context context;

    public List<Campaign> campaigns;

    public final PromoSelectionListener listener;

    /**
     * The highlighted row, -1 for none.
     */
    public int selectedIndex = -1;

    public CartPromoAdapter(Context context, List<Campaign> campaigns, PromoSelectionListener listener) {
        this.context = context;
        this.campaigns = campaigns;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_cart_promo, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Campaign campaign = campaigns.get(position);
        holder.name.setText(campaign.getAttributes().getName());
        // Both branches set a colour because a recycled row keeps the background of the campaign
        // it showed before.
        holder.itemView.setBackgroundColor(position == selectedIndex ? Color.parseColor("#FFE0B2") : Color.WHITE);
        // The position is read from getAdapterPosition at tap time, not taken from the bound
        // position, so the index stays right if rows moved since binding.
        holder.itemView.setOnClickListener(v -> listener.onPromoSelected(campaign, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return campaigns == null ? 0 : campaigns.size();
    }

    /**
     * A promo row: its name.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        public final TextView name;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
        }
    }

    /**
     * Told of a tap on a promo row.
     */
    public interface PromoSelectionListener {
        void onPromoSelected(Campaign campaign, int index);
    }
}
