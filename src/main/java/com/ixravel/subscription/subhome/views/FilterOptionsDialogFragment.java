/*
 * Shows a full-screen dialog with a card that lists five diet filters, all ticked, and animates
 * the card in and out. onCreate makes the filter list and onCreateView inflates and binds the
 * layout. onViewCreated builds the adapter once, refills the list and plays the show animation.
 * onStart sizes the window and tints the status bar. Tapping the container or APPLY calls
 * dismiss(). The back key calls onDismiss directly, which plays the hide animation and hands off
 * to the base onDismiss when it ends.
 */
package com.ixravel.subscription.subhome.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixravel.subscription.subhome.adapter.FilterOptionsAdapter;

import model.FilterOption;

import animations.PolygonHideListener;

import animations.ShowAnimationListener;

import java.util.ArrayList;

import core.AppSession;

import translation.TranslationUtils;

import base.BaseDialogFragment;

import org.jetbrains.annotations.NotNull;

/**
 *  Displays a list of filter options for the subscription plans.
 */
public class FilterOptionsDialogFragment extends BaseDialogFragment implements FilterOptionsAdapter.FilterSelectionListener{

    public static final int DEFAULT_FLAG =
            View.TEXT_ALIGNMENT_INHERIT;

    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.category_image_card)
    public CardView card;
    @BindView(R.id.apply)
    public AppCompatTextView apply;
    @BindView(R.id.list_filters)
    public RecyclerView filtersList;
    @BindView(R.id.show_following)
    public AppCompatTextView showFollowing;
    @BindView(R.id.list_layout)
    public CardView listLayout;
    @BindView(R.id.polygon)
    public ImageView polygon;

    public LinearLayoutManager layoutManager;
    public FilterOptionsAdapter adapter;
    /**
     * The adapter holds this same list object, so onViewCreated fills the list in place rather
     * than replacing it.
     */
    public ArrayList filters;

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {

            // This runs each time the fragment starts, once the dialog exists. The window fills
            // the screen and its own background is cleared, so only the layout draws around the
            // card.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //this line for sense the status bar color
            Window window = dialog.getWindow();
            // The status bar colour set below only takes effect while the window draws the system
            // bar backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            TypedValue typedValue = new TypedValue();
            // resolveRefs is true, so typedValue.data ends up as the colour itself and not a
            // reference to it. If the theme lacks the attribute, data stays 0 and the bar becomes
            // transparent.
            requireActivity().getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
            window.setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // List View
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        filtersList.setLayoutManager(layoutManager);

        // The adapter outlives a destroyed view, so a re-created view reuses it, and the list it
        // holds, instead of making a second one.
        if (adapter == null) {
            adapter = new FilterOptionsAdapter(filters, FilterOptionsDialogFragment.this);
        }

        filtersList.setAdapter(adapter);

        // Add filters to the adapter
        filters.clear();

        // Ketogenic Plans
        FilterOption ketoPlansFilter = new FilterOption();
        // Each pass through onViewCreated clears and re-adds the five options, all selected, so
        // ticks changed by taps are lost when the view is re-created.
        ketoPlansFilter.selected = true;
        ketoPlansFilter.name = "Ketogenic Plans";

        filters.add(ketoPlansFilter);

        // Gluten-free Plans
        FilterOption glutenFreeFilter = new FilterOption();
        glutenFreeFilter.selected = true;
        glutenFreeFilter.name = "Gluten-free Plans";

        filters.add(glutenFreeFilter);

        // Lactose-free Plans
        FilterOption lactoseFreeFilter = new FilterOption();
        lactoseFreeFilter.selected = true;
        lactoseFreeFilter.name = "Lactose-free Plans";

        filters.add(lactoseFreeFilter);

        // Vegetarian Plans
        FilterOption vegetarianFilter = new FilterOption();
        vegetarianFilter.selected = true;
        vegetarianFilter.name = "Vegetarian Plans";

        filters.add(vegetarianFilter);

        // Vegan Plans
        FilterOption veganFilter = new FilterOption();
        veganFilter.selected = true;
        veganFilter.name = "Vegan Plans";

        filters.add(veganFilter);

        // One full refresh after the list was cleared and refilled, covering both the empty first
        // fill and a refill on a reused adapter.
        adapter.notifyDataSetChanged();

        container.setOnClickListener(v -> dismiss());
        apply.setOnClickListener(v -> dismiss());

        AnimationSet set = new AnimationSet(true);
        // Scales from 0 to full size about the card's centre (0.5 of its own width and height)
        // over 300 ms, together with the fade below. The set shares one interpolator because it
        // was made with true.
        Animation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        anim.setDuration(300);
        anim.setFillBefore(true);
        // fillBefore and fillAfter hold the start value before the set runs and the end value
        // after it. So the card neither flashes at full size first nor snaps back at the end.
        anim.setFillAfter(true);
        set.addAnimation(anim);

        // Fade In the Menu
        anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(300);
        anim.setFillBefore(true);
        anim.setFillAfter(true);
        set.addAnimation(anim);

        set.setAnimationListener(new ShowAnimationListener(this));

        card.startAnimation(set);

        TranslationUtils.setTranslatedText("show_the_following", "Show the following:", showFollowing);
        // The label is upper-cased after lookup, so it shows in capitals whatever case the stored
        // string has.
        apply.setText(AppSession.getInstance().getString("apply", "APPLY").toUpperCase());
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Mirrors the show animation: scale 1 to 0 about the centre and fade 1 to 0, both over 300
        // ms, so the card shrinks in the same time it grew.
        AnimationSet set = new AnimationSet(true);
        Animation anim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        anim.setDuration(300);
        anim.setFillBefore(true);
        anim.setFillAfter(true);
        set.addAnimation(anim);

        // Fade Out the Menu
        anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(300);
        anim.setFillBefore(true);
        anim.setFillAfter(true);
        set.addAnimation(anim);

        set.setAnimationListener(new AnimationSet.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The list card slides up in 200 ms, starting with the 300 ms card animation. So
                // it ends about 100 ms before onAnimationEnd hands off to the base class.
                YoYo.with(Techniques.SlideOutUp)
                        .duration(200)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .withListener(new PolygonHideListener(polygon, listLayout))
                        .playOn(listLayout);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dialog closes, and the fragment leaves its manager, only when the card
                // animation ends. fillAfter keeps the card hidden until then instead of letting it
                // snap back.
                FilterOptionsDialogFragment.super.onDismiss(dialog);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        card.startAnimation(set);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Made once per fragment instance, before any view exists. onViewCreated relies on it
        // being non-null when it clears and refills it.
        filters = new ArrayList();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dialog_filter_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {

            @Override
            public void onBackPressed() {

                // The back key calls the fragment's animated onDismiss instead of the default
                // cancel, so the card animates out before the base onDismiss runs.
                onDismiss(getDialog());
            }
        };
    }
}
