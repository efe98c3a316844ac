/*
 * Handles the address dialog's submit. The reload flag just closes the dialogs. Otherwise the
 * phone number is checked unless the customer settings make it optional. An existing address is
 * then edited in place and saved, or a new one is added from the entered values. A failed phone
 * check only closes the dialogs.
 */
package com.ixravel.order.views;

import com.ixravel.solosdk.api.models.objects.Address;

import core.CustomerProvider;

/**
 * Applies the phone number, note and label entered in the address dialog and saves the address.
 */
public final class AddressUpdateCallback implements UpdateAddAddressDialogFragment.AddressSubmitListener {

    public final AddressActivity activity;
    public final Address         address;

    public AddressUpdateCallback(AddressActivity activity, Address address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public final void submitAddress(String phoneNumber, String note, String label, boolean reloadAddress, boolean isEdit) {
        activity.showLoadingDialog();
        // Returns before any validation or save, so none of the entered values are applied.
        if (reloadAddress) {
            activity.addressDialog.dismiss();
            activity.dismissDialogs();
            return;
        }
        if (CustomerProvider.getInstance().isPhoneOptional() || activity.presenter.validatePhoneNumber(phoneNumber)) {
            if (address != null) {
                Address updatedAddress = address;

                updatedAddress.getAttributes().setTelephone(phoneNumber);
                updatedAddress.getAttributes().setInstructions(note);
                updatedAddress.getAttributes().setLabel(label);
                // An edit passes true for both flags; otherwise both are false, the same call
                // AddressLabelCallback makes.
                if (isEdit) activity.presenter.updateAddress(true, address, isEdit);
                else activity.presenter.updateAddress(false, address, false);
            } else {
                activity.presenter.addAddress(phoneNumber, label, note);
            }
        } else activity.dismissDialogs();
    }
}
