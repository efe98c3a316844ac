/*
 * Fills the two view fields of SetDialogFragment from its inflated layout by id. findRequiredView
 * throws, naming the field, if the id is not in the view tree. castView throws if the view found
 * is not the declared type. So after binding, the label and the animation view are both set.
 */
package com.ixravel.subscription.premade.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.charrmuhammar.androidapp.R;

import butterknife.internal.Utils;

public class SetDialogFragment_ViewBinding implements Unbinder {

  public SetDialogFragment_ViewBinding(SetDialogFragment target, View source) {
    target.properLabel = Utils.castView(Utils.findRequiredView(source, R.id.proper_label, "field 'properLabel'"),R.id.proper_label,"field 'properLabel'", AppCompatTextView.class);
    target.animationView = Utils.castView(Utils.findRequiredView(source, R.id.animation_view, "field 'animationView'"),R.id.animation_view,"field 'animationView'", LottieAnimationView.class);
  }

  public void unbind() {
  }
}
