/*
 * Checks that the given view holds an AppCompatTextView with the id proper_label. ButterKnife's
 * findRequiredView and castView throw if the view is missing or is of another type, which stops
 * the binding.
 */
package com.ixravel.cart.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;

import butterknife.internal.Utils;

public class CartSchedFragment_ViewBinding implements Unbinder {
   public CartSchedFragment_ViewBinding(CartSchedFragment fragment, View view) {
      AppCompatTextView properLabel = Utils.castView(Utils.findRequiredView(view, R.id.proper_label, "field 'properLabel'"), R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
   }

   @Override
   public void unbind() {
   }
}
