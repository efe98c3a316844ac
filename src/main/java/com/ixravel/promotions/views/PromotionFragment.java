/*
 * Shows one campaign: its name, its description, a square image as wide as the screen, a list of
 * its promotion rules and a redeem button. onCreate parses the campaign from JSON in the
 * navigation arguments, which argsLazy reads through ArgumentsProvider. onCreateView builds the
 * binding, and onViewCreated uses both to fill the views. The button reads as remove when the
 * session already holds a campaign with the same id. It gets a click listener only when
 * RulesValidator accepts the rules; otherwise an ActivityAction runs on the hosting BaseActivity
 * and clicks are dropped. finishWithAction returns an action string as a fragment result and pops
 * the back stack.
 */
package com.ixravel.promotions.views;

import com.bumptech.glide.load.engine.GlideException;

import helpers.DateFormatter;
import translation.TranslationUtils;
import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import localization.ButtonLocalizer;

import bindings.PromotionBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;
import com.charrmuhammar.androidapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.PromotionRules;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentKt;
import androidx.core.os.BundleKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.text.StringsKt;

import promotions.RulesValidator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import core.AppSession;

import base.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


import promotions.PromotionClickListener;

import promotions.RulesAdapter;

import promotions.ActivityAction;
import promotions.PromotionArgs;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

public final class PromotionFragment extends BaseFragment {
  public static final int DEFAULT_INDEX = 0;
  @Nullable
  public Campaign campaign;
  public PromotionBinding binding;
  /**
   * Parsed from the arguments only on the first getValue, in onCreate. If the fragment has no
   * arguments at that point, ArgumentsProvider throws.
   */
  @NotNull
  public final NavArgsLazy argsLazy =
      new NavArgsLazy<PromotionArgs>(Reflection.getOrCreateKotlinClass(PromotionArgs.class),
          new ArgumentsProvider(this));
  /**
   * Starts empty and is replaced in onViewCreated, and it is never null once that method has run.
   */
  @Nullable
  public List<? extends PromotionRules> rules = new ArrayList<>();
  /**
   * Created on the first getValue through RulesAdapterFactory, so each fragment instance has one
   * adapter, reused whenever its view is recreated.
   */
  @NotNull
  public final Lazy adapter = LazyKt.lazy(RulesAdapterFactory.INSTANCE);

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The Gson instance comes from DateFormatter. campaign is nullable, so every read below checks
    // it first.
    this.campaign = DateFormatter.getGson()
        .fromJson(((PromotionArgs) this.argsLazy.getValue()).campaignJson, Campaign.class);
  }

  @NotNull
  @Override
  public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_promotion, container, false);
    // id tracks the view being looked up, so the exception at the end names the first missing one.
    int id = R.id.appbar;
    AppBarLayout appbar = ViewBindings.findChildViewById(view, id);
    if (appbar != null) {
      id = R.id.avail;
      MaterialButton avail = ViewBindings.findChildViewById(view, id);
      if (avail != null) {
        id = R.id.content_main;
        NestedScrollView contentMain = ViewBindings.findChildViewById(view, id);
        if (contentMain != null) {
          id = R.id.coordinator_layout;
          CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(view, id);
          if (coordinatorLayout != null) {
            id = R.id.digital_desc;
            TextView digitalDesc = ViewBindings.findChildViewById(view, id);
            if (digitalDesc != null) {
              id = R.id.digital_name;
              TextView digitalName = ViewBindings.findChildViewById(view, id);
              if (digitalName != null) {
                id = com.checkout.R.id.image;
                ImageView image = ViewBindings.findChildViewById(view, id);
                if (image != null) {
                  id = R.id.image_shimmer;
                  ShimmerFrameLayout imageShimmer = ViewBindings.findChildViewById(view, id);
                  if (imageShimmer != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                      id = R.id.requirements_label;
                      TextView requirementsLabel = ViewBindings.findChildViewById(view, id);
                      if (requirementsLabel != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        binding = new PromotionBinding(constraintLayout, avail, digitalDesc,
                            digitalName, image, imageShimmer, recyclerView, requirementsLabel);
                        return constraintLayout;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }

  @Override
  public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Walks campaign, promotion and attributes with null checks. An exception from the getters is
    // printed and leaves rules at its previous value.
    try {
      this.rules = this.campaign != null && this.campaign.getPromotion() != null
          && this.campaign.getPromotion().getAttributes() != null
          ? this.campaign.getPromotion().getAttributes().getRules() : null;
    } catch (Exception e) {
      e.printStackTrace();
    }
    // A missing rules list becomes empty, so the adapter is still attached and simply shows no
    // rows.
    if ((this.rules == null)) {
      this.rules = new ArrayList<>();
    }

    final Collection rules = (Collection) this.rules;
    if (rules != null) {
      RulesAdapter rulesAdapter = (RulesAdapter) adapter.getValue();
      // The adapter holds an array, so the list is copied: three rules become a three-element
      // array, assigned to items before notifyDataSetChanged. setAdapter then attaches the same
      // lazily created adapter on each view creation.
      final PromotionRules[] promotionRules = (PromotionRules[]) rules.toArray(new PromotionRules[0]);
      rulesAdapter.items = promotionRules;
      rulesAdapter.notifyDataSetChanged();
      binding.recyclerView.setAdapter((RulesAdapter) this.adapter.getValue());
    }

    TranslationUtils.setTranslatedText("requirements", " Requirements", binding.requirementsLabel);
    ButtonLocalizer.setTranslatedText("redeem_this_promo_caps", "REDEEM THIS PROMO", binding.avail);
    TextView digitalName = binding.digitalName;
    Campaign currentCampaign = this.campaign;
    // setText(null) leaves the name empty when the campaign or its attributes are missing, and the
    // description below follows the same rule.
    digitalName.setText(currentCampaign != null && currentCampaign.getAttributes() != null ?
        currentCampaign.getAttributes().getName() : null);
    TextView digitalDesc = binding.digitalDesc;
    currentCampaign = this.campaign;
    String description = currentCampaign != null && currentCampaign.getAttributes() != null ?
        currentCampaign.getAttributes().getDescription() : null;
    digitalDesc.setText(description);
    currentCampaign = this.campaign;
    String imageUri = currentCampaign != null && currentCampaign.getAttributes() != null ?
        currentCampaign.getAttributes().getImageUri() : null;
    String imageUrl;
    // missing, "null" or default images all fall back to the shared default image
    if (!(imageUri == null || StringsKt.equals(imageUri, "null", true) || imageUri.length() == 0) ) {
      imageUrl = imageUri;
      Locale locale = Locale.getDefault();
      String lowerCase = imageUri.toLowerCase(locale);
      if (StringsKt.contains(lowerCase, "default-image.png",
          false)) {
        imageUrl = "https://cdn.vendor.example/system/default-image.png";
      }
    } else {
      imageUrl = "https://cdn.vendor.example/system/default-image.png";
    }
    // If the display query throws, metrics keep their zero defaults and the image width and height
    // become 0.
    DisplayMetrics metrics = new DisplayMetrics();
    Activity currentActivity = this.requireActivity();
    if (currentActivity != null) {
      try {
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    int widthPixels = metrics.widthPixels;
    // Width and height both take the screen width, making the image square: on a 1080-pixel-wide
    // screen it is 1080 by 1080.
    binding.image.getLayoutParams().width = widthPixels;
    binding.image.getLayoutParams().height = widthPixels;

    RequestBuilder<Drawable> request = Glide.with(this)
        .load(imageUrl).skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .listener(new RequestListener<Drawable>() {
          // On failure the image becomes invisible but keeps its space while the shimmer shows as
          // a placeholder, and on success the image shows and the shimmer goes. Returning false in
          // both cases lets Glide finish its normal handling.
          @Override
          public final boolean onLoadFailed(@Nullable GlideException e, @NotNull Object model,
              @NotNull Target<Drawable> target, boolean isFirstResource) {
            PromotionFragment.this.binding.image.setVisibility(
                View.INVISIBLE);
            PromotionFragment.this.binding.imageShimmer.setVisibility(
                View.VISIBLE);
            return false;
          }

          @Override
          public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
              DataSource dataSource, boolean isFirstResource) {
            PromotionFragment.this.binding.image.setVisibility(
                View.VISIBLE);
            PromotionFragment.this.binding.imageShimmer.setVisibility(
                View.GONE);
            return false;
          }
        });

    request.into(binding.image);
    List rulesList = this.rules;
    if (rulesList != null) {
      // A mutable flag handed to PromotionClickListener. It is true only when the session
      // campaign's id equals this campaign's id, and Objects.equals treats two null ids as equal.
      Ref.BooleanRef isCampaignApplied = new Ref.BooleanRef();
      if (AppSession.getInstance().getCampaign() != null) {
        currentCampaign = this.campaign;
        String campaignId = currentCampaign != null ? currentCampaign.getId() : null;
        if (Objects.equals(campaignId, AppSession.getInstance().getCampaign().getId())) {
          isCampaignApplied.element = true;
          ButtonLocalizer.setTranslatedText("remove_promo_caps", "REMOVE PROMO", binding.avail);
        }
      }
      // When the rules are met the button gets a click listener. Otherwise clicks are removed, and
      // ActivityAction runs only when the host activity is a BaseActivity.
      if (RulesValidator.areRulesMet(rulesList)) {
        binding.avail.setOnClickListener(new PromotionClickListener(isCampaignApplied, this, 6));
      } else {
        Activity activity = this.getActivity();
        if (activity != null) {
          BaseActivity mActivity = (BaseActivity) (!(activity instanceof BaseActivity) ? null : activity);
          ActivityAction action = new ActivityAction(PromotionFragment.this);
          if (mActivity != null) {
            action.invoke(mActivity);
          }
        }

        binding.avail.setOnClickListener(null);
      }
    }
  }

  /**
   * Sends the action under the key "action" in a result whose request key, fragmentResult, is the
   * same string PopupFragment uses, then pops this fragment off the navigation back stack.
   */
  public final void finishWithAction(@NotNull String action) {
    Pair pair = new Pair<>("action", action);
    FragmentKt.setFragmentResult(this, "fragmentResult", BundleKt.bundleOf(pair));
    NavHostFragment.findNavController(this).popBackStack();
  }
}
