/*
 * Binds the three views of one filter-option row into a FilterOptionsAdapter.ViewHolderData: the
 * checkbox image button, the name text and the row container that takes the click. Each lookup
 * throws, naming the field, if the id is missing from the row layout or the view has another type.
 */
package com.ixravel.subscription.subhome.adapter;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;

import butterknife.internal.Utils;

public class FilterOptionsAdapter$ViewHolderData_ViewBinding implements Unbinder {

  public FilterOptionsAdapter$ViewHolderData_ViewBinding(FilterOptionsAdapter.ViewHolderData target,
      View source) {
    target.checkBox = Utils.castView(Utils.findRequiredView(source, R.id.item_check, "field 'checkBox'"),R.id.item_check,"field 'checkBox'", ImageButton.class);
    target.filterName = Utils.castView(Utils.findRequiredView(source, R.id.filter_name, "field 'filterName'"),R.id.filter_name,"field 'filterName'", AppCompatTextView.class);
    target.containerItem = Utils.castView(Utils.findRequiredView(source, R.id.item_container, "field 'containerItem'"),R.id.item_container,"field 'containerItem'", ConstraintLayout.class);
  }

  /**
   * Nothing is cleared here, so the holder keeps its views.
   */
  public void unbind() {
  }
}
