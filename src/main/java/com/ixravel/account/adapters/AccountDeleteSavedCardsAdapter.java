/*
 * Lists saved cards with the same row layout and holder as the read-only card list, but shows each
 * row's delete button. A tap on that button passes the row's card to the listener. The adapter
 * keeps the list it was given and removes nothing itself; the listener does the deleting.
 */
package com.ixravel.account.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

/**
 * The customer's saved cards on Edit Profile, each with a delete button that hands the card to
 * the listener.
 */
public class AccountDeleteSavedCardsAdapter extends RecyclerView.Adapter<AccountSavedCardsAdapter.CardHolder> {

    /**
     * Told which card the customer wants deleted.
     */
    public interface OnDeleteCardListener {
        void onDeleteCard(CustomerCard card);
    }

    public final List<CustomerCard> cards;
    public final OnDeleteCardListener listener;

    public AccountDeleteSavedCardsAdapter(List<CustomerCard> cards, OnDeleteCardListener listener) {
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public AccountSavedCardsAdapter.CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountSavedCardsAdapter.CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_saved_card, parent, false));
    }

    @Override
    public void onBindViewHolder(AccountSavedCardsAdapter.CardHolder holder, int position) {
        CustomerCard card = cards.get(position);
        holder.bind(card);
        // The shared row layout also serves the read-only list, which hides this button, so its
        // visibility is set on every bind.
        holder.delete.setVisibility(View.VISIBLE);
        // The lambda captures the card bound now, so a recycled row reports the card it was last
        // bound to.
        holder.delete.setOnClickListener(v -> listener.onDeleteCard(card));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
