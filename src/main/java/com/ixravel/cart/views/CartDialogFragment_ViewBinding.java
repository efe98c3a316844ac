/*
 * Links the fragment's five view fields to the inflated layout. Each lookup finds the child by id
 * and casts it to the field's type. ButterKnife throws when a required view is absent or of
 * another type, naming the field in its message.
 */
package com.ixravel.cart.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.checkout.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class CartDialogFragment_ViewBinding implements Unbinder {
    /**
     * All work happens in the constructor, so the fields are set as soon as this object is built
     * and before the fragment reads them.
     */
    public CartDialogFragment_ViewBinding(CartDialogFragment cartDialogFragment, View view) {
        cartDialogFragment.message = Utils.castView(Utils.findRequiredView(view, R.id.message, "field 'message'"), R.id.message, "field 'message'", TextView.class);
        cartDialogFragment.menuItemsContainer = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.menu_items_container, "field 'menuItemsContainer'"), com.charrmuhammar.androidapp.R.id.menu_items_container, "field 'menuItemsContainer'", LinearLayout.class);
        cartDialogFragment.no = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.no, "field 'no'"), com.charrmuhammar.androidapp.R.id.no, "field 'no'", MaterialButton.class);
        cartDialogFragment.yes = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.yes, "field 'yes'"), com.charrmuhammar.androidapp.R.id.yes, "field 'yes'", MaterialButton.class);
        cartDialogFragment.mainLayout = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.main_layout, "field 'mainLayout'"), com.charrmuhammar.androidapp.R.id.main_layout, "field 'mainLayout'", ConstraintLayout.class);
    }

    /**
     * Fields keep their views after this call, because nothing is cleared.
     */
    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
