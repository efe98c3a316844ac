package com.ixravel.payment.views;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import core.AppSession;

/**
 * Card payment in progress: CONTINUE goes on with the card payment of the brand its listener holds.
 */
public class CardPaymentDialogFragment extends DialogFragment {

    public PaymentActivity activity;
    public CardPaymentListener paymentListener;

    public CardPaymentDialogFragment() {
    }

    public CardPaymentDialogFragment(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppSession session = AppSession.getInstance();
        return new AlertDialog.Builder(requireContext())
                .setMessage(session.getTextOrDefault("card_payment_processing", "Card payment"))
                .setPositiveButton(session.getTextOrDefault("continue_caps", "CONTINUE"), (dialog, which) -> {
                    // stands in for ClickHandler kind 17 until it compiles
                    paymentListener.paymentActivity.paymentDialog.dismissAllowingStateLoss();
                    paymentListener.paymentActivity.continuePayment(paymentListener.state);
                })
                .create();
    }
}
