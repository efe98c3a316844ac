package paymentui;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.PaymentType;

import core.AppSession;

/**
 * Merged click listener of the payment screen: kind 0 the online card option, 1 "schedule"
 * (opens the scheduler).
 */
public final class CardOptionClickListener implements View.OnClickListener {

    public final PaymentActivity activity;
    public final int kind;

    public CardOptionClickListener(PaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                selectCard(activity, PaymentType.CARD, activity.cardPaymentCard);
                break;
            case 1:
                activity.openScheduler();
                break;
            default:
                break;
        }
    }

    /**
     * The card type becomes the session's payment type and its card alone is outlined, as
     * PaymentActivity.selectCashPayment does for cash.
     */
    static void selectCard(PaymentActivity activity, PaymentType type, MaterialCardView card) {
        AppSession.getInstance().setPaymentType(type);
        if (activity.hasCash) {
            activity.cashCard.setStrokeColor(Color.TRANSPARENT);
        }
        if (activity.hasCard) {
            activity.cardPaymentCard.setStrokeColor(Color.TRANSPARENT);
        }
        if (activity.hasCardOnDelivery) {
            activity.cardOnOrderTypeCard.setStrokeColor(Color.TRANSPARENT);
        }
        card.setStrokeColor(Color.parseColor(AppSession.getInstance().getPrimaryColor()));
        activity.updateMukafaaState(false, false);
    }
}
