/*
 * Runs the menu screen: a slider of promotional slides, a strip of category tabs kept in step with
 * a vertical list of categories, a search box whose results cover the menu, and a bar with the
 * cart total. onCreate builds a MenuPresenter and a SliderPresenter around this fragment, and they
 * answer through the MenuViewListener and SliderView methods: showModifiers rebuilds tabs and
 * list, showSlides starts the slide loop, showSearchResults fills the results list and showTotal
 * fills the price. onViewCreated posts hideSearch after 300 ms, which starts the first menu load.
 * Each onResume may show an order-type dialog, then either redraws everything through update or,
 * after an item screen, refreshes only the current category and the cart. Fields such as
 * selectedMenuCategoryPosition, tabViews, isScrolling and the order-type flags carry state between
 * these paths.
 */
package com.ixravel.newmenu.views

import app.menu.CategoryPagerAdapter
import app.menu.SearchMenuAdapter
import app.menu.SliderPagerAdapter
import analytics.CartAnalytics
import analytics.AnalyticsManager
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.charrmuhammar.androidapp.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Slide
import com.ixravel.solosdk.api.models.objects.Store
import utils.ViewUtils
import app.settings.PaymentSettings
import databinding.FragmentMenuNewBinding
import base.BaseFragment
import actions.ActivityActions
import app.menu.MenuPresenter
import app.menu.MenuView
import app.menu.MenuViewListener
import newmenu.AppBarListener
import newmenu.NewMenuArgs
import newmenu.OrderTypeDialog
import newmenu.SliderAnimationListener
import slider.ImageLoader
import slider.SliderPresenter
import slider.SliderView
import storage.LocalStorage
import translation.TranslationUtils
import utils.AnimationResources
import core.AppSession
import core.LocaleConfig
import core.PriceFormatter
import java.util.Locale

/**
 * Implements both listener interfaces so that the presenters it creates in onCreate can use this
 * fragment as their view.
 */
class NewMenuFragment : BaseFragment(), MenuViewListener, SliderView {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException, so nothing that touches views may run earlier in the
     * lifecycle.
     */
    lateinit var binding: FragmentMenuNewBinding
    /** Set while a search is being left without resetting the search bar (ClickDispatcher kind 11). */
    @JvmField
    var skipSearchReset = false
    /**
     * The navArgs delegate reads the fragment arguments on first access; onCreate reads
     * menuCategoryId from it.
     */
    val args: NewMenuArgs by navArgs()
    /**
     * Typed as the MenuView interface. onCreate sets it to a MenuPresenter, and setPresenter can
     * replace it later.
     */
    lateinit var menuPresenter: MenuView
    lateinit var sliderPresenter: SliderPresenter
    var searchAdapter: SearchMenuAdapter? = null
    /**
     * Half the display width in pixels, computed in setupViews. It becomes the height of the
     * slider, its empty view and its shimmer, and part of the toolbar height; a 1080 px wide
     * screen gives 540.
     */
    var halfScreenWidth = 0
    var lastSelectedPosition = -1
    var isFirstLoad = true
    /**
     * Mirrors the last value passed to setAppBarDraggable. The search listeners collapse the app
     * bar only while this is false.
     */
    var appBarDragEnabled = false
    /**
     * Set by the search text watcher just before it clicks the close button for an empty query, so
     * the close handler skips its own setText(""), then clears the flag.
     */
    var clearRequested = false
    var isMenuShown = true
    /**
     * Cleared in onViewCreated and on the reload path in onResume.
     */
    val tabItems = ArrayList<Any>()
    /**
     * Holds the CardView of each tab. showModifiers rebuilds it, and selectTabAt bounds-checks
     * positions against its size.
     */
    val tabViews = ArrayList<CardView>()
    var lastTabPosition = -1
    /**
     * Starts as the category id from the navigation arguments. showModifiers selects it after
     * rebuilding the tabs, and showCategory empties it, so once the user picks a category a later
     * rebuild no longer jumps back to the argument.
     */
    var selectedCategoryId: String = ""
    var zoom = 1.0f
    var imageLoader: ImageLoader? = null
    /**
     * Owns the slide auto-advance loop. showSlides replaces it on each load and onDestroyView
     * clears it.
     */
    var sliderHandler: Handler? = null
    var searchTitle: String = ""
    var pendingTab = 0
    var viewCreatedFlag = true
    var lastCategoryPosition = 0
    val selectedCategories = ArrayList<MenuCategory>()
    var reloadMenu = false
    /**
     * Set in the order-type dialog callback and consumed by the next onResume. While it is set,
     * hideSearch skips its slider refresh unless reloadMenu is also set.
     */
    var orderTypeChanged = false
    var isViewReady = true
    /**
     * True from onResume until onPause or onStop. setupViews only reschedules itself while this is
     * true.
     */
    var isFragmentResumed = true
    /**
     * Set by openMenuItem. On the next onResume it makes the fragment skip the full update and
     * only refresh the current category's adapter and the cart.
     */
    var returnedFromItem = false
    /**
     * Category id captured in the order-type dialog callback. onResume passes it to showTitle
     * after a store change and then empties it; "" means nothing is pending.
     */
    var savedCategoryId: String = ""
    /**
     * Store id at the moment an order type is picked. onResume compares it with the current store
     * id to decide whether the menu must be reloaded.
     */
    var previousStoreId: String? = null
    /**
     * Index of the highlighted tab and of its category row. selectTabAt moves it, and the reload
     * path in onResume resets it to 0.
     */
    var selectedMenuCategoryPosition = 0
    var viewJustCreated = false
    var orderTypeRequired = false
    var orderTypeDialog: OrderTypeDialog? = null
    /**
     * True while the category list is being dragged or is settling. The tab listener ignores
     * selections while it is set, so a tab selected by scrolling does not scroll the list back to
     * it.
     */
    var isScrolling = false
    val menuItems = ArrayList<MenuItem>()

    /**
     * Keeps the tab strip in step with the category list and hides the cart bar while the user
     * drags.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            when (newState) {
                // Idle shows the cart bar again and dragging hides it. Settling after a fling
                // falls to the else branch, which keeps isScrolling true without animating.
                RecyclerView.SCROLL_STATE_IDLE -> {
                    isScrolling = false
                    animateSlider(true)
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    isScrolling = true
                    animateSlider(false)
                }
                else -> {
                    isScrolling = true
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            if (isScrolling) {
                // The cast relies on the LinearLayoutManager that onViewCreated installs.
                val layoutManager = binding.menuRecyclerView.layoutManager as LinearLayoutManager
                val currentPosition = layoutManager.findFirstVisibleItemPosition()

                // Row positions match tab indexes because showModifiers adds one tab per category
                // it passes to the adapter. For example, first visible row 3, selected 1 and 8
                // tabs selects tab 3; row 9 with 8 tabs changes nothing.
                if (currentPosition != selectedMenuCategoryPosition && currentPosition < binding.tabsLayout.tabCount) {
                    // selectTab fires onTabSelected, but isScrolling is true here, so showCategory
                    // is not called; selectTabAt then restyles the old and new tabs.
                    binding.tabsLayout.selectTab(binding.tabsLayout.getTabAt(currentPosition), true)
                    selectTabAt(currentPosition)
                }
            }
        }
    }

    /**
     * Created on first access, which is in onViewCreated, with no categories; showModifiers
     * supplies them later. The three function references send item taps, image binds and
     * recent-item saves back to this fragment.
     */
    val categoryAdapter by lazy {
        CategoryPagerAdapter(
            arrayOf<MenuCategory>(),
            ::openMenuItem,
            ::showItemImage,
            ::saveRecentItem
        )
    }

    /**
     * registerForActivityResult has to run before the fragment is created, which a property
     * initializer guarantees. Only a RESULT_OK result refreshes the screen through update.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            update()
        }
    }

    /**
     * Does nothing unless category, item and host activity are all present. Logs "view_item" only
     * when analytics is enabled and a logger exists and is not disabled.
     */
    override fun openMenuItem(category: MenuCategory?, item: MenuItem?) {
        if (category != null && item != null) {
            val activity: Context? = activity
            if (activity != null) {
                if (ViewUtils.isAnalyticsEnabled()) {
                    val logger = AnalyticsManager.logger
                    if (logger != null && !logger.isDisabled()) {
                        logger.logEvent("view_item", null)
                    }
                }
                // Set before the launch so that the onResume after returning takes the light
                // refresh path.
                returnedFromItem = true
                val intent = Intent(activity, NavigationActivity::class.java)
                intent.putExtra("navigation", R.id.nav_menu_item)
                intent.putExtra("menu_category_id", category.id)
                intent.putExtra("menu_item_id", item.id)
                // Passes -1 as the cart position, the same value showDialog uses.
                intent.putExtra("cart_menu_item_position", -1)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Presenters are built here, before any view exists. Their view callbacks touch binding, so
     * they must not call back before onCreateView has run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedCategoryId = args.menuCategoryId
        // imageLoader is set only when the host is a MainActivity; under any other host it stays
        // null and showItemImage loads no picture.
        activity?.let {
            (it as? MainActivity)?.let { mainActivity -> imageLoader = mainActivity }
        }
        menuPresenter = MenuPresenter(this)
        sliderPresenter = SliderPresenter(this)
        orderTypeRequired = AppSession.getInstance().isOrderTypeRequired()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Restores the category and tab positions saved in onSaveInstanceState;
        // onViewStateRestored reads the same keys again.
        if (savedInstanceState != null) {
            lastCategoryPosition = savedInstanceState.getInt("lastCategoryPosition")
            lastTabPosition = savedInstanceState.getInt("tabLastPosition")
        }
        binding = FragmentMenuNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs four steps in order: an order-type prompt, a menu reload when the session asks for a
     * different menu, a full or light refresh, and a reload after the store changed through the
     * prompt.
     */
    override fun onResume() {
        super.onResume()
        isFragmentResumed = true
        val orderType = AppSession.getInstance().getOrderType()
        if (AppSession.getInstance().isOrderTypeRequired() && orderType == OrderType.NONE) {
            // Dismisses any earlier prompt first, so repeated resumes do not stack dialogs.
            orderTypeDialog?.dismiss()
            val childFragmentManager = childFragmentManager
            // Showing a dialog fragment on a destroyed FragmentManager throws
            // IllegalStateException, so the prompt is skipped in that state.
            if (!childFragmentManager.isDestroyed) {
                // The callback records what the next onResume needs: that the order type changed,
                // the store before the change and the current category, then opens the order-type
                // screen with the chosen type.
                val dialog = OrderTypeDialog { type ->
                    orderTypeChanged = true
                    previousStoreId = AppSession.getStoreId()
                    val category = menuPresenter.getMenuCategoryAtPosition(selectedMenuCategoryPosition)
                    val id = category?.id
                    // savedCategoryId receives the current category id, or "" when there is none.
                    // Further down onResume it is handed to showTitle and then reset.
                    savedCategoryId = id ?: ""
                    activity?.let {
                        ActivityActions.runIfPresent(it as? MainActivity) { mainActivity ->
                            mainActivity.dismissDialogs()
                        }
                    }
                    // Keeps the selected store only when the session's order type at this moment
                    // is CURBSIDE; otherwise the store is cleared before the order-type screen
                    // opens.
                    if (AppSession.getInstance().getOrderType() != OrderType.CURBSIDE) {
                        AppSession.getInstance().setSelectedStore(null)
                    }
                    // An empty string is sent as storeId when the session has no store.
                    val nextStoreId = AppSession.getStoreId() ?: ""
                    val intent = Intent(activity, NavigationActivity::class.java)
                    intent.putExtra("navigation", R.id.nav_order_type)
                    intent.putExtra("selectedOrderType", type.value)
                    intent.putExtra("fromCart", false)
                    intent.putExtra("checkout", false)
                    intent.putExtra("storeId", nextStoreId)
                    activity?.startActivity(intent)
                }
                orderTypeDialog = dialog
                dialog.show(childFragmentManager, OrderTypeDialog::class.java.name)
            }
        }
        // isFirstLoad turns false the first time hideSearch runs, so this reload path is never
        // taken before the first menu load.
        if (!isFirstLoad) {
            val session = AppSession.getInstance()
            // Reloads only when an order type is required and the session's
            // "reload_different_menu" preference is true, then calls setReloadFlag(false).
            if (session.isOrderTypeRequired() && session.preferences.getBoolean("reload_different_menu", false)) {
                binding.tabsLayout.forceLayout()
                binding.tabsLayout.invalidate()
                binding.tabsLayout.requestLayout()
                // Selection goes back to the first category before the menu is fetched again.
                selectedMenuCategoryPosition = 0
                try {
                    tabItems.clear()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // hideSearch, run 300 ms later, performs the actual reload through applyFilters.
                Handler().postDelayed({ hideSearch() }, 300)
                AppSession.getInstance().setReloadFlag(false)
            }
        }
        // After an item screen, rebuilding the whole menu is skipped; the current category's
        // adapter is redrawn so item changes show, and the cart bar is updated.
        if (!returnedFromItem) {
            update()
        } else {
            returnedFromItem = false
            val adapter = categoryAdapter
            val position = selectedMenuCategoryPosition
            // Only adapters the category adapter has already created for this position are
            // notified.
            if (adapter.itemAdapters.containsKey(position)) {
                adapter.itemAdapters[position]?.notifyDataSetChanged()
            }
            updateCartCount()
            setCartVisibility()
        }
        if (orderTypeChanged) {
            orderTypeChanged = false
            // Reloads only if a store is set now and it differs from the one recorded in the
            // dialog callback. For example, "A" then "B" reloads, "A" then "A" does not, and no
            // current store skips the block.
            if (AppSession.getStoreId() != null && previousStoreId != AppSession.getStoreId()) {

                // Expanding the app bar is posted 50 ms later on the main looper rather than done
                // at once.
                Handler(Looper.getMainLooper()).postDelayed({ binding.appBarLayout.setExpanded(true, true) }, 50)

                sliderPresenter.refresh()
                val categories = menuPresenter.menuCategories
                // Rebuilds the tabs and the list right away from the categories the presenter
                // currently holds.
                showModifiers(true, categories)
                // An empty savedCategoryId means the dialog callback found no category, so no
                // title is shown.
                if (savedCategoryId != "") {
                    menuPresenter.showTitle(savedCategoryId)
                    savedCategoryId = ""
                }
                menuPresenter.setLoading(true)
            }
        }
        // Set true in onViewCreated and cleared at the end of every onResume.
        viewJustCreated = false
    }

    /**
     * Wires the category list and the tab strip, paints the header backgrounds, and posts
     * hideSearch after 300 ms to start the first load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            tabItems.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        with(binding.menuRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            // Accessing categoryAdapter here creates it through its lazy initializer.
            adapter = categoryAdapter
            addOnScrollListener(scrollListener)
        }
        // a tapped tab shows its category (the list's own scrolling moves the tabs itself)
        binding.tabsLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (!isScrolling) showCategory(tab.position, null)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // the strip keeps its own selection when a category is handed in, so its tab may
            // already count as selected
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (!isScrolling) showCategory(tab.position, null)
            }
        })
        binding.appBarLayout.setBackgroundResource(R.color.page_background_color)
        binding.menuContent.setBackgroundResource(R.color.page_background_color)
        binding.tabsLayout.setBackgroundResource(R.color.page_background_color)
        binding.withSearchLayout.setBackgroundResource(R.color.page_background_color)
        viewJustCreated = true

        Handler().postDelayed({ hideSearch() }, 300)
    }

    /**
     * Each text falls back to the English default when the session has no translation for its key.
     */
    override fun setupTranslations() {
        binding.searchEmptyText.text = AppSession.getInstance().getTranslation("no_item_found", "No item found")
        binding.searchEmptyTextDesc.text = AppSession.getInstance().getTranslation(
            "no_item_found_description",
            "Sorry, we were unable to find something that matches your search."
        )
        binding.btnViewBag.text = AppSession.getInstance().getTranslation("view_bag_caps", "VIEW BAG")
    }

    /**
     * While the fragment is not yet added but counts as resumed, this retries every 100 ms. When
     * it is neither added nor resumed it falls through to the next check, which needs an attached
     * activity.
     */
    override fun setupViews() {
        if (!isAdded && isFragmentResumed) {
            Handler().postDelayed({ setupViews() }, 100)
            return
        }
        if (!isRemoving && activity != null) {
            val currentActivity: Activity? = activity
            if (!(currentActivity != null && currentActivity.isFinishing)) {
                // With saving disabled, the slider pager does not save or restore its page
                // position.
                binding.sliderViewPager.isSaveEnabled = false
                binding.tabsLayout.isSmoothScrollingEnabled = true
                binding.cardOrderType.setOnClickListener {
                    val intent = Intent(activity, NavigationActivity::class.java)
                    intent.putExtra("navigation", R.id.nav_order_type)
                    intent.putExtra("fromCart", false)
                    intent.putExtra("checkout", false)
                    activity?.startActivity(intent)
                }
                // Closing the search restores the search button, hides the results overlay,
                // empties the query unless the watcher asked for the close, and unlocks app bar
                // dragging.
                binding.cardClose.setOnClickListener {
                    binding.cardClose.visibility = View.GONE
                    binding.cardSearch.visibility = View.VISIBLE
                    binding.withSearchLayout.visibility = View.GONE
                    if (!clearRequested) {
                        // setText("") fires afterTextChanged with empty text, but cardClose is
                        // already GONE by then, so the watcher does not click close again.
                        binding.searchText.setText("")
                    }
                    clearRequested = false
                    setAppBarDraggable(true)
                }
                binding.cardSearch.setOnClickListener {
                    binding.cardSearch.visibility = View.GONE
                    binding.cardClose.visibility = View.VISIBLE
                    binding.searchText.requestFocus()
                }
                // Empty click listeners make blocker and withSearchLayout clickable, so they take
                // taps that would otherwise reach the views under them.
                binding.blocker.setOnClickListener { }
                binding.withSearchLayout.setOnClickListener { }
                searchAdapter = SearchMenuAdapter(activity, menuPresenter)
                searchAdapter!!.setItems(ArrayList())
                binding.menuItemsSearchList.layoutManager = LinearLayoutManager(activity)
                try {
                    val fragmentActivity = activity
                    if (fragmentActivity != null) {
                        val metrics = DisplayMetrics()
                        fragmentActivity.windowManager.defaultDisplay.getMetrics(metrics)
                        // For example, a 1080 px wide display gives 540, so the slider becomes
                        // half as tall as the screen is wide.
                        halfScreenWidth = metrics.widthPixels / 2
                        // The comparison ignores case, and a missing store or setting becomes "",
                        // which does not match imageTextKey and selects the text-only layout.
                        if (!AppSession.getInstance().getStore()?.attributes?.settings?.categoryDisplay.orEmpty().equals(
                                PaymentSettings.imageTextKey,
                                true
                            )
                        ) {
                            // Text-only tabs take seventy_dp off the no-slider height before
                            // adding the slider height. For example, 300 px minus 210 px plus 540
                            // px gives 630 px, while the image branch gives 300 plus 540, which is
                            // 840.
                            binding.mainToolbar.layoutParams.height =
                                fragmentActivity.resources.getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider) -
                                    fragmentActivity.resources.getDimensionPixelSize(R.dimen.seventy_dp) + halfScreenWidth
                        } else {
                            binding.mainToolbar.layoutParams.height = halfScreenWidth +
                                fragmentActivity.resources.getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.sliderViewPager.layoutParams.height = halfScreenWidth
                binding.emptySlider.layoutParams.height = halfScreenWidth
                binding.newMenuBannerShimmer.layoutParams.height = halfScreenWidth
                // In menu-only mode the bag button gets the disabled oval and the disabled text
                // colour; otherwise it gets the session's primary colour.
                if (AppSession.getInstance().getSettings().attributes.menuOnly) {
                    binding.totalContainer.setBackgroundResource(R.drawable.background_oval_disabled)
                    try {
                        val fragmentActivity = activity
                        if (fragmentActivity != null) {
                            binding.btnViewBag.setTextColor(ContextCompat.getColor(fragmentActivity, R.color.disabled))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    binding.totalContainer.setBackgroundResource(R.drawable.background_oval)
                    // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a named colour.
                    binding.btnViewBag.setTextColor(Color.parseColor(AppSession.getInstance().getPrimaryColor()))
                }
                binding.appBarLayout.addOnOffsetChangedListener(AppBarListener(this))
                binding.searchText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    // Acts only while the close button is visible, which means search mode is
                    // open. A non-empty query collapses the app bar if it is not draggable, locks
                    // dragging and shows the results overlay. The presenter is queried only from
                    // three characters on: "ab" shows the overlay, "abc" searches.
                    override fun afterTextChanged(s: Editable) {
                        if (s.isNotEmpty()) {
                            if (binding.cardClose.visibility == View.VISIBLE) {
                                if (!appBarDragEnabled) binding.appBarLayout.setExpanded(false, true)
                                setAppBarDraggable(false)
                                binding.withSearchLayout.visibility = View.VISIBLE
                                // The loading shimmer replaces the empty-result message only when
                                // the presenter's favorite count is zero.
                                if (menuPresenter.getFavoriteCount() == 0) {
                                    binding.searchEmptyLayout.visibility = View.GONE
                                    binding.newMenuItemSearchShimmer.visibility = View.VISIBLE
                                }
                                if (s.length > 2) {
                                    menuPresenter.showSearchResult(s.toString())
                                }
                                // Keeps the search box above the results overlay it sits on.
                                binding.searchBox.bringToFront()
                                binding.searchBox.invalidate()
                            }
                        } else {
                            if (binding.cardClose.visibility == View.VISIBLE) {
                                // Clearing the query closes search through the close button, with
                                // clearRequested set so that handler does not reset the text
                                // again.
                                clearRequested = true
                                binding.cardClose.performClick()
                            }
                        }
                    }
                })
                binding.searchText.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        if (!appBarDragEnabled) binding.appBarLayout.setExpanded(false, true)
                    }
                }
                // The cart opens only when the host is a MainActivity.
                binding.totalContainer.setOnClickListener {
                    (activity as? MainActivity)?.openCart()
                }
            }
        }
    }

    /**
     * Redraws the order-type header from the session, opens any pending deep-linked item, and
     * shows or hides the cart bar before asking for a new total.
     */
    override fun update() {
        super.update()
        if (binding.orderType != null) {
            menuPresenter.loadCart()
            try {
                activity?.let {
                    ActivityActions.runIfPresent(it as? MainActivity) { mainActivity ->
                        mainActivity.refreshCartBadge()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val orderType: OrderType? = AppSession.getInstance().getOrderType()
            // Each order-type branch writes the header text directly and leaves the store or
            // address name in text for branchName. label stays null when there is no order type,
            // or no store or address for it.
            var label: TextView? = null
            var text: String? = null
            when (orderType) {
                OrderType.PICKUP -> {
                    menuPresenter.fetchSelectedStore()
                    if (AppSession.getInstance().getSelectedStore() != null) {
                        binding.orderType.text = AppSession.getInstance().getTranslation("pick_up_from", "PICK UP FROM")
                            .uppercase(Locale.getDefault())
                        label = binding.branchName
                        // The branch is only entered after a null check on getSelectedStore(), so
                        // attributes is read from a store that is present.
                        text = AppSession.getInstance().getSelectedStore().attributes.name
                    }
                }
                OrderType.DINE_IN -> {
                    menuPresenter.fetchSelectedStore()
                    if (AppSession.getInstance().getSelectedStore() != null) {
                        binding.orderType.text = AppSession.getInstance().getTranslation("dine_in_at_caps", "DINE-IN AT")
                            .uppercase(Locale.getDefault())
                        label = binding.branchName
                        text = AppSession.getInstance().getSelectedStore().attributes.name
                    }
                }
                OrderType.DELIVERY -> {
                    menuPresenter.fetchDeliveryAddress()
                    if (AppSession.getInstance().getDeliveryAddress() != null) {
                        binding.orderType.text = AppSession.getInstance().getTranslation("deliver_to_caps", "DELIVER TO")
                            .uppercase(Locale.getDefault())
                        label = binding.branchName
                        text = AppSession.getInstance().getDeliveryAddress().attributes.line1
                    } else if (AppSession.getInstance().getDeliveryAddressName() != null) {
                        binding.orderType.text = AppSession.getInstance().getTranslation("deliver_to_caps", "DELIVER TO")
                            .uppercase(Locale.getDefault())
                        label = binding.branchName
                        text = AppSession.getInstance().getDeliveryAddressName()
                    }
                }
                OrderType.CURBSIDE -> {
                    menuPresenter.fetchSelectedStore()
                    if (AppSession.getInstance().getSelectedStore() != null) {
                        binding.orderType.text = AppSession.getInstance()
                            .getTranslation("curbside_pickup_from_caps", "CURBSIDE PICKUP FROM")
                            .uppercase(Locale.getDefault())
                        label = binding.branchName
                        text = AppSession.getInstance().getSelectedStore().attributes.name
                    }
                }
                else -> {}
            }
            // No order type (or no store/address for it) yet: ask the user to pick one
            if (label == null) {
                // The fallback swaps roles: branchName shows the hint and the orderType view
                // receives "SELECT ORDER TYPE".
                binding.branchName.text = AppSession.getInstance()
                    .getTranslation("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type")
                label = binding.orderType
                text = AppSession.getInstance().getTranslation("select_order_type", "SELECT ORDER TYPE")
                    .uppercase(Locale.getDefault())
            }
            label.text = text
        }
        // A pending target is used only when both ids are set, and it is consumed once: both ids
        // are cleared right after being handed to the presenter.
        if (AppSession.getInstance().getPendingCategoryId() != null && AppSession.getInstance().getPendingItemId() != null) {
            menuPresenter.setMenuCategoryId(AppSession.getInstance().getPendingCategoryId())
            menuPresenter.setMenuItemId(AppSession.getInstance().getPendingItemId())
            val category = menuPresenter.menuCategory
            val item = menuPresenter.menuItem
            showCategoryItem(category, item)
            AppSession.getInstance().setPendingCategoryId(null)
            AppSession.getInstance().setPendingItemId(null)
            try {
                val activity = activity
                if (activity != null && activity is BaseActivity) {
                    activity.showLoadingDialog()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The item is loaded after the loading dialog is shown, and only when the host is a
            // BaseActivity.
            menuPresenter.loadMenuItem(true)
        }
        // The cart bar appears only outside menu-only mode, with a non-zero cart count and while
        // cartIcon is visible; otherwise the quantity and the bar are hidden.
        if (!AppSession.getInstance().getSettings().attributes.menuOnly && AppSession.getInstance().getCartCount() != 0) {
            if (binding.cartIcon.visibility == View.VISIBLE) {
                binding.cartQuantity.text = PriceFormatter.localizeNumber(AppSession.getInstance().getCartCount().toString())
                binding.cartQuantity.visibility = View.VISIBLE
                binding.totalContainer.visibility = View.VISIBLE
            }
        } else {
            binding.cartQuantity.visibility = View.GONE
            binding.totalContainer.visibility = View.GONE
        }
        updateCartCount()
    }

    /**
     * Builds one tab from the layout chosen by the store's categoryDisplay setting, tags its card
     * with the position, colours the title by selection, and returns the root view to install
     * together with the card kept in tabViews.
     */
    fun getTabView(position: Int, category: MenuCategory, selected: Boolean): Pair<View, CardView> {
        val inflater: LayoutInflater
        val layout: Int
        if (!AppSession.getInstance().getStore()?.attributes?.settings?.categoryDisplay.orEmpty().equals(
                PaymentSettings.imageTextKey,
                true
            )
        ) {
            inflater = LayoutInflater.from(context)
            layout = R.layout.tab_category_old_text
        } else {
            inflater = LayoutInflater.from(context)
            layout = R.layout.tab_category_old
        }
        // Inflating with a null parent drops the layout params of the root view, and TabLayout
        // supplies its own when the view becomes a custom tab view.
        val view = inflater.inflate(layout, null)
        val cardView = view.findViewById<CardView>(R.id.category_image_card)!!
        cardView.tag = "$position"
        val name = view.findViewById<TextView>(R.id.tab_title)!!
        val imageUrl = category.image
        name.text = category.getName(LocaleConfig.getInstance().getLanguage())
        val context = context
        if (context != null) {
            name.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (selected) R.color.cod_gray else R.color.silver_chalice
                )
            )
            val imageTab = view.findViewById<ImageView>(R.id.tab_image)!!
            // Loads no remote picture for a null URL, the literal text "null", an empty string, or
            // any URL containing default-image.png; for example ".../default-image.png" gets the
            // transparent placeholder.
            val request = if (imageUrl != null && !imageUrl.equals("null", ignoreCase = true) && imageUrl.isNotEmpty() &&
                !imageUrl.lowercase(Locale.getDefault()).contains("default-image.png")
            ) {
                val fullUrl = PriceFormatter.resolveUrl(imageUrl)
                Glide.with(context)
                    .load(fullUrl)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.category_icon_rounded_corner))
                    )
            } else {
                // Loading the transparent colour through the same transforms still replaces
                // whatever image the view showed before.
                Glide.with(context)
                    .load(R.color.transparent)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.category_icon_rounded_corner))
                    )
            }
            request.into(imageTab)
        }
        return Pair(view, cardView)
    }

    /**
     * Despite its name, this starts a menu load. It shows the blocker until hideLoading removes
     * it, marks the first load as done, refreshes the slider, asks the presenter to apply filters
     * and copies the presenter's current categories.
     */
    fun hideSearch() {
        if (!isRemoving && activity != null) {
            val currentActivity: Activity? = activity
            if (!(currentActivity != null && currentActivity.isFinishing)) {
                binding.blocker.visibility = View.VISIBLE
                isFirstLoad = false
                // After an order-type change without reloadMenu, the slider is skipped here
                // because onResume refreshes it itself once the store has changed.
                if (!orderTypeChanged || reloadMenu) {
                    sliderPresenter.refresh()
                }
                val deepLink = PaymentSettings.sDeepLink
                // Counts as a deep link only when the stored target is "categories" or "items";
                // the id comes from MainActivity and stays null under any other host.
                val fromDeepLink = deepLink.isNotEmpty() &&
                    (PaymentSettings.sDeepLink == "categories" || PaymentSettings.sDeepLink == "items")
                var deepLinkId: String? = null
                activity?.let {
                    (it as? MainActivity)?.let { mainActivity -> deepLinkId = mainActivity.deepLinkId }
                }
                // The fourth argument is true when either reloadMenu or orderTypeChanged is set.
                menuPresenter.applyFilters(deepLinkId, false, fromDeepLink, reloadMenu || orderTypeChanged, true)
                selectedCategories.clear()
                selectedCategories.addAll(menuPresenter.menuCategories)
            }
        }
    }

    override fun showBranchIcon(image: String?) {}

    /**
     * Animates the cart bar (totalContainer), sliding it up when show is true and down otherwise.
     * The animation starts only when it would change something: showing while hidden or hiding
     * while shown. With no cart, or in menu-only mode, the bar is simply hidden.
     */
    fun animateSlider(show: Boolean) {
        if (!AppSession.getInstance().getSettings().attributes.menuOnly && AppSession.getInstance().getCartCount() != 0) {
            context?.let {
                val animType = if (show) R.anim.slide_up else R.anim.slide_down
                val animation = AnimationUtils.loadAnimation(it, animType)
                animation.setAnimationListener(SliderAnimationListener(this, show))
                if (isViewReady) {
                    if ((show && !binding.totalContainer.isShown) || (!show && binding.totalContainer.isShown)) {
                        binding.totalContainer.startAnimation(animation)
                    }
                }
            }
            return
        }
        binding.totalContainer.visibility = View.GONE
    }

    override fun showItem(menuItem: MenuItem) {}

    /**
     * Restyles two tabs when the selection moves: the old one is rebuilt unselected and the new
     * one selected, and each new card is stored in tabViews at its index. Both steps check the
     * index against tabViews and tabCount; the strip indicator then moves to the new index.
     */
    fun selectTabAt(currentTabPosition: Int) {
        if (currentTabPosition != selectedMenuCategoryPosition) {
            if (selectedMenuCategoryPosition < tabViews.size) {
                if (selectedMenuCategoryPosition < binding.tabsLayout.tabCount) {
                    val tab = binding.tabsLayout.getTabAt(selectedMenuCategoryPosition)
                    if (tab != null) {
                        tab.customView = null
                    }
                    val position = selectedMenuCategoryPosition
                    val category = menuPresenter.getMenuCategoryAtPosition(position)
                    val tabView = getTabView(position, category, false)
                    tabViews.add(selectedMenuCategoryPosition, tabView.second)
                    if (tab != null) {
                        tab.customView = tabView.first
                    }
                }
            }
            if (currentTabPosition < tabViews.size) {
                if (currentTabPosition < binding.tabsLayout.tabCount) {
                    val tab = binding.tabsLayout.getTabAt(currentTabPosition)
                    if (tab != null) {
                        tab.customView = null
                    }
                    val category = menuPresenter.getMenuCategoryAtPosition(currentTabPosition)
                    val tabView = getTabView(currentTabPosition, category, true)
                    tabViews.add(currentTabPosition, tabView.second)
                    if (tab != null) {
                        tab.customView = tabView.first
                    }
                }
            }
            // Updated before the strip scrolls, so the posted runnable reads the new position.
            selectedMenuCategoryPosition = currentTabPosition
            activity?.runOnUiThread {
                // setScrollPosition moves the indicator without selecting a tab, so no tab
                // listener runs.
                binding.tabsLayout.setScrollPosition(selectedMenuCategoryPosition, 0f, true)
            }
        }
    }

    override fun showCategoryItem(menuCategory: MenuCategory, menuItem: MenuItem) {}

    /**
     * Sets left and right margins to pixel_ten, the top margin to 0 and the bottom margin to the
     * given value. Views whose params are not MarginLayoutParams are left as they are.
     */
    fun setTabMargins(view: View?, bottomMargin: Int) {
        try {
            val context: Context? = activity
            if (context != null && view?.layoutParams is ViewGroup.MarginLayoutParams) {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    context.resources.getDimensionPixelSize(R.dimen.pixel_ten),
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.pixel_ten),
                    bottomMargin
                )
                view.invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Puts the screen in its loading state: slider, tabs and list are hidden and shimmers shown.
     * In text-only category mode it also shrinks the toolbar and the bottom margin of the search
     * box.
     */
    fun hideAllViews() {
        binding.emptySlider.visibility = View.GONE
        binding.newMenuBannerShimmer.visibility = View.GONE
        binding.sliderViewPager.visibility = View.GONE
        binding.dotsIndicator.visibility = View.GONE
        binding.tabsLayout.visibility = View.GONE
        binding.menuRecyclerView.visibility = View.GONE
        if (!AppSession.getInstance().getStore()?.attributes?.settings?.categoryDisplay.orEmpty().equals(
                PaymentSettings.imageTextKey,
                true
            )
        ) {
            try {
                val context: Context? = activity
                if (context != null) {
                    binding.mainToolbar.layoutParams.height =
                        context.resources.getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider_text)
                    setTabMargins(
                        binding.searchBox,
                        context.resources.getDimensionPixelSize(R.dimen.search_box_bottom_padding_start_text)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.emptySlider.setBackgroundResource(R.color.page_background_color)
            binding.newMenuTabsShimmerText.visibility = View.VISIBLE
            binding.newMenuTabsShimmer.visibility = View.GONE
        } else {
            binding.newMenuTabsShimmerText.visibility = View.GONE
            binding.newMenuTabsShimmer.visibility = View.VISIBLE
        }
        binding.newMenuItemShimmer.visibility = View.VISIBLE
    }

    /**
     * Hides the quantity and the bar for an empty cart. Otherwise it shows the quantity, but in
     * menu-only mode or with the "option-4" home design it returns early and leaves totalContainer
     * as it was.
     */
    fun setCartVisibility() {
        if (AppSession.getInstance().getCartCount() == 0) {
            binding.cartQuantity.visibility = View.GONE
            binding.totalContainer.visibility = View.GONE
        } else {
            binding.cartQuantity.text = PriceFormatter.localizeNumber(AppSession.getInstance().getCartCount().toString())
            binding.cartQuantity.visibility = View.VISIBLE
            if (AppSession.getInstance().getSettings().attributes.menuOnly ||
                AppSession.getInstance().getSettings().attributes.homeScreenDesign.equals("option-4", true)
            ) {
                return
            }
            binding.totalContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Selection by id goes through the presenter's showTitle.
     */
    override fun selectCategory(menuCategoryId: String) {
        menuPresenter.showTitle(menuCategoryId)
    }

    override fun showItemPrice(item: MenuItem?, category: MenuCategory?, amount: Double, quantity: Int) {
        // The item!! assertion throws NullPointerException when the caller passes a null item.
        CartAnalytics.logAddToCart(context, item!!, category, amount, quantity)
    }

    /**
     * Empties selectedCategoryId so that later tab rebuilds keep the user's choice. An index
     * beyond the tab count is recorded in lastCategoryPosition but does not scroll.
     */
    override fun showCategory(newPosition: Int, category: MenuCategory?) {
        selectedCategoryId = ""
        lastCategoryPosition = newPosition
        if (newPosition < binding.tabsLayout.tabCount) {
            activity?.runOnUiThread { binding.menuRecyclerView.scrollToPosition(newPosition) }
            selectTabAt(newPosition)
        }
    }

    override fun saveRecentItem(menuItem: MenuItem) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        val context = requireContext()
        if (context != null) {
            val storage = LocalStorage.getInstance()
            // The write runs on the executor LocalStorage provides, not on the calling thread.
            storage.executor().execute { storage.addRecentItem(context, menuItem) }
        }
    }

    override fun showComponentItems(position: Int, componentModifierItems: List<ComponentModifierItem>, buildPosition: Int) {}

    /**
     * Non-category entries are dropped. The cast throws ClassCastException if the host is not a
     * BaseActivity; that exception is caught below.
     */
    override fun showModifiers(firstLoad: Boolean, modifiers: List<*>?) {
        val menuCategories = modifiers.orEmpty().filterIsInstance<MenuCategory>()
        val activity = activity as BaseActivity?
        if (activity != null) {
            try {
                activity.runOnUiThread {
                    activity.dismissDialogs()
                    categoryAdapter.setCategories(menuCategories)
                    // Read before the tabs are rebuilt: adding a selected tab fires onTabSelected,
                    // which calls showCategory and empties selectedCategoryId.
                    val categoryId = selectedCategoryId
                    binding.tabsLayout.removeAllTabs()
                    tabViews.clear()
                    menuCategories.forEachIndexed { i, category ->
                        val tabView = getTabView(i, category, i == selectedMenuCategoryPosition)
                        tabViews.add(tabView.second)
                        // Only the tab at selectedMenuCategoryPosition is added as selected, so
                        // after a reload reset it is the first tab.
                        binding.tabsLayout.addTab(binding.tabsLayout.newTab().setCustomView(tabView.first), i == selectedMenuCategoryPosition)
                    }
                    if (categoryId.isNotEmpty()) selectCategory(categoryId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each non-empty result builds a fresh adapter. An empty result hides the list and shows the
     * empty message, and the shimmer is hidden in both cases.
     */
    override fun showSearchResults(searchedMenuItems: ArrayList<MenuItem>) {
        binding.newMenuItemSearchShimmer.visibility = View.GONE
        if (searchedMenuItems.isEmpty()) {
            binding.menuItemsSearchList.visibility = View.GONE
            binding.searchEmptyLayout.visibility = View.VISIBLE
        } else {
            binding.menuItemsSearchList.visibility = View.VISIBLE
            binding.searchEmptyLayout.visibility = View.GONE
            val adapter = SearchMenuAdapter(activity, menuPresenter)
            searchAdapter = adapter
            binding.menuItemsSearchList.adapter = adapter
            searchAdapter?.setItems(searchedMenuItems)
        }
    }

    override fun showLoading() {}

    override fun showEmptyState() {}

    override fun showMessage(isError: Boolean, message: String) {}

    /**
     * Removes the blocker that hideSearch shows when a load starts.
     */
    override fun hideLoading() {
        binding.blocker.visibility = View.GONE
    }

    override fun showTotal(total: Double) {
        binding.totalPrice.text = PriceFormatter.formatPrice(total)
    }

    /**
     * Opens the URI with ACTION_VIEW. If no app handles it, the ActivityNotFoundException is
     * caught and printed.
     */
    override fun showPromotion(uri: Uri) {
        try {
            val activity = activity as BaseActivity?
            if (activity != null) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    AnimationResources.enterAnimation(),
                    AnimationResources.exitAnimation()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calls showFavoriteItem before loading the picture, and the picture is loaded only when
     * imageLoader was set from a MainActivity host.
     */
    override fun showItemImage(menuItem: MenuItem, view: ImageView) {
        showFavoriteItem(menuItem)
        imageLoader?.load(view, menuItem.attributes.image)
    }

    override fun showCategoryHeader(menuCategory: MenuCategory) {}

    override fun showItemUnavailable(menuItem: MenuItem) {}

    override fun showCampaigns(latestOffers: List<Campaign>) {}

    override fun showRecentItems(menuItems: ArrayList<MenuItem>) {}

    /**
     * Dismisses the host's dialogs before showing the toast, on the UI thread.
     */
    override fun showErrorMessage(error: String) {
        try {
            val activity = activity as BaseActivity?
            if (activity != null) {
                activity.runOnUiThread {
                    activity.dismissDialogs()
                    Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showPopularItems(menuCategories: ArrayList<MenuItem>) {}

    override fun showOrderType(message: String) {
        try {
            val activity = activity as BaseActivity?
            if (activity != null) {
                activity.runOnUiThread { Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showCartCount(count: Int) {}

    /**
     * Logs "add_to_cart_event" with the stored pending extras, and only when such extras are
     * present.
     */
    override fun showRetry() {
        if (PaymentSettings.pendingExtras != null) {
            try {
                val fragmentActivity = activity
                if (fragmentActivity != null) {
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(fragmentActivity)
                    firebaseAnalytics.logEvent("add_to_cart_event", PaymentSettings.pendingExtras)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun showBanners(banners: ArrayList<Slide>) {}

    /**
     * Asks the presenter for the cart total on the UI thread; the result comes back through
     * showTotal.
     */
    override fun updateCartCount() {
        activity?.runOnUiThread { menuPresenter.loadCartTotal() }
    }

    /**
     * Returns the translation for the key, or null when the fragment is detached.
     */
    override fun formatPrice(key: String): String? {
        val activity = activity
        if (activity != null) {
            return TranslationUtils.translate(activity, key)
        }
        return null
    }

    override fun showCampaign(digitalCoupon: Campaign) {}

    override fun showTitleAndSubtitle(key: String, value: String) {
        TranslationUtils.put(requireContext(), key, value)
    }

    /**
     * Installs a new slider adapter and shows the pager. Page dots appear only for more than one
     * slide, and an empty list shows the empty slider view instead.
     */
    override fun showSlides(slides: ArrayList<Slide>) {
        try {
            binding.newMenuBannerShimmer.visibility = View.GONE
            binding.emptySlider.setBackgroundResource(R.color.page_background_white)
            val activity = activity
            if (activity != null) {
                val adapter = SliderPagerAdapter(activity, sliderPresenter, slides)
                binding.sliderViewPager.adapter = adapter
            }
            if (slides.size > 0) {
                binding.emptySlider.visibility = View.GONE
                binding.sliderViewPager.visibility = View.VISIBLE
                if (slides.size > 1) {
                    binding.dotsIndicator.setViewPager2(binding.sliderViewPager)
                    binding.dotsIndicator.visibility = View.VISIBLE
                } else {
                    binding.dotsIndicator.visibility = View.GONE
                }

                // Reset the handler for every load of slides, in order to replace the current handler
                sliderHandler?.removeCallbacksAndMessages(null)
                val handler = Handler(Looper.getMainLooper())
                sliderHandler = handler

                // Every 8000 ms the pager advances one page and wraps to the first page without
                // animation. With 3 slides the pages go 0, 1, 2, 0.
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        val index = binding.sliderViewPager.currentItem + 1
                        if (index >= slides.size) {
                            binding.sliderViewPager.setCurrentItem(0, false)
                        } else {
                            binding.sliderViewPager.currentItem = index
                        }
                        // The runnable posts itself again through the field, so removing the
                        // field's callbacks ends the loop.
                        sliderHandler?.postDelayed(this, 8000)
                    }
                }, 8000)
            } else {
                binding.emptySlider.visibility = View.VISIBLE
                binding.sliderViewPager.visibility = View.VISIBLE
                binding.dotsIndicator.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun logEvent(
        event: String?,
        items: HashMap<String, String>?,
        itemPrice: String?,
        totalPrice: Double
    ) {
        //no-ops
    }

    override fun showComponents(position: Int, componentModifierItems: List<ComponentModifierItem>, buildPosition: Int, teamPosition: Int) {}

    override fun onPause() {
        super.onPause()
        isFragmentResumed = false
    }

    /**
     * These keys must match the ones read in onCreateView and onViewStateRestored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("lastCategoryPosition", lastCategoryPosition)
        outState.putInt("tabLastPosition", lastTabPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        isFragmentResumed = false
    }

    override fun onDestroyView() {
        // The slider loop ends with the view; the next view's slides start it again.
        sliderHandler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            lastCategoryPosition = savedInstanceState.getInt("lastCategoryPosition")
            lastTabPosition = savedInstanceState.getInt("tabLastPosition")
        }
    }

    override fun showAddress(address: String) {}

    /**
     * Opens the same item screen as openMenuItem but leaves returnedFromItem unset, so the next
     * onResume runs a full update.
     */
    override fun showDialog(categoryId: String, menuItemId: String) {
        val activity = activity
        if (activity != null) {
            activity.runOnUiThread {
                val intent = Intent(activity, NavigationActivity::class.java)
                intent.putExtra("navigation", R.id.nav_menu_item)
                intent.putExtra("menu_category_id", categoryId)
                intent.putExtra("menu_item_id", menuItemId)
                intent.putExtra("cart_menu_item_position", -1)
                activity.startActivity(intent)
            }
        }
    }

    override fun showBadge(show: Boolean, count: Int) {}

    override fun scrollToTop(menuItemId: String) {
        // Delegates to the presenter's selectItem.
        menuPresenter.selectItem(menuItemId)
    }

    override fun showLoadingDialog() {
        binding.cardOrderType.isEnabled = false
        // Calls onResume directly, so the order-type prompt and the refresh logic run again
        // without a lifecycle change.
        onResume()
    }

    override fun setCartExpiry() {
        activity?.let {
            (it as? BaseActivity)?.let { baseActivity -> baseActivity.setCartExpiry() }
        }
    }

    /**
     * Later calls go to the new presenter; the slider presenter is not affected.
     */
    override fun setPresenter(presenter: MenuView) {
        menuPresenter = presenter
    }

    override fun setupFonts() {}

    /**
     * On the UI thread this vibrates (500 ms from API 26, 100 ms before), dismisses dialogs, shows
     * the added-to-cart toast, refreshes the badge of whichever host type is present, and applies
     * the same cart-bar rules as update.
     */
    override fun showFavoriteItem(menuItem: MenuItem) {
        try {
            val baseActivity = activity as BaseActivity?
            if (baseActivity != null) {
                baseActivity.runOnUiThread {
                    val vibrator = baseActivity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        vibrator.vibrate(100)
                    }
                    baseActivity.dismissDialogs()
                    Toast.makeText(
                        baseActivity,
                        AppSession.getInstance().getTranslation("item_added_to_cart"),
                        Toast.LENGTH_SHORT
                    ).show()
                    activity?.let {
                        ActivityActions.runIfPresent(it as? MainActivity) { mainActivity ->
                            mainActivity.refreshCartBadge()
                        }
                    }
                    activity?.let {
                        ActivityActions.runIfPresent(it as? NavigationActivity) { navigationActivity ->
                            navigationActivity.refreshCartBadge()
                        }
                    }
                    if (!AppSession.getInstance().getSettings().attributes.menuOnly && AppSession.getInstance().getCartCount() != 0) {
                        if (binding.cartIcon.visibility == View.VISIBLE) {
                            binding.cartQuantity.text =
                                PriceFormatter.localizeNumber(AppSession.getInstance().getCartCount().toString())
                            binding.cartQuantity.visibility = View.VISIBLE
                            binding.totalContainer.visibility = View.VISIBLE
                        }
                    } else {
                        binding.cartQuantity.visibility = View.GONE
                        binding.totalContainer.visibility = View.GONE
                    }
                    updateCartCount()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Animates the width of cardSearchContainer from its current width to finalWidth over 600 ms
     * with deceleration. When isInitial is true, fadeView(false) runs at the end.
     */
    fun animateCartWidth(finalWidth: Int, isInitial: Boolean) {
        val valueAnim = ValueAnimator.ofInt(binding.cardSearchContainer.width, finalWidth)
        valueAnim.duration = 600
        valueAnim.interpolator = DecelerateInterpolator()
        valueAnim.addUpdateListener { animation ->
            val width = animation.animatedValue as Int
            binding.cardSearchContainer.layoutParams.width = width
            binding.cardSearchContainer.requestLayout()
        }
        valueAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (isInitial) fadeView(false)
            }
        })
        valueAnim.start()
    }

    fun fadeView(show: Boolean) {
        // show true fades from opaque to transparent and false fades in; fillAfter keeps the final
        // alpha once the animation ends.
        val fadeAnimation: Animation = if (show) AlphaAnimation(1f, 0f) else AlphaAnimation(0f, 1f)
        fadeAnimation.duration = 600
        fadeAnimation.fillAfter = true
        binding.cardOrderTypeContainer.startAnimation(fadeAnimation)
    }

    override fun showFavorites(showInCategory: Boolean, favorites: ArrayList<Favorite>) {}

    fun scheduleDelayedTask() {
        // Asks for the cart total 100 ms later on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({ updateCartCount() }, 100)
    }

    override fun showStore(store: Store) {}

    /**
     * Creates an AppBarLayout.Behavior when none is set, then installs a drag callback that
     * returns the value captured on this call.
     */
    fun setAppBarDraggable(draggable: Boolean) {
        appBarDragEnabled = draggable

        val params = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        if (params.behavior == null) params.behavior = AppBarLayout.Behavior()
        val behavior = params.behavior as AppBarLayout.Behavior?

        behavior!!.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = draggable
        })
    }

    /** Shows or hides the menu under the search results. */
    fun showMenu(show: Boolean) {
        // isMenuShown records the same choice that the visibility of menuContent shows.
        isMenuShown = show
        binding.menuContent.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setSearchFocus(focus: Boolean) {
        if (focus) binding.searchInput.requestFocus() else binding.searchInput.clearFocus()
    }

    fun setSearchBarWidth(width: Int, animate: Boolean) {
        binding.searchInput.layoutParams.width = width
        binding.searchInput.requestLayout()
    }

    /** In search mode the app bar stays put. */
    fun setSearchMode(on: Boolean) {
        // Search mode on locks dragging; off unlocks it.
        setAppBarDraggable(!on)
    }
}
