/*
 * Fills the search row's nine view fields from its root view, finding each by id and casting it to
 * its field's type. A missing id, or a view of another class, makes Utils.findRequiredViewAsType
 * throw IllegalStateException naming the field, so the row layout must keep every id with a
 * matching widget class.
 */
package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.charrmuhammar.androidapp.R;

/**
 * Populates SearchMenuViewHolder's views. ButterKnife.bind runs this when the holder is built.
 */
public class SearchMenuViewHolder_ViewBinding implements Unbinder {

    public SearchMenuViewHolder_ViewBinding(SearchMenuViewHolder target, View view) {
        target.itemName = Utils.findRequiredViewAsType(view, R.id.item_name, "field 'itemName'", AppCompatTextView.class);
        target.itemPrice = Utils.findRequiredViewAsType(view, R.id.item_price, "field 'itemPrice'", AppCompatTextView.class);
        // The id is image_item while the field is itemImage, and the quoted text only appears in
        // that error message, so renaming the field needs the string changed by hand.
        target.itemImage = Utils.findRequiredViewAsType(view, R.id.image_item, "field 'itemImage'", ImageView.class);
        target.itemDescription = Utils.findRequiredViewAsType(view, R.id.item_description, "field 'itemDescription'", AppCompatTextView.class);
        target.container = Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", ConstraintLayout.class);
        target.favoriteCard = Utils.findRequiredViewAsType(view, R.id.favorite_card, "field 'favoriteCard'", FrameLayout.class);
        target.favoriteContainer = Utils.findRequiredViewAsType(view, R.id.favorite_container, "field 'favoriteContainer'", RelativeLayout.class);
        target.favoriteIcon = Utils.findRequiredViewAsType(view, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
        target.addToBag = Utils.findRequiredViewAsType(view, R.id.add_to_bag, "field 'addToBag'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
