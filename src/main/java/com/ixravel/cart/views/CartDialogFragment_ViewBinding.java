package com.ixravel.cart.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.checkout.R;
import com.google.android.material.button.MaterialButton;

import d5.ButterKnifeUtils;

public class CartDialogFragment_ViewBinding implements Unbinder {
    public CartDialogFragment_ViewBinding(CartDialogFragment cartDialogFragment, View view) {
        // The quoted strings only name the field in the error raised when a lookup or cast fails.
        cartDialogFragment.message = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.message, "field 'message'"), R.id.message, "field 'message'", TextView.class);
        cartDialogFragment.menuItemsContainer = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.menu_items_container, "field 'menuItemsContainer'"), com.charrmuhammar.androidapp.R.id.menu_items_container, "field 'menuItemsContainer'", LinearLayout.class);
        cartDialogFragment.no = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.no, "field 'no'"), com.charrmuhammar.androidapp.R.id.no, "field 'no'", MaterialButton.class);
        cartDialogFragment.yes = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.yes, "field 'yes'"), com.charrmuhammar.androidapp.R.id.yes, "field 'yes'", MaterialButton.class);
        cartDialogFragment.mainLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.main_layout, "field 'mainLayout'"), com.charrmuhammar.androidapp.R.id.main_layout, "field 'mainLayout'", ConstraintLayout.class);
    }
}
