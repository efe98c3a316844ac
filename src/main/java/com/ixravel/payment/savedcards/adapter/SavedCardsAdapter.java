/*
 * Lists a customer's saved cards in a RecyclerView with two modes chosen by deleteMode. In normal
 * mode a row tap goes to an ItemClickListener, and the card whose id matches selectedCardId shows
 * the selected indicator. In delete mode the row tap is removed and a delete button opens a
 * confirmation through CardDeleteClickListener. Each row also shows the last four digits and a
 * brand icon.
 */
package com.ixravel.payment.savedcards.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

public final class SavedCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<CustomerCard> cards;
    public CardActionListener listener;
    public String selectedCardId = "";
    /**
     * Read at bind time, so a change shows only on rows bound afterwards.
     */
    public boolean deleteMode;

    public SavedCardsAdapter(List<CustomerCard> cards, CardActionListener listener) {
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_card, parent, false);
        return new ViewHolderData(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderData vh = (ViewHolderData) holder;
        CustomerCard card = cards.get(position);
        if (deleteMode) {
            vh.btnDelete.setVisibility(View.VISIBLE);
            vh.ivSelected.setVisibility(View.GONE);
            vh.main.setOnClickListener(null);
            // position is fixed when the row is bound; if cards changes without a rebind, the
            // listener keeps the old index.
            vh.btnDelete.setOnClickListener(new CardDeleteClickListener(this, card, position));
        } else {
            vh.btnDelete.setVisibility(View.GONE);
            vh.btnDelete.setOnClickListener(null);
            vh.main.setOnClickListener(new ItemClickListener(this, card, position, 1));
            // Case-insensitive match against selectedCardId; a card with a null id throws here.
            if (card.id.equalsIgnoreCase(selectedCardId)) {
                vh.ivSelected.setVisibility(View.VISIBLE);
            } else {
                vh.ivSelected.setVisibility(View.GONE);
            }
        }
        vh.number.setText(card.getAttributes().getLast4Digits());
        int icon = R.drawable.ic_saved_card;
        // The brand compare ignores case, so "VISA" gets the Visa icon; a null or any other brand
        // keeps the generic saved-card icon.
        if ("visa".equalsIgnoreCase(card.getAttributes().getBrand())) {
            icon = R.drawable.ic_card_visa;
        } else if ("mastercard".equalsIgnoreCase(card.getAttributes().getBrand())) {
            icon = R.drawable.ic_card_mastercard;
        }
        vh.ivCard.setImageResource(icon);
    }

    @Override
    public final int getItemCount() {
        return cards.size();
    }

    /**
     * Declares no methods; CardDeleteClickListener casts the listener to SavedCardsDialogFragment
     * to act on it.
     */
    public interface CardActionListener {
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_card)
        public ImageView ivCard;
        @BindView(R.id.tv_number)
        public TextView number;
        @BindView(R.id.iv_selected)
        public ImageView ivSelected;
        @BindView(R.id.btn_delete)
        public ImageView btnDelete;
        @BindView(R.id.main)
        public ConstraintLayout main;

        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
