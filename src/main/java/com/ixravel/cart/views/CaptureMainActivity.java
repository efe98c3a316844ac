package com.ixravel.cart.views;

import com.ixravel.main.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Copies a MainActivity's currentDestinationId into the shared ref, so the caller can read it after invoking.
 */
public final class CaptureMainActivity extends Lambda implements Function1 {
   public final ObjectRef ref;

   public CaptureMainActivity(ObjectRef ref) {
      super(1);
      this.ref = ref;
   }

   @Override
   public final Object invoke(Object activity) {
      this.ref.element = ((MainActivity)activity).currentDestinationId;
      return Unit.INSTANCE;
   }
}
