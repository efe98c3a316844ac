/*
 * ButterKnife.bind locates this class by the holder's name plus _ViewBinding and runs its
 * constructor. That constructor finds each view by id in the row and assigns it to the matching
 * public field of MenuFavoriteViewHolder. Each lookup fails with the quoted field description if
 * the id is absent or the view has another type, so the row layout must contain all thirteen ids.
 */
package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.charrmuhammar.androidapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public class MenuFavoriteViewHolder_ViewBinding implements Unbinder {

    /**
     * Runs from the holder's constructor through ButterKnife.bind, so every field is set before
     * setupTranslations or bindFavorite read it.
     */
    public MenuFavoriteViewHolder_ViewBinding(MenuFavoriteViewHolder target, View source) {

        //Item Loader controls
        target.loader = Utils.castView(Utils.findRequiredView(source, R.id.loader, "field 'loader'"), R.id.loader, "field 'loader'", ShimmerFrameLayout.class);

        //Item image
        target.image = Utils.castView(Utils.findRequiredView(source, R.id.image_item, "field 'image'"), R.id.image_item, "field 'image'", ImageView.class);

        //Item Container
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", MaterialCardView.class);

        //Item Name
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.item_name, "field 'name'"), R.id.item_name, "field 'name'", TextView.class);

        //Item Price
        target.price = Utils.castView(Utils.findRequiredView(source, R.id.item_price, "field 'price'"), R.id.item_price, "field 'price'", TextView.class);

        // Visible only under the option-3 home screen design; bindFavorite hides it otherwise.
        target.menuItemBottomButtons = Utils.castView(Utils.findRequiredView(source, R.id.menuItemBottomButtons, "field 'menuItemBottomButtons'"), R.id.menuItemBottomButtons, "field 'menuItemBottomButtons'", ConstraintLayout.class);

        target.favoriteCard = Utils.castView(Utils.findRequiredView(source, R.id.favorite_card, "field 'favoriteCard'"), R.id.favorite_card, "field 'favoriteCard'", FrameLayout.class);

        // favoriteContainer receives the heart click, while favoriteIcon is the view that
        // bindFavorite recolours.
        target.favoriteContainer = Utils.castView(Utils.findRequiredView(source, R.id.favorite_container, "field 'favoriteContainer'"), R.id.favorite_container, "field 'favoriteContainer'", RelativeLayout.class);

        target.favoriteIcon = Utils.castView(Utils.findRequiredView(source, R.id.favorite_icon, "field 'favoriteIcon'"), R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);

        // The add button is bound under the id add and typed as a TextView, which is enough for
        // its label, background and tint.
        target.addToCart = Utils.castView(Utils.findRequiredView(source, R.id.add, "field 'addToCart'"), R.id.add, "field 'addToCart'", TextView.class);

        // bindFavorite shows or hides these two sold-out views together.
        target.ivSoldout = Utils.castView(Utils.findRequiredView(source, R.id.ivSoldout, "field 'ivSoldout'"), R.id.ivSoldout, "field 'ivSoldout'", ImageView.class);
        target.soldout = Utils.castView(Utils.findRequiredView(source, R.id.soldout, "field 'soldout'"), R.id.soldout, "field 'soldout'", TextView.class);

        // Holds the struck-through old price and is hidden when no old price is given.
        target.oldPrice = Utils.castView(Utils.findRequiredView(source, R.id.old_price, "field 'oldPrice'"), R.id.old_price, "field 'oldPrice'", TextView.class);


    }

    /**
     * Releases nothing, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }

}
