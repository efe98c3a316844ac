/*
 * Shows a confirmation dialog whose title and message depend on scheduled, each looked up through
 * AppSession with its English default. OK opens CheckoutActivity with the order id and a payment
 * flag; when no id has been set, OK only closes the dialog.
 */
package com.ixravel.payment.views;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixravel.checkout.CheckoutActivity;

import core.AppSession;

/**
 * The "order placed" dialog, or with scheduled the "order scheduled" one that confirms the chosen
 * time before any order exists. OK opens the order-placed screen for orderId, when the host has set it.
 */
public class OrderDialogFragment extends DialogFragment {

    public boolean scheduled;

    public String orderId;

    /**
     * The framework recreates the dialog through this constructor, which leaves scheduled false
     * and orderId null.
     */
    public OrderDialogFragment() {
    }

    public OrderDialogFragment(boolean scheduled) {
        this.scheduled = scheduled;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = scheduled
                ? AppSession.getInstance().translateOrDefault("order_scheduled", "Order scheduled")
                : AppSession.getInstance().translateOrDefault("order_placed", "Order placed");
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(scheduled
                        ? AppSession.getInstance().translateOrDefault("order_scheduled_message", "Your order will be placed for the chosen time.")
                        : AppSession.getInstance().translateOrDefault("order_placed_message", "Thank you, your order has been received."))
                .setPositiveButton(AppSession.getInstance().translateOrDefault("ok", "OK"), (dialog, which) -> {
                    // orderId is read when OK is tapped, not when the dialog is built, so the host
                    // may set it after showing the dialog.
                    if (orderId != null) {
                        Intent intent = new Intent(requireContext(), CheckoutActivity.class);
                        intent.putExtra("payment", true);
                        intent.putExtra("order", orderId);
                        startActivity(intent);
                    }
                })
                .create();
    }
}
