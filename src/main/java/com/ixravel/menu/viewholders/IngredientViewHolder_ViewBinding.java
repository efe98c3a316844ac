/*
 * Binds IngredientViewHolder's five view fields by id inside a given row view, which is the work
 * ButterKnife.bind hands to this class.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.tap.gosellapi.R;

public class IngredientViewHolder_ViewBinding implements Unbinder {
    /**
     * Each field is looked up with findRequiredView, which throws and names the field if the id is
     * absent, and then castView checks that the view has the declared type. The container id comes
     * through the R class imported here, image through com.checkout.R and the other three through
     * the app's R class, so each id must match a view in the row layout.
     */
    public IngredientViewHolder_ViewBinding(IngredientViewHolder target, View source) {
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.check = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.check, "field 'check'"), com.charrmuhammar.androidapp.R.id.check, "field 'check'", CheckBox.class);
        target.image = Utils.castView(Utils.findRequiredView(source, com.checkout.R.id.image, "field 'image'"), com.checkout.R.id.image, "field 'image'", ImageView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.name, "field 'name'"), com.charrmuhammar.androidapp.R.id.name, "field 'name'", TextView.class);
        target.price = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.price, "field 'price'"), com.charrmuhammar.androidapp.R.id.price, "field 'price'", TextView.class);
    }

    // Bound views are not released.
    @Override
    public void unbind() {
    }
}
