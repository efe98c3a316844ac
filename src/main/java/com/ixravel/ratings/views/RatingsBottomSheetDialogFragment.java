/*
 * Bottom sheet that lists ratings for the user to fill in and sends them on. onCreateView inflates
 * the layout and binds it with ButterKnife. onViewCreated creates a RatingsBottomSheetPresenter,
 * hands it this fragment's ratings list and starts it. setupViews wires close, the ratings adapter
 * and the submit button, and it reads the presenter, so it must run only after the presenter is
 * assigned. Submit dismisses the sheet, shows loading on MainActivity and passes the ratings to
 * its main presenter.
 */
package com.ixravel.ratings.views;

import translation.TranslationUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.ArrayList;
import java.util.List;

import core.AppSession;
import utils.DimensionUtils;

import base.BaseDialogFragment;

import fonts.AppFonts;

import ratings.MainRatingsHost;

import kotlin.jvm.internal.Intrinsics;

import main.MainPresenter;

import ratings.RatingsAdapter;
import ratings.RatingsBottomSheetPresenter;
import ratings.RatingsPresenter;
import ratings.RatingsView;

public class RatingsBottomSheetDialogFragment extends BaseDialogFragment implements RatingsView {

    @BindView(com.checkout.R.id.title)
    public TextView title;
    @BindView(R.id.close)
    public ImageButton close;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.submit)
    public Button submit;

    /**
     * Whatever this list holds when the view is created becomes the presenter's ratings.
     */
    public ArrayList ratings = new ArrayList<>();

    public RatingsPresenter presenter;
    /**
     * The submit click casts this to MainRatingsHost, whose activity is the MainActivity. Any other
     * host throws ClassCastException.
     */
    public RatingsHost host;

    public interface RatingsHost {
        void onSubmitRatings(Dialog dialog, List<Rating> ratings);
    }

    @Override
    public final void setupTranslations() {
        TranslationUtils.setTranslation("rate_your_experience", "Rate your experience", title);
        // The submit label is taken from the session translation with no fallback text, unlike the
        // title.
        submit.setText(AppSession.getInstance().getTranslation("submit_rating"));
    }

    @Override
    public final void setPresenter(Object o) {
        this.presenter = (RatingsPresenter) o;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_dialog_ratings, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public final void setupViews() {
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                RatingsBottomSheetDialogFragment.this.dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the presenter so its rows work from the same ratings.
        RatingsAdapter adapter = new RatingsAdapter(getActivity(), presenter);
        recyclerView.setAdapter(adapter);

        // allRated stays true only if no rating is 0; an empty list counts as all rated. For
        // ratings 3, 0, 5 the loop stops at the second entry with false, and submit is shown; for
        // 4, 5 it stays true and submit is hidden.
        boolean allRated = true;
        for (Rating rating : presenter.getRatings()) {
            if (rating.getAttributes().getRating() == 0) {
                allRated = false;
                break;
            }
        }

        submit.setVisibility(allRated ? View.GONE : View.VISIBLE);
        submit.setBackgroundColor(DimensionUtils.getThemeColor(getActivity()));
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // The dialog and ratings are read at click time, so they reflect any changes made
                // while the sheet was open.
                Dialog dialog = RatingsBottomSheetDialogFragment.this.getDialog();
                List<Rating> ratingList = RatingsBottomSheetDialogFragment.this.presenter.getRatings();

                MainActivity mainActivity = ((MainRatingsHost) host).activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The sheet is dismissed before the loading dialog appears on the activity.
                dialog.dismiss();
                mainActivity.showLoadingDialog();
                MainPresenter mainPresenter = mainActivity.mainPresenter;
                // An unset mainPresenter raises UninitializedPropertyAccessException; the
                // following throw is never reached and only ends the branch for the compiler.
                if (mainPresenter != null) {
                    mainPresenter.submitRatings(ratingList);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                    throw null;
                }
            }
        });
    }

    @Override
    public final void setupFonts() {
        title.setTypeface(AppFonts.INSTANCE.titleFont);
        submit.setTypeface(AppFonts.INSTANCE.bodyFont);

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh presenter is created each time the view is created, replacing any set through
        // setPresenter.
        RatingsBottomSheetPresenter ratingsBottomSheetPresenter = new RatingsBottomSheetPresenter(this);
        this.presenter = ratingsBottomSheetPresenter;
        ratingsBottomSheetPresenter.ratings = ratings;
        this.presenter.start();
    }
}
