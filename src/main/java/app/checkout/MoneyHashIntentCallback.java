package app.checkout;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import reporting.ErrorReporter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The MoneyHash intent opened for the order: the screen opens the MoneyHash form with its id, or
 * the checkout is reset when there is none.
 */
public class MoneyHashIntentCallback implements Callback<ResponseBody> {

    public final CheckoutPresenter presenter;
    public final String orderId;

    public MoneyHashIntentCallback(CheckoutPresenter presenter, String orderId) {
        this.presenter = presenter;
        this.orderId = orderId;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                String intentId = new JSONObject(response.body().string()).getJSONObject("data").getString("id");
                presenter.view.startCardPayment(orderId, presenter.total, intentId, "moneyhash");
                return;
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        presenter.view.resetCheckout();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        ErrorReporter.report(t);
        presenter.view.resetCheckout();
    }
}
