package com.ixravel.cart.views;

import com.ixravel.main.MainActivity;

import runtime.Unit;

import functions.Function1;

import internal.Lambda;
import internal.ObjectRef;

/**
 * Copies a MainActivity's cartState into the shared ref, so the caller can read it after invoking.
 */
public final class CaptureMainActivity extends Lambda implements Function1 {
   public final ObjectRef ref;

   public CaptureMainActivity(ObjectRef ref) {
      super(1);
      this.ref = ref;
   }

   @Override
   public final Object invoke(Object activity) {
      this.ref.element = ((MainActivity)activity).cartState;
      return Unit.INSTANCE;
   }
}
