package paymentui;

import android.view.View;
import android.widget.Toast;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.PaymentType;

import java.text.SimpleDateFormat;
import java.util.Locale;

import core.AppSession;

/**
 * Merged click listener of the payment screen: kind 0 places the order (now or at the scheduled
 * time), kind 1 removes the Mokafa'a redemption.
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
                activity.showLoadingDialog();
                String date = activity.isAsapOrder ? null
                        : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(activity.scheduleDate);
                activity.presenter.calculateTotals(true, session.getStore(), date, activity.pointsUsed, false);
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
