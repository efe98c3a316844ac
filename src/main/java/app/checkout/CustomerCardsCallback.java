/*
 * Handles the saved-cards response: the data array is read as customer cards and stored in the
 * session as JSON. Failures change nothing in the session.
 */
package app.checkout;

import helpers.DateFormatter;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.lang.reflect.Type;
import java.util.List;

import core.AppSession;

import network.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomerCardsCallback implements ResponseCallback {
    @Override
    public void onError(Object err) {

    }

    @Override
    public void onSuccess(Object result) {
        JSONObject resp = null;
        try {
            resp = new JSONObject(result.toString());
            Type type = new CustomerCardListTypeToken().getType();

            List<CustomerCard> cardsList = DateFormatter.gson().fromJson(resp.getJSONArray("data").toString(), type);

            // The cards are written back out with a plain Gson instance.
            AppSession.getInstance().setSavedCardsJson(new Gson().toJson(cardsList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
