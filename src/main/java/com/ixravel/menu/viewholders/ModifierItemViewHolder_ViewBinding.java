/*
 * Assigns the view fields of a ModifierItemViewHolder from its row layout by id, in the shape of a
 * ButterKnife generated binding. The lookup matches the one for the newer holder, except that the
 * decrement and increment buttons land in fields named minus and plus. unbind releases nothing, so
 * the holder keeps its views afterwards.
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

public class ModifierItemViewHolder_ViewBinding implements Unbinder {

    /**
     * Each lookup throws if the id is missing from source or if the view has another type. The
     * quoted text names the target field in that error, so it should match the field being set.
     */
    public ModifierItemViewHolder_ViewBinding(ModifierItemViewHolder target, View source) {
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.check = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.check, "field 'check'"), com.charrmuhammar.androidapp.R.id.check, "field 'check'", ImageView.class);
        target.checkLayout = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.check_layout, "field 'checkLayout'"), com.charrmuhammar.androidapp.R.id.check_layout, "field 'checkLayout'", FrameLayout.class);
        target.image = Utils.castView(Utils.findRequiredView(source, com.checkout.R.id.image, "field 'image'"), com.checkout.R.id.image, "field 'image'", ImageView.class);
        target.modifierNameAndPrice = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'"), com.charrmuhammar.androidapp.R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'", TextView.class);
        target.quantity = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.quantity, "field 'quantity'"), com.charrmuhammar.androidapp.R.id.quantity, "field 'quantity'", TextView.class);
        target.quantityContainer = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.quantity_container, "field 'quantityContainer'"), com.charrmuhammar.androidapp.R.id.quantity_container, "field 'quantityContainer'", ConstraintLayout.class);
        // The quantityDown button is stored in minus and quantityUp in plus. Code that reads
        // ModifierItemViewHolder must use these names, not the layout ids.
        target.minus = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.quantityDown, "field 'minus'"), com.charrmuhammar.androidapp.R.id.quantityDown, "field 'minus'", ImageButton.class);
        target.plus = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.quantityUp, "field 'plus'"), com.charrmuhammar.androidapp.R.id.quantityUp, "field 'plus'", ImageButton.class);
        target.clickableLayout = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.clickable_layout, "field 'clickableLayout'"), com.charrmuhammar.androidapp.R.id.clickable_layout, "field 'clickableLayout'", LinearLayout.class);
    }

    /**
     * No state is held here, and the target's fields stay assigned after this call.
     */
    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
