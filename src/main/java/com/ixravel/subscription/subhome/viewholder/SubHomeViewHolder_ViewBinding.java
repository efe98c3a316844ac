/*
 * Fills the eight view fields of SubHomeViewHolder from a plan row's layout. Each field is found
 * by id with findRequiredView, which throws naming the field if the id is absent. castView then
 * checks it and throws if the view is not the declared type.
 */
package com.ixravel.subscription.subhome.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;

import butterknife.internal.Utils;

public class SubHomeViewHolder_ViewBinding implements Unbinder {

  public SubHomeViewHolder_ViewBinding(SubHomeViewHolder target, View source) {
    target.itemImage = Utils.castView(Utils.findRequiredView(source, R.id.item_image, "field 'itemImage'"),R.id.item_image,"field 'itemImage'", ImageView.class);
    target.averageCal = Utils.castView(Utils.findRequiredView(source, R.id.item_avg_cal, "field 'averageCal'"),R.id.item_avg_cal,"field 'averageCal'", AppCompatTextView.class);
    target.days = Utils.castView(Utils.findRequiredView(source, R.id.item_days, "field 'days'"),R.id.item_days,"field 'days'", AppCompatTextView.class);
    target.itemName = Utils.castView(Utils.findRequiredView(source, R.id.item_name, "field 'itemName'"),R.id.item_name,"field 'itemName'", AppCompatTextView.class);
    target.itemPrice = Utils.castView(Utils.findRequiredView(source, R.id.item_price, "field 'itemPrice'"),R.id.item_price,"field 'itemPrice'", AppCompatTextView.class);
    target.itemDescription = Utils.castView(Utils.findRequiredView(source, R.id.item_description, "field 'itemDescription'"),R.id.item_description,"field 'itemDescription'", AppCompatTextView.class);
    target.itemOrderType = Utils.castView(Utils.findRequiredView(source, R.id.item_order_type, "field 'itemOrderType'"),R.id.item_order_type,"field 'itemOrderType'", AppCompatTextView.class);
    // container is looked up with the container id of a different R class from the one the other
    // seven fields use. The row layout must hold a view with that id, or binding throws here.
    target.container = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.container, "field 'container'"),company.tap.gosellapi.R.id.container,"field 'container'", ConstraintLayout.class);
  }

  /**
   * Nothing is released, so the holder keeps its view references.
   */
  public void unbind() {
  }
}
