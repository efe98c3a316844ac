/*
 * A one-argument Kotlin function that casts its argument to BaseActivity, calls showLoadingDialog
 * on it, and returns Unit. Any other argument type fails the cast.
 */
package com.ixravel.cart.views;

import com.ixravel.base.BaseActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ShowLoadingDialog extends Lambda implements Function1 {
   public ShowLoadingDialog() {
      super(1);
   }

   @Override
   public final Object invoke(Object activity) {
      ((BaseActivity)activity).showLoadingDialog();
      return Unit.INSTANCE;
   }
}
