/*
 * Builds the rating prompt of the main screen and sends its answers. loadRatings fetches the order
 * history and takes its first order. It goes on only when that order has no ratings object and its
 * status sequence equals the finished value, and then turns each item into a Rating for the
 * activity. submitRatings puts the ratings above zero into a JSON body, and the activity gets
 * either a thank-you text or an error text through the same method. A failed history load shows
 * nothing.
 */
package main;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.Rating;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import core.AppSession;
import network.ResponseCallback;
import services.OrderHistoryService;

/**
 * The main screen's presenter: offers the items of the customer's last order, once finished and
 * not yet rated, for rating and sends the ratings to the server.
 */
public class MainPresenterImpl implements MainPresenter {

    public final MainActivity view;

    public MainPresenterImpl(MainActivity view) {
        this.view = view;
    }

    @Override
    public void loadRatings() {
        OrderHistoryService.getInstance().fetchOrders(new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                JSONArray orders = json instanceof JSONObject ? ((JSONObject) json).optJSONArray("data") : null;
                if (orders == null || orders.length() == 0) {
                    return;
                }
                // Only the first order of the list is looked at.
                JSONObject order = orders.optJSONObject(0);
                JSONObject attributes = order.optJSONObject("attributes");
                JSONObject given = attributes.optJSONObject("ratings");
                // Any ratings object, even an empty one, or a status other than finished prompts
                // nothing; a missing status-sequence reads as 0.
                if (given != null || attributes.optInt("status-sequence") != OrderStatusType.FINISHED.getValue()) {
                    return;
                }
                JSONArray items = attributes.optJSONArray("items");
                ArrayList<Rating> ratings = new ArrayList<>();
                for (int i = 0; items != null && i < items.length(); i++) {
                    JSONObject line = items.optJSONObject(i);
                    JSONObject fields = line.optJSONObject("attributes");
                    String item = line.optString("id");
                    // given is always null on this path, so every rating starts at 0. An item
                    // without attributes shows its id as its name: an item with id "12" and no
                    // attributes becomes a rating named "12" with value 0.
                    ratings.add(new Rating(order.optString("id"), item, fields != null ? fields.optString("name") : item,
                            given != null ? given.optInt(item) : 0));
                }
                // An order without items shows no prompt.
                if (!ratings.isEmpty()) {
                    view.showRatings(ratings);
                }
            }

            @Override
            public void onError(Object error) {
            }
        });
    }

    /**
     * Sends the answered ratings of the order; the main screen then shows the outcome.
     */
    @Override
    public void submitRatings(List<Rating> ratings) {
        JsonArray answered = new JsonArray();
        String orderId = null;
        for (Rating rating : ratings) {
            // The order id is taken from each rating, so the last one wins. The list should hold
            // ratings of one order, and an empty list sends a null id.
            orderId = rating.getAttributes().getOrder();
            // Ratings of 0, the unanswered value, are left out of the body: ratings 4, 0 and 5
            // send two lines.
            if (rating.getAttributes().getRating() > 0) {
                JsonObject line = new JsonObject();
                line.addProperty("item", rating.getAttributes().getItem());
                line.addProperty("rating", rating.getAttributes().getRating());
                answered.add(line);
            }
        }
        JsonObject body = new JsonObject();
        body.add("ratings", answered);
        OrderHistoryService.getInstance().submitRatings(orderId, body, new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                view.onRatingsSubmitted(AppSession.getInstance().getTranslation("rating_thanks", "Thank you for your rating."));
            }

            @Override
            public void onError(Object error) {
                // A non-empty error text from the server is shown as it is; any other failure
                // shows the translated generic message.
                String message = error instanceof JSONObject ? ((JSONObject) error).optString("error") : null;
                view.onRatingsSubmitted(message != null && !message.isEmpty() ? message
                        : AppSession.getInstance().getTranslation("something_went_wrong", "Something went wrong."));
            }
        });
    }
}
