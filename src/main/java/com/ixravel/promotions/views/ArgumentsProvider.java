/*
 * Supplies a fragment's argument Bundle on demand as a no-argument Kotlin function, so navigation
 * arguments can be parsed lazily. It reads the arguments at each call and throws
 * IllegalStateException naming the fragment when there are none.
 */
package com.ixravel.promotions.views;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements kotlin.jvm.functions.Function0 {
  public final Fragment fragment;


  @Override
  public final Object invoke() {
    Bundle arguments = fragment.getArguments();
    if (arguments == null) {
      throw new IllegalStateException(new StringBuilder("Fragment ").append(this.fragment)
          .append(" has null arguments").toString());
    } else {
      return arguments;
    }
  }

  public ArgumentsProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
