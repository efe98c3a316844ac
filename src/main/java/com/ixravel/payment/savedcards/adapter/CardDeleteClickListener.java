/*
 * When a card's delete button is tapped, replaces whatever dialog the saved-cards fragment
 * currently holds with a non-cancelable delete confirmation that carries the card and its list
 * position. The fragment's dialog field is the shared slot: the old dialog is dismissed first,
 * then the new one is stored there and shown.
 */
package com.ixravel.payment.savedcards.adapter;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.ixravel.solosdk.api.models.objects.CustomerCard;

import cards.CardDeleteConfirmListener;
import cards.DeleteCardDialogFragment;
import carddialogs.SavedCardsDialogFragment;

/**
 * Shows a confirmation dialog before a saved card is deleted.
 */
public final class CardDeleteClickListener implements View.OnClickListener {

    public final SavedCardsAdapter adapter;
    public final CustomerCard      card;
    public final int               position;

    public CardDeleteClickListener(SavedCardsAdapter adapter, CustomerCard card, int position) {
        this.adapter = adapter;
        this.card = card;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        SavedCardsAdapter.CardActionListener cardActionListener = this.adapter.listener;
        // The adapter's listener must be a SavedCardsDialogFragment, or this cast throws
        // ClassCastException.
        SavedCardsDialogFragment fragment = (SavedCardsDialogFragment) cardActionListener;
        DialogFragment currentDialog = fragment.dialog;
        // Dismissing first means the replaced dialog does not stay on screen once the slot points
        // elsewhere; an empty slot skips this step.
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        CardDeleteConfirmListener confirmListener = new CardDeleteConfirmListener(fragment, this.card, this.position);
        DeleteCardDialogFragment deleteDialog = new DeleteCardDialogFragment();
        deleteDialog.listener = confirmListener;
        fragment.dialog = deleteDialog;
        // Not cancelable, so back presses and outside taps do not close it.
        deleteDialog.setCancelable(false);
        fragment.dialog.show(fragment.requireActivity().getSupportFragmentManager(), DeleteCardDialogFragment.class.toString());
    }
}
