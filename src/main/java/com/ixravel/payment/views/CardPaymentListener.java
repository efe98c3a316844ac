package com.ixravel.payment.views;

/**
 * What the card-payment dialog continues with: the payment screen and the card brand chosen.
 */
public class CardPaymentListener {

    public final PaymentActivity paymentActivity;
    public final String state;

    public CardPaymentListener(PaymentActivity paymentActivity, String state) {
        this.paymentActivity = paymentActivity;
        this.state = state;
    }
}
