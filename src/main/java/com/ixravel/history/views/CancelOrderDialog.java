package com.ixravel.history.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;

import core.AppSession;
import network.ResponseCallback;
import services.OrderHistoryService;

/**
 * Asks before cancelling an order: CANCEL ORDER cancels it on the server (while its status
 * allows) and then goes back like BACK does; BACK closes and tells the listener.
 */
public class CancelOrderDialog extends DialogFragment {

    public static int defaultValue = 0;

    public interface OnAction {
        void onBack();
    }

    public OnAction listener;

    /**
     * The order to cancel.
     */
    public String orderId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppSession session = AppSession.getInstance();
        Context context = requireContext().getApplicationContext();
        return new AlertDialog.Builder(requireContext())
                .setMessage(session.getTranslation("cancel_order_message", "Do you want to cancel this order?"))
                .setPositiveButton(session.getTranslation("cancel_order_caps", "CANCEL ORDER"), (dialog, which) ->
                        OrderHistoryService.getInstance().cancelOrder(orderId, new ResponseCallback() {
                            @Override
                            public void onSuccess(Object json) {
                                if (listener != null) {
                                    listener.onBack();
                                }
                            }

                            @Override
                            public void onError(Object error) {
                                String message = error instanceof JSONObject ? ((JSONObject) error).optString("error", error.toString()) : String.valueOf(error);
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            }
                        }))
                // BACK: the first commit's ClickDispatcher kind 8 (not compiled yet) does the same.
                .setNegativeButton(session.getTranslation("back", "BACK"), (dialog, which) -> {
                    dismiss();
                    if (listener == null) {
                        throw new Error("onAction should not be null");
                    }
                    listener.onBack();
                })
                .create();
    }
}
