package app.checkout;

import network.ResponseCallback;
import reporting.ErrorReporter;

/**
 * The Moyasar configuration for the created order: the screen opens the card entry with it, or the
 * checkout is reset when it cannot be had.
 */
public class MoyasarPaymentCallback implements ResponseCallback {

    public final CheckoutPresenter presenter;

    public MoyasarPaymentCallback(CheckoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object json) {
        presenter.view.startCardPayment(presenter.orderId, presenter.total, json.toString(), "moyasar");
    }

    @Override
    public void onError(Object error) {
        ErrorReporter.report(error);
        presenter.view.resetCheckout();
    }
}
