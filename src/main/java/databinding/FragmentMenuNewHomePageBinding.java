/*
 * Holds one final reference per view of the home page layout, so callers reach views without
 * repeated lookups. The static bind takes the already inflated layout root, looks up each id under
 * it once and passes the results to the constructor in the constructor's positional order. The
 * nested option-4 block becomes its own HomeOption4Binding, bound on that block's root, so its ids
 * are searched only inside the block. Nothing here sets adapters, listeners or indicators; callers
 * do that through the fields. A freshly inflated layout needs a fresh bind, because the final
 * fields can't be re-pointed.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;


import com.charrmuhammar.androidapp.R;

/**
 * The views of fragment_menu_new_home_page, the home page, including the option-4 block.
 */
public final class FragmentMenuNewHomePageBinding {

    /**
     * The layout root itself: the same object passed to bind, and the one getRoot returns.
     */
    public final FrameLayout root;

    /**
     * Like every view field after it except homeOption4, this is null when the layout has no view
     * with the looked-up id, because bind stores findViewById's result without checking it.
     */
    public final AppBarLayout appBarLayout;

    public final FrameLayout cardPickupContainer;

    public final MaterialCardView cardOrderType;

    public final TextView orderType;

    public final TextView branchName;

    /**
     * cardSearchContainer through cardClose are the search group; searchText is an EditText, so
     * the caller can read or watch its text, but the binding keeps no copy of it.
     */
    public final FrameLayout cardSearchContainer;

    public final EditText searchText;

    public final MaterialCardView cardSearch;

    public final MaterialCardView cardClose;

    public final FrameLayout cart;

    public final ImageView cartIcon;

    public final TextView cartQuantity;

    public final NestedScrollView nestedScrollView;

    /**
     * This child binding is never null, because bind always builds it with new; if the block's
     * root is missing, bind throws before this field is set.
     */
    public final HomeOption4Binding homeOption4;

    /**
     * The top pager and the dotsIndicator field below it are separate widgets; nothing in this
     * class attaches the indicator to the pager, so the caller must link them before the dots
     * follow the pages.
     */
    public final ViewPager2 sliderViewPager;

    public final DotsIndicator dotsIndicator;

    /**
     * Each of the next five LinearLayout fields is followed by a TextView field with the same
     * stem, so the constructor's parameters alternate layout and label in this stretch.
     */
    public final LinearLayout account;

    public final TextView accountLabel;

    public final LinearLayout history;

    public final TextView historyLabel;

    public final LinearLayout feedback;

    public final TextView feedbackLabel;

    public final LinearLayout browseMenu;

    public final TextView browseMenuLabel;

    public final LinearLayout country;

    public final TextView countryLabel;

    public final TextView couponLabel;

    /**
     * Every RecyclerView field here shows nothing until the caller gives it an adapter and a
     * layout manager; the binding sets neither.
     */
    public final RecyclerView couponsItemList;

    public final TextView favoritesLabel;

    public final TextView tvViewAllFavorites;

    public final RecyclerView favoritesItemList;

    /**
     * recentOrderLabelViewAll, tvViewAllFavorites and popularNowViewAll are plain TextViews; any
     * click behaviour comes only from listeners the caller sets.
     */
    public final TextView recentOrderLabel;

    public final TextView recentOrderLabelViewAll;

    public final RecyclerView orderAgainItemList;

    /**
     * A second pager group with its own container and dots indicator, separate from
     * sliderViewPager and dotsIndicator; it also has to be linked to its indicator by the caller.
     */
    public final FrameLayout midSliderContainer;

    public final ViewPager2 midSliderViewPager;

    public final DotsIndicator midDotsIndicator;

    public final TextView popularNowLabel;

    public final TextView popularNowViewAll;

    public final RecyclerView popularNowItemList;

    public final TextView categoriesLabel;

    public final RecyclerView menuCategoryItems;

    /**
     * The search-results group: container, result list, empty-state layout with its two texts, and
     * a shimmer view. The binding neither toggles their visibility nor starts or stops the
     * shimmer.
     */
    public final FrameLayout withSearchLayout;

    public final RecyclerView menuItemsSearchList;

    public final LinearLayout searchEmptyLayout;

    public final TextView searchEmptyText;

    public final TextView searchEmptyTextDesc;

    public final ShimmerFrameLayout newMenuItemSearchShimmer;

    /**
     * Typed as plain View, so bind's cast for this id succeeds whatever view class the layout
     * uses.
     */
    public final View blocker;

    public final LinearLayout totalContainer;

    public final TextView totalPrice;

    public final TextView btnViewBag;

    /**
     * Parameters are positional and many share a type, so swapping two TextView arguments compiles
     * but wires a field to the wrong view. bind's argument list must stay in step with this order.
     */
    public FragmentMenuNewHomePageBinding(FrameLayout root, AppBarLayout appBarLayout, FrameLayout cardPickupContainer, MaterialCardView cardOrderType, TextView orderType, TextView branchName, FrameLayout cardSearchContainer, EditText searchText, MaterialCardView cardSearch, MaterialCardView cardClose, FrameLayout cart, ImageView cartIcon, TextView cartQuantity, NestedScrollView nestedScrollView, HomeOption4Binding homeOption4, ViewPager2 sliderViewPager, DotsIndicator dotsIndicator, LinearLayout account, TextView accountLabel, LinearLayout history, TextView historyLabel, LinearLayout feedback, TextView feedbackLabel, LinearLayout browseMenu, TextView browseMenuLabel, LinearLayout country, TextView countryLabel, TextView couponLabel, RecyclerView couponsItemList, TextView favoritesLabel, TextView tvViewAllFavorites, RecyclerView favoritesItemList, TextView recentOrderLabel, TextView recentOrderLabelViewAll, RecyclerView orderAgainItemList, FrameLayout midSliderContainer, ViewPager2 midSliderViewPager, DotsIndicator midDotsIndicator, TextView popularNowLabel, TextView popularNowViewAll, RecyclerView popularNowItemList, TextView categoriesLabel, RecyclerView menuCategoryItems, FrameLayout withSearchLayout, RecyclerView menuItemsSearchList, LinearLayout searchEmptyLayout, TextView searchEmptyText, TextView searchEmptyTextDesc, ShimmerFrameLayout newMenuItemSearchShimmer, View blocker, LinearLayout totalContainer, TextView totalPrice, TextView btnViewBag) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.cardPickupContainer = cardPickupContainer;
        this.cardOrderType = cardOrderType;
        this.orderType = orderType;
        this.branchName = branchName;
        this.cardSearchContainer = cardSearchContainer;
        this.searchText = searchText;
        this.cardSearch = cardSearch;
        this.cardClose = cardClose;
        this.cart = cart;
        this.cartIcon = cartIcon;
        this.cartQuantity = cartQuantity;
        this.nestedScrollView = nestedScrollView;
        this.homeOption4 = homeOption4;
        this.sliderViewPager = sliderViewPager;
        this.dotsIndicator = dotsIndicator;
        this.account = account;
        this.accountLabel = accountLabel;
        this.history = history;
        this.historyLabel = historyLabel;
        this.feedback = feedback;
        this.feedbackLabel = feedbackLabel;
        this.browseMenu = browseMenu;
        this.browseMenuLabel = browseMenuLabel;
        this.country = country;
        this.countryLabel = countryLabel;
        this.couponLabel = couponLabel;
        this.couponsItemList = couponsItemList;
        this.favoritesLabel = favoritesLabel;
        this.tvViewAllFavorites = tvViewAllFavorites;
        this.favoritesItemList = favoritesItemList;
        this.recentOrderLabel = recentOrderLabel;
        this.recentOrderLabelViewAll = recentOrderLabelViewAll;
        this.orderAgainItemList = orderAgainItemList;
        this.midSliderContainer = midSliderContainer;
        this.midSliderViewPager = midSliderViewPager;
        this.midDotsIndicator = midDotsIndicator;
        this.popularNowLabel = popularNowLabel;
        this.popularNowViewAll = popularNowViewAll;
        this.popularNowItemList = popularNowItemList;
        this.categoriesLabel = categoriesLabel;
        this.menuCategoryItems = menuCategoryItems;
        this.withSearchLayout = withSearchLayout;
        this.menuItemsSearchList = menuItemsSearchList;
        this.searchEmptyLayout = searchEmptyLayout;
        this.searchEmptyText = searchEmptyText;
        this.searchEmptyTextDesc = searchEmptyTextDesc;
        this.newMenuItemSearchShimmer = newMenuItemSearchShimmer;
        this.blocker = blocker;
        this.totalContainer = totalContainer;
        this.totalPrice = totalPrice;
        this.btnViewBag = btnViewBag;
    }

    /**
     * Returns the same root that was given to bind, already typed as FrameLayout so callers need
     * no cast.
     */
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Finds the views of fragment_menu_new_home_page under its root.
     */
    public static FragmentMenuNewHomePageBinding bind(View view) {
        // Each findViewById searches the root and its descendants. A missing id yields null, which
        // the cast lets through, while a view of another class under an id throws
        // ClassCastException here. The root cast requires the layout's top element to be a
        // FrameLayout. The home_option_4 lookup is the one hard requirement: if it returns null,
        // HomeOption4Binding.bind calls findViewById on null and throws NullPointerException.
        return new FragmentMenuNewHomePageBinding((FrameLayout) view,
                (AppBarLayout) view.findViewById(R.id.app_bar_layout),
                (FrameLayout) view.findViewById(R.id.card_pickup_container),
                (MaterialCardView) view.findViewById(R.id.card_order_type),
                (TextView) view.findViewById(R.id.order_type),
                (TextView) view.findViewById(R.id.branch_name),
                (FrameLayout) view.findViewById(R.id.card_search_container),
                (EditText) view.findViewById(R.id.search_text),
                (MaterialCardView) view.findViewById(R.id.card_search),
                (MaterialCardView) view.findViewById(R.id.card_close),
                (FrameLayout) view.findViewById(R.id.cart),
                (ImageView) view.findViewById(R.id.cart_icon),
                (TextView) view.findViewById(R.id.cart_quantity),
                (NestedScrollView) view.findViewById(R.id.nested_scroll_view),
                HomeOption4Binding.bind(view.findViewById(R.id.home_option_4)),
                (ViewPager2) view.findViewById(R.id.slider_view_pager),
                (DotsIndicator) view.findViewById(R.id.dots_indicator),
                (LinearLayout) view.findViewById(R.id.account),
                (TextView) view.findViewById(R.id.account_label),
                (LinearLayout) view.findViewById(R.id.history),
                (TextView) view.findViewById(R.id.history_label),
                (LinearLayout) view.findViewById(R.id.feedback),
                (TextView) view.findViewById(R.id.feedback_label),
                (LinearLayout) view.findViewById(R.id.browse_menu),
                (TextView) view.findViewById(R.id.browse_menu_label),
                (LinearLayout) view.findViewById(R.id.country),
                (TextView) view.findViewById(R.id.country_label),
                (TextView) view.findViewById(R.id.coupon_label),
                (RecyclerView) view.findViewById(R.id.coupons_item_list),
                (TextView) view.findViewById(R.id.favorites_label),
                (TextView) view.findViewById(R.id.tv_view_all_favorites),
                (RecyclerView) view.findViewById(R.id.favorites_item_list),
                (TextView) view.findViewById(R.id.recent_order_label),
                (TextView) view.findViewById(R.id.recent_order_label_view_all),
                (RecyclerView) view.findViewById(R.id.order_again_item_list),
                (FrameLayout) view.findViewById(R.id.mid_slider_container),
                (ViewPager2) view.findViewById(R.id.mid_slider_view_pager),
                (DotsIndicator) view.findViewById(R.id.mid_dots_indicator),
                (TextView) view.findViewById(R.id.popular_now_label),
                (TextView) view.findViewById(R.id.popular_now_view_all),
                (RecyclerView) view.findViewById(R.id.popular_now_item_list),
                (TextView) view.findViewById(R.id.categories_label),
                (RecyclerView) view.findViewById(R.id.menu_category_items),
                (FrameLayout) view.findViewById(R.id.with_search_layout),
                (RecyclerView) view.findViewById(R.id.menu_items_search_list),
                (LinearLayout) view.findViewById(R.id.search_empty_layout),
                (TextView) view.findViewById(R.id.search_empty_text),
                (TextView) view.findViewById(R.id.search_empty_text_desc),
                (ShimmerFrameLayout) view.findViewById(R.id.new_menu_item_search_shimmer),
                (View) view.findViewById(R.id.blocker),
                (LinearLayout) view.findViewById(R.id.total_container),
                (TextView) view.findViewById(R.id.total_price),
                (TextView) view.findViewById(R.id.btn_view_bag));
    }
}
