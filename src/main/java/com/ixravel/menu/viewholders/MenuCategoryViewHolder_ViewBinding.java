/*
 * Binds MenuCategoryViewHolder's five view fields by id inside a given row view, which is the work
 * ButterKnife.bind hands to this class.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import company.tap.gosellapi.R;

public class MenuCategoryViewHolder_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws and names the field if an id is absent, and castView checks each
     * view's type. The ids come through three different R classes, so each must match a view in
     * the category row layout.
     */
    public MenuCategoryViewHolder_ViewBinding(MenuCategoryViewHolder target, View source) {
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.image = Utils.castView(Utils.findRequiredView(source, com.checkout.R.id.image, "field 'image'"), com.checkout.R.id.image, "field 'image'", ImageView.class);
        target.shimmer = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.shimmer, "field 'shimmer'"), com.charrmuhammar.androidapp.R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
        target.name = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.name, "field 'name'"), com.charrmuhammar.androidapp.R.id.name, "field 'name'", TextView.class);
        // No cast is needed because indicator is declared as a plain View.
        target.indicator = Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.indicator, "field 'indicator'");
    }

    // Bound views are not released.
    @Override
    public void unbind() {
    }
}
