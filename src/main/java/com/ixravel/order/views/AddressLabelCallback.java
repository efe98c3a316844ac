/*
 * Reacts to a label chosen in the bookmark-address dialog: it shows the activity's loading dialog,
 * writes the label onto the address attributes when both exist, then hands the address to the
 * fragment's orderPresenter through updateAddress(false, address, false).
 */
package com.ixravel.order.views;

import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.AddressAttributes;

import presenters.CartState;

/**
 * Sets the selected label on the address and saves it through the order presenter.
 */
public final class AddressLabelCallback implements BookmarkAddressDialogFragment.LabelSelectListener {

    public final BaseActivity       activity;
    public final Address            address;
    public final OrderTypeFragment  orderTypeFragment;

    public AddressLabelCallback(BaseActivity activity, Address address, OrderTypeFragment  orderTypeFragment) {
        this.activity = activity;
        this.address = address;
        this.orderTypeFragment = orderTypeFragment;
    }

    @Override
    public final void onLabelSelected(String label) {
        activity.showLoadingDialog();
        AddressAttributes attributes;
        if (address != null) {
            attributes = address.getAttributes();
        } else {
            attributes = null;
        }
        // A null address or null attributes only skips the label; updateAddress still runs with
        // whatever address was captured at construction.
        if (attributes != null) {
            attributes.setLabel(label);
        }
        CartState cartState = orderTypeFragment.orderPresenter;
        cartState.updateAddress(false, address, false);
    }
}
