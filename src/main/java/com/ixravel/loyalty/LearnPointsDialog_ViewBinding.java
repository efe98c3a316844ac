/*
 * Looks up each of the five bound views in the inflated dialog layout, casts it to its declared
 * type and stores it on the dialog. LearnPointsDialog.onCreateView binds before returning, so
 * every field is set before onViewCreated runs. findRequiredView throws when an id is absent, and
 * castView throws on a type mismatch; both name the field in the message. unbind leaves the fields
 * set.
 */
package com.ixravel.loyalty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class LearnPointsDialog_ViewBinding implements Unbinder {
  public LearnPointsDialog_ViewBinding(LearnPointsDialog target, View source) {
    target.btnOkay = Utils.castView(Utils.findRequiredView(source, R.id.btnOkay, "field 'btnOkay'"), R.id.btnOkay, "field 'btnOkay'", MaterialButton.class);
    // title is found by the com.checkout id, matching the annotation on the field.
    target.title = Utils.castView(Utils.findRequiredView(source, com.checkout.R.id.title, "field 'title'"), com.checkout.R.id.title, "field 'title'", TextView.class);
    target.description = Utils.castView(Utils.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'", TextView.class);
    target.expiry = Utils.castView(Utils.findRequiredView(source, R.id.expiry, "field 'expiry'"), R.id.expiry, "field 'expiry'", TextView.class);
    target.promotionalProducts = Utils.castView(Utils.findRequiredView(source, R.id.promotional_products, "field 'promotionalProducts'"), R.id.promotional_products, "field 'promotionalProducts'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
