package com.ixravel.addresses.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.card.MaterialCardView;

import binding.ButterKnifeUtils;

public class PlaceViewHolder_ViewBinding implements Unbinder {
    public PlaceViewHolder_ViewBinding(PlaceViewHolder placeViewHolder, View view) {
        placeViewHolder.card = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        // The container id comes from company.tap.gosellapi.R; the other ids come from the app's
        // R.
        placeViewHolder.container = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, company.tap.gosellapi.R.id.container, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", ConstraintLayout.class);
        placeViewHolder.name = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        placeViewHolder.address = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
    }
}
