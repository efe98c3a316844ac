package com.ixravel.addresses.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.card.MaterialCardView;

import binding.ButterKnifeUtils;

public class AddressViewHolder_ViewBinding implements Unbinder {
    public AddressViewHolder_ViewBinding(AddressViewHolder addressViewHolder, View view) {
        addressViewHolder.card = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        // container and icon take their ids from library R classes (company.tap.gosellapi.R and
        // com.checkout.R), matching the holder's annotations.
        addressViewHolder.container = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, company.tap.gosellapi.R.id.container, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", ConstraintLayout.class);
        addressViewHolder.icon = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, com.checkout.R.id.icon, "field 'icon'"), com.checkout.R.id.icon, "field 'icon'", ImageView.class);
        addressViewHolder.line = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.line, "field 'line'"), R.id.line, "field 'line'", TextView.class);
        addressViewHolder.instructions = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.instructions, "field 'instructions'"), R.id.instructions, "field 'instructions'", TextView.class);
    }
}
