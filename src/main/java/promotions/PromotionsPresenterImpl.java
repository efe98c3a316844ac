/*
 * Presenter for the promotions list. start runs the view's setup in order. loadCampaigns asks
 * NotificationService for campaigns, parses the "data" array of the response with the app's Gson,
 * and hands the view a list in every outcome.
 */
package promotions;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

import org.json.JSONObject;

import java.util.ArrayList;

import helpers.DateFormatter;
import network.ResponseCallback;
import services.NotificationService;

/**
 * Loads the brand's campaigns from the server for the promotions list.
 */
public class PromotionsPresenterImpl implements PromotionsPresenter {

    public final PromotionsView view;

    public PromotionsPresenterImpl(PromotionsView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    /**
     * Shows the campaigns; a failed load shows the empty state.
     */
    @Override
    public void loadCampaigns() {
        NotificationService.getInstance().fetchCampaigns(new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                // Starts empty, so a parse failure below leaves an empty list and the view still
                // gets a result.
                ArrayList<Campaign> campaigns = new ArrayList<>();
                try {
                    // The cast to JSONObject means a response of any other type also lands in the
                    // catch.
                    campaigns = DateFormatter.gson().fromJson(((JSONObject) json).getJSONArray("data").toString(),
                            new TypeToken<ArrayList<Campaign>>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.showCampaigns(campaigns);
            }

            @Override
            public void onError(Object error) {
                // A failed request is shown as no campaigns, not as an error.
                view.showCampaigns(new ArrayList<>());
            }
        });
    }
}
