/*
 * Finds the close button and the tvPoints text in the dialog's inflated view and assigns them to
 * the dialog's fields. A missing id makes findRequiredView throw, naming the field in the message.
 * unbind clears nothing.
 */
package com.ixravel.loyalty;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;

import butterknife.internal.Utils;

public class EarnablePointsDialog_ViewBinding implements Unbinder {
  public EarnablePointsDialog_ViewBinding(EarnablePointsDialog target, View source) {
    target.close = Utils.castView(Utils.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'", AppCompatImageButton.class);
    target.tvPoints = Utils.castView(Utils.findRequiredView(source, R.id.tvPoints, "field 'tvPoints'"), R.id.tvPoints, "field 'tvPoints'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
