/*
 * ButterKnife binding for AccountActivity. ButterKnife.bind(activity) finds this class by the
 * target class name plus _ViewBinding and runs its constructor. The constructor looks up each view
 * by id under source and stores it in the matching public field of the activity. Every lookup is
 * required, so the layout must hold each id with the right view type.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * All fields are set in one pass in the constructor, and each lookup is independent of the others,
 * so their order does not matter.
 */
public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * source is the view passed in by ButterKnife.bind; for an activity that is its window's decor
   * view.
   */
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    // findRequiredView throws IllegalStateException naming the field when the id is missing from
    // source, and castView throws when the view found is not of the given class. A layout change
    // that drops or retypes one of these ids therefore fails at bind time rather than later, when
    // the field is used.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.action = Utils.castView(Utils.findRequiredView(source, R.id.action, "field 'action'"), R.id.action, "field 'action'", MaterialButton.class);
    target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.details = Utils.castView(Utils.findRequiredView(source, R.id.your_details_label, "field 'details'"), R.id.your_details_label, "field 'details'", TextView.class);
    target.bookmarkedAddressesLabel = Utils.castView(Utils.findRequiredView(source, R.id.bookmarked_addresses_label, "field 'bookmarkedAddressesLabel'"), R.id.bookmarked_addresses_label, "field 'bookmarkedAddressesLabel'", TextView.class);
    target.fullName = Utils.castView(Utils.findRequiredView(source, R.id.full_name, "field 'fullName'"), R.id.full_name, "field 'fullName'", TextView.class);
    target.phoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.email = Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'", TextView.class);
    target.logOut = Utils.castView(Utils.findRequiredView(source, R.id.log_out, "field 'logOut'"), R.id.log_out, "field 'logOut'", MaterialButton.class);
    target.addAddress = Utils.castView(Utils.findRequiredView(source, R.id.add_address, "field 'addAddress'"), R.id.add_address, "field 'addAddress'", MaterialButton.class);
    target.savedCardsLabel = Utils.castView(Utils.findRequiredView(source, R.id.saved_cards_label, "field 'savedCardsLabel'"), R.id.saved_cards_label, "field 'savedCardsLabel'", TextView.class);
    target.rvAddresses = Utils.castView(Utils.findRequiredView(source, R.id.rv_bookmarked_addresses, "field 'rvAddresses'"), R.id.rv_bookmarked_addresses, "field 'rvAddresses'", RecyclerView.class);
    target.rvSavedCards = Utils.castView(Utils.findRequiredView(source, R.id.rv_saved_cards, "field 'rvSavedCards'"), R.id.rv_saved_cards, "field 'rvSavedCards'", RecyclerView.class);
    target.changePassword = Utils.castView(Utils.findRequiredView(source, R.id.change_password, "field 'changePassword'"), R.id.change_password, "field 'changePassword'", MaterialButton.class);
    target.revelRewardsPoint = Utils.castView(Utils.findRequiredView(source, R.id.revel_reward_point, "field 'revelRewardsPoint'"), R.id.revel_reward_point, "field 'revelRewardsPoint'", TextView.class);
    target.pointsLabel = Utils.castView(Utils.findRequiredView(source, R.id.points_label, "field 'pointsLabel'"), R.id.points_label, "field 'pointsLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nothing to release here.
  }
}
