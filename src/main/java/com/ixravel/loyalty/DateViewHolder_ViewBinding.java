/*
 * Looks up tv_date in the given row view and stores it as a TextView in the holder's tvDate field.
 * unbind does nothing, so the reference stays set.
 */
package com.ixravel.loyalty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;

import butterknife.internal.Utils;

public class DateViewHolder_ViewBinding implements Unbinder {
  public DateViewHolder_ViewBinding(DateViewHolder target, View source) {
    target.tvDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
