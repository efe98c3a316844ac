package com.ixravel.summary;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;

import app.checkout.OrderSummaryPresenter;

/**
 * A row of the order summary: the item with its quantity, price, chosen options and removed
 * ingredients, filled by the presenter's bindOrderItem.
 */
public class OrderSummaryMenuItemViewHolder extends RecyclerView.ViewHolder {

    public final OrderSummaryPresenter presenter;
    public final TextView name;
    public final TextView price;
    public final TextView modifierItems;
    public final TextView ingredients;

    public OrderSummaryMenuItemViewHolder(OrderSummaryPresenter presenter, View view) {
        super(view);
        this.presenter = presenter;
        name = view.findViewById(R.id.name);
        price = view.findViewById(R.id.price);
        modifierItems = view.findViewById(R.id.modifier_items);
        ingredients = view.findViewById(R.id.ingredients);
    }
}
