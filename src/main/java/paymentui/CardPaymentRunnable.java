package paymentui;

import android.content.Intent;

import com.ixravel.browser.BrowserActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.moneyhash.sdk.android.common.IntentType;

import kotlin.Triple;

/**
 * Opens the card gateway for the order: the MoneyHash form for its intent id, otherwise the
 * Moyasar page with its configuration; the screen's launchers receive the outcome.
 */
public final class CardPaymentRunnable implements Runnable {

    public final PaymentActivity activity;
    public final String orderId;
    public final double amount;
    public final String payload;
    public final String gateway;

    public CardPaymentRunnable(PaymentActivity activity, String orderId, double amount, String payload, String gateway) {
        this.activity = activity;
        this.orderId = orderId;
        this.amount = amount;
        this.payload = payload;
        this.gateway = gateway;
    }

    @Override
    public void run() {
        if ("moneyhash".equals(gateway)) {
            activity.getIntentLauncher().launch(new Triple<>(payload, IntentType.PAYMENT, null));
        } else {
            Intent intent = new Intent(activity, BrowserActivity.class);
            intent.putExtra("title", "Moyasar");
            intent.putExtra("config", payload);
            intent.putExtra("order_id", orderId);
            intent.putExtra("amount", amount);
            activity.moyasarLauncher.launch(intent);
        }
    }
}
