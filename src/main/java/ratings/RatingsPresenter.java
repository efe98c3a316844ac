package ratings;

import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

/**
 * Presenter of the order rating sheet: the ratings being given.
 */
public interface RatingsPresenter {

    void start();

    List<Rating> getRatings();
}
