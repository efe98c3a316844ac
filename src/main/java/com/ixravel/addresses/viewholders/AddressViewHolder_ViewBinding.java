/*
 * Fills AddressViewHolder's five widget fields from the row view by id. It throws as soon as an id
 * is missing or names a view of the wrong widget class, and unbind leaves the fields set.
 */
package com.ixravel.addresses.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

public class AddressViewHolder_ViewBinding implements Unbinder {
    public AddressViewHolder_ViewBinding(AddressViewHolder addressViewHolder, View view) {
        addressViewHolder.card = Utils.castView(Utils.findRequiredView(view, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        // The container and icon ids come from other packages' R classes, company.tap.gosellapi
        // and com.checkout, while the rest use the app's R. Each must resolve to a view inside
        // this row.
        addressViewHolder.container = Utils.castView(Utils.findRequiredView(view, company.tap.gosellapi.R.id.container, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", ConstraintLayout.class);
        addressViewHolder.icon = Utils.castView(Utils.findRequiredView(view, com.checkout.R.id.icon, "field 'icon'"), com.checkout.R.id.icon, "field 'icon'", ImageView.class);
        addressViewHolder.line = Utils.castView(Utils.findRequiredView(view, R.id.line, "field 'line'"), R.id.line, "field 'line'", TextView.class);
        addressViewHolder.instructions = Utils.castView(Utils.findRequiredView(view, R.id.instructions, "field 'instructions'"), R.id.instructions, "field 'instructions'", TextView.class);
    }

    /**
     * Does nothing, so the holder keeps its view references.
     */
    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
