/*
 * A one-argument Kotlin function that casts its argument to BaseActivity, calls dismissDialogs on
 * it, and returns Unit. Any other argument type fails the cast.
 */
package com.ixravel.cart.views;

import com.ixravel.base.BaseActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DismissDialogs extends Lambda implements Function1 {
   public DismissDialogs() {
      super(1);
   }

   @Override
   public final Object invoke(Object activity) {
      ((BaseActivity)activity).dismissDialogs();
      return Unit.INSTANCE;
   }
}
