package paymentsummary;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

/**
 * Pays the order with a saved card.
 */
public class PaymentSummaryPresenter {

    public final PaymentActivity activity;
    public final CustomerCard card;
    public final String paymentData;

    public PaymentSummaryPresenter(PaymentActivity activity, CustomerCard card, String paymentData) {
        this.activity = activity;
        this.card = card;
        this.paymentData = paymentData;
    }

    /**
     * Charges the saved card for the order (paymentData is the order's id); cvv when given.
     */
    public void pay(String cvv) {
        PaymentActivity.submitCardToken(activity, card.id, cvv, false, paymentData);
    }
}
