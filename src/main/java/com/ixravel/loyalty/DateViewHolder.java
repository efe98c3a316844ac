/*
 * Holds one date row of a RecyclerView. The constructor binds the tv_date TextView into tvDate and
 * keeps the presenter it is given. It implements LoyaltyView, so it can take the same presenter as
 * the loyalty screen. Every view callback here has an empty body, so presenter calls change
 * nothing on this row, and its only visible content is what is written to tvDate.
 */
package com.ixravel.loyalty;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.ArrayList;

import loyaltycontract.LoyaltyPresenter;
import loyaltycontract.LoyaltyView;

public class DateViewHolder extends RecyclerView.ViewHolder implements LoyaltyView {

    /**
     * Public and set only in the constructor; setPresenter leaves it unchanged.
     */
    public LoyaltyPresenter presenter;

    @BindView(R.id.tv_date)
    public TextView tvDate;

    public DateViewHolder(LoyaltyPresenter presenter, View itemView) {
        super(itemView);
        // Binding must happen before tvDate is used. It fills the field through
        // DateViewHolder_ViewBinding, searching within itemView.
        ButterKnife.bind(this, itemView);
        this.presenter = presenter;
    }

    @Override
    public void showLoyalty(Loyalty loyalty, String customerId) {

    }

    @Override
    public void showTierName(String tierName) {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void showType(String type) {

    }

    @Override
    public void setPresenter(Object presenter) {
        // Only checks the type; the field keeps the presenter given to the constructor
        LoyaltyPresenter castPresenter = (LoyaltyPresenter) presenter;
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void showTier(Tier tier, int earnPoint, int per, int value) {

    }

    @Override
    public void showPosRedemption(LoyaltyPointsPosRedemption redemption) {

    }

    @Override
    public void showTransactions(boolean canLoadMore, ArrayList<LoyaltyTransaction> list) {

    }
}
