/*
 * Binds the five view fields of a SavedCardsAdapter row holder from the inflated item_payment_card
 * view; the holder's ButterKnife.bind call reaches this constructor.
 */
package com.ixravel.payment.savedcards.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;

import butterknife.internal.Utils;

public class SavedCardsAdapter$ViewHolderData_ViewBinding implements Unbinder {

    /**
     * Each id must exist in the row view with the listed type, or findRequiredView or castView
     * throws while the row holder is being created.
     */
    public SavedCardsAdapter$ViewHolderData_ViewBinding(SavedCardsAdapter.ViewHolderData holderData, View holderDataView) {

        holderData.ivCard = Utils.castView(Utils.findRequiredView(holderDataView, R.id.iv_card, "field 'ivCard'"), R.id.iv_card, "field 'ivCard'", ImageView.class);
        holderData.number = Utils.castView(Utils.findRequiredView(holderDataView, R.id.tv_number, "field 'number'"), R.id.tv_number, "field 'number'", TextView.class);
        holderData.ivSelected = Utils.castView(Utils.findRequiredView(holderDataView, R.id.iv_selected, "field 'ivSelected'"), R.id.iv_selected, "field 'ivSelected'", ImageView.class);
        holderData.main = Utils.castView(Utils.findRequiredView(holderDataView, R.id.main, "field 'main'"), R.id.main, "field 'main'", ConstraintLayout.class);
        // btnDelete is an ImageView, not a Button; the adapter only sets its visibility and click
        // listener.
        holderData.btnDelete = Utils.castView(Utils.findRequiredView(holderDataView, R.id.btn_delete, "field 'btnDelete'"), R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
