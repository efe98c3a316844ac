/*
 * Fills the view fields of an UpsellViewHolder from an inflated item view: the constructor looks
 * up eleven views by resource id, checks each one's class and assigns it to the matching holder
 * field. The ids come from more than one generated R class, so every id must resolve to a view
 * inside the item layout being bound. unbind is empty, so the holder keeps its view references
 * after unbinding.
 */
package com.ixravel.upsell;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class UpsellViewHolder_ViewBinding implements Unbinder {

    /**
     * Every lookup is required: Utils.findRequiredView throws when the id is absent from the view,
     * and Utils.castView throws when the found view is not the named class. A layout change
     * therefore fails here at bind time rather than leaving a null field for later code. The
     * quoted field text only feeds those exception messages.
     */
    public UpsellViewHolder_ViewBinding(UpsellViewHolder holder, View view) {
        holder. container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", MaterialCardView.class);
        holder. mainInner = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.inner_main, "field 'mainInner'"), com.charrmuhammar.androidapp.R.id.inner_main, "field 'mainInner'", ConstraintLayout.class);
        holder. plus = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.plus, "field 'plus'"), com.charrmuhammar.androidapp.R.id.plus, "field 'plus'", FrameLayout.class);
        holder. minus = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.minus, "field 'minus'"), com.charrmuhammar.androidapp.R.id.minus, "field 'minus'", FrameLayout.class);
        // The image id is taken from a different R class than its neighbours, so the item layout
        // must contain a view with that exact id.
        holder. image = Utils.castView(Utils.findRequiredView(view, com.checkout.R.id.image, "field 'image'"), com.checkout.R.id.image, "field 'image'", ImageView.class);
        holder. quantity = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.quantity, "field 'quantity'"), com.charrmuhammar.androidapp.R.id.quantity, "field 'quantity'", TextView.class);
        holder. name = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.name, "field 'name'"), com.charrmuhammar.androidapp.R.id.name, "field 'name'", TextView.class);
        // The holder's price field is bound to the total_price view, not to a view with an id
        // named price.
        holder. price = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.total_price, "field 'price'"), com.charrmuhammar.androidapp.R.id.total_price, "field 'price'", TextView.class);

        holder. oldPrice = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.old_price, "field 'oldPrice'"), com.charrmuhammar.androidapp.R.id.old_price, "field 'oldPrice'", TextView.class);
        holder. discountIndicator = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.discount_indicator, "field 'discountIndicator'"), com.charrmuhammar.androidapp.R.id.discount_indicator, "field 'discountIndicator'", ImageView.class);
        holder. quantityLayout = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.quantity_layout, "field 'quantityLayout'"), com.charrmuhammar.androidapp.R.id.quantity_layout, "field 'quantityLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
