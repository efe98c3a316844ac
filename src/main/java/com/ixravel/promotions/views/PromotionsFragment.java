/*
 * Screen that lists promotion campaigns and hands each tap to CampaignClickHandler. onCreate
 * creates the presenter, onCreateView binds the views by hand, and onViewCreated attaches the
 * adapter, starts the presenter, shows the blocker and shimmer while no campaigns are held, and
 * asks the presenter to load. The presenter answers through showCampaigns, which hides the loading
 * views, replaces the held list, toggles the empty layout and pushes a new array to the adapter.
 * The campaigns list and the lazy adapter live in the fragment, not the view, so both survive when
 * the view is rebuilt.
 */
package com.ixravel.promotions.views;

import utils.ViewUtils;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bindings.FragmentPromotionsBinding;

import com.charrmuhammar.androidapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravel.solosdk.api.models.objects.Campaign;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import analytics.AnalyticsHolder;

import java.util.ArrayList;

import utils.NavigationHelper;

import base.BaseFragment;
import base.BasePresenter;

import analytics.AnalyticsLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import promotions.PromotionsPresenter;
import promotions.PromotionsPresenterImpl;
import promotions.PromotionsView;

import promotions.CampaignsAdapter;

import promotions.FlagNavigation;

import kotlin.jvm.internal.Intrinsics;

import dialogs.DialogRunnable;

public final class PromotionsFragment extends BaseFragment implements PromotionsView {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned only in onCreateView; the other methods that use it must run after that.
     */
    public FragmentPromotionsBinding binding;
    public @Nullable
    PromotionsPresenter presenter;

    /**
     * Built once, on the first getValue, with an empty array and a click handler bound to this
     * fragment; later calls return the same adapter.
     */
    public final @NotNull
    Lazy adapterLazy = LazyKt.lazy(new Function0<Object>() {

        @Override
        public final Object invoke() {
            return new CampaignsAdapter(new Campaign[0], new CampaignClickHandler(PromotionsFragment.this));
        }
    });
    /**
     * Kept across view recreation; onViewCreated checks it to decide whether to show the loading
     * views.
     */
    public final @NotNull
    ArrayList<Campaign> campaigns = new ArrayList<>();

    /**
     * The "view_cart" event is logged only when analytics are enabled and a logger exists and is
     * not disabled; the navigation happens either way.
     */
    public static final void openCart(PromotionsFragment fragment, boolean flag) {
        if (ViewUtils.isAnalyticsEnabled()) {
            AnalyticsLogger logger = AnalyticsHolder.logger;
            if (logger != null && !logger.isDisabled()) {
                logger.logEvent("view_cart", null);
            }
        }
        NavigationHelper.INSTANCE.navigate(NavHostFragment.findNavController(fragment), new FlagNavigation(false, flag));
    }

    /**
     * Does nothing when the fragment has no activity, for example when it is detached.
     */
    public static final void postOnUiThread(PromotionsFragment fragment, String text) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new DialogRunnable(fragment, text, 17));
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The presenter exists before any view is created; setPresenter can replace it later.
        presenter = new PromotionsPresenterImpl(this);
    }

    @Override
    public final void showCampaigns(@NotNull ArrayList<Campaign> campaigns) {
        binding.blocker.setVisibility(View.GONE);
        binding.promotionShimmer.setVisibility(View.GONE);
        // The held list is replaced, not merged, so an empty argument clears all campaigns.
        this.campaigns.clear();
        this.campaigns.addAll(campaigns);
        View emptyLayout = binding.emptyLayout;
        Intrinsics.checkNotNullExpressionValue(emptyLayout, "binding.emptyLayout");
        // The empty layout is shown only when the replacement list has no campaigns.
        emptyLayout.setVisibility(this.campaigns.isEmpty() ? View.VISIBLE : View.GONE);
        CampaignsAdapter adapter = (CampaignsAdapter) adapterLazy.getValue();
        // The adapter gets a new array copy, so later changes to the list reach it only through
        // the next showCampaigns call; notifyDataSetChanged then redraws every row.
        adapter.campaigns = this.campaigns.toArray(new Campaign[0]);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupFonts() {
    }

    @Override
    public final void setupTranslations() {
        translation.TranslationUtils.setTranslatedText("no_promos_available", "No Promos Available",
                binding.emptyText);
        translation.TranslationUtils.setTranslatedText("no_promos_available_desc",
                "Sorry, there is no promo available right now, try checking next time",
                binding.emptyTextDesc);
    }

    @Override
    public final void setPresenter(Object obj) {
        presenter = (PromotionsPresenter) obj;
    }

    @NotNull
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_promotions, viewGroup, false);
        // id always holds the view being looked up, so the exception below names the first missing
        // view.
        int id = R.id.blocker;
        View blocker = ViewBindings.findChildViewById(view, R.id.blocker);
        if (blocker != null) {
            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(view, R.id.empty_layout);
            if (emptyLayout != null) {
                id = R.id.empty_text;
                AppCompatTextView emptyText = ViewBindings.findChildViewById(view, R.id.empty_text);
                if (emptyText != null) {
                    id = R.id.empty_text_desc;
                    AppCompatTextView emptyTextDesc = ViewBindings.findChildViewById(view, R.id.empty_text_desc);
                    if (emptyTextDesc != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        id = R.id.promotion_shimmer;
                        ShimmerFrameLayout promotionShimmer = ViewBindings.findChildViewById(view, R.id.promotion_shimmer);
                        if (promotionShimmer != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
                            if (recyclerView != null) {
                                this.binding = new FragmentPromotionsBinding(constraintLayout, blocker, emptyLayout, emptyText, emptyTextDesc, promotionShimmer, recyclerView);
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full "package:type/name" form of the missing id for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The adapter is attached before the presenter starts, so load results always find it in
        // place.
        binding.recyclerView.setAdapter((CampaignsAdapter) this.adapterLazy.getValue());
        BasePresenter basePresenter = this.presenter;
        if (basePresenter != null) {
            basePresenter.start();
        }
        // The loading views appear only when no campaigns are held yet; after a view rebuild with
        // data, the old rows stay visible while the reload runs.
        if (this.campaigns.isEmpty()) {
            binding.blocker.setVisibility(View.VISIBLE);
            binding.promotionShimmer.setVisibility(View.VISIBLE);
        }
        PromotionsPresenter promotionsPresenter = this.presenter;
        if (promotionsPresenter != null) {
            // A load is requested every time the view is created, not just the first time.
            promotionsPresenter.loadCampaigns();
        }
    }
}
