/*
 * Shows one row per saved card and picks each row's icon from the card's brand. The adapter reads
 * the caller's list directly, so rows follow changes to cards once the adapter is notified.
 */
package com.ixravel.payment.savedcards.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

/**
 * Saved cards in edit mode: each row shows its card's brand icon.
 */
public final class SavedEditCardsAdapter extends RecyclerView.Adapter<SavedEditCardsAdapter.ViewHolderData> {
    public List<CustomerCard> cards;

    public SavedEditCardsAdapter(List<CustomerCard> cards) {
        this.cards = cards;
    }

    @Override
    public ViewHolderData onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderData(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderData holder, int position) {
        // Every card must have attributes, or binding its row throws.
        String brand = cards.get(position).getAttributes().getBrand();
        // Brands are compared ignoring case with the constant first, so "VISA" gets the Visa icon,
        // and a null or unknown brand gets the generic card icon.
        holder.ivCard.setImageResource("visa".equalsIgnoreCase(brand) ? R.drawable.ic_card_visa
                : "mastercard".equalsIgnoreCase(brand) ? R.drawable.ic_card_mastercard : R.drawable.ic_saved_card);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter; ButterKnife.bind
     * fills ivCard from its annotation.
     */
    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_card)
        public ImageView ivCard;

        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
