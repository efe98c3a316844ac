/*
 * Fills each of MenuItemViewHolder's eight view fields from the given row view in the constructor,
 * in the style of a Butter Knife Unbinder.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravel.components.AmountTextView;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class MenuItemViewHolder_ViewBinding implements Unbinder{
    /**
     * Utils.findRequiredView throws IllegalStateException when an id is absent, and castView
     * throws when the view is not of the expected class; the quoted field text appears only in
     * those messages. Fields are assigned in order, so a failure leaves the later ones unset.
     */
    public MenuItemViewHolder_ViewBinding(MenuItemViewHolder menuItemViewHolder, View view) {
        menuItemViewHolder.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        menuItemViewHolder.image = Utils.castView(Utils.findRequiredView(view, com.checkout.R.id.image, "field 'image'"), com.checkout.R.id.image, "field 'image'", ImageView.class);
        menuItemViewHolder.shimmer = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.shimmer, "field 'shimmer'"), com.charrmuhammar.androidapp.R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
        menuItemViewHolder.price = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.price, "field 'price'"), com.charrmuhammar.androidapp.R.id.price, "field 'price'", AmountTextView.class);
        menuItemViewHolder.name = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.name, "field 'name'"), com.charrmuhammar.androidapp.R.id.name, "field 'name'", TextView.class);
        menuItemViewHolder.calories = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.calories, "field 'calories'"), com.charrmuhammar.androidapp.R.id.calories, "field 'calories'", TextView.class);
        menuItemViewHolder.add = Utils.castView(Utils.findRequiredView(view, com.checkout.R.id.add, "field 'add'"), com.checkout.R.id.add, "field 'add'", TextView.class);
        menuItemViewHolder.favorite = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.favorite, "field 'favorite'"), com.charrmuhammar.androidapp.R.id.favorite, "field 'favorite'", ImageButton.class);
    }

    /**
     * No fields are cleared, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
