/*
 * A confirmation dialog that shows the chosen card masked to its last four digits. PAY calls
 * presenter.pay with no CVV; CANCEL only dismisses. Both public fields must be set before the
 * dialog is created.
 */
package paymentdialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixravel.solosdk.api.models.objects.CustomerCard;

import core.AppSession;

import paymentsummary.PaymentSummaryPresenter;

/**
 * The saved card chosen and PAY, which charges it for the order.
 */
public class PaymentSummaryDialogFragment extends DialogFragment {

    public PaymentSummaryPresenter presenter;
    public CustomerCard card;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppSession session = AppSession.getInstance();
        // With no attributes the message is just "**** ".
        String last4 = card.getAttributes() != null ? card.getAttributes().getLast4Digits() : "";
        // The presenter is read when PAY is clicked, not when the dialog is built.
        return new AlertDialog.Builder(requireContext())
                .setMessage("**** " + last4)
                .setPositiveButton(session.getTextOrDefault("pay_caps", "PAY"), (dialog, which) -> presenter.pay(null))
                .setNegativeButton(session.getTextOrDefault("cancel", "CANCEL"), (dialog, which) -> dialog.dismiss())
                .create();
    }
}
