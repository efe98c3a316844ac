/*
 * Sets a SizeViewHolder's container, check, name and price fields from its row view. Each is found
 * by id and cast to its declared type, following ButterKnife's generated binding pattern, and
 * unbind clears nothing.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class SizeViewHolder_ViewBinding implements Unbinder {

    /**
     * If an id is missing, or check is not a CheckBox, Utils throws and the remaining fields stay
     * null. The quoted field text appears in that error.
     */
    public SizeViewHolder_ViewBinding(SizeViewHolder sizeViewHolder, View view) {
        sizeViewHolder.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        sizeViewHolder.check = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.check, "field 'check'"), com.charrmuhammar.androidapp.R.id.check, "field 'check'", CheckBox.class);
        sizeViewHolder.name = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.name, "field 'name'"), com.charrmuhammar.androidapp.R.id.name, "field 'name'", TextView.class);
        sizeViewHolder.price = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.price, "field 'price'"), com.charrmuhammar.androidapp.R.id.price, "field 'price'", TextView.class);

    }

    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
