/*
 * Inflates or binds fragment_menu_new and keeps its views as @NonNull fields, and six of them also
 * go to the NewMenuBinding superclass constructor. inflate hands the inflated view to bind, which
 * looks up every view by id under that root and casts it. getRoot returns the FrameLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.charrmuhammar.androidapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * The views of fragment_menu_new, the full menu.
 */
public final class FragmentMenuNewBinding extends NewMenuBinding {
    @NonNull
    public final FrameLayout root;
    /**
     * appBarLayout also goes to the superclass constructor. mainToolbar is a
     * CollapsingToolbarLayout, which collapses as the AppBarLayout scrolls.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout mainToolbar;
    /**
     * sliderViewPager is a ViewPager2 and shows nothing until it has an adapter. dotsIndicator
     * draws one dot per page once it is attached to a pager, and emptySlider is a separate View.
     */
    @NonNull
    public final ViewPager2 sliderViewPager;
    @NonNull
    public final View emptySlider;
    /**
     * Five ShimmerFrameLayouts are kept, named for the banner, the tabs, the tab text, the menu
     * items and the search results. Each is a separate reference.
     */
    @NonNull
    public final ShimmerFrameLayout newMenuBannerShimmer;
    @NonNull
    public final DotsIndicator dotsIndicator;
    @NonNull
    public final LinearLayout searchBox;
    @NonNull
    public final FrameLayout cardOrderTypeContainer;
    @NonNull
    public final MaterialCardView cardOrderType;
    @NonNull
    public final TextView orderType;
    @NonNull
    public final TextView branchName;
    @NonNull
    public final FrameLayout cardSearchContainer;
    /**
     * searchText goes to the superclass along with cardClose, menuItemsSearchList,
     * searchEmptyLayout and appBarLayout. Those five are both stored here and passed up.
     */
    @NonNull
    public final EditText searchText;
    @NonNull
    public final MaterialCardView cardSearch;
    @NonNull
    public final MaterialCardView cardClose;
    @NonNull
    public final ImageView cartIcon;
    /**
     * cartQuantity is looked up only under this layout's root, unlike the cart_quantity that
     * ActivityNavigationBinding finds under its bottom bar.
     */
    @NonNull
    public final TextView cartQuantity;
    @NonNull
    public final TabLayout tabsLayout;
    @NonNull
    public final ShimmerFrameLayout newMenuTabsShimmer;
    @NonNull
    public final ShimmerFrameLayout newMenuTabsShimmerText;
    /**
     * menuRecyclerView and menuItemsSearchList are separate lists, named for the menu and the
     * search results, and each needs its own adapter and layout manager.
     */
    @NonNull
    public final RecyclerView menuRecyclerView;
    @NonNull
    public final ShimmerFrameLayout newMenuItemShimmer;
    @NonNull
    public final FrameLayout withSearchLayout;
    @NonNull
    public final RecyclerView menuItemsSearchList;
    @NonNull
    public final LinearLayout searchEmptyLayout;
    @NonNull
    public final TextView searchEmptyText;
    @NonNull
    public final TextView searchEmptyTextDesc;
    @NonNull
    public final ShimmerFrameLayout newMenuItemSearchShimmer;
    /**
     * blocker is typed only as View, so bind applies no narrower cast to it.
     */
    @NonNull
    public final View blocker;
    @NonNull
    public final LinearLayout totalContainer;
    /**
     * totalPrice and btnViewBag are both TextViews, so btnViewBag responds to clicks only through
     * a listener set on it.
     */
    @NonNull
    public final TextView totalPrice;
    @NonNull
    public final TextView btnViewBag;

    /**
     * menuContent is taken only to pass to the superclass, and this class keeps no field for it.
     * The other arguments are stored as given, with no null checks.
     */
    public FragmentMenuNewBinding(FrameLayout root, AppBarLayout appBarLayout, CollapsingToolbarLayout mainToolbar, ViewPager2 sliderViewPager, View emptySlider, ShimmerFrameLayout newMenuBannerShimmer, DotsIndicator dotsIndicator, LinearLayout searchBox, FrameLayout cardOrderTypeContainer, MaterialCardView cardOrderType, TextView orderType, TextView branchName, FrameLayout cardSearchContainer, EditText searchText, MaterialCardView cardSearch, MaterialCardView cardClose, ImageView cartIcon, TextView cartQuantity, TabLayout tabsLayout, ShimmerFrameLayout newMenuTabsShimmer, ShimmerFrameLayout newMenuTabsShimmerText, FrameLayout menuContent, RecyclerView menuRecyclerView, ShimmerFrameLayout newMenuItemShimmer, FrameLayout withSearchLayout, RecyclerView menuItemsSearchList, LinearLayout searchEmptyLayout, TextView searchEmptyText, TextView searchEmptyTextDesc, ShimmerFrameLayout newMenuItemSearchShimmer, View blocker, LinearLayout totalContainer, TextView totalPrice, TextView btnViewBag) {
        // The super call comes first, as Java requires, so every field of this class is still null
        // while the superclass constructor runs.
        super(cardClose, menuItemsSearchList, searchEmptyLayout, menuContent, appBarLayout, searchText);
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.mainToolbar = mainToolbar;
        this.sliderViewPager = sliderViewPager;
        this.emptySlider = emptySlider;
        this.newMenuBannerShimmer = newMenuBannerShimmer;
        this.dotsIndicator = dotsIndicator;
        this.searchBox = searchBox;
        this.cardOrderTypeContainer = cardOrderTypeContainer;
        this.cardOrderType = cardOrderType;
        this.orderType = orderType;
        this.branchName = branchName;
        this.cardSearchContainer = cardSearchContainer;
        this.searchText = searchText;
        this.cardSearch = cardSearch;
        this.cardClose = cardClose;
        this.cartIcon = cartIcon;
        this.cartQuantity = cartQuantity;
        this.tabsLayout = tabsLayout;
        this.newMenuTabsShimmer = newMenuTabsShimmer;
        this.newMenuTabsShimmerText = newMenuTabsShimmerText;
        this.menuRecyclerView = menuRecyclerView;
        this.newMenuItemShimmer = newMenuItemShimmer;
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
     * Returns the FrameLayout root, for example as a fragment's onCreateView result.
     */
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * parent may be null. Whatever view inflate returns goes to bind, which casts it to
     * FrameLayout and searches beneath it.
     */
    public static FragmentMenuNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_menu_new, parent, attachToParent);
        return bind(view);
    }

    /**
     * Finds the views of fragment_menu_new under its root.
     */
    public static FragmentMenuNewBinding bind(View view) {
        // Each findViewById result is cast without a null check, so every listed id must exist
        // under view with a matching type. A wrong type throws ClassCastException, and a missing
        // id leaves null in a field marked @NonNull, which nothing checks at run time. The
        // arguments follow the constructor's order, which is not alphabetical, and menu_content
        // sits between the tab shimmer text and menu_recycler_view.
        return new FragmentMenuNewBinding((FrameLayout) view,
                (AppBarLayout) view.findViewById(R.id.app_bar_layout),
                (CollapsingToolbarLayout) view.findViewById(R.id.main_toolbar),
                (ViewPager2) view.findViewById(R.id.slider_view_pager),
                (View) view.findViewById(R.id.empty_slider),
                (ShimmerFrameLayout) view.findViewById(R.id.new_menu_banner_shimmer),
                (DotsIndicator) view.findViewById(R.id.dots_indicator),
                (LinearLayout) view.findViewById(R.id.search_box),
                (FrameLayout) view.findViewById(R.id.card_order_type_container),
                (MaterialCardView) view.findViewById(R.id.card_order_type),
                (TextView) view.findViewById(R.id.order_type),
                (TextView) view.findViewById(R.id.branch_name),
                (FrameLayout) view.findViewById(R.id.card_search_container),
                (EditText) view.findViewById(R.id.search_text),
                (MaterialCardView) view.findViewById(R.id.card_search),
                (MaterialCardView) view.findViewById(R.id.card_close),
                (ImageView) view.findViewById(R.id.cart_icon),
                (TextView) view.findViewById(R.id.cart_quantity),
                (TabLayout) view.findViewById(R.id.tabs_layout),
                (ShimmerFrameLayout) view.findViewById(R.id.new_menu_tabs_shimmer),
                (ShimmerFrameLayout) view.findViewById(R.id.new_menu_tabs_shimmer_text),
                (FrameLayout) view.findViewById(R.id.menu_content),
                (RecyclerView) view.findViewById(R.id.menu_recycler_view),
                (ShimmerFrameLayout) view.findViewById(R.id.new_menu_item_shimmer),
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
