/*
 * Decides the result of a saved-card token charge from the server's reply, then hands it either to
 * the presenter's success path or to the screen's failure handler.
 */
package paymentui;

import com.ixravel.payment.views.PaymentActivity;

import network.ResponseCallback;

import org.json.JSONObject;

/**
 * The card token charge: a paid charge completes the order, anything else is a card failure.
 */
public final class SaveCardCallback implements ResponseCallback {

    public final PaymentActivity activity;

    public SaveCardCallback(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object json) {
        // A charge counts as paid only if the body is a JSONObject whose data object has paid set
        // to true. A missing data object, a missing paid flag, a false paid flag or a non-JSON
        // body all fail.
        if (json instanceof JSONObject && ((JSONObject) json).optJSONObject("data") != null
                && ((JSONObject) json).optJSONObject("data").optBoolean("paid")) {
            activity.presenter.onCardPaymentSuccess();
        } else {
            activity.handlePaymentFailure();
        }
    }

    @Override
    public void onError(Object error) {
        // A transport or server error takes the same failure path as an unpaid charge.
        activity.handlePaymentFailure();
    }
}
