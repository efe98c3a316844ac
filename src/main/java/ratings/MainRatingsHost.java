package ratings;

import android.app.Dialog;

import com.ixravel.main.MainActivity;
import com.ixravel.ratings.views.RatingsBottomSheetDialogFragment;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

/**
 * The main screen's host of the rating sheet: submits the ratings through its presenter.
 */
public class MainRatingsHost implements RatingsBottomSheetDialogFragment.RatingsHost {

    public MainActivity activity;

    public MainRatingsHost(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmitRatings(Dialog dialog, List<Rating> ratings) {
        dialog.dismiss();
        activity.showLoadingDialog();
        activity.mainPresenter.submitRatings(ratings);
    }
}
