package com.ixravel.cart.views;

import com.ixravel.main.NavigationActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Copies a NavigationActivity's currentDestinationId into the shared ref; any other argument type fails the
 * cast.
 */
public final class CaptureNavigationActivity extends Lambda implements Function1 {
   public final ObjectRef ref;

   public CaptureNavigationActivity(ObjectRef ref) {
      super(1);
      this.ref = ref;
   }

   @Override
   public final Object invoke(Object activity) {
      this.ref.element = ((NavigationActivity)activity).currentDestinationId;
      return Unit.INSTANCE;
   }
}
