/*
 * Finds the coupon row's container and two text views in source by id and writes them into the
 * holder's public fields, failing with the quoted field description if an id is missing or a view
 * has another type. The container id is resolved through the imported R class, and the two text
 * ids through the app's R; unbind releases nothing.
 */
package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.tap.gosellapi.R;

public class MenuCouponViewHolder_ViewBinding implements Unbinder {


    public MenuCouponViewHolder_ViewBinding(MenuCouponViewHolder target, View source) {

        //Item Container
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);


        target.name = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.digital_name, "field 'name'"), com.charrmuhammar.androidapp.R.id.digital_name, "field 'name'", TextView.class);


        target.desc = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.digital_desc, "field 'desc'"), com.charrmuhammar.androidapp.R.id.digital_desc, "field 'desc'", TextView.class);

    }

    @Override
    public void unbind() {
    }

}
