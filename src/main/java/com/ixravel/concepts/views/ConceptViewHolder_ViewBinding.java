/*
 * Fills ConceptViewHolder's five view fields from a root view by id lookup and type cast,
 * mirroring its @BindView annotations. unbind clears nothing.
 */
package com.ixravel.concepts.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

public class ConceptViewHolder_ViewBinding implements Unbinder {
    public ConceptViewHolder_ViewBinding(ConceptViewHolder conceptViewHolder, View view) {
        // A missing id or a view of the wrong type throws during construction, with the quoted
        // field name in the message, so a row layout without any of these views cannot be bound.
        conceptViewHolder.card = Utils.castView(Utils.findRequiredView(view, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        conceptViewHolder.container = Utils.castView(Utils.findRequiredView(view, company.tap.gosellapi.R.id.container, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", ConstraintLayout.class);
        conceptViewHolder.image = Utils.castView(Utils.findRequiredView(view, com.checkout.R.id.image, "field 'image'"), com.checkout.R.id.image, "field 'image'", ImageView.class);
        conceptViewHolder.icon = Utils.castView(Utils.findRequiredView(view, com.checkout.R.id.icon, "field 'icon'"), com.checkout.R.id.icon, "field 'icon'", ImageView.class);
        conceptViewHolder.name = Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
