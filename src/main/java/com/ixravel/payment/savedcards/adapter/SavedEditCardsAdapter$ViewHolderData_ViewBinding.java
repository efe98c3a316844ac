/*
 * Binds the single ivCard image of a SavedEditCardsAdapter row holder; a missing iv_card id or a
 * view that is not an ImageView throws during binding.
 */
package com.ixravel.payment.savedcards.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;

import butterknife.internal.Utils;

public class SavedEditCardsAdapter$ViewHolderData_ViewBinding implements Unbinder {

    public SavedEditCardsAdapter$ViewHolderData_ViewBinding(SavedEditCardsAdapter.ViewHolderData holderData, View holderDataView) {

        holderData.ivCard = Utils.castView(Utils.findRequiredView(holderDataView, R.id.iv_card, "field 'ivCard'"), R.id.iv_card, "field 'ivCard'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
