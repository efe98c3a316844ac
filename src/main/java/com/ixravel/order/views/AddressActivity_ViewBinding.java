/*
 * Looks up, in a given root view, each view that AddressActivity marks with @BindView and assigns
 * it to the matching public field, cast to that field's widget type. The field description passed
 * with each lookup names the field in the error raised when the id is missing or the view has
 * another type.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.checkout.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * All six fields are filled here, so they are usable as soon as the binding is built.
   */
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    // Each line pairs one view id with its field and expected class.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.subtitle, "field 'subtitle'"), com.charrmuhammar.androidapp.R.id.subtitle, "field 'subtitle'", TextView.class);
    target.back = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.back, "field 'back'"), com.charrmuhammar.androidapp.R.id.back, "field 'back'", MaterialButton.class);
    target.cartContainer = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.cart, "field 'cartContainer'"), com.charrmuhammar.androidapp.R.id.cart, "field 'cartContainer'", ConstraintLayout.class);
    target.location = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.location, "field 'location'"), com.charrmuhammar.androidapp.R.id.location, "field 'location'", FloatingActionButton.class);
    target.use = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.use, "field 'use'"), com.charrmuhammar.androidapp.R.id.use, "field 'use'", MaterialButton.class);
  }

  /**
   * Field references stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
