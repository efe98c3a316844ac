/*
 * Shows the order total from presenter beside a translated prompt, and on confirm reads the typed
 * cash amount and passes it with the dialog to amountListener. If the entry does not parse, the
 * field shows a translated error and the listener is not called. Both public fields must be set
 * before the view is created: onCreateView reads presenter at once, and the click reads
 * amountListener.
 */
package com.ixravel.payment.views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.charrmuhammar.androidapp.R;

import app.checkout.OrderSummaryPresenter;
import core.AppSession;
import core.PriceFormatter;

/**
 * Cash on delivery: asks how much cash the customer will pay, so the driver brings the change.
 */
public class PaymentDialogFragment extends DialogFragment {

    public OrderSummaryPresenter presenter;
    public OnAmountPaidListener amountListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_payment, container, false);
        AppSession session = AppSession.getInstance();
        ((TextView) view.findViewById(R.id.how_much_label)).setText(session.getTranslation("how_much_cash", "How much cash will you pay?")
                + " " + PriceFormatter.format(presenter.getTotal()));
        EditText amount = view.findViewById(R.id.cash_amount);
        TextView confirm = view.findViewById(R.id.cash_confirm);
        confirm.setText(session.getTranslation("confirm_caps", "CONFIRM"));
        confirm.setOnClickListener(v -> {
            try {
                // The text is trimmed before parsing, so " 50 " gives 50.0; empty or non-numeric
                // text throws NumberFormatException and lands in the catch.
                amountListener.onAmountPaid(getDialog(), Double.parseDouble(amount.getText().toString().trim()));
            } catch (NumberFormatException e) {
                amount.setError(session.getTranslation("enter_amount", "Enter an amount"));
            }
        });
        return view;
    }

    /**
     * Told the cash amount the customer entered.
     */
    public interface OnAmountPaidListener {
        void onAmountPaid(Dialog dialog, double paidAmount);
    }
}
