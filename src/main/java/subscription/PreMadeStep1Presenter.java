/*
 * Requests meal times through SubscriptionService and parses the answer's "data" array into
 * MealTime objects for the step-1 activity; errors go to the activity as text instead.
 * refreshDeliveryTimes later shows the delivery times of the meal time the activity holds as
 * selected, by swapping its adapter's list.
 */
package subscription;

import com.google.gson.reflect.TypeToken;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.mealplan.MealTime;
import helpers.DateFormatter;
import network.ResponseCallback;
import services.SubscriptionService;

/**
 * Meal-plan step 1: the meal times from the server, and the delivery times of the chosen one.
 */
public class PreMadeStep1Presenter {

    public final PreMadeStep1Activity view;
    public final SubscriptionService service = new SubscriptionService();

    public PreMadeStep1Presenter(PreMadeStep1Activity view) {
        this.view = view;
    }

    public void loadMealTimes() {
        service.fetchMealTimes(new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                try {
                    // A body without a "data" array throws JSONException, and its message goes to
                    // the view just like a request error.
                    List<MealTime> mealTimes = DateFormatter.gson().fromJson(new JSONObject(json.toString()).getJSONArray("data").toString(),
                            new TypeToken<List<MealTime>>() {}.getType());
                    view.showMealTimes(mealTimes);
                } catch (JSONException e) {
                    view.showErrorMessage(e.getMessage());
                }
            }

            @Override
            public void onError(Object error) {
                // String.valueOf turns a null error into the text "null" instead of throwing.
                view.showErrorMessage(String.valueOf(error));
            }
        });
    }

    /**
     * Lists the chosen meal time's delivery times.
     */
    public void refreshDeliveryTimes() {
        // The activity's selectedMealTime must be set first. The adapter receives the same list
        // object, not a copy, and notifyDataSetChanged redraws every row.
        view.deliveryTimeAdapter.times = view.selectedMealTime.deliveryTimes;
        view.deliveryTimeAdapter.notifyDataSetChanged();
    }
}
