package paymentui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.summary.OrderSummaryActivity;

import core.AppSession;
import helpers.DateFormatter;

/**
 * Merged click listener of the payment screen: kind 0 places the order now (one scheduled in the
 * cart or here opens the order summary, which places it), kind 1 removes the Mokafa'a redemption.
 */
public final class PlaceOrderClickListener implements View.OnClickListener {

    public final PaymentActivity activity;
    public final int kind;

    public PlaceOrderClickListener(PaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AppSession session = AppSession.getInstance();
        switch (kind) {
            case 0:
                if (session.getPaymentType() == null || session.getPaymentType() == PaymentType.NONE) {
                    Toast.makeText(activity, session.getText("select_payment_method"), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!activity.isAsapOrder || activity.scheduleDay != null) {
                    // A scheduled order is reviewed and confirmed on the order summary: with the
                    // time scheduled in the cart, until a time confirmed here replaces it
                    // (showScheduledOrder clears scheduleDay).
                    activity.startActivity(new Intent(activity, OrderSummaryActivity.class).putExtra("isScheduled", true)
                            .putExtra("scheduledDate", activity.scheduleDay != null ? activity.scheduleDay + " " + activity.scheduleDateText
                                    : activity.selectedDay + " " + DateFormatter.formatTime(activity.scheduleDate))
                            .putExtra("cashPresented", activity.presenter.getCashPresented()));
                    return;
                }
                activity.showLoadingDialog();
                activity.presenter.calculateTotals(true, session.getStore(), null, activity.pointsUsed, false);
                break;
            case 1:
                activity.presenter.setMukafaaTransactionId(null);
                activity.updateMukafaaState(false, true);
                activity.presenter.calculateTotals(false, session.getStore(), null, activity.pointsUsed, false);
                break;
            default:
                break;
        }
    }
}
