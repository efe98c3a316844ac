/*
 * Handles one click on the payment screen, chosen by kind. Kind 0 picks card on delivery when the
 * session's order type is DELIVERY and card on pickup otherwise. Kind 1 opens the scheduler. Any
 * other kind does nothing.
 */
package paymentui;

import android.view.View;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;

import core.AppSession;

/**
 * Merged click listener of the payment screen: kind 0 card on delivery (or on pickup), 1 the
 * scheduled-time row (opens the scheduler).
 */
public final class CardOnDeliveryOptionClickListener implements View.OnClickListener {

    public final PaymentActivity activity;
    /**
     * The kind is fixed at construction, so one instance always handles the same row.
     */
    public final int kind;

    public CardOnDeliveryOptionClickListener(PaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Every order type other than DELIVERY, including NONE, CURBSIDE and PICKUP, gives
                // CARD_ON_PICKUP.
                PaymentType type = AppSession.getInstance().getOrderType() == OrderType.DELIVERY
                        ? PaymentType.CARD_ON_DELIVERY : PaymentType.CARD_ON_PICKUP;
                // This shares the session update and the outlining with the online card option, so
                // only this option's card stays outlined.
                CardOptionClickListener.selectCard(activity, type, activity.cardOnOrderTypeCard);
                break;
            case 1:
                activity.openScheduler();
                break;
            default:
                break;
        }
    }
}
