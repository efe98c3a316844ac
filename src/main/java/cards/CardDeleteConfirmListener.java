/*
 * Holds the card a delete was confirmed for and the fragment whose list holds it.
 * onDeleteConfirmed asks CustomerService to delete it for the current customer. When the server
 * answers, it either updates the list or shows the error, and it closes the confirmation dialog in
 * both cases.
 */
package cards;

import android.widget.Toast;

import carddialogs.SavedCardsDialogFragment;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import core.AppSession;
import core.CustomerProvider;
import core.ErrorMessages;
import network.ResponseCallback;
import services.CustomerService;

/**
 * Deletes the confirmed card on the server; the saved-cards list and the session lose it.
 */
public class CardDeleteConfirmListener {

    public final SavedCardsDialogFragment fragment;
    public final CustomerCard card;
    public final int position;

    public CardDeleteConfirmListener(SavedCardsDialogFragment fragment, CustomerCard card, int position) {
        this.fragment = fragment;
        this.card = card;
        this.position = position;
    }

    public void onDeleteConfirmed(DeleteCardDialogFragment dialog) {
        String customerId = CustomerProvider.getInstance().getCustomer().getId();
        CustomerService.getInstance().deleteCard(customerId, card.id, new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                // By the card, not the bound position, which is stale after an earlier delete.
                fragment.cards.remove(card);
                fragment.adapter.notifyDataSetChanged();
                // The session's saved cards are rewritten as JSON from the whole remaining list,
                // so they match what the dialog now shows.
                AppSession.getInstance().setSavedCardsJson(new Gson().toJson(fragment.cards));
                dialog.dismiss();
            }

            @Override
            public void onError(Object error) {
                dialog.dismiss();
                // ErrorMessages.extract is given a fallback text for when the error carries no
                // usable message.
                Toast.makeText(fragment.requireContext(), ErrorMessages.extract(error, "The card could not be deleted.", null), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
