package com.ixravel.upsell;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Upsell row: image, name, price and old price, discount badge, plus/minus and quantity. The views
 * are set by UpsellViewHolder_ViewBinding.
 */
public class UpsellViewHolder extends RecyclerView.ViewHolder {
    public MaterialCardView container;
    public ConstraintLayout mainInner;
    public FrameLayout plus;
    public FrameLayout minus;
    public ImageView image;
    public TextView quantity;
    public TextView name;
    public TextView price;
    public TextView oldPrice;
    public ImageView discountIndicator;
    public FrameLayout quantityLayout;

    public UpsellViewHolder(View view) {
        super(view);
        new UpsellViewHolder_ViewBinding(this, view);
    }
}
