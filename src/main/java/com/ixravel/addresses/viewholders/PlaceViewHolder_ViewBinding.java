/*
 * Assigns PlaceViewHolder's card, container, name and address widgets by id from the row view. A
 * missing id or wrong widget class throws and stops the remaining assignments, and unbind leaves
 * the fields set.
 */
package com.ixravel.addresses.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

public class PlaceViewHolder_ViewBinding implements Unbinder {
    public PlaceViewHolder_ViewBinding(PlaceViewHolder placeViewHolder, View view) {
        placeViewHolder.card = Utils.castView(Utils.findRequiredView(view, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        // The container id comes from the company.tap.gosellapi R class, the rest from the app's R
        // class.
        placeViewHolder.container = Utils.castView(Utils.findRequiredView(view, company.tap.gosellapi.R.id.container, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", ConstraintLayout.class);
        placeViewHolder.name = Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        placeViewHolder.address = Utils.castView(Utils.findRequiredView(view, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
