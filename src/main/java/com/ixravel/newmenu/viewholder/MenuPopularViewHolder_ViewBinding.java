/*
 * Finds each view by id inside the row view and assigns it to the matching MenuPopularViewHolder
 * field, using Utils.findRequiredView, which fails when an id is missing, and Utils.castView,
 * which fails when the view has the wrong type.
 */
package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

/**
 * Keeps no reference to the holder or its views after construction, so unbind has nothing to
 * clear.
 */
public class MenuPopularViewHolder_ViewBinding implements Unbinder {
    /**
     * All assignments run in the constructor; each lookup pairs a resource id with a field
     * description that Utils uses only in its error message.
     */
    public MenuPopularViewHolder_ViewBinding(MenuPopularViewHolder menuPopularViewHolder, View view) {
        menuPopularViewHolder.loader = Utils.castView(Utils.findRequiredView(view, R.id.loader, "field 'loader'"), R.id.loader, "field 'loader'", ShimmerFrameLayout.class);
        menuPopularViewHolder.image = Utils.castView(Utils.findRequiredView(view, R.id.image_item, "field 'image'"), R.id.image_item, "field 'image'", ImageView.class);
        menuPopularViewHolder.name = Utils.castView(Utils.findRequiredView(view, R.id.item_name, "field 'name'"), R.id.item_name, "field 'name'", TextView.class);
        menuPopularViewHolder.price = Utils.castView(Utils.findRequiredView(view, R.id.item_price, "field 'price'"), R.id.item_price, "field 'price'", TextView.class);
        // The container id comes from the gosellapi R class and, below, the add button id from the
        // checkout R class, matching the ids in the holder's @BindView annotations.
        menuPopularViewHolder.container = Utils.castView(Utils.findRequiredView(view, company.tap.gosellapi.R.id.container, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", MaterialCardView.class);
        menuPopularViewHolder.menuItemBottomButtons = Utils.castView(Utils.findRequiredView(view, R.id.menuItemBottomButtons, "field 'menuItemBottomButtons'"), R.id.menuItemBottomButtons, "field 'menuItemBottomButtons'", ConstraintLayout.class);
        menuPopularViewHolder.addToBag = Utils.castView(Utils.findRequiredView(view, com.checkout.R.id.add, "field 'addToBag'"), com.checkout.R.id.add, "field 'addToBag'", TextView.class);
        menuPopularViewHolder.favoriteCard = Utils.castView(Utils.findRequiredView(view, R.id.favorite_card, "field 'favoriteCard'"), R.id.favorite_card, "field 'favoriteCard'", FrameLayout.class);
        menuPopularViewHolder.favoriteContainer = Utils.castView(Utils.findRequiredView(view, R.id.favorite_container, "field 'favoriteContainer'"), R.id.favorite_container, "field 'favoriteContainer'", RelativeLayout.class);
        menuPopularViewHolder.favoriteIcon = Utils.castView(Utils.findRequiredView(view, R.id.favorite_icon, "field 'favoriteIcon'"), R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
        menuPopularViewHolder.ivSoldout = Utils.castView(Utils.findRequiredView(view, R.id.ivSoldout, "field 'ivSoldout'"), R.id.ivSoldout, "field 'ivSoldout'", ImageView.class);
        menuPopularViewHolder.soldout = Utils.castView(Utils.findRequiredView(view, R.id.soldout, "field 'soldout'"), R.id.soldout, "field 'soldout'", TextView.class);
        menuPopularViewHolder.oldPrice = Utils.castView(Utils.findRequiredView(view, R.id.old_price, "field 'oldPrice'"), R.id.old_price, "field 'oldPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        // Bindings hold no resources to release.
    }
}
