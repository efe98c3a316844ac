/*
 * Drives the loyalty view. start prepares the view, then, for a signed-in customer, fires two
 * separate server requests: one for the account and one for the points history. requestQrCode asks
 * for a till code for one order. Every request uses the inner Answer callback, which casts a
 * success to a JSONObject for onData and turns any failure into the same translated error on the
 * view. The two requests in start may answer in either order.
 */
package loyaltycontract;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;

import org.json.JSONObject;

import java.util.ArrayList;

import core.AppSession;
import core.CustomerProvider;
import helpers.DateFormatter;
import network.ResponseCallback;
import services.CustomerService;

/**
 * Loads the signed-in customer's loyalty account and points history from the server, and asks it
 * for a till code to redeem points on an order.
 */
public class LoyaltyPresenterImpl implements LoyaltyPresenter {

    private final LoyaltyView view;

    public LoyaltyPresenterImpl(LoyaltyView view) {
        this.view = view;
        // The presenter registers itself with the view as soon as it is built.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
        // A guest has no points account: the screen says so instead of loading one.
        if (!CustomerProvider.getInstance().isLoggedIn()) {
            view.showError(AppSession.getInstance().getTranslation("sign_in_to_see_points", "Sign in to see your loyalty points."));
            return;
        }
        String customerId = CustomerProvider.getInstance().getCustomer().getId();
        CustomerService.getInstance().fetchLoyalty(customerId, new Answer() {
            @Override
            void onData(JSONObject data) {
                // The account sits in the response's data object and is parsed with the shared
                // Gson setup from DateFormatter.
                view.showLoyalty(DateFormatter.gson().fromJson(data.optJSONObject("data").toString(), Loyalty.class), customerId);
            }
        });
        CustomerService.getInstance().fetchLoyaltyTransactions(customerId, new Answer() {
            @Override
            void onData(JSONObject data) {
                ArrayList<LoyaltyTransaction> list = DateFormatter.gson().fromJson(data.optJSONArray("data").toString(),
                        new TypeToken<ArrayList<LoyaltyTransaction>>() {}.getType());
                // canLoadMore is always false here, so the view is told there is no further page.
                view.showTransactions(false, list);
            }
        });
    }

    @Override
    public void requestQrCode(int orderId) {
        // There is no signed-in check here, unlike start; the customer must be signed in, since
        // its id is read directly.
        CustomerService.getInstance().requestLoyaltyQr(CustomerProvider.getInstance().getCustomer().getId(), orderId, new Answer() {
            @Override
            void onData(JSONObject data) {
                view.showPosRedemption(DateFormatter.gson().fromJson(data.optJSONObject("data").toString(), LoyaltyPointsPosRedemption.class));
            }
        });
    }

    private abstract class Answer implements ResponseCallback {

        abstract void onData(JSONObject data);

        @Override
        public void onSuccess(Object json) {
            onData((JSONObject) json);
        }

        @Override
        public void onError(Object error) {
            view.showError(AppSession.getInstance().getTranslation("something_went_wrong", "Something went wrong."));
        }
    }
}
