package com.ixravel.menu.views

import adapters.IngredientsAdapter
import adapters.ModifierGroupAdapter
import adapters.ModifierSelectionAdapter
import analytics.AnalyticsManager
import android.animation.AnimatorInflater
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import callbacks.RefreshListener
import listeners.CloseClickListener
import com.addisonelliott.segmentedbutton.SegmentedButton
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.charrmuhammar.androidapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.nex3z.flowlayout.FlowLayout
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.menu.adapters.ComboComponentsAdapter
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.MenuItemCombo
import com.ixravel.solosdk.api.models.objects.MenuItemComponents
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.Store
import com.ixravel.solosdk.api.models.objects.Translated
import com.ixravel.solosdk.api.models.objects.VisibilityConfig
import app.menu.MenuPresenter
import app.menu.MenuView
import app.menu.MenuViewListener
import databinding.ComboTabsBinding
import databinding.FragmentMenuItemBinding
import actions.ActivityActions
import helpers.DateFormatter
import translation.TranslationUtils
import androidx.viewbinding.ViewBindings
import listeners.EditorActionHandler
import core.AppSession
import core.CustomerProvider
import core.LocaleConfig
import core.PriceFormatter
import app.menu.AddToCartAnalytics
import app.menu.MenuItemFragmentArgs
import app.menu.ModifierSelectionListener
import base.BaseFragment
import navigation.MainNavigation
import app.settings.PaymentSettings
import storage.StringResources
import tasks.AddToCartAnalyticsTask
import app.ui.dialogs.ClickHandler
import app.ui.dialogs.ViewHelpers
import java.util.Locale

/**
 * Shows one menu item and lets the user configure it: sizes, meal deal components, modifiers,
 * ingredients, notes, quantity and favourite state. It builds a MenuPresenter over itself in
 * onCreate, builds the binding by hand in onCreateView, and picks where the item comes from in
 * onViewCreated. The presenter then calls back through the MenuViewListener methods below. Several
 * callbacks post their work with runOnUiThread and do nothing when the host is not a BaseActivity.
 */
class MenuItemFragment : BaseFragment(),
    MenuViewListener {

    /**
     * Navigation arguments that choose the loading path in onViewCreated and whether cart-only
     * behaviour applies (hidden quantity buttons, "free" price, grey favourite icon).
     */
    val args: MenuItemFragmentArgs by navArgs()
    /**
     * Stays -1 unless the item was opened by its position in the category list held in AppSession.
     */
    private var selectionIndex: Int = -1
    lateinit var binding: FragmentMenuItemBinding
    /**
     * Keeps only the first non-null JSON passed to setMenuItemJson; selectSandwichOnly parses it
     * when originalMenuItem is null.
     */
    private var menuItemJson: String? = null
    @JvmField
    var selectedModifierId: String? = null
    private var isCartMode: Boolean = false

    @JvmField
    var isAddMode: Boolean = false
    private var itemAdapter: ComboComponentsAdapter? = null
    /**
     * Full item that selectSandwichOnly returns to when the sandwich-only view is switched off;
     * parsed from menuItemJson if still null.
     */
    var originalMenuItem: MenuItem? = null
    /**
     * Cached after the first successful lookup by selectedComboItemId, so later switches reuse the
     * same object and its isSandwichOnly flag.
     */
    private var sandwichOnlyItem: MenuItem? = null


    /**
     * Created in onCreate and replaceable through setPresenter; the adapters made in setupViews
     * keep the instance they were given.
     */
    lateinit var menuPresenter: MenuView

    /**
     * Item whose details are on screen; setupComboComponents and selectSandwichOnly dereference it
     * with !!, so showMenuItemDetails assigns it before building the combo.
     */
    private var currentMenuItem: MenuItem? = null
    /**
     * Stored by showMenuItemDetails; selectSandwichOnly and onSizeChanged use it with !!, so they
     * need details to have been shown first.
     */
    private var menuCategory: MenuCategory? = null

    private var sizeAdapter: ModifierSelectionAdapter? = null
    @JvmField
    var modifierAdapter: ModifierGroupAdapter? = null
    var ingredientsAdapter: IngredientsAdapter? = null
    /**
     * Item id of the first entry in the combo component whose name mentions "sandwich"; stays
     * empty when no such component has items.
     */
    private var selectedComboItemId: String = ""
    /**
     * Id of the first size whose labels were last written into the segmented buttons, so labels
     * are only rebuilt for a different item. onViewCreated resets it.
     */
    private var selectedSizeId: String = ""


    /**
     * Set only when the host activity is a MainActivity; otherwise it stays null.
     */
    private var mainActivity: MainNavigation? = null

    @JvmField
    var isSizeChanged: Boolean = false
    @JvmField
    var selectedSizeIndex: Int = 0
    private var isInitialized: Boolean = false

    /**
     * Last price passed to updatePrice, kept even when the label shows the "free" text.
     */
    private var currentPrice: Double = 0.0
    /**
     * Rebuilt from zero on every updatePrice call.
     */
    private var calorieTotal: Int = 0

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The presenter must exist before onViewCreated, which starts it and hands it the item.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            ActivityActions.runIfPresent(it as? MainActivity) { activity ->
                mainActivity = activity
            }
        }

        menuPresenter = MenuPresenter(this)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment machinery adds the returned root to the
        // container.
        val view = inflater.inflate(R.layout.fragment_menu_item, container, false)
        // Every required view is looked up in turn; the first one missing is reported
        var missingId = com.checkout.R.id.add
        // A labelled do/while(false) is used as a block that can be left early. Each failed lookup
        // breaks out to the throw after the loop, and missingId was set just before that lookup,
        // so the exception names the view that was not found.
        bind@ do {
            val add = ViewBindings.findChildViewById<View>(view, com.checkout.R.id.add) as MaterialButton? ?: break@bind
            missingId = R.id.allergens_container
            val allergensContainer =
                ViewBindings.findChildViewById<View>(view, R.id.allergens_container) as FlowLayout? ?: break@bind
            missingId = R.id.appbar
            val appbar = ViewBindings.findChildViewById<View>(view, R.id.appbar) as AppBarLayout? ?: break@bind
            missingId = R.id.calories
            val calories = ViewBindings.findChildViewById<View>(view, R.id.calories) as TextView? ?: break@bind
            missingId = R.id.combosList
            val combosList = ViewBindings.findChildViewById<View>(view, R.id.combosList) as RecyclerView? ?: break@bind
            missingId = R.id.components_shimmer
            val componentsShimmer =
                ViewBindings.findChildViewById<View>(view, R.id.components_shimmer) as ShimmerFrameLayout? ?: break@bind
            // Looked up only to require that it exists; the view itself is not kept.
            missingId = company.tap.gosellapi.R.id.container
            ViewBindings.findChildViewById<View>(view, company.tap.gosellapi.R.id.container) as ConstraintLayout?
                ?: break@bind
            missingId = R.id.content_main
            val contentMain = ViewBindings.findChildViewById<View>(view, R.id.content_main) as NestedScrollView? ?: break@bind
            missingId = R.id.coordinator_layout
            val coordinatorLayout =
                ViewBindings.findChildViewById<View>(view, R.id.coordinator_layout) as CoordinatorLayout? ?: break@bind
            missingId = R.id.description
            val description = ViewBindings.findChildViewById<View>(view, R.id.description) as TextView? ?: break@bind
            missingId = R.id.details_shimmer
            val detailsShimmer =
                ViewBindings.findChildViewById<View>(view, R.id.details_shimmer) as ShimmerFrameLayout? ?: break@bind
            missingId = R.id.discount_indicator
            val discountIndicator =
                ViewBindings.findChildViewById<View>(view, R.id.discount_indicator) as ImageView? ?: break@bind
            missingId = R.id.et_item_notes
            val etItemNotes = ViewBindings.findChildViewById<View>(view, R.id.et_item_notes) as EditText? ?: break@bind
            missingId = R.id.favorite_card
            val favoriteCard = ViewBindings.findChildViewById<View>(view, R.id.favorite_card) as FrameLayout? ?: break@bind
            missingId = R.id.favorite_container
            val favoriteContainer =
                ViewBindings.findChildViewById<View>(view, R.id.favorite_container) as RelativeLayout? ?: break@bind
            missingId = R.id.favorite_icon
            val favoriteIcon =
                ViewBindings.findChildViewById<View>(view, R.id.favorite_icon) as AppCompatImageView? ?: break@bind
            missingId = R.id.footer
            val footer = ViewBindings.findChildViewById<View>(view, R.id.footer) as ConstraintLayout? ?: break@bind
            missingId = com.checkout.R.id.image
            val image = ViewBindings.findChildViewById<View>(view, com.checkout.R.id.image) as ImageView? ?: break@bind
            missingId = R.id.image_shimmer
            val imageShimmer =
                ViewBindings.findChildViewById<View>(view, R.id.image_shimmer) as ShimmerFrameLayout? ?: break@bind
            missingId = R.id.ingredients_label
            val ingredientsLabel = ViewBindings.findChildViewById<View>(view, R.id.ingredients_label) as TextView? ?: break@bind
            missingId = R.id.ingredients_recycler_view
            val ingredientsRecyclerView =
                ViewBindings.findChildViewById<View>(view, R.id.ingredients_recycler_view) as RecyclerView? ?: break@bind
            missingId = R.id.main_toolbar
            ViewBindings.findChildViewById<View>(view, R.id.main_toolbar) as CollapsingToolbarLayout? ?: break@bind
            missingId = R.id.mealDealsContainer
            val mealDealsContainer =
                ViewBindings.findChildViewById<View>(view, R.id.mealDealsContainer) as ConstraintLayout? ?: break@bind
            missingId = R.id.meal_deals_tabs
            val mealDealsTabs = ViewBindings.findChildViewById<View>(view, R.id.meal_deals_tabs) ?: break@bind

            // Views of the included meal deal tabs layout
            var tabsMissingId = com.checkout.frames.R.id.bottom
            // Same pattern for the views inside the included meal deal tabs layout, with its own
            // missing id so the error names the included view. Lookups search under mealDealsTabs
            // rather than the root.
            tabs@ do {
                ViewBindings.findChildViewById<View>(mealDealsTabs, com.checkout.frames.R.id.bottom) ?: break@tabs
                tabsMissingId = R.id.buttonType
                val buttonType =
                    ViewBindings.findChildViewById<View>(mealDealsTabs, R.id.buttonType) as SegmentedButtonGroup?
                        ?: break@tabs
                tabsMissingId = com.checkout.frames.R.id.end
                ViewBindings.findChildViewById<View>(mealDealsTabs, com.checkout.frames.R.id.end) ?: break@tabs
                tabsMissingId = R.id.mealDealButton
                val mealDealButton =
                    ViewBindings.findChildViewById<View>(mealDealsTabs, R.id.mealDealButton) as SegmentedButton?
                        ?: break@tabs
                tabsMissingId = R.id.sandwichOnlyButton
                val sandwichOnlyButton =
                    ViewBindings.findChildViewById<View>(mealDealsTabs, R.id.sandwichOnlyButton) as SegmentedButton?
                        ?: break@tabs
                tabsMissingId = company.tap.gosellapi.R.id.start
                ViewBindings.findChildViewById<View>(mealDealsTabs, company.tap.gosellapi.R.id.start) ?: break@tabs
                tabsMissingId = R.id.tab_layout
                ViewBindings.findChildViewById<View>(mealDealsTabs, R.id.tab_layout) as ConstraintLayout? ?: break@tabs
                tabsMissingId = R.id.tabsSection
                ViewBindings.findChildViewById<View>(mealDealsTabs, R.id.tabsSection) as MaterialCardView? ?: break@tabs
                tabsMissingId = com.checkout.frames.R.id.top
                ViewBindings.findChildViewById<View>(mealDealsTabs, com.checkout.frames.R.id.top) ?: break@tabs
                // The cast needs the included layout's root to be a ConstraintLayout; any other
                // type throws ClassCastException rather than the missing-view error.
                val mealDealsTabsBinding = ComboTabsBinding(
                    mealDealsTabs as ConstraintLayout,
                    buttonType, mealDealButton, sandwichOnlyButton
                )

                // The rest of the outer lookups run inside the inner block; a failure here breaks
                // the outer label directly, skipping the inner throw and reaching the final one
                // with missingId set.
                missingId = R.id.minus
                val minus = ViewBindings.findChildViewById<View>(view, R.id.minus) as AppCompatImageButton? ?: break@bind
                missingId = R.id.modifier_groups_recycler_view
                val modifierGroupsRecyclerView =
                    ViewBindings.findChildViewById<View>(view, R.id.modifier_groups_recycler_view) as RecyclerView?
                        ?: break@bind
                missingId = R.id.name
                val name = ViewBindings.findChildViewById<View>(view, R.id.name) as TextView? ?: break@bind
                missingId = R.id.nested_content
                ViewBindings.findChildViewById<View>(view, R.id.nested_content) as LinearLayout? ?: break@bind
                missingId = R.id.notes_container
                val notesContainer =
                    ViewBindings.findChildViewById<View>(view, R.id.notes_container) as MaterialCardView? ?: break@bind
                missingId = R.id.notes_label
                val notesLabel = ViewBindings.findChildViewById<View>(view, R.id.notes_label) as TextView? ?: break@bind
                missingId = R.id.plus
                val plus = ViewBindings.findChildViewById<View>(view, R.id.plus) as AppCompatImageButton? ?: break@bind
                missingId = R.id.quantity
                val quantity = ViewBindings.findChildViewById<View>(view, R.id.quantity) as TextView? ?: break@bind
                missingId = R.id.size_first
                val sizeFirst = ViewBindings.findChildViewById<View>(view, R.id.size_first) as SegmentedButton? ?: break@bind
                missingId = R.id.size_second
                val sizeSecond =
                    ViewBindings.findChildViewById<View>(view, R.id.size_second) as SegmentedButton? ?: break@bind
                missingId = R.id.size_third
                val sizeThird = ViewBindings.findChildViewById<View>(view, R.id.size_third) as SegmentedButton? ?: break@bind
                missingId = R.id.sizes_card
                val sizesCard = ViewBindings.findChildViewById<View>(view, R.id.sizes_card) as MaterialCardView? ?: break@bind
                missingId = R.id.sizes_label
                val sizesLabel = ViewBindings.findChildViewById<View>(view, R.id.sizes_label) as TextView? ?: break@bind
                missingId = R.id.sizes_recycler_view
                val sizesRecyclerView =
                    ViewBindings.findChildViewById<View>(view, R.id.sizes_recycler_view) as RecyclerView? ?: break@bind
                missingId = R.id.sizes_segmented
                val sizesSegmented =
                    ViewBindings.findChildViewById<View>(view, R.id.sizes_segmented) as SegmentedButtonGroup? ?: break@bind
                missingId = R.id.soldout
                val soldout = ViewBindings.findChildViewById<View>(view, R.id.soldout) as TextView? ?: break@bind
                missingId = R.id.total
                val total = ViewBindings.findChildViewById<View>(view, R.id.total) as TextView? ?: break@bind
                missingId = R.id.yourWayList
                val yourWayList = ViewBindings.findChildViewById<View>(view, R.id.yourWayList) as RecyclerView? ?: break@bind

                // The layout root must be a RelativeLayout for the binding; the binding is only
                // assigned once every lookup succeeded.
                val root = view as RelativeLayout
                binding = FragmentMenuItemBinding(
                    root,
                    add, allergensContainer, appbar, calories, combosList,
                    componentsShimmer, contentMain, coordinatorLayout, description, detailsShimmer,
                    discountIndicator, etItemNotes, favoriteCard, favoriteContainer, favoriteIcon,
                    footer, image, imageShimmer, ingredientsLabel, ingredientsRecyclerView,
                    mealDealsContainer, mealDealsTabsBinding, minus, modifierGroupsRecyclerView, name,
                    notesContainer, notesLabel, plus, quantity,
                    sizeFirst, sizeSecond, sizeThird, sizesCard,
                    sizesLabel, sizesRecyclerView, sizesSegmented, soldout, total,
                    yourWayList
                )
                return root
            } while (false)
            // Reached only through break@tabs, so tabsMissingId names the missing view inside the
            // tabs layout.
            throw NullPointerException(
                "Missing required view with ID: " + mealDealsTabs.resources.getResourceName(tabsMissingId)
            )
        } while (false)
        // Reached only through break@bind from either level of the lookup chain.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    /**
     * Chooses one of four sources for the item: a web item id or a catalogue id, both fetched
     * through the presenter, an index into the cached category items, or the selected cart or
     * order line. Only the last two show the item at once and reach loadDetails.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentMain.setBackgroundResource(R.color.page_background_color)
        // The presenter is started before any item is set on it or fetched.
        menuPresenter.start()

        // Cleared so setupSizes rewrites the size labels for whatever item is shown next.
        selectedSizeId = ""

        activity?.let {
            ActivityActions.runIfPresent(it as? BaseActivity) {

            }
        }


        if (!args.isCartItem) {
            // A web id wins over the other catalogue arguments; the item is fetched and the method
            // returns before loadDetails.
            if (args.menuItemIdFromWeb.isNotEmpty()) {

                // API to get item options
                menuPresenter.setPreloaded(false)

                if (args.menuWasOpenedFromDeepLink.isNotEmpty())
                    menuPresenter.setDeepLink(
                        args.menuWasOpenedFromDeepLink
                    )

                menuPresenter.fetchMenuItem(false, args.menuItemIdFromWeb)
                return

            } else if (args.menuItemIndexInCategory != -1) {

                // The index is only used if the cached list exists and is long enough; with 5
                // cached items, index 5 returns without showing anything.
                selectionIndex = args.menuItemIndexInCategory

                val tempMenu = AppSession.getInstance().getCategoryMenuItems() ?: return

                if (selectionIndex >= tempMenu.size) {
                    return
                }

                val menuItem = tempMenu[selectionIndex]

                // The item comes from memory, so the presenter is told it is preloaded and both
                // its original and working copies are set before display.
                menuPresenter.setPreloaded(true)

                menuPresenter.setOriginalMenuItem(menuItem)
                menuPresenter.setMenuItem(menuItem)

                showMenuItem(menuPresenter.menuItem)
                showMenuItemDetails(menuPresenter.menuCategory, menuPresenter.menuItem)
            } else {
                // opened from a menu row or a favourite: the item of the menu by its ids
                menuPresenter.setMenuCategoryId(args.menuCategoryId)
                menuPresenter.fetchMenuItem(false, args.menuItemId)
                return
            }
        } else {
            // get item from cart
            val menuItem = if (!args.isOrderItem) {
                // The selected cart line is preferred over the general cart item; either supplies
                // its menuItem.
                if (AppSession.getInstance().getSelectedCartItem() != null) {
                    AppSession.getInstance().getSelectedCartItem().menuItem
                } else if (AppSession.getInstance().getCartItem() != null) {
                    AppSession.getInstance().getCartItem().menuItem

                } else
                    null
            } else {
                // An order line is used only when both the order item and its menu item are
                // present, trying the selected order before the general one.
                if (AppSession.getInstance().getSelectedOrderItem() != null
                    && AppSession.getInstance().getSelectedOrderMenuItem() != null
                )
                    AppSession.getInstance().getSelectedOrderMenuItem()
                else if (AppSession.getInstance().getOrderItem() != null
                    && AppSession.getInstance().getOrderMenuItem() != null
                )
                    AppSession.getInstance().getOrderMenuItem()
                else
                    null

            } ?: return
            // Order lines are marked preloaded and cart lines are not.
            menuPresenter.setPreloaded(args.isOrderItem)
            menuPresenter.setOriginalMenuItem(menuItem)
            menuPresenter.setMenuItem(menuItem)

            showMenuItem(menuPresenter.menuItem)
            // a cart or order line carries no category; the screen only keeps the one it is given
            showMenuItemDetails(menuPresenter.menuCategory ?: MenuCategory(), menuPresenter.menuItem)
        }

        // Reached only by the category-index path and the cart/order path; both fetch paths
        // returned earlier.
        menuPresenter.loadDetails()

    }


    /**
     * Default strings are passed so labels still read sensibly when a translation key is missing.
     */
    override fun setupTranslations() {

        binding.mealDealsTabs.mealDealButton.text = AppSession.getInstance().getTranslation("meal_deal", "Meal Deal")
        TranslationUtils.setTranslatedText("pick_meal_size_caps", "PICK MEAL SIZE", binding.sizesLabel)

        ViewHelpers.setTranslation("ingredients", binding.ingredientsLabel)

    }


    /**
     * Sets up the list managers and adapters, then the notes, quantity and action views. When
     * there is no activity the adapters stay null: the ?. calls elsewhere then do nothing, but
     * setModifierGroupExpanded uses modifierAdapter with !!.
     */
    override fun setupViews() {
        try {

            activity?.let { activity ->
                binding.appbar.stateListAnimator =
                    AnimatorInflater.loadStateListAnimator(activity, R.animator.appbar_elevation)



                // Size recyclerView options

                binding.sizesRecyclerView.layoutManager = LinearLayoutManager(activity)
                binding.modifierGroupsRecyclerView.layoutManager = LinearLayoutManager(activity)
                (binding.modifierGroupsRecyclerView.itemAnimator as SimpleItemAnimator?)!!.run {
                    this.supportsChangeAnimations = false
                }
                binding.ingredientsRecyclerView.layoutManager = LinearLayoutManager(activity)
                // The modifier and ingredients adapters share the same presenter as the fragment.
                modifierAdapter = ModifierGroupAdapter(activity, menuPresenter)
                binding.modifierGroupsRecyclerView.adapter = modifierAdapter
                ingredientsAdapter = IngredientsAdapter(activity, menuPresenter)
                binding.ingredientsRecyclerView.adapter = ingredientsAdapter
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }



        // show the notes option only when it is enabled in the app config
        if (AppSession.getInstance().getAppConfig().isCartItemsNotesEnabled) {
            binding.notesLabel.run {
                visibility = View.VISIBLE
            }
            binding.notesContainer.run {
                visibility = View.VISIBLE
            }

            TranslationUtils.setTranslatedText("notes_caps", "NOTES", binding.notesLabel)

            binding.etItemNotes.run {
                hint = AppSession.getInstance().getTranslation("type_your_notes_here")

                // Editor actions on the notes field are delegated to a handler built from this
                // fragment.
                this.setOnEditorActionListener(EditorActionHandler(this@MenuItemFragment, 1))

            }
        } else {
            binding.notesLabel.visibility = View.GONE
            binding.notesContainer.visibility = View.GONE

        }


        // the quantity of a cart item can't be changed here
        if (args.isCartItem) {
            // INVISIBLE rather than GONE keeps the space the buttons take, so the quantity stays
            // in place.
            binding.minus.visibility = View.INVISIBLE
            binding.plus.visibility = View.INVISIBLE
        } else {
            binding.minus.visibility = View.VISIBLE
            binding.plus.visibility = View.VISIBLE

        }


        // Minus and plus clicks go to separate handler objects built from this fragment.
        binding.minus.setOnClickListener(CloseClickListener(this, 10))
        binding.plus.setOnClickListener(ClickHandler(this, 13))
        // Saving goes through the presenter; onMenuItemSaved then refreshes the cart count and
        // leaves the screen.
        binding.add.setOnClickListener { menuPresenter.saveMenuItem() }
        // Marks the shown item as the presenter's selection and runs updateSelection(false), then
        // recolours the icon right away from the session's favourite ids.
        binding.favoriteContainer.setOnClickListener {
            menuPresenter.setSelectedItem(menuPresenter.menuItem)
            menuPresenter.updateSelection(false)
            updateFavoriteIcon(menuPresenter.menuItem)
        }

    }

    override fun onCartUpdated() {
        var msg =
            AppSession.getInstance().getTranslation("item_added_to_cart")
        // A cart item that is not an order item is reported as updated. Every other case is
        // reported as added to the cart.
        if (args.isCartItem && !args.isOrderItem) {
            msg =
                AppSession.getInstance().getTranslation("item_updated")
        }
        (activity as? BaseActivity)?.let { it.showTitleMessage(msg) }
    }

    /**
     * Works out calories, then the price label. Calories come from the selected size (only when
     * there are three sizes or fewer), else from the item's calorieCount. Selected modifiers add
     * quantity × count, or just count when their quantity is 0. Example: a 300 cal size, one
     * modifier with quantity 2 at 50 and one with quantity 0 at 20 gives 300 + 100 + 20 = 420,
     * shown as "(420 cal)" with the default template.
     */
    override fun updatePrice(updatedPrice: Double) {
        val menuItem: MenuItem = menuPresenter.menuItem

        calorieTotal = 0
        // With more than three sizes, size calories are not read and the item values are used
        // instead.
        if (menuItem.sizes.modifierItems.size <= 3) {
            val selectedSize: ModifierItem? =
                menuItem.sizes.modifierItems
                    .find { it.attributes.isSelected }
            if (selectedSize != null) {
                calorieTotal = selectedSize.attributes.calorieCount
            }

        }
        if (calorieTotal == 0) {
            val itemCal = menuItem.calories
            // A nonzero calorieCount is preferred; otherwise a usable calories string is written
            // straight into the label and calorieTotal stays 0.
            if (menuItem.calorieCount != 0) {
                calorieTotal = menuItem.calorieCount
            } else if (itemCal != null && itemCal.isNotEmpty()
                && itemCal.trim() != "null" && itemCal.trim() != "0"
            ) {
                binding.calories.text =
                    "(" + AppSession.getInstance().getTranslation(
                        "calories_label",
                        "(x) cal"
                    ).replace("(x)", itemCal) + ")"
            }
        }

        var calorieBoost = 0
        menuItem.modifierGroups.forEach {
            it.modifierItems.forEach { mi ->

                val modCalorieCount = if (mi.attributes.isSelected && mi.attributes.calorieCount > 0) {
                    if (mi.attributes.quantity > 0)
                        mi.attributes.quantity * mi.attributes.calorieCount
                    else
                        mi.attributes.calorieCount
                } else
                    0
                // Modifiers that are unselected or have no positive count contribute 0.
                if (modCalorieCount > 0) {
                    calorieBoost += modCalorieCount
                }
            }
        }

        if (calorieBoost > 0) {
            calorieTotal += calorieBoost
        }

        // The label written from the calories string is replaced here whenever modifier calories
        // bring the total above zero. When the total stays 0 and no string was written, the label
        // keeps its previous text.
        if (calorieTotal > 0) {
            binding.calories.text =
                "(" + AppSession.getInstance().getTranslation(
                    "calories_label",
                    "(x) cal"
                ).replace("(x)", calorieTotal.toString()) + ")"
        }

        binding.total.run {
            // Only cart items show the "free" text for a price at or below zero; other zero prices
            // go through the formatter.
            if (updatedPrice <= 0.0 && args.isCartItem) {
                text = AppSession.getInstance().getTranslation("free")
            } else {
                text = PriceFormatter.formatPrice(updatedPrice)
            }
        }

        currentPrice = updatedPrice
    }

    override fun updateFavoriteIcon(menuItem: MenuItem) {
        // One colour marks a favourite: the item is not opened from the cart, the customer is
        // logged in and the session's favourite ids contain the item id. Every other case uses the
        // other colour.
        binding.favoriteIcon.setColorFilter(
            Color.parseColor(
                if (!args.isCartItem && CustomerProvider.getInstance().isLoggedIn() && AppSession.getInstance()
                        .getFavoriteItemIds().contains(menuItem.id)
                ) "#F22424" else "#DEDEDE"
            )
        )
    }

    /**
     * Updates the cart badge on whichever host type is present, then closes the screen with a back
     * press on the UI thread. Exceptions are printed and do not propagate.
     */
    override fun onMenuItemSaved(menuItem: MenuItem) {
        try {
            (activity as? MainActivity)?.let { it.updateCartCount() }
            (activity as? NavigationActivity)?.let { it.updateCartCount() }
            (activity as? BaseActivity)?.let { activity ->
                activity.runOnUiThread { activity.onBackPressed() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sizes are hidden when there is at most one. Two or three sizes use the segmented control and
     * more than three use the recycler list. Either way the last selected size is recorded in
     * selectedModifierId and on the presenter.
     */
    fun setupSizes(menuItem: MenuItem) {
        val visibilityConfig: VisibilityConfig? = menuItem.sizes.attributes.visibilityConfig
        // sizes marked hidden are still shown for drinks
        val showSizes = !(visibilityConfig != null && visibilityConfig.initialValue != null
                && visibilityConfig.initialValue.equals("hidden", true)
                && !menuItem.sizes.attributes.type.equals("drinks", true))
        if (showSizes) {
            if (menuItem.sizes.modifierItems.size > 1) {
                // Two or three sizes go to the segmented buttons; more go to the recycler list
                // below.
                if (menuItem.sizes.modifierItems.size <= 3) {
                    // This branch always has at least two sizes, so the second button is always
                    // shown and only the third depends on the count.
                    binding.sizeSecond.visibility =
                        if (menuItem.sizes.modifierItems.size >= 2) View.VISIBLE else View.GONE
                    binding.sizeThird.visibility =
                        if (menuItem.sizes.modifierItems.size == 3) View.VISIBLE else View.GONE
                    // The labels are kept only when the first size id matches the recorded one,
                    // that is, the same item's sizes are shown again.
                    if (selectedSizeId != menuItem.sizes.modifierItems[0].id) {
                        selectedSizeId = ""
                    }
                    // size labels are filled in reverse order for right-to-left languages
                    if (selectedSizeId.isEmpty()) {
                        when (menuItem.sizes.modifierItems.size) {
                            2 -> {
                                // With sizes S, M, L: left to right gives first=S, second=M,
                                // third=L; right to left gives first=L, second=M, third=S. Two
                                // sizes mirror the same way.
                                binding.sizeSecond.text = menuItem.sizes.modifierItems[
                                    if (!LocaleConfig.getInstance().isRtl()) 1 else 0
                                ].attributes.translatedName.getValue(LocaleConfig.getInstance().getLanguage())
                                binding.sizeFirst.text = menuItem.sizes.modifierItems[
                                    if (LocaleConfig.getInstance().isRtl()) 1 else 0
                                ].attributes.translatedName.getValue(LocaleConfig.getInstance().getLanguage())
                                // The first size's id is recorded whether or not the layout is
                                // right to left, matching the check above.
                                selectedSizeId = menuItem.sizes.modifierItems[0].id
                            }
                            3 -> {
                                binding.sizeThird.text = menuItem.sizes.modifierItems[
                                    if (LocaleConfig.getInstance().isRtl()) 0 else 2
                                ].attributes.translatedName.getValue(LocaleConfig.getInstance().getLanguage())
                                binding.sizeSecond.text = menuItem.sizes.modifierItems[1]
                                    .attributes.translatedName.getValue(LocaleConfig.getInstance().getLanguage())
                                binding.sizeFirst.text = menuItem.sizes.modifierItems[
                                    if (!LocaleConfig.getInstance().isRtl()) 0 else 2
                                ].attributes.translatedName.getValue(LocaleConfig.getInstance().getLanguage())
                                selectedSizeId = menuItem.sizes.modifierItems[0].id
                            }
                        }
                    }
                    // The selected size's index is mirrored in right-to-left layouts: with three
                    // sizes, index 0 becomes position 2. With no selected size the position is
                    // left unchanged.
                    var index = 0
                    for (item in menuItem.sizes.modifierItems) {
                        if (item.attributes.isSelected) {
                            if (LocaleConfig.getInstance().isRtl()) {
                                binding.sizesSegmented.setPosition(
                                    menuItem.sizes.modifierItems.size - 1 - index, false
                                )
                            } else {
                                binding.sizesSegmented.setPosition(
                                    menuItem.sizes.modifierItems.indexOf(item), false
                                )
                            }
                            break
                        }
                        index++
                    }
                    // Position changes are handled by a listener that gets this fragment and the
                    // item being shown.
                    binding.sizesSegmented.setOnPositionChangedListener(ModifierSelectionListener(this, menuItem))
                    isAddMode = true
                    binding.sizesCard.visibility = View.VISIBLE
                } else {
                    try {
                        activity?.let { activity ->
                            val adapter = ModifierSelectionAdapter(activity, menuPresenter)
                            sizeAdapter = adapter
                            // The adapter's listener is built from this fragment.
                            adapter.listener = RefreshListener(this, 19)
                            binding.sizesRecyclerView.adapter = adapter
                            // Nested scrolling is turned off so the list scrolls with the
                            // surrounding NestedScrollView.
                            ViewCompat.setNestedScrollingEnabled(binding.sizesRecyclerView, false)
                            binding.sizesCard.visibility = View.GONE
                            binding.sizesLabel.visibility = View.VISIBLE
                            binding.sizesRecyclerView.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // With one size or none, the card is hidden, but the loop below still records a
                // selected size.
                binding.sizesCard.visibility = View.GONE
            }
            // If several sizes are flagged selected, the last one wins.
            for (item in menuItem.sizes.modifierItems) {
                if (item.attributes.isSelected) {
                    selectedModifierId = item.id
                    menuPresenter.setSelectedSizeId(item.id)
                }
            }
        } else {
            binding.sizesCard.visibility = View.GONE
        }
    }

    /**
     * Decides which component list is visible for currentMenuItem. Only a combo with at least one
     * combo entry reaches the adapter setup and returns; a plain item or a combo without entries
     * ends with both lists hidden. Needs currentMenuItem set and, for the index choice, the size
     * views already configured by setupSizes.
     */
    fun setupComboComponents() {
        val view: View
        if (!currentMenuItem!!.isCombo) {
            binding.combosList.visibility = View.GONE
            view = binding.yourWayList
        } else {
            if (currentMenuItem!!.combo.isNotEmpty()) {
                // the combo follows the selected size while the sizes are shown
                var comboIndex = 0
                // The combo entry follows the size position: with sizes S, M, L and M selected,
                // combo[1] is used. With sizes hidden, entry 0 is used.
                if (binding.sizesLabel.visibility == View.VISIBLE || binding.sizesCard.visibility == View.VISIBLE) {
                    var index = 0
                    for (size in currentMenuItem!!.sizes.modifierItems) {
                        if (size.attributes.isSelected) {
                            comboIndex = index
                            break
                        }
                        index++
                    }
                }
                menuPresenter.setSelectedComboIndex(comboIndex)
                // The presenter is updated before the components are prepared and again after, so
                // it holds the item with the prepared components.
                menuPresenter.updateMenuItem(currentMenuItem)
                val combo: MenuItemCombo = currentMenuItem!!.combo[comboIndex]
                combo.components = menuPresenter.prepareComponents(currentMenuItem!!.combo[comboIndex].components)
                menuPresenter.updateMenuItem(currentMenuItem)
                try {
                    val size = currentMenuItem!!.combo[comboIndex].components.size
                    // Finds the first component whose English or French name contains "sandwich",
                    // ignoring case. It labels the sandwich-only button with that component's
                    // localized name and records the id of its first item. With no match, the
                    // button text and selectedComboItemId stay as they were.
                    for (i in 0 until size) {
                        val english: String = currentMenuItem!!.combo[comboIndex].components[i].name.english
                        if (!english.lowercase(Locale.getDefault()).contains("sandwich")) {
                            val french: String = currentMenuItem!!.combo[comboIndex].components[i].name.french
                            if (!french.lowercase(Locale.getDefault()).contains("sandwich")) {
                                continue
                            }
                        }
                        val language = LocaleConfig.getInstance().getLanguage()
                        val name: Translated = currentMenuItem!!.combo[comboIndex].components[i].name
                        // The name is English for "en-us", French for "fr" and Arabic for any
                        // other language.
                        val localizedName: String = if (language.equals("en-us", true)) {
                            name.english
                        } else {
                            if (language.equals("fr", true)) name.french else name.arabic
                        }
                        binding.mealDealsTabs.sandwichOnlyButton.text = AppSession.getInstance()
                            .getTranslation("ala_carte_only", "(x) only").replace("(x)", localizedName)
                        if (currentMenuItem!!.combo[comboIndex].components[i].items.isNotEmpty()) {
                            selectedComboItemId =
                                currentMenuItem!!.combo[comboIndex].components[i].items[0].itemId.toString()
                        }
                        break
                    }
                    val components: ArrayList<MenuItemComponents> = currentMenuItem!!.combo[comboIndex].components
                    val itemAnimator = binding.combosList.itemAnimator
                    if (itemAnimator != null) {
                        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    }
                    activity?.let { activity ->
                        val adapter = ComboComponentsAdapter(activity, components, menuPresenter)
                        itemAdapter = adapter
                        binding.combosList.adapter = adapter
                        ViewCompat.setNestedScrollingEnabled(binding.combosList, false)
                        // In the sandwich-only view the component list is hidden but still gets
                        // the adapter.
                        if (currentMenuItem!!.isSandwichOnly) {
                            binding.combosList.visibility = View.GONE
                        } else {
                            binding.combosList.visibility = View.VISIBLE
                        }
                        // keep the scroll position while the list is refreshed
                        try {
                            val state: Parcelable? = binding.combosList.layoutManager!!.onSaveInstanceState()
                            itemAdapter!!.notifyDataSetChanged()
                            binding.combosList.layoutManager!!.onRestoreInstanceState(state)
                        } catch (e: Exception) {
                            // Still refreshes the list when saving or restoring the scroll state
                            // fails, for example with no layout manager.
                            itemAdapter!!.notifyDataSetChanged()
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Returning here skips the hiding step at the end of the method.
                return
            }
            binding.yourWayList.visibility = View.GONE
            view = binding.combosList
        }
        view.visibility = View.GONE
    }

    /**
     * Switches between the full combo item and the sandwich-only item. Asking for sandwich-only
     * when no sandwich item can be found falls back to the full item. Needs menuCategory to have
     * been set by showMenuItemDetails.
     */
    fun selectSandwichOnly(sandwichOnly: Boolean) {
        var item = originalMenuItem
        if (item == null) {
            item = DateFormatter.getGson().fromJson(menuItemJson, MenuItem::class.java)
        }
        var sandwichItem = sandwichOnlyItem
        if (sandwichItem == null) {
            sandwichItem = menuPresenter.getMenuItemById(selectedComboItemId)
        }
        if (sandwichItem != null && sandwichOnly) {
            sandwichItem.isSandwichOnly = true
            sandwichOnlyItem = sandwichItem
            currentMenuItem = sandwichItem
        } else {
            if (item != null) {
                item.isSandwichOnly = false
            }
            currentMenuItem = item
        }
        // The presenter's working item is swapped before the details are redrawn.
        menuPresenter.setMenuItem(currentMenuItem)
        showMenuItemDetails(menuCategory!!, currentMenuItem!!)
    }

    /**
     * Only hosts that are a BaseActivity get the favourite icon refresh, and it runs on the UI
     * thread.
     */
    override fun showMenuItem(menuItem: MenuItem) {
        activity?.let {
            ActivityActions.runIfPresent(it as? BaseActivity) { activity ->
                activity.runOnUiThread { updateFavoriteIcon(menuItem) }
            }
        }
    }

    /**
     * Runs on the UI thread, so presenter callbacks from other threads can call it. Order matters:
     * setupSizes sets the size view visibility that setupComboComponents reads to pick the combo
     * entry, and currentMenuItem must be assigned before setupComboComponents dereferences it.
     */
    override fun showMenuItemDetails(menuCategory: MenuCategory, menuItem: MenuItem) {
        activity?.let {
            ActivityActions.runIfPresent(it as? BaseActivity) { activity ->
                activity.runOnUiThread {
                    this.menuCategory = menuCategory
                    binding.name.text = menuItem.getName(LocaleConfig.getInstance().getLanguage())
                    binding.description.text = menuItem.getDescription(LocaleConfig.getInstance().getLanguage())
                    setupSizes(menuItem)
                    currentMenuItem = menuItem
                    setupComboComponents()
                    binding.mealDealsContainer.visibility = if (menuItem.isCombo) View.VISIBLE else View.GONE
                    modifierAdapter?.notifyDataSetChanged()
                    ingredientsAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Expansion is stored per adapter position, and only that row is redrawn. modifierAdapter must
     * have been created in setupViews.
     */
    override fun setModifierGroupExpanded(isExpanded: Boolean, position: Int) {
        val adapter = modifierAdapter!!
        adapter.expandedStates.put(position, isExpanded)
        adapter.notifyItemChanged(position)
    }

    /**
     * Left empty: this screen does nothing with search results.
     */
    override fun showSearchResults(searchedMenuItems: ArrayList<MenuItem>) {
    }

    override fun showMenuCategories(menuCategories: ArrayList<MenuItem>) {

    }

    /**
     * Skips work when the presenter's size is the one already shown. Otherwise it loads the item
     * variant for the new size and redraws it; setupSizes then records the new selectedModifierId,
     * so a repeat call is a no-op.
     */
    override fun onSizeChanged() {
        if (menuPresenter.getSelectedSizeId() != selectedModifierId) {
            val menuItem = menuPresenter.getMenuItemForSize(menuPresenter.getSelectedSizeId())
            menuPresenter.updateMenuItem(menuItem)
            showMenuItemDetails(menuCategory!!, menuItem)
        }
    }

    override fun showMenuCategory(menuCategory: MenuCategory) {
    }


    override fun showAddress(address: String) {

    }

    override fun onMenuItemSelected(menuCategory: MenuCategory?, menuItem: MenuItem?) {

    }

    override fun storeValue(key: String, value: String) {

        // requireContext throws when the fragment is detached; getStoredValue below returns null
        // in that case instead.
        StringResources.putString(requireContext(), key, value)
    }

    override fun getStoredValue(key: String): String? {
        val activity = activity
        if (activity != null)
            return StringResources.getString(activity, key)

        return null
    }

    override fun setMenuItemJson(json: String?) {
        // The first non-null value is kept and later ones are ignored; a null call leaves it unset
        // so a later call can still fill it.
        if (menuItemJson == null)
            menuItemJson = json
    }

    override fun logEvent(
        event: String?,
        paramsMap: HashMap<String, String>?,
        campaignName: String?,
        spend: Double
    ) {
        (activity as? BaseActivity)?.let {
            it.logMenuEvent(event, paramsMap, campaignName, spend)
        }

    }


    override fun openMenuItem(categoryId: String, menuItemId: String) {

    }


    override fun trackAddToCart() {
        // Add-to-cart tracking runs only when a payment config is present and the host is a
        // BaseActivity.
        if (PaymentSettings.config != null) {
            (activity as? BaseActivity)?.let {
                AddToCartAnalytics().invoke(it)
            }
        }
    }

    override fun logAddToCart(menuItem: MenuItem) {
        // requireContext throws if the fragment is detached; the task gets the context and the
        // analytics manager it is dispatched on.
        val context = requireContext()
        val analyticsManager = AnalyticsManager.getInstance()
        analyticsManager.getDispatcher().dispatch(
            AddToCartAnalyticsTask(analyticsManager, menuItem, context)
        )

    }


    override fun showDigitalCoupon(digitalCoupon: Campaign) {

    }

    override fun showStore(store: Store) {

    }

    override fun showFavorites(
        includeRecent: Boolean,
        favorites: ArrayList<Favorite>
    ) {

    }

    override fun showSoldOut() {
        (activity as? BaseActivity)?.let {
            it.runOnUiThread { binding.soldout.visibility = View.VISIBLE }
        }

    }


    /**
     * Left empty: the total is shown through updatePrice.
     */
    override fun showItemTotal(
        orderItem: MenuItem?,
        order: MenuCategory?,
        totalPrice: Double,
        pointsPrice: Int
    ) {

    }


    override fun onCategoryPositionChanged(
        finalPrice: Int,
        menuCategory: MenuCategory
    ) {

    }

    override fun onMenuLoaded(isLoaded: Boolean, items: List<*>?) {

    }


    override fun showLatestOffers(latestOffers: List<Campaign>) {

    }

    override fun showMenuItems(menuItems: ArrayList<MenuItem>) {
    }


    override fun showError(error: String) {
        (activity as? BaseActivity)?.let { it.showErrorMessage(error) }
    }

    override fun setCartExpiry() {

        (activity as? BaseActivity)?.let { it.showCartExpiry() }

    }

    override fun setupFonts() {
    }

    override fun showCartMessage(isOrderCart: Boolean, message: String) {

    }

    override fun onMenuItemImageClicked(menuItem: MenuItem, view: ImageView) {

    }

    override fun onCartCleared() {

    }

    override fun onItemsUpdated() {

    }

    override fun showMessage(message: String) {
        (activity as? BaseActivity)?.let { it.showOrderTypeMessage(message) }
    }

    override fun setPresenter(presenter: MenuView) {
        menuPresenter = presenter
    }

    /**
     * At quantity 2 or more the button uses the session's primary colour with SRC_IN tinting. The
     * digits go through the formatter's localization before being shown.
     */
    override fun updateQuantity(quantity: Int) {
        // decreasing is disabled at a quantity of one
        binding.minus.run {
            this.isFocusable = quantity != 1
            isClickable = quantity != 1
            setColorFilter(Color.parseColor(if (quantity != 1)
                AppSession.getInstance().getPrimaryColor() else "#BEBEBE"),
                PorterDuff.Mode.SRC_IN)
        }
        binding.quantity.text = PriceFormatter.localizeDigits(quantity.toString())
    }

    /**
     * The arguments are not used; the whole combo list is refreshed so the adapter redraws from
     * its own data.
     */
    override fun showModifierGroupItems(
        max: Int,
        componentModifierItems: List<ComponentModifierItem>, extraCost: Int, calhide: Int
    ) {
        (activity as? BaseActivity)?.let {
            it.runOnUiThread {
                itemAdapter?.notifyDataSetChanged()
            }
        }
    }


    /**
     * Only the component row at position is redrawn.
     */
    override fun showComponentModifiers(
        initialSelectionCount: Int,
        componentModifierItems: List<ComponentModifierItem>,
        position: Int
    ) {
        (activity as? BaseActivity)?.let {
            it.runOnUiThread {
                itemAdapter?.notifyItemChanged(position)
            }
        }
    }


}
