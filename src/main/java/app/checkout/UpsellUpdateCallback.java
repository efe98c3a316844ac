/*
 * Ends checkout after the upsell report, whatever its outcome. Success and error alike mark the
 * session's order as placed, copy the session's order type to the presenter and tell the view the
 * order is complete; on error the failure is reported first.
 */
package app.checkout;

import core.AppSession;
import network.ResponseCallback;
import reporting.ErrorReporter;

/**
 * The placed order's upsold lines are reported: the order is complete either way.
 */
public class UpsellUpdateCallback implements ResponseCallback {

    public final CheckoutPresenter presenter;

    public UpsellUpdateCallback(CheckoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object json) {
        complete();
    }

    @Override
    public void onError(Object error) {
        ErrorReporter.report(error);
        complete();
    }

    private void complete() {
        AppSession.getInstance().setOrderPlaced(true);
        presenter.orderType = AppSession.getInstance().getOrderType();
        presenter.view.onOrderCompleted(presenter.orderId);
    }
}
