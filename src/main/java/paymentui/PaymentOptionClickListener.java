package paymentui;

import android.view.View;

import com.ixravel.payment.views.PaymentActivity;

/**
 * Merged click listener of the payment options: kind 0 cash, 1 the loyalty points option (opens
 * or closes the points input), 2 the Mokafa'a card.
 */
public final class PaymentOptionClickListener implements View.OnClickListener {

    public final PaymentActivity activity;
    public final int kind;

    public PaymentOptionClickListener(PaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.selectCashPayment();
                break;
            case 1:
                boolean open = activity.pointsLayout.getVisibility() != View.VISIBLE;
                activity.pointsLayout.setVisibility(open ? View.VISIBLE : View.GONE);
                activity.loyaltyImageSelected.setVisibility(open ? View.VISIBLE : View.GONE);
                break;
            case 2:
                activity.updateMukafaaState(true, true);
                break;
            default:
                break;
        }
    }
}
