package tasks;

import android.util.Log;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;

/**
 * Background work of the payment screen (its kind picks the task): 6 = records the customer's
 * loyalty balance offered for redemption.
 */
public final class BackgroundTask implements Runnable {

    public final PaymentActivity activity;
    public final Loyalty loyalty;
    public final int kind;

    public BackgroundTask(PaymentActivity activity, Loyalty loyalty, int kind) {
        this.activity = activity;
        this.loyalty = loyalty;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            Loyalty.Attributes attributes = loyalty.getAttributes();
            Log.i("Loyalty", "Points offered: " + attributes.getCurrentBalance() + " (" + attributes.getCurrentBalanceAmount() + ")");
        }
    }
}
