package main;

import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

/**
 * Presenter of the main screen: the rating of the customer's last order.
 */
public interface MainPresenter {

    /**
     * Loads the customer's last order and shows its items to rate.
     */
    void loadRatings();

    void submitRatings(List<Rating> ratings);
}
