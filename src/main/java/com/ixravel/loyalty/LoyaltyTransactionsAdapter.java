/*
 * Turns a flat list of loyalty transactions into rows for a RecyclerView, inserting a date header
 * wherever the day changes. setTransactions rebuilds the one rows list that all other methods
 * read. getItemViewType tells headers from transactions by whether a row is a String, and
 * onCreateViewHolder and onBindViewHolder inflate and fill the matching layout from that.
 */
package com.ixravel.loyalty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;

import java.util.ArrayList;
import java.util.List;

import core.AppSession;
import helpers.DateFormatter;
import loyaltycontract.LoyaltyPresenter;

/**
 * The points history: a date header (DateViewHolder) before each day's transactions.
 */
public class LoyaltyTransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int DATE = 0;
    private static final int TRANSACTION = 1;

    private final LoyaltyPresenter presenter;
    /** Each row: a day's date (String) or a transaction. */
    private final List<Object> rows = new ArrayList<>();

    public LoyaltyTransactionsAdapter(LoyaltyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each transaction's day is compared only with the one before it, so the input must already be
     * grouped by day: days A, B, A give three headers, not two. An empty list leaves no rows.
     */
    public void setTransactions(List<LoyaltyTransaction> transactions) {
        rows.clear();
        String day = null;
        for (LoyaltyTransaction transaction : transactions) {
            // The day is the text before the first space of createdAt; a null createdAt gives the
            // empty string, so consecutive such transactions share one empty header.
            String date = transaction.getCreatedAt() != null ? transaction.getCreatedAt().split(" ")[0] : "";
            // day starts null and date is never null, so the first transaction always gets a
            // header.
            if (!date.equals(day)) {
                rows.add(date);
                day = date;
            }
            rows.add(transaction);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? DATE : TRANSACTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == DATE) {
            return new DateViewHolder(presenter, inflater.inflate(R.layout.item_loyalty_date, parent, false));
        }
        // Transaction rows keep no fields of their own, so an anonymous ViewHolder is enough;
        // onBindViewHolder looks up their views by id.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_loyalty_transaction, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (holder instanceof DateViewHolder) {
            ((DateViewHolder) holder).tvDate.setText(DateFormatter.formatDate((String) row));
            return;
        }
        LoyaltyTransaction transaction = (LoyaltyTransaction) row;
        ((TextView) holder.itemView.findViewById(R.id.status)).setText(AppSession.getInstance().getTranslation(transaction.getStatus(), transaction.getStatus()));
        // Only the status "redeemed" shows its points with a minus; every other status, including
        // null, shows a plus.
        String sign = "redeemed".equals(transaction.getStatus()) ? "-" : "+";
        ((TextView) holder.itemView.findViewById(R.id.points)).setText(sign + transaction.getPoints());
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
