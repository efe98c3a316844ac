/*
 * Lists saved cards read-only: each row shows the card brand in capitals and the last four digits,
 * and its delete button is hidden. CardHolder looks up the row's text and delete views once. The
 * deleting variant of this list uses the same holder.
 */
package com.ixravel.account.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

/**
 * The customer's saved cards on My Account: brand and last four digits, read-only.
 */
public class AccountSavedCardsAdapter extends RecyclerView.Adapter<AccountSavedCardsAdapter.CardHolder> {

    public final List<CustomerCard> cards;

    public AccountSavedCardsAdapter(List<CustomerCard> cards) {
        this.cards = cards;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_saved_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        holder.bind(cards.get(position));
        // Set on each bind because the same row layout carries the delete button that the editing
        // list shows.
        holder.delete.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * One saved card row: "VISA •••• 4242" and, on Edit Profile, its delete button.
     */
    public static class CardHolder extends RecyclerView.ViewHolder {

        public final TextView number;
        public final ImageView delete;

        public CardHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.card_number);
            delete = itemView.findViewById(R.id.delete_card);
        }

        void bind(CustomerCard card) {
            String brand = card.getAttributes().getBrand();
            // A brand of "visa" with digits "4242" gives "VISA •••• 4242". A null brand drops both
            // the brand and its space, giving "•••• 4242".
            number.setText((brand != null ? brand.toUpperCase() + " " : "") + "•••• " + card.getAttributes().getLast4Digits());
        }
    }
}
