/*
 * Runs the app's home screen: it wires the header, search, shortcut and slider views, asks two
 * presenters for menu, offers, best sellers, favorites, recent orders and sliders, and fills
 * horizontal lists and ViewPager2 sliders when their callbacks arrive. MenuPresenter and
 * SliderPresenter are built with this fragment as their view in onCreate. They call back into the
 * show* and on* methods, often from outside the UI thread, which is why many of those methods go
 * through runOnUiThread. The flags firstLoad, isRefreshing, pendingRefresh and loadPending are
 * shared by onViewCreated, onResume and loadHomeContent and decide between a full network load and
 * redisplaying data the presenters already hold. update() redraws the order type header, cart
 * badge and total from AppSession each time the screen resumes.
 */
package com.ixravel.newmenu.views

import analytics.AnalyticsHolder
import analytics.CartAnalytics
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.menu.CampaignsAdapter
import app.menu.FavoritesAdapter
import app.menu.PopularMenuAdapter
import app.menu.RecentMenuAdapter
import app.menu.SearchMenuAdapter
import app.menu.SliderPagerAdapter
import app.menu.MenuPresenter
import app.menu.MenuView
import app.menu.MenuViewListener
import app.settings.PaymentSettings
import app.ui.dialogs.ViewHelpers
import categories.CategoryRunnable
import com.charrmuhammar.androidapp.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixravel.base.BaseActivity
import com.ixravel.concepts.views.ConceptsActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.newmenu.adapter.NewHomeMenuAdapter
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Slide
import com.ixravel.solosdk.api.models.objects.Store
import translation.TranslationUtils
import utils.ViewUtils
import base.BaseFragment
import coupons.CouponRunnable
import databinding.FragmentMenuNewHomePageBinding
import executors.AppExecutors
import home.CardCloseClickListener
import home.CardSearchClickListener
import home.FeedbackClickListener
import home.HomeUiRunnable
import home.OrderTypeCardClickListener
import newmenu.OrderTypeDialog
import home.OrderTypeDialogCallback
import home.SearchCardWidthListener
import home.ShowModifiersAction
import results.ActivityResultHandler
import search.SearchFocusChangeListener
import slider.SliderPresenter
import slider.SliderView
import storage.StringResources
import tasks.SaveMenuItemTask
import utils.AnimationResources
import core.AppSession
import core.CustomerProvider
import core.LocaleConfig
import core.PriceFormatter
import java.util.Locale
import runnables.ErrorToastRunnable
import runnables.HomeReloadRunnable
import runnables.MessageRunnable
import runnables.OpenMenuItemRunnable

/**
 * Serves as the view for both presenters and as the tap listener for NewHomeMenuAdapter; callbacks
 * from those interfaces that this screen has no use for are implemented with empty bodies.
 */
class NewMenuHomePageFragment : BaseFragment(), MenuViewListener, SliderView,
    NewHomeMenuAdapter.OnMenuItemClickListener {
    /**
     * Assigned in onCreate and replaceable through setPresenter; being lateinit, any access before
     * onCreate throws UninitializedPropertyAccessException, and setupViews depends on it when it
     * builds the search adapter.
     */
    lateinit var menuPresenter: MenuView
    /**
     * Keeps the sliders and midSliders lists between view creations, so onViewCreated can show
     * them again without another load when they are not empty.
     */
    lateinit var sliderPresenter: SliderPresenter
    /**
     * Assigned in onCreateView; every method that touches views assumes the binding exists, so a
     * presenter callback arriving before the view is created would throw.
     */
    lateinit var binding: FragmentMenuNewHomePageBinding
    @JvmField var menuAdapter: NewHomeMenuAdapter? = null
    /**
     * Created empty in setupViews and replaced with a new adapter for each non-empty result in
     * showSearchResults.
     */
    private var searchAdapter: SearchMenuAdapter? = null
    /**
     * Set to true just before the search text watcher triggers a synthetic click on cardClose; it
     * is a public field, so code outside this class can read and reset it.
     */
    @JvmField var clearingSearch = false
    /**
     * Captured in onCreate with a nullable cast, which throws ClassCastException if a non-null
     * host is not a MainActivity; addToCartWithAnimation uses it for the fly-to-cart animation.
     */
    private var mainActivity: MainActivity? = null

    /**
     * Main-looper handler that drives the top slider's auto-advance loop; showTopSliders replaces
     * it after clearing its callbacks, and onDestroyView clears it.
     */
    private var sliderHandler: Handler? = null
    /**
     * Same role as sliderHandler, but for the middle banner slider filled by showMidSliders.
     */
    private var midSliderHandler: Handler? = null

    /**
     * The four list adapters are created only when their data is non-empty, so update() and
     * showFavorites check them for null before notifying.
     */
    private var favoritesAdapter: FavoritesAdapter? = null
    private var bestSellersAdapter: PopularMenuAdapter? = null
    private var offersAdapter: CampaignsAdapter? = null
    private var recentOrdersAdapter: RecentMenuAdapter? = null

    /**
     * Half the screen width in pixels, computed in setupViews; for a 1080 px wide display this
     * gives 540 px for both sliders, and it stays 0 if the display metrics could not be read.
     */
    private var sliderHeight = 0
    /**
     * Read by loadHomeContent and onViewCreated to choose between a fresh load and redisplaying
     * cached presenter data; the refresh branch of onViewCreated resets it to false.
     */
    private var isRefreshing = false
    /**
     * When true, onViewCreated calls refreshMenu(true) and onResume skips the favorites and recent
     * orders loads and reloads for the store instead; both places set it back to false.
     */
    @JvmField var pendingRefresh = false
    /**
     * Holds the store id last handled by onResume's single-branch refresh path, so HomeUiRunnable
     * is posted only when the id changes: null then "A" posts, "A" again does not.
     */
    private var lastStoreId: String? = null
    /**
     * True from onViewCreated until the end of the following onResume.
     */
    private var loadPending = false
    /**
     * The order type dialog shown most recently; onResume dismisses it before creating a
     * replacement.
     */
    private var orderTypeDialog: OrderTypeDialog? = null

    /**
     * Cleared only in onResume, and only for a logged-in customer without a pending refresh. For a
     * logged-out user it stays true, so every new view runs the full loadHomeContent.
     */
    private var firstLoad = true

    /**
     * Registered as a property initializer, which runs while the fragment is being constructed,
     * before it is created; the Activity Result API requires registration at that stage. Returned
     * results go to ActivityResultHandler.
     */
    @JvmField val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 15))

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Events passed here are discarded; this class sends its analytics through Firebase or
     * AnalyticsHolder in other methods.
     */
    override fun logEvent(eventName: String, params: HashMap<String, String>, label: String?, value: Double) {
    }

    /**
     * Two helpers are used: ViewHelpers takes only a translation key, while TranslationUtils also
     * takes an English fallback for when the key has no translation. The view bag button reads its
     * text straight from AppSession with no fallback, and browseMenuLabel and categoriesLabel
     * share the same key.
     */
    override fun setupTranslations() {
        ViewHelpers.setTranslatedText("check_out_caps", binding.homeOption4.checkOut)
        ViewHelpers.setTranslatedText("our_menu_caps", binding.homeOption4.ourMenu)
        ViewHelpers.setTranslatedText("find_a_caps", binding.homeOption4.findA)
        ViewHelpers.setTranslatedText("promo_caps", binding.homeOption4.promo)
        ViewHelpers.setTranslatedText("find_our_caps", binding.homeOption4.findOur)
        ViewHelpers.setTranslatedText("branches", binding.homeOption4.branches)
        ViewHelpers.setTranslatedText("leave_us_caps", binding.homeOption4.leaveUs)
        ViewHelpers.setTranslatedText("a_review_caps", binding.homeOption4.aReview)
        TranslationUtils.setTranslatedText("no_item_found", "No item found", binding.searchEmptyText)
        TranslationUtils.setTranslatedText(
            "no_item_found_description",
            "Sorry, we were unable to find something that matches your search.",
            binding.searchEmptyTextDesc
        )
        ViewHelpers.setTranslatedText("browse_menu_caps", binding.browseMenuLabel)
        ViewHelpers.setTranslatedText("browse_menu_caps", binding.categoriesLabel)
        ViewHelpers.setTranslatedText("favorites_caps", binding.favoritesLabel)
        ViewHelpers.setTranslatedText("view_all_caps", binding.tvViewAllFavorites)
        ViewHelpers.setTranslatedText("coupons_caps", binding.couponLabel)
        TranslationUtils.setText(
            "order_again_caps",
            "ORDER AGAIN",
            binding.recentOrderLabel
        )
        ViewHelpers.setTranslatedText("view_all_caps", binding.recentOrderLabelViewAll)
        TranslationUtils.setText(
            "popular_now_caps",
            "POPULAR NOW",
            binding.popularNowLabel
        )
        ViewHelpers.setTranslatedText("view_all_caps", binding.popularNowViewAll)
        ViewHelpers.setTranslatedText("history_caps", binding.historyLabel)
        ViewHelpers.setTranslatedText("feedback_caps", binding.feedbackLabel)
        ViewHelpers.setTranslatedText("account_caps", binding.accountLabel)
        TranslationUtils.setText("country_caps", "COUNTRY", binding.countryLabel)
        binding.btnViewBag.text =
            AppSession.getInstance().getTranslation("view_bag_caps")
    }

    /**
     * Left empty; no fonts are applied in code on this screen.
     */
    override fun setupFonts() {

    }

    /**
     * Attaches all click, text and focus listeners, picks the layout variant, and sizes the middle
     * slider. It builds a SearchMenuAdapter from menuPresenter, so it must run after onCreate has
     * assigned that presenter.
     */
    override fun setupViews() {
        // Each listener class receives this fragment and an integer argument; the same class is
        // reused on several views below with different integers.
        binding.cardOrderType.setOnClickListener(OrderTypeCardClickListener(this, 0))
        binding.cardClose.setOnClickListener(CardCloseClickListener(this, 2))
        binding.cardSearch.setOnClickListener(CardSearchClickListener(this, 2))

        // Consume taps so they don't reach the views underneath
        binding.blocker.setOnClickListener { }

        // An empty click listener, as on the blocker, so taps on the search overlay are consumed
        // there.
        binding.withSearchLayout.setOnClickListener { }
        // The "option-4" design is matched ignoring case, so "Option-4" also applies. It hides the
        // app bar and total bar and shows the homeOption4 layout; update() and updateCartSummary
        // also keep the total bar hidden for this design.
        if (AppSession.getInstance().getConfig().attributes.homeScreenDesign.equals(
                "option-4",
                ignoreCase = true
            )
        ) {
            binding.appBarLayout.visibility = View.GONE
            binding.totalContainer.visibility = View.GONE
            binding.homeOption4.root.visibility = View.VISIBLE
        } else {
            binding.appBarLayout.visibility = View.VISIBLE
            // The total bar appears only in menu-and-cart mode with at least one cart entry; a
            // menu-only configuration or an empty cart hides it.
            if (!AppSession.getInstance().getConfig().attributes.menuOnly && !AppSession.getInstance().getCartEntries().isEmpty()) {
                binding.totalContainer.visibility = View.VISIBLE
            } else {
                binding.totalContainer.visibility = View.GONE
            }
        }
        // Starts with an empty list and is not attached to the RecyclerView here;
        // showSearchResults attaches a fresh adapter once results arrive.
        searchAdapter = SearchMenuAdapter(activity, menuPresenter)
        searchAdapter!!.setItems(ArrayList<MenuItem>())
        binding.menuItemsSearchList.layoutManager = LinearLayoutManager(activity)
        // Reading the display metrics can throw while the activity is being set up; the exception
        // is printed, and sliderHeight keeps its previous value.
        try {
            activity?.let {
                val displayMetrics = DisplayMetrics()
                it.windowManager.defaultDisplay.getMetrics(displayMetrics)
                // The middle slider is sized here, while the top slider takes the same height
                // later in showTopSliders.
                sliderHeight = displayMetrics.widthPixels / 2
                binding.midSliderContainer.layoutParams.height = sliderHeight
                binding.midSliderViewPager.layoutParams.height = sliderHeight
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Only afterTextChanged acts. Searching happens only while cardClose is visible,
            // meaning search mode is open; typing while it is hidden does nothing.
            override fun afterTextChanged(editable: Editable) {
                if (editable.isNotEmpty()) {
                    if (binding.cardClose.visibility == View.VISIBLE) {
                        binding.withSearchLayout.visibility = View.VISIBLE
                        // With no menu items loaded yet, the shimmer replaces the empty-results
                        // layout until showSearchResults hides it.
                        if (menuPresenter.getMenuItemCount() == 0) {
                            binding.searchEmptyLayout.visibility = View.GONE
                            binding.newMenuItemSearchShimmer.visibility = View.VISIBLE
                        }
                        menuPresenter.search(editable.toString())
                    }
                } else {
                    if (binding.cardClose.visibility == View.VISIBLE) {
                        clearingSearch = true
                        binding.cardClose.performClick()
                    }
                }
            }
        })
        binding.searchText.setOnFocusChangeListener(SearchFocusChangeListener(this, 1))
        binding.tvViewAllFavorites.setOnClickListener(CardSearchClickListener(this, 3))
        binding.history.setOnClickListener(OrderTypeCardClickListener(this, 3))
        binding.feedback.setOnClickListener(FeedbackClickListener(this, 3))
        binding.homeOption4.leaveReview.setOnClickListener(CardCloseClickListener(this, 3))
        binding.account.setOnClickListener(FeedbackClickListener(this, 0))
        binding.cart.setOnClickListener(CardCloseClickListener(this, 0))
        binding.homeOption4.checkOutMenu.setOnClickListener(CardSearchClickListener(this, 0))
        binding.homeOption4.findBranches.setOnClickListener(OrderTypeCardClickListener(this, 1))
        binding.browseMenu.setOnClickListener(FeedbackClickListener(this, 1))
        binding.totalContainer.setOnClickListener(CardCloseClickListener(this, 1))
        binding.popularNowViewAll.setOnClickListener(CardSearchClickListener(this, 1))
        binding.recentOrderLabelViewAll.setOnClickListener(OrderTypeCardClickListener(this, 2))
        binding.homeOption4.findPromo.setOnClickListener(FeedbackClickListener(this, 2))
        // the concept chooser of the first start, to switch country later (its back returns here)
        binding.country.setOnClickListener { startActivity(Intent(activity, ConceptsActivity::class.java)) }
    }

    /**
     * Inflates the layout and binds it; binding is assigned here, before onViewCreated and the
     * other view methods use it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_menu_new_home_page, container, false)
        binding = FragmentMenuNewHomePageBinding.bind(view)
        return binding.root
    }

    /**
     * Follows one of three paths. The first view calls loadHomeContent. A later view with no
     * refresh pending redisplays the presenters' cached data. Otherwise, a pending refresh
     * triggers refreshMenu(true). After that it checks location and may show a popup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nestedScrollView.setBackgroundResource(R.color.page_background_color)
        // Called on every view creation, before any load or cached redisplay.
        menuPresenter.start()
        loadPending = true
        if (firstLoad) {
            loadHomeContent()
        } else if (!isRefreshing && !pendingRefresh) {
            showCampaigns(menuPresenter.latestOffersList)
            showPopularItems(menuPresenter.bestSellers)
            val isMultiBranch = AppSession.getInstance().isMultiBranch()
            // selectStore is true only when the host activity is a MainActivity.
            var selectStore = false
            (activity as? MainActivity)?.let { selectStore = true }
            // True only for the exact deep links "categories" or "items"; "offers" or an empty
            // string give false.
            val hasDeepLink =
                PaymentSettings.sDeepLink.length > 0 && (PaymentSettings.sDeepLink == "categories" || PaymentSettings.sDeepLink == "items")
            val session = AppSession.getInstance()
            val reloadDifferentMenu =
                session.isMultiBranch() && session.preferences.getBoolean("reload_different_menu", false)
            // The menu is reloaded only for multi-branch apps whose stored "reload_different_menu"
            // preference is true. The shimmer covers the list meanwhile, and the flag is reset so
            // the next recreated view does not reload again.
            if (isMultiBranch && reloadDifferentMenu) {
                binding.newMenuItemSearchShimmer.visibility = View.VISIBLE
                binding.newMenuItemSearchShimmer.startShimmer()
                menuPresenter.loadMenu(
                    selectStore,
                    true,
                    hasDeepLink,
                    isRefreshing || pendingRefresh,
                    true
                )
                AppSession.getInstance().setReloadDifferentMenu(false)
            } else {
                // Without a reload, the modifiers the presenter already holds are applied again.
                showModifiers(false, menuPresenter.getModifiers())
            }
            // Cached sliders are shown directly; an empty cache starts a new load, which later
            // calls showTopSliders or showMidSliders.
            if (sliderPresenter.sliders.size > 0) {
                showTopSliders(sliderPresenter.sliders)
            } else {
                sliderPresenter.loadSliders()
            }
            if (sliderPresenter.midSliders.size > 0) {
                showMidSliders(sliderPresenter.midSliders)
            } else {
                sliderPresenter.loadMidSliders()
            }
        } else {
            // Refresh branch: the menu refreshes only when pendingRefresh is set, and both flags
            // are cleared afterwards.
            if (pendingRefresh) {
                menuPresenter.refreshMenu(true)
            }
            isRefreshing = false
            pendingRefresh = false
        }
        // Because && binds tighter than ||, checkLocation runs when forceLocation is 0, or when no
        // store is selected and forceLocation is non-zero. With a store selected and forceLocation
        // set to 1, the location prompt flag is cleared instead.
        if (AppSession.getInstance().getSelectedStore() == null && AppSession.getInstance().getConfig().attributes.forceLocation != 0
            || AppSession.getInstance().getConfig().attributes.forceLocation == 0
        ) {
            menuPresenter.checkLocation()
        } else {
            AppSession.getInstance().setLocationPromptPending(false)
        }
        // A fragment result listener is registered before the popup is shown, so the popup's
        // result arrives here. "product" and "item" both open a menu item. A missing action_value
        // becomes an empty id for items and categories and an empty URI for links, and unknown
        // action types are ignored.
        if (AppSession.getInstance().getPopup() != null) {
            // The listener removes itself on the first result, so each registration handles at
            // most one popup result.
            setFragmentResultListener("fragmentResult") { _: String, bundle: Bundle ->
                clearFragmentResultListener("fragmentResult")
                val actionType = bundle.getString("action_type")
                if (actionType != null) {
                    when (actionType) {
                        "product" -> openMenuItem(bundle.getString("action_value") ?: "")
                        "url" -> openUri(Uri.parse(bundle.getString("action_value") ?: ""))
                        "item" -> openMenuItem(bundle.getString("action_value") ?: "")
                        "category" -> openMenuCategory(bundle.getString("action_value") ?: "")
                        else -> {}
                    }
                }
            }
            // The popup action is looked up on the current destination. Its graph is the
            // destination itself when that is a NavGraph, and otherwise the destination's parent.
            // Navigation then passes an empty argument bundle.
            val navController = findNavController()
            val args = Bundle()
            val currentDestination = navController.currentDestination
            if (currentDestination != null) {
                val action = currentDestination.getAction(R.id.action_home_to_dialog_popup)
                if (action != null) {
                    val destinationId = action.destinationId
                    val graph = if (currentDestination is NavGraph) currentDestination else currentDestination.parent
                    // Only navigate when the popup destination is reachable from here
                    if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                        navController.navigate(R.id.action_home_to_dialog_popup, args, null)
                    }
                }
            }
        }
    }

    /**
     * Both presenters are created here with this fragment as their view, so they exist before
     * onCreateView and setupViews run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity = activity as MainActivity?
        menuPresenter = MenuPresenter(this)
        sliderPresenter = SliderPresenter(this)
    }

    /**
     * Redraws the order type header from the session, opens any pending category item, updates the
     * cart badge and total, and re-notifies the list adapters. It is called from onResume.
     */
    override fun update() {
        super.update()
        if (binding.orderType != null) {
            // The cart is refreshed first, so the count and total read further down come from
            // current data.
            menuPresenter.refreshCart()
            val orderType = AppSession.getInstance().getOrderType()
            // Each order type shows an uppercase label ending in ":" followed by the store name;
            // PICKUP with a store named "Downtown" shows "PICK UP FROM:" and "Downtown". With no
            // store selected, the label is hidden and a prompt to pick an order type is shown.
            when (orderType) {
                OrderType.PICKUP -> {
                    if (activity != null) {
                        menuPresenter.loadSelectedStore()
                        if (AppSession.getInstance().getSelectedStore() != null) {
                            val label = AppSession.getInstance().getTranslation("pick_up_from", "PICK UP FROM")
                            binding.orderType.text = label.uppercase(Locale.getDefault()) + ":"
                            binding.branchName.text = AppSession.getInstance().getSelectedStore().attributes.name
                            binding.orderType.visibility = View.VISIBLE
                        } else {
                            binding.orderType.visibility = View.GONE
                            TranslationUtils.setTranslatedText(
                                "please_tap_here_to_pick_an_order_type",
                                "Please tap here to pick an order type", binding.branchName
                            )
                            binding.orderType.text = AppSession.getInstance()
                                .getTranslation("select_order_type", "SELECT ORDER TYPE")
                                .uppercase(Locale.getDefault())
                        }
                    }
                }
                OrderType.DINE_IN -> {
                    if (activity != null) {
                        menuPresenter.loadSelectedStore()
                        if (AppSession.getInstance().getSelectedStore() != null) {
                            val label = AppSession.getInstance().getTranslation("dine_in_at_caps", "DINE-IN AT")
                            binding.orderType.text = label.uppercase(Locale.getDefault()) + ":"
                            binding.branchName.text = AppSession.getInstance().getSelectedStore().attributes.name
                            binding.orderType.visibility = View.VISIBLE
                        } else {
                            binding.orderType.visibility = View.GONE
                            TranslationUtils.setTranslatedText(
                                "please_tap_here_to_pick_an_order_type",
                                "Please tap here to pick an order type", binding.branchName
                            )
                            binding.orderType.text = AppSession.getInstance()
                                .getTranslation("select_order_type", "SELECT ORDER TYPE")
                                .uppercase(Locale.getDefault())
                        }
                    }
                }
                // Delivery prefers the selected address's line1, then the free-text address, and
                // only then falls back to the prompt.
                OrderType.DELIVERY -> {
                    if (activity != null) {
                        menuPresenter.loadSelectedAddress()
                        if (AppSession.getInstance().getSelectedAddress() != null) {
                            val label = AppSession.getInstance().getTranslation("deliver_to_caps", "DELIVER TO")
                            binding.orderType.text = label.uppercase(Locale.getDefault()) + ":"
                            binding.branchName.text = AppSession.getInstance().getSelectedAddress().attributes.line1
                            binding.orderType.visibility = View.VISIBLE
                        } else if (AppSession.getInstance().getAddressText() != null) {
                            val label = AppSession.getInstance().getTranslation("deliver_to_caps", "DELIVER TO")
                            binding.orderType.text = label.uppercase(Locale.getDefault()) + ":"
                            binding.branchName.text = AppSession.getInstance().getAddressText()
                            binding.orderType.visibility = View.VISIBLE
                        } else {
                            binding.orderType.visibility = View.GONE
                            TranslationUtils.setTranslatedText(
                                "please_tap_here_to_pick_an_order_type",
                                "Please tap here to pick an order type", binding.branchName
                            )
                            binding.orderType.text = AppSession.getInstance()
                                .getTranslation("select_order_type", "SELECT ORDER TYPE")
                                .uppercase(Locale.getDefault())
                        }
                    }
                }
                OrderType.CURBSIDE -> {
                    if (activity != null) {
                        menuPresenter.loadSelectedStore()
                        if (AppSession.getInstance().getSelectedStore() != null) {
                            val label = AppSession.getInstance()
                                .getTranslation("curbside_pickup_from_caps", "CURBSIDE PICKUP FROM")
                            binding.orderType.text = label.uppercase(Locale.getDefault()) + ":"
                            binding.branchName.text = AppSession.getInstance().getSelectedStore().attributes.name
                            binding.orderType.visibility = View.VISIBLE
                        } else {
                            binding.orderType.visibility = View.GONE
                            TranslationUtils.setTranslatedText(
                                "please_tap_here_to_pick_an_order_type",
                                "Please tap here to pick an order type", binding.branchName
                            )
                            binding.orderType.text = AppSession.getInstance()
                                .getTranslation("select_order_type", "SELECT ORDER TYPE")
                                .uppercase(Locale.getDefault())
                        }
                    }
                }
                else -> {
                    binding.orderType.visibility = View.GONE
                    TranslationUtils.setTranslatedText(
                        "please_tap_here_to_pick_an_order_type",
                        "Please tap here to pick an order type", binding.branchName
                    )
                    binding.orderType.text = AppSession.getInstance()
                        .getTranslation("select_order_type", "SELECT ORDER TYPE")
                        .uppercase(Locale.getDefault())
                }
            }
        }
        // Runs only when both pending ids are set. They are cleared right after being handed to
        // the presenter, so the item opens only once; showCategoryItem has an empty body here, and
        // the item itself loads through loadMenuItem behind a loading dialog.
        if (AppSession.getInstance().getPendingCategoryId() != null && AppSession.getInstance().getPendingMenuItemId() != null) {
            menuPresenter.setMenuCategoryId(AppSession.getInstance().getPendingCategoryId())
            menuPresenter.setMenuItemId(AppSession.getInstance().getPendingMenuItemId())
            val menuCategory = menuPresenter.menuCategory
            val menuItem = menuPresenter.menuItem
            showCategoryItem(menuCategory, menuItem)
            AppSession.getInstance().setPendingCategoryId(null)
            AppSession.getInstance().setPendingMenuItemId(null)
            try {
                (activity as? BaseActivity)?.showLoadingDialog()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            menuPresenter.loadMenuItem(true)
        }
        // The badge and total bar are hidden for a menu-only configuration, an empty cart, or the
        // option-4 design. Otherwise they are shown only while the cart icon is visible.
        if (AppSession.getInstance().getConfig().attributes.menuOnly || AppSession.getInstance().getCartCount() == 0 ||
            AppSession.getInstance().getConfig().attributes.homeScreenDesign.equals(
                "option-4",
                ignoreCase = true
            )
        ) {
            binding.cartQuantity.visibility = View.GONE
            binding.totalContainer.visibility = View.GONE
        } else {
            if (binding.cartIcon.visibility == View.VISIBLE) {
                binding.cartQuantity.text =
                    PriceFormatter.localizeDigits(AppSession.getInstance().getCartCount().toString())
                binding.cartQuantity.visibility = View.VISIBLE
                binding.totalContainer.visibility = View.VISIBLE
            }
        }
        // Word order follows text direction: left-to-right gives "TOTAL" then the price,
        // right-to-left gives the price then "TOTAL". An empty cart formats 0.0. updateCartSummary
        // builds the same text.
        val cartTotals: String
        cartTotals = if (AppSession.getInstance().getCartEntries().size > 0) {
            val builder = StringBuilder()
            if (LocaleConfig.getInstance().isLtr()) {
                builder.append(AppSession.getInstance().getTranslation("total", "TOTAL"))
                    .append(' ')
                builder.append(PriceFormatter.formatPrice(menuPresenter.getCartTotal()))
            } else {
                builder.append(PriceFormatter.formatPrice(menuPresenter.getCartTotal()).toString())
                    .append(' ')
                builder.append(AppSession.getInstance().getTranslation("total", "TOTAL"))
            }
            builder.toString()
        } else {
            val builder = StringBuilder()
            if (LocaleConfig.getInstance().isLtr()) {
                builder.append(AppSession.getInstance().getTranslation("total", "TOTAL"))
                    .append(' ')
                builder.append(PriceFormatter.formatPrice(0.0))
            } else {
                builder.append(PriceFormatter.formatPrice(0.0).toString())
                    .append(' ')
                builder.append(AppSession.getInstance().getTranslation("total", "TOTAL"))
            }
            builder.toString()
        }
        binding.totalPrice.text = cartTotals
        if (favoritesAdapter != null) {
            // The recycled view pool is cleared first, so every favorites cell is re-created and
            // bound again, not reused.
            binding.favoritesItemList.recycledViewPool.clear()
            favoritesAdapter!!.notifyDataSetChanged()
        }
        if (recentOrdersAdapter != null) {
            // The order-again section is shown or hidden from the adapter's current item count, so
            // an adapter that emptied hides its label, view-all link and list.
            if (recentOrdersAdapter!!.itemCount == 0) {
                binding.recentOrderLabelViewAll.visibility = View.GONE
                binding.recentOrderLabel.visibility = View.GONE
                binding.orderAgainItemList.visibility = View.GONE
            } else {
                binding.recentOrderLabelViewAll.visibility = View.VISIBLE
                binding.recentOrderLabel.visibility = View.VISIBLE
                binding.orderAgainItemList.visibility = View.VISIBLE
            }
            recentOrdersAdapter!!.notifyDataSetChanged()
        }
        if (bestSellersAdapter != null) bestSellersAdapter!!.notifyDataSetChanged()
    }

    /**
     * Replaces the presenter that onCreate built; later loads and adapters use the new one.
     */
    override fun setPresenter(presenter: MenuView) {
        menuPresenter = presenter
    }

    /**
     * A multi-branch app with no order type yet gets the order type dialog. Then update() redraws
     * the header and cart. Finally, either the customer's favorites and recent orders load, or a
     * pending refresh is handled.
     */
    override fun onResume() {
        super.onResume()
        val type = AppSession.getInstance().getOrderType()
        if (AppSession.getInstance().isMultiBranch()) {
            if (type === OrderType.NONE) {
                if (orderTypeDialog != null) orderTypeDialog!!.dismiss()
                val fm = childFragmentManager
                // The dialog is created and shown until the state is saved. Any earlier instance
                // is dismissed first, so at most one order type dialog is tracked.
                if (!fm.isStateSaved) {
                    orderTypeDialog = OrderTypeDialog(OrderTypeDialogCallback(this))
                    orderTypeDialog!!.show(
                        fm,
                        OrderTypeDialog::class.java.name
                    )
                }
            }
        }
        update()
        if (!pendingRefresh) {
            if (CustomerProvider.getInstance().isLoggedIn()) {
                // On the first resume both lists are only requested. On later resumes the cached
                // lists are shown at once and then requested again, so the screen is not empty
                // while new data loads.
                if (firstLoad) {
                    menuPresenter.loadFavorites(false, 1)
                    menuPresenter.loadRecentOrders()
                    firstLoad = false
                } else {
                    showFavorites(false, menuPresenter.favorites)
                    menuPresenter.loadFavorites(false, 1)
                    showRecentItems(menuPresenter.recentOrders)
                    menuPresenter.loadRecentOrders()
                }
            } else {
                // Logged-out users see neither the favorites section nor the order-again section.
                binding.favoritesItemList.visibility = View.GONE
                binding.tvViewAllFavorites.visibility = View.GONE
                binding.favoritesLabel.visibility = View.GONE
                binding.recentOrderLabelViewAll.visibility = View.GONE
                binding.recentOrderLabel.visibility = View.GONE
                binding.orderAgainItemList.visibility = View.GONE
            }
        } else {
            pendingRefresh = false
            // Single-branch apps post HomeUiRunnable only when the selected store id differs from
            // lastStoreId. Multi-branch apps post HomeReloadRunnable to the main looper after 300
            // ms.
            if (!AppSession.getInstance().isMultiBranch()) {
                if (AppSession.getSelectedStoreId() != null && lastStoreId != AppSession.getSelectedStoreId()) {
                    lastStoreId = AppSession.getSelectedStoreId()
                    val activity: Activity? = activity
                    activity?.runOnUiThread(HomeUiRunnable(this, 1))
                }
            } else {
                Handler(Looper.getMainLooper()).postDelayed(
                    HomeReloadRunnable(this, 16), 300
                )
            }
        }
        loadPending = false
    }

    override fun onDestroyView() {
        // The slider loops end with the view; the next view's sliders start them again.
        sliderHandler?.removeCallbacksAndMessages(null)
        midSliderHandler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Shows the blocker, which hideLoading removes, then starts the menu load. Offers, best
     * sellers and sliders are requested again unless a refresh is pending without isRefreshing; in
     * that case the presenters' cached data is shown.
     */
    fun loadHomeContent() {
        binding.blocker.visibility = View.VISIBLE
        var selectStore = false
        (activity as? MainActivity)?.let { selectStore = true }
        val hasDeepLink =
            PaymentSettings.sDeepLink.length > 0 && (PaymentSettings.sDeepLink == "categories" || PaymentSettings.sDeepLink == "items")
        menuPresenter.loadMenu(
            selectStore,
            true,
            hasDeepLink,
            isRefreshing || pendingRefresh,
            true
        )
        // Loads fresh data for every flag combination except pendingRefresh true with isRefreshing
        // false.
        if (!pendingRefresh || isRefreshing) {
            menuPresenter.loadLatestOffers()
            menuPresenter.loadBestSellers()
            sliderPresenter.loadSliders()
            sliderPresenter.loadMidSliders()
        } else {
            showCampaigns(menuPresenter.latestOffersList)
            showPopularItems(menuPresenter.bestSellers)
            showTopSliders(sliderPresenter.sliders)
            showMidSliders(sliderPresenter.midSliders)
        }
    }

    /**
     * Disables the order type card and then calls onResume directly as a plain method, not as a
     * lifecycle event.
     */
    override fun refreshOnClick() {
        binding.cardOrderType.isEnabled = false
        onResume()
    }

    /**
     * Fades the pickup card over 600 ms; fillAfter keeps the final alpha. An AlphaAnimation
     * changes only how the view is drawn, so the card stays laid out and can still receive taps.
     */
    fun fadeSearchCard(isSearch: Boolean) {
        val alpha: Animation =
            if (isSearch) AlphaAnimation(1f, 0f) else AlphaAnimation(0f, 1f)
        alpha.duration = 600
        alpha.fillAfter = true
        binding.cardPickupContainer.startAnimation(alpha)
    }

    /**
     * Animates the search card's width from its current size to the target over 600 ms, with
     * SearchCardWidthListener applying each frame. When opening search, the text field takes focus
     * at the start and the search list replaces the category items at the end; closing leaves list
     * visibility unchanged.
     */
    fun animateSearchWidth(width: Int, isSearch: Boolean) {
        val animator = ValueAnimator.ofInt(binding.cardSearchContainer.width, width)
        animator.duration = 600
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener(SearchCardWidthListener(this))
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                if (isSearch) {
                    binding.searchText.isFocusable = true
                    binding.searchText.requestFocus()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isSearch) {
                    binding.menuItemsSearchList.visibility = View.VISIBLE
                    binding.menuCategoryItems.visibility = View.GONE
                }
            }
        })
        animator.start()
    }

    /**
     * Undoes all three loading indicators: open dialogs, the shimmer and the tap blocker.
     */
    override fun hideLoading() {
        dismissDialogs()
        binding.newMenuItemSearchShimmer.visibility = View.GONE
        binding.blocker.visibility = View.GONE
    }

    /**
     * runOnUiThread runs the work at once when already on the UI thread and posts it otherwise;
     * with no attached activity the call is dropped.
     */
    override fun showCategoryItems(menuCategory: MenuCategory) {
        val activity: Activity? = activity
        activity?.runOnUiThread(CategoryRunnable(this, menuCategory, 15))
    }

    override fun onLoadFinished() {
        val activity: Activity? = activity
        activity?.runOnUiThread(HomeUiRunnable(this, 0))
    }

    override fun showMenuItem(categoryId: String, menuItemId: String) {
        val activity: Activity? = activity
        activity?.runOnUiThread(OpenMenuItemRunnable(this, categoryId, menuItemId, 5))
    }

    /**
     * Fills the top ViewPager2 and starts its auto-advance loop. An empty list collapses the pager
     * to zero height and hides it, its dots and the option-4 placeholder.
     */
    override fun showTopSliders(slides: ArrayList<Slide>) {
        if (slides.size > 0) {
            binding.sliderViewPager.layoutParams.height = sliderHeight
            binding.homeOption4.sliderPlaceholder.layoutParams.height = sliderHeight
            try {
                val activity = activity
                if (activity != null) {
                    binding.homeOption4.sliderPlaceholder.setBackgroundColor(
                        ContextCompat.getColor(activity, company.tap.gosellapi.R.color.transparent)
                    )
                    val sliderPager = SliderPagerAdapter(
                        activity,
                        sliderPresenter,
                        slides
                    )
                    binding.sliderViewPager.adapter = sliderPager
                }
                binding.sliderViewPager.visibility = View.VISIBLE
                // Dots appear only for two or more slides; the option-4 dots match the visibility
                // of the option-4 layout.
                if (slides.size > 1) {
                    binding.dotsIndicator.setViewPager2(binding.sliderViewPager)
                    binding.dotsIndicator.visibility = View.VISIBLE
                    binding.homeOption4.dotsIndicatorOption4.visibility = binding.homeOption4.root.visibility
                    binding.homeOption4.dotsIndicatorOption4.setViewPager2(binding.sliderViewPager)
                } else {
                    binding.dotsIndicator.visibility = View.GONE
                    binding.homeOption4.dotsIndicatorOption4.visibility = View.GONE
                }
                // Callbacks of the old handler are removed before a new one is made, so each call
                // leaves at most one advancing loop.
                if (sliderHandler != null) sliderHandler!!.removeCallbacksAndMessages(null)
                sliderHandler = Handler(Looper.getMainLooper())
                // Advance the slider every 8 seconds
                sliderHandler!!.postDelayed(object : Runnable {
                    override fun run() {
                        // With three slides and the current item at 2, index becomes 3, which is
                        // at least 3, so the pager jumps back to 0 with a smooth scroll. The
                        // runnable reposts itself every 8000 ms and keeps using the slides list
                        // passed to this call.
                        var index = binding.sliderViewPager.currentItem
                        if (++index >= slides.size) {
                            //refresh ImageSlider from position 0
                            binding.sliderViewPager.setCurrentItem(0, true)
                        } else {
                            binding.sliderViewPager.setCurrentItem(index)
                        }
                        sliderHandler?.postDelayed(this, 8000)
                    }
                }, 8000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // A zero height together with GONE keeps an empty slider from taking space.
            binding.sliderViewPager.layoutParams.height = 0
            binding.sliderViewPager.visibility = View.GONE
            binding.dotsIndicator.visibility = View.GONE
            binding.homeOption4.dotsIndicatorOption4.visibility = View.GONE
            binding.homeOption4.sliderPlaceholder.visibility = View.GONE
        }
    }

    override fun onBranchesLoaded(branches: Boolean, count: Int) {}

    /**
     * Same pattern as showTopSliders, except that everything, including the auto-advance loop, is
     * set up only while an activity is attached.
     */
    override fun showMidSliders(banners: ArrayList<Slide>) {
        if (banners.size > 0) {
            try {
                val activity = activity
                if (activity != null) {
                    val sliderPager = SliderPagerAdapter(
                        activity,
                        sliderPresenter, banners
                    )
                    binding.midSliderViewPager.adapter = sliderPager
                    binding.midSliderContainer.visibility = View.VISIBLE
                    binding.midSliderViewPager.visibility = View.VISIBLE
                    if (banners.size > 1) {
                        binding.midDotsIndicator.setViewPager2(binding.midSliderViewPager)
                        binding.midDotsIndicator.visibility = View.VISIBLE
                    } else {
                        binding.midDotsIndicator.visibility = View.GONE
                    }
                    if (midSliderHandler != null) midSliderHandler!!.removeCallbacksAndMessages(
                        null
                    )
                    midSliderHandler = Handler(Looper.getMainLooper())
                    // Advance the slider every 8 seconds
                    midSliderHandler!!.postDelayed(object : Runnable {
                        override fun run() {
                            var index = binding.midSliderViewPager.currentItem
                            // Wraps to the first banner after the last, as the top slider does.
                            if (++index >= banners.size) {
                                //refresh ImageSlider from position 0
                                binding.midSliderViewPager.setCurrentItem(0, true)
                            } else {
                                binding.midSliderViewPager.setCurrentItem(index)
                            }
                            midSliderHandler!!.postDelayed(this, 8000)
                        }
                    }, 8000)
                }
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else {
            binding.midSliderContainer.visibility = View.GONE
            binding.midSliderViewPager.visibility = View.GONE
            binding.midDotsIndicator.visibility = View.GONE
        }
    }

    /**
     * Presenter callbacks can arrive off the UI thread, so the coupon work is posted to it and
     * dropped when no activity is attached.
     */
    override fun showDigitalCoupon(digitalCoupon: Campaign) {
        val activity: Activity? = activity
        activity?.runOnUiThread(CouponRunnable(this, digitalCoupon, 7))
    }

    /**
     * Returns null when the fragment is detached, because no context is available to read the
     * stored string.
     */
    override fun getPreference(key: String): String? {
        return activity?.let { StringResources.getString(it, key) }
    }

    /**
     * A host that is not a MainActivity raises ClassCastException in the cast; it is caught and
     * printed, and no toast appears.
     */
    override fun showError(error: String) {
        try {
            val activity = activity as MainActivity?
            if (activity != null) {
                activity.runOnUiThread(ErrorToastRunnable(this, activity, error, 3))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Logs nothing unless the add-to-cart parameters were stored beforehand in PaymentSettings.
     */
    override fun logAddToCartEvent() {
        if (PaymentSettings.sAddToCartParams != null) {
            try {
                val activity = activity
                if (activity != null) {
                    val mFirebaseAnalytics: FirebaseAnalytics =
                        FirebaseAnalytics.getInstance(activity)
                    mFirebaseAnalytics.logEvent("add_to_cart_event", PaymentSettings.sAddToCartParams)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached.
     */
    override fun savePreference(key: String, value: String) {
        StringResources.putString(requireContext(), key, value)
    }

    override fun onAddressChanged(address: String) {
    }

    override fun showMessage(message: String) {
        try {
            val activity = activity as MainActivity?
            if (activity != null) {
                activity.runOnUiThread(MessageRunnable(activity, message, 8))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Runs on the UI thread. It vibrates for 500 ms on API 26 and later, or 100 ms before that,
     * closes dialogs, shows a toast, updates the activity's cart badge, and then redraws this
     * screen's count and total.
     */
    override fun showItemAddedToCart(menuItem: MenuItem) {
        try {
            val activity = activity as MainActivity?
            if (activity != null) {
                activity.runOnUiThread {
                    val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        vibrator.vibrate(100L)
                    }
                    activity.dismissDialogs()
                    Toast.makeText(
                        activity,
                        AppSession.getInstance().getTranslation("item_added_to_cart"),
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.updateCartCount(AppSession.getInstance().getCartCount())
                    updateCartSummary()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * A new adapter is built from the presenter, not from the favorites list passed in. With
     * isRawData true, the best sellers and recent orders lists are also re-notified.
     */
    override fun showFavorites(isRawData: Boolean, favorites: ArrayList<Favorite>) {
        if (!favorites.isEmpty()) {
            binding.favoritesItemList.setVisibility(View.VISIBLE)
            binding.tvViewAllFavorites.setVisibility(View.VISIBLE)
            binding.favoritesLabel.setVisibility(View.VISIBLE)
            favoritesAdapter = FavoritesAdapter(activity, menuPresenter)
            binding.favoritesItemList.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            binding.favoritesItemList.adapter = favoritesAdapter
            favoritesAdapter!!.notifyDataSetChanged()
        } else {
            binding.favoritesItemList.setVisibility(View.GONE)
            binding.tvViewAllFavorites.setVisibility(View.GONE)
            binding.favoritesLabel.setVisibility(View.GONE)
        }

        if (isRawData) {
            if (bestSellersAdapter != null) bestSellersAdapter!!.notifyDataSetChanged()
            if (recentOrdersAdapter != null) recentOrdersAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The modifiers are applied only when the host is a BaseActivity; errors are caught and
     * printed.
     */
    override fun showModifiers(refresh: Boolean, modifiers: List<*>?) {
        try {
            val activity = activity
            if (activity != null) {
                val baseActivity = activity as? BaseActivity
                val action = ShowModifiersAction(modifiers, this)
                if (baseActivity != null) {
                    action.invoke(baseActivity)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Does nothing unless both the category and the item are present. A "view_item" event is
     * logged only when analytics is enabled and the logger exists and is not disabled.
     * NavigationActivity opens at the menu item destination with both ids and -1 as the cart
     * position.
     */
    override fun onMenuItemClick(category: MenuCategory?, item: MenuItem?) {
        if (category != null && item != null) {
            val activity = activity
            if (activity != null) {
                if (ViewUtils.isAnalyticsEnabled()) {
                    val logger = AnalyticsHolder.logger
                    if (logger != null && !logger.isDisabled()) {
                        logger.logEvent("view_item", null)
                    }
                }
                val intent = Intent(activity, NavigationActivity::class.java)
                intent.putExtra("navigation", R.id.nav_menu_item)
                intent.putExtra("menu_category_id", category.id)
                intent.putExtra("menu_item_id", item.id)
                intent.putExtra("cart_menu_item_position", -1)
                activity.startActivity(intent)
            }
        }
    }

    override fun showNotice(notice: String?) {}

    override fun onMenuItemChanged(menuItem: MenuItem) {}

    override fun showCategoryItem(menuCategory: MenuCategory, menuItem: MenuItem) {}

    /**
     * Delegates to the presenter, which reports back through the view callbacks.
     */
    override fun openMenuCategory(menuCategoryId: String) {
        menuPresenter.openMenuCategory(menuCategoryId)
    }

    /**
     * The item is dereferenced with !!, so a null item throws NullPointerException.
     */
    override fun trackAddToCart(item: MenuItem?, category: MenuCategory?, price: Double, quantity: Int) {
        CartAnalytics.logAddToCart(context, item!!, category, price, quantity)
    }

    /**
     * The tapped position is ignored; only the category is used.
     */
    override fun onCategoryClick(position: Int, menuCategory: MenuCategory) {
        showCategoryItems(menuCategory)
    }

    /**
     * The save runs on the disk I/O executor, keeping file work off the UI thread.
     */
    override fun saveMenuItem(menuItem: MenuItem) {
        val context = requireContext()
        if (context != null) {
            val executors = AppExecutors.getInstance()
            executors.diskIO().execute(SaveMenuItemTask(executors, menuItem, context))
        }
    }

    override fun showComponentModifiers(
        position: Int,
        componentModifierItems: List<ComponentModifierItem>,
        quantity: Int
    ) {}

    /**
     * Always hides the shimmer. An empty result shows the empty layout; otherwise a new adapter
     * holding these results is attached.
     */
    override fun showSearchResults(searchedMenuItems: ArrayList<MenuItem>) {
        binding.newMenuItemSearchShimmer.visibility = View.GONE
        if (searchedMenuItems.isEmpty()) {
            binding.menuItemsSearchList.visibility = View.GONE
            binding.searchEmptyLayout.visibility = View.VISIBLE
        } else {
            binding.menuItemsSearchList.visibility = View.VISIBLE
            binding.searchEmptyLayout.visibility = View.GONE
            searchAdapter = SearchMenuAdapter(activity, menuPresenter)
            binding.menuItemsSearchList.adapter = searchAdapter
            searchAdapter?.setItems(searchedMenuItems)
        }
    }

    override fun onMenuRefreshed() {}

    override fun onFavoritesRefreshed() {}

    override fun onFavoriteToggled(success: Boolean, message: String) {}

    override fun onOrdersRefreshed() {}

    override fun onTotalChanged(total: Double) {}

    /**
     * A campaign banner opens the promotions, as the "find promo" shortcut does.
     */
    override fun openCampaign(campaignId: String) = FeedbackClickListener(this, 2).onClick(binding.root)

    /**
     * Opens the URI with ACTION_VIEW and the app's transition animations. An empty URI from the
     * popup, or a URI that no app can handle, throws an exception that is caught and printed.
     */
    override fun openUri(uri: Uri) {
        try {
            val activity = activity as MainActivity?
            if (activity != null) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    AnimationResources.enterAnimation(),
                    AnimationResources.exitAnimation()
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Updates the cart feedback first, then asks the activity captured in onCreate to animate the
     * item's image toward the cart.
     */
    override fun addToCartWithAnimation(menuItem: MenuItem, view: ImageView) {
        showItemAddedToCart(menuItem)
        mainActivity?.animateToCart(view, menuItem.attributes.image)
    }

    override fun onMenuCategoryLoaded(menuCategory: MenuCategory) {}

    override fun onMenuItemLoaded(menuItem: MenuItem) {}

    /**
     * Builds a new horizontal adapter from the presenter each time offers arrive; an empty list
     * hides the coupon section.
     */
    override fun showCampaigns(latestOffers: List<Campaign>) {
        if (!latestOffers.isEmpty()) {
            binding.couponLabel.visibility = View.VISIBLE
            binding.couponsItemList.visibility = View.VISIBLE
            offersAdapter = CampaignsAdapter(activity, menuPresenter)
            binding.couponsItemList.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            binding.couponsItemList.adapter = offersAdapter
            offersAdapter!!.notifyDataSetChanged()
        } else {
            binding.couponLabel.visibility = View.GONE
            binding.couponsItemList.visibility = View.GONE
        }
    }

    /**
     * Same pattern for recent orders. update() also switches this section's visibility later based
     * on the adapter's item count.
     */
    override fun showRecentItems(menuItems: ArrayList<MenuItem>) {
        if (!menuItems.isEmpty()) {
            binding.recentOrderLabel.visibility = View.VISIBLE
            binding.recentOrderLabelViewAll.visibility = View.VISIBLE
            binding.orderAgainItemList.visibility = View.VISIBLE
            recentOrdersAdapter = RecentMenuAdapter(activity, menuPresenter)
            binding.orderAgainItemList.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            binding.orderAgainItemList.adapter = recentOrdersAdapter
            recentOrdersAdapter!!.notifyDataSetChanged()
        } else {
            binding.recentOrderLabelViewAll.visibility = View.GONE
            binding.recentOrderLabel.visibility = View.GONE
            binding.orderAgainItemList.visibility = View.GONE
        }
    }

    /**
     * Same pattern for best sellers; update() and showFavorites re-notify this adapter when it
     * exists.
     */
    override fun showPopularItems(menuItems: ArrayList<MenuItem>) {
        if (!menuItems.isEmpty()) {
            binding.popularNowLabel.visibility = View.VISIBLE
            binding.popularNowViewAll.visibility = View.VISIBLE
            binding.popularNowItemList.visibility = View.VISIBLE
            bestSellersAdapter = PopularMenuAdapter(activity, menuPresenter)
            binding.popularNowItemList.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            binding.popularNowItemList.adapter = bestSellersAdapter
            bestSellersAdapter!!.notifyDataSetChanged()
        } else {
            binding.popularNowLabel.visibility = View.GONE
            binding.popularNowViewAll.visibility = View.GONE
            binding.popularNowItemList.visibility = View.GONE
        }
    }

    override fun onCartCountChanged(count: Int) {}

    override fun updateComponentModifiers(
        position: Int,
        componentModifierItems: List<ComponentModifierItem>,
        quantity: Int,
        index: Int
    ) {}

    /**
     * Delegates to the presenter by id; the popup result listener also calls this, for both
     * "product" and "item" actions.
     */
    override fun openMenuItem(menuItemId: String) {
        menuPresenter.openMenuItem(menuItemId)
    }

    /**
     * The cast to MainActivity and the !! assume the attached host is a MainActivity.
     */
    override fun setCartExpiry() {
        if (activity != null) {
            val activity = activity as MainActivity?
            activity!!.setCartExpiry()
        }
    }

    /**
     * Matches the cart part of update(), except that for option-4 only the total bar stays hidden
     * here while the badge is still shown. It is called after an item is added so the count and
     * total change without a full update.
     */
    fun updateCartSummary() {
        if (!AppSession.getInstance().getConfig().attributes.menuOnly && AppSession.getInstance().getCartCount() != 0) {
            if (binding.cartIcon.visibility == View.VISIBLE) {
                binding.cartQuantity.text =
                    PriceFormatter.localizeDigits(AppSession.getInstance().getCartCount().toString())
                binding.cartQuantity.visibility = View.VISIBLE
                if (!AppSession.getInstance().getConfig().attributes.homeScreenDesign.equals(
                        "option-4",
                        ignoreCase = true
                    )
                ) {
                    binding.totalContainer.visibility = View.VISIBLE
                }
            }
        } else {
            binding.cartQuantity.visibility = View.GONE
            binding.totalContainer.visibility = View.GONE
        }
        // Left-to-right text gives "TOTAL 12.00", right-to-left gives "12.00 TOTAL"; an empty cart
        // formats 0.0.
        val builder = StringBuilder()
        if (AppSession.getInstance().getCartEntries().size > 0) {
            if (!LocaleConfig.getInstance().isLtr()) {
                builder.append(PriceFormatter.formatPrice(menuPresenter.getCartTotal()).toString())
                builder.append(' ')
                builder.append(AppSession.getInstance().getTranslation("total", "TOTAL"))
            } else {
                builder.append(AppSession.getInstance().getTranslation("total", "TOTAL"))
                builder.append(' ')
                builder.append(PriceFormatter.formatPrice(menuPresenter.getCartTotal()))
            }
        } else {
            if (!LocaleConfig.getInstance().isLtr()) {
                builder.append(PriceFormatter.formatPrice(0.0).toString())
                builder.append(' ')
                builder.append(AppSession.getInstance().getTranslation("total", "TOTAL"))
            } else {
                builder.append(AppSession.getInstance().getTranslation("total", "TOTAL"))
                builder.append(' ')
                builder.append(PriceFormatter.formatPrice(0.0))
            }
        }
        binding.totalPrice.text = builder.toString()
    }

    override fun onStoreSelected(store: Store) {}
}
