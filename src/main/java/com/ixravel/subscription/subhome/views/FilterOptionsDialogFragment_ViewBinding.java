/*
 * Fills the seven view fields of FilterOptionsDialogFragment from its inflated layout. Each lookup
 * throws, naming the field, if the id is missing or the view has another type. So after binding,
 * every field that onViewCreated and onDismiss use is set.
 */
package com.ixravel.subscription.subhome.views;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class FilterOptionsDialogFragment_ViewBinding implements Unbinder {

  public FilterOptionsDialogFragment_ViewBinding(FilterOptionsDialogFragment target, View source) {
    // The imported R is not the app's, so container uses that class's container id, while the six
    // lookups below name the app's R in full. The layout must hold a view with the id used here.
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"),R.id.container,"field 'container'", ConstraintLayout.class);
    target.card = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.category_image_card, "field 'card'"),com.charrmuhammar.androidapp.R.id.category_image_card,"field 'card'", CardView.class);
    target.apply = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.apply, "field 'apply'"),com.charrmuhammar.androidapp.R.id.apply,"field 'apply'", AppCompatTextView.class);
    target.filtersList = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.list_filters, "field 'filtersList'"),com.charrmuhammar.androidapp.R.id.list_filters,"field 'filtersList'", RecyclerView.class);
    target.showFollowing = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.show_following, "field 'showFollowing'"),com.charrmuhammar.androidapp.R.id.show_following,"field 'showFollowing'", AppCompatTextView.class);
    target.listLayout = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.list_layout, "field 'listLayout'"),com.charrmuhammar.androidapp.R.id.list_layout,"field 'listLayout'", CardView.class);
    target.polygon = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.polygon, "field 'polygon'"),com.charrmuhammar.androidapp.R.id.polygon,"field 'polygon'", ImageView.class);
  }

  /**
   * Nothing is cleared, so the fragment's fields keep their views after unbinding.
   */
  public void unbind() {
  }
}
