/*
 * Shows a list of favorites with a search box, acting as the view side of a presenter that holds
 * the data. onCreateView builds the binding by hand, onCreate creates the presenter, and
 * onViewCreated starts it, logs a view event, shows the shimmer and asks for page 1. The presenter
 * calls back into displayFavorites for the full list and showFavorites for search results, and
 * both refresh the adapter built around that presenter. Dialogs, toasts, analytics and cart
 * updates go through the hosting BaseActivity, and those calls are skipped when the fragment has
 * no activity.
 */
package com.ixravel.favorites

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import butterknife.OnClick
import bindings.FavoritesBinding
import com.charrmuhammar.androidapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.tubb.smrv.SwipeMenuRecyclerView
import favoritelist.FavoritesAdapter
import favoritelist.FavoritesPresenter
import favoritelist.FavoritesPresenterImpl
import favoritelist.FavoritesView
import favoritelist.ShowMessageRunnable
import core.AppSession
import core.CustomerProvider
import base.BaseFragment
import app.settings.PaymentSettings
import storage.StringResources
import java.util.HashMap

/**
 * binding is assigned in onCreateView and favoritesPresenter in onCreate, so both must have run
 * before any method that reads them; setPresenter can swap the presenter later.
 */
class FavoritesFragment : BaseFragment(), FavoritesView {
    lateinit var binding: FavoritesBinding
    lateinit var favoritesPresenter: FavoritesPresenter
    var adapter: FavoritesAdapter? = null
    /**
     * Does by hand what a generated view binding does: each child is fetched by id and checked for
     * null in a fixed order. Only when all ten lookups succeed is the binding built and its root
     * returned; any miss falls through to the exception at the end.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_favorites, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.blocker
        val blocker = ViewBindings.findChildViewById<View>(view, R.id.blocker)
        if (blocker != null) {
            missingId = R.id.dummy_image
            val dummyImage = ViewBindings.findChildViewById<ImageView>(view, R.id.dummy_image)
            if (dummyImage != null) {
                // The inflated root is cast to ConstraintLayout and passed twice to the binding,
                // as the root and again in the slot after dummyImage; a layout whose root is not a
                // ConstraintLayout throws ClassCastException here.
                val root = view as ConstraintLayout
                missingId = R.id.new_menu_item_search_shimmer
                val newMenuItemSearchShimmer =
                    ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.new_menu_item_search_shimmer)
                if (newMenuItemSearchShimmer != null) {
                    missingId = R.id.recycler_view
                    val recyclerView = ViewBindings.findChildViewById<SwipeMenuRecyclerView>(view, R.id.recycler_view)
                    if (recyclerView != null) {
                        missingId = R.id.search
                        val search = ViewBindings.findChildViewById<EditText>(view, R.id.search)
                        if (search != null) {
                            missingId = R.id.search_container
                            val searchContainer =
                                ViewBindings.findChildViewById<MaterialCardView>(view, R.id.search_container)
                            if (searchContainer != null) {
                                missingId = R.id.search_empty_layout
                                val searchEmptyLayout =
                                    ViewBindings.findChildViewById<LinearLayout>(view, R.id.search_empty_layout)
                                if (searchEmptyLayout != null) {
                                    missingId = R.id.search_empty_text
                                    val searchEmptyText =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.search_empty_text)
                                    if (searchEmptyText != null) {
                                        missingId = R.id.search_empty_text_desc
                                        val searchEmptyTextDesc = ViewBindings.findChildViewById<AppCompatTextView>(
                                            view, R.id.search_empty_text_desc
                                        )
                                        if (searchEmptyTextDesc != null) {
                                            missingId = R.id.search_icon
                                            // search_icon is only checked for presence and is not
                                            // stored in the binding.
                                            if (ViewBindings.findChildViewById<AppCompatImageButton>(
                                                    view, R.id.search_icon
                                                ) != null
                                            ) {
                                                binding = FavoritesBinding(
                                                    root, blocker, dummyImage, root, newMenuItemSearchShimmer,
                                                    recyclerView, search, searchContainer, searchEmptyLayout,
                                                    searchEmptyText, searchEmptyTextDesc
                                                )
                                                return binding.root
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
        // missingId still holds the id of the first lookup that returned null; for example, if
        // search is absent it is R.id.search, so the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the view exists, so onViewCreated and setupViews can rely on
        // favoritesPresenter being set.
        favoritesPresenter = FavoritesPresenterImpl(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is started before the first load request, and the search container and
        // shimmer are made visible until displayFavorites hides them again.
        favoritesPresenter.start()
        val parameters = HashMap<String, String>()
        parameters["User ID"] = CustomerProvider.getInstance().getCustomer().getId()
        // The only parameter is the customer id; the metric name is empty and the value 0.0, and
        // logEvent drops the call when there is no activity.
        this.logEvent("MyFavoritesView", parameters, "", 0.0)
        binding.searchContainer.setVisibility(View.VISIBLE)
        binding.newMenuItemSearchShimmer.setVisibility(View.VISIBLE)
        favoritesPresenter.loadFavorites(1)
    }

    /**
     * Wires the host activity's buttons, the list and the search box. The adapter is created here,
     * so displayFavorites and showFavorites, which dereference it with !!, throw if they run
     * before this method.
     */
    override fun setupViews() {
        val activity = getActivity()
        if (activity != null) {
            val mainActivity = activity as? MainActivity
            // The close button on MainActivity and the cart button on NavigationActivity's bottom
            // bar both act as back navigation; each cast is optional, so a host of the other type
            // just skips that wiring.
            mainActivity?.setCloseButton { getActivity()?.onBackPressed() }
        }
        val navigationActivity = getActivity() as? NavigationActivity
        navigationActivity?.binding?.bottomBar?.cartButton?.setOnClickListener { getActivity()?.onBackPressed() }
        adapter = FavoritesAdapter(favoritesPresenter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(getContext()))
        binding.recyclerView.setAdapter(adapter)
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            // Clearing the text turns search mode off and redraws the presenter's full list; any
            // non-empty text, even a single character, is sent to searchFavorites.
            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().length == 0) {
                    favoritesPresenter.setSearchEnabled(false)
                    displayFavorites(favoritesPresenter.favorites)
                } else {
                    favoritesPresenter.searchFavorites(editable.toString())
                }
            }
        })
        binding.search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard()
                }
                // Returning false leaves the editor action unconsumed, so default handling still
                // runs after the keyboard is hidden.
                return false
            }
        })
    }

    override fun setupTranslations() {
        binding.searchEmptyText.setText(AppSession.getInstance().translate("no_favorites_available"))
        binding.search.setHint(AppSession.getInstance().translate("search_through_your_favorites", "Search through your favorites"))
        binding.searchEmptyTextDesc.setText(AppSession.getInstance().translate("no_item_found_description", "Sorry, we were unable to find something that matches your search."))
    }

    /**
     * Full-list callback: it hides the loading dialog, the search container and the shimmer, and
     * turns search mode off. The list argument is used only for its size, to choose between
     * showing the empty layout and showing the recycler.
     */
    override fun displayFavorites(favorites: ArrayList<Favorite>) {
        (activity as BaseActivity?)?.dismissDialogs()
        favoritesPresenter.setSearchEnabled(false)
        binding.searchContainer.visibility = View.GONE
        binding.newMenuItemSearchShimmer.visibility = View.GONE
        adapter!!.notifyDataSetChanged()
        if (favorites.size > 0) {
            binding.searchEmptyLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.searchEmptyLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }

    /**
     * Hides the soft keyboard for the window that holds the search field, using flags 0.
     */
    private fun hideKeyboard() {
        val imm = binding.search.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.search.windowToken, 0)
    }

    override fun showLoadingDialog() {
        (activity as BaseActivity?)?.showLoadingDialog()
    }

    /**
     * Posts the work to the UI thread, so the presenter can call this from any thread;
     * ShowMessageRunnable gets the activity both as BaseActivity and as the plain activity, plus
     * this fragment.
     */
    override fun showMessage(message: String) {
        val activity = activity
        if (activity != null) {
            val baseActivity = activity as BaseActivity
            baseActivity.runOnUiThread(ShowMessageRunnable(baseActivity, this, activity, message))
        }
    }

    /**
     * Dialogs are dismissed before the toast appears, so a loading dialog does not stay up over
     * the error.
     */
    override fun showError(error: String) {
        val parentActivity = activity
        if (parentActivity != null) {
            val baseActivity = parentActivity as BaseActivity
            baseActivity.runOnUiThread {
                baseActivity.dismissDialogs()
                Toast.makeText(baseActivity, error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns null when the fragment is detached, since StringResources then has no context to
     * use.
     */
    override fun translate(key: String): String? {
        return activity?.let { StringResources.translate(it, key) }
    }

    /**
     * Search-results callback. An empty result shows the empty layout with its description and
     * hides the list without changing search mode; a non-empty result turns search mode on before
     * refreshing the adapter. As in displayFavorites, the list is used only for its size.
     */
    override fun showFavorites(favorites: ArrayList<Favorite>) {
        if (favorites.size == 0) {
            binding.searchEmptyTextDesc.visibility = View.VISIBLE
            binding.searchEmptyLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            favoritesPresenter.setSearchEnabled(true)
            adapter!!.notifyDataSetChanged()
            binding.searchEmptyLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    override fun logEvent(eventName: String?, parameters: HashMap<String, String>?, metricName: String?, value: Double) {
        val activity = activity
        if (activity != null) {
            (activity as BaseActivity).logEventAttributesMetric(eventName, parameters, metricName, value)
        }
    }

    override fun openMenuItem(categoryId: String, menuItemId: String) {
        (activity as BaseActivity?)?.dismissDialogs()
        val navController = NavHostFragment.findNavController(this)
        val currentDestination = navController.currentDestination
        if (currentDestination != null) {
            // The action is looked up on the current destination, so if that destination has no
            // such action the call does nothing.
            val action = currentDestination.getAction(R.id.action_favorites_to_menu_item)
            if (action != null) {
                val destId = action.destinationId
                // If the current destination is itself a graph, it is searched directly; otherwise
                // its parent graph is used.
                val startingDestination = currentDestination as? NavGraph
                        ?: currentDestination.parent
                // Only navigate when the action's destination is reachable from the current graph
                if ((destId != 0) && (startingDestination != null) && startingDestination.findNode(destId) != null) {
                    val args = Bundle()
                    // Only the category and item ids come from the caller;
                    // cart_menu_item_position, is_promo and is_edit are always sent with the same
                    // fixed values.
                    args.putString("menu_category_id", categoryId)
                    args.putString("menu_item_id", menuItemId)
                    args.putInt("cart_menu_item_position", -1)
                    args.putBoolean("is_promo", false)
                    args.putBoolean("is_edit", false)
                    navController.navigate(R.id.action_favorites_to_menu_item, args, null)
                }
            }
        }
    }

    override fun setPresenter(presenter: FavoritesPresenter) {
        favoritesPresenter = presenter
    }

    override fun setupFonts() {}
    override fun setCartExpiry() {}
    /**
     * Logs only when PaymentSettings.pendingExtras is set, passing that shared bundle as the event
     * parameters.
     */
    override fun logAddToCartEvent() {
        val activity = activity
        if (activity != null && PaymentSettings.pendingExtras != null) {
            FirebaseAnalytics.getInstance(activity).logEvent("add_to_cart_event", PaymentSettings.pendingExtras)
        }
    }

    @OnClick
    fun blocker() {
    }

    /**
     * Dismisses dialogs, then on the UI thread pushes the session cart to whichever host type is
     * present, vibrates and shows a translated toast; menuItem and view are not read here.
     */
    override fun addItemToCart(menuItem: MenuItem?, view: ImageView) {
        val parentActivity = activity
        if (parentActivity != null) {
            val baseActivity = parentActivity as BaseActivity
            baseActivity.dismissDialogs()
            baseActivity.runOnUiThread {
                val mainActivity = getActivity() as? MainActivity
                mainActivity?.updateCart(AppSession.getInstance().getCart())
                val navigationActivity = getActivity() as? NavigationActivity
                navigationActivity?.updateCart(AppSession.getInstance().getCart())
                val vibrator = baseActivity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                //deprecated in API 26
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and above this is a 500 ms one-shot at default amplitude; older
                    // devices take the legacy call with 100 ms.
                    vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(100)
                }
                Toast.makeText(baseActivity, AppSession.getInstance().translate("favorite_added_to_cart"), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
