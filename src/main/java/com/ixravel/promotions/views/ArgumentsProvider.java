package com.ixravel.promotions.views;

import android.os.Bundle;
import android.support.v4.media.b_2;

import androidx.fragment.app.Fragment;

import sq.o_2;

/**
 * Supplies the fragment's arguments to argsLazy. Throws IllegalStateException naming the fragment
 * when arguments were never set.
 */
public final class ArgumentsProvider extends o_2 implements rq.a_2 {
  public final Fragment fragment;


  @Override
  public final Object invoke() {
    Bundle arguments = fragment.getArguments();
    if (arguments == null) {
      throw new IllegalStateException(b_2.g("Fragment ").append(this.fragment)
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
