/*
 * Fills the view fields of a ModifierItemViewHolderNew from its row layout, in the shape
 * ButterKnife gives its generated bindings. ButterKnife.bind looks up a class named after the
 * target with a _ViewBinding suffix and calls its (target, View) constructor. Each field is found
 * by id, checked for presence, then cast to the declared widget type. This object keeps no state
 * of its own, so unbind has no work to do.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class ModifierItemViewHolderNew_ViewBinding implements Unbinder {
    /**
     * Utils.findRequiredView throws IllegalStateException if the id is absent from view, and
     * castView throws if the found view has another class. The quoted field text names the field
     * in those messages. One missing id aborts the whole binding and leaves the later fields null.
     */
    public ModifierItemViewHolderNew_ViewBinding(ModifierItemViewHolderNew modifierItemViewHolderNew, View view) {
        modifierItemViewHolderNew.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        modifierItemViewHolderNew.check = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.check, "field 'check'"), com.charrmuhammar.androidapp.R.id.check, "field 'check'", ImageView.class);
        modifierItemViewHolderNew.checkLayout = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.check_layout, "field 'checkLayout'"), com.charrmuhammar.androidapp.R.id.check_layout, "field 'checkLayout'", FrameLayout.class);
        modifierItemViewHolderNew.image = Utils.castView(Utils.findRequiredView(view, com.checkout.R.id.image, "field 'image'"), com.checkout.R.id.image, "field 'image'", ImageView.class);
        modifierItemViewHolderNew.modifierNameAndPrice = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'"), com.charrmuhammar.androidapp.R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'", TextView.class);
        modifierItemViewHolderNew.quantity = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.quantity, "field 'quantity'"), com.charrmuhammar.androidapp.R.id.quantity, "field 'quantity'", TextView.class);
        modifierItemViewHolderNew.quantityContainer = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.quantity_container, "field 'quantityContainer'"), com.charrmuhammar.androidapp.R.id.quantity_container, "field 'quantityContainer'", ConstraintLayout.class);
        // quantityDown is bound before quantityUp. The order does not matter, because each lookup
        // is independent of the others.
        modifierItemViewHolderNew.quantityDown = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.quantityDown, "field 'quantityDown'"), com.charrmuhammar.androidapp.R.id.quantityDown, "field 'quantityDown'", ImageButton.class);
        modifierItemViewHolderNew.quantityUp = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.quantityUp, "field 'quantityUp'"), com.charrmuhammar.androidapp.R.id.quantityUp, "field 'quantityUp'", ImageButton.class);
        modifierItemViewHolderNew.clickableLayout = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.clickable_layout, "field 'clickableLayout'"), com.charrmuhammar.androidapp.R.id.clickable_layout, "field 'clickableLayout'", LinearLayout.class);

    }

    /**
     * The holder's fields are not cleared, so its views stay referenced for as long as the holder
     * lives.
     */
    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
