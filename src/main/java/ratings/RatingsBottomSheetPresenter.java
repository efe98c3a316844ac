package ratings;

import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the order rating sheet: holds the sheet's ratings, which its rows fill in.
 */
public class RatingsBottomSheetPresenter implements RatingsPresenter {

    public RatingsView view;
    public ArrayList<Rating> ratings = new ArrayList<>();

    public RatingsBottomSheetPresenter(RatingsView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    @Override
    public List<Rating> getRatings() {
        return ratings;
    }
}
