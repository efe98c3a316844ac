package com.ixravel.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;
import com.charrmuhammar.androidapp.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.ratings.views.RatingsBottomSheetDialogFragment;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.CartItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import cart.CartHelper;
import core.AppSession;
import core.PriceFormatter;
import helpers.DateFormatter;
import java.util.ArrayList;

import navigation.MainNavigation;
import ratings.MainRatingsHost;
import slider.ImageLoader;
import main.MainPresenter;
import main.MainPresenterImpl;

/**
 * The app's main screen: the bottom navigation over the main navigation graph, which starts at the
 * home page. It keeps the cart badge and opens the cart tab.
 */
public class MainActivity extends BaseActivity implements MainNavigation, ImageLoader {

    /**
     * The main screen while it exists, else null.
     */
    public static MainActivity instance;

    public static final Companion Companion = new Companion();

    /**
     * The id of the selected bottom navigation item (an Integer).
     */
    public Object currentDestinationId;

    public int currentNavItemId;

    public NavController navController;

    public BottomNavigationView bottomNavigation;

    private String deepLinkId;

    private boolean trackingActive;

    /**
     * Rates the customer's last order (the rating sheet submits through it).
     */
    public MainPresenter mainPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        deepLinkId = getIntent().getStringExtra("deepLinkId");
        bottomNavigation = findViewById(R.id.bottom_navigation);
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = host.getNavController();
        navController.setGraph(R.xml.main_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            if (navController.getGraph().findNode(id) == null) {
                return false;
            }
            navController.navigate(id);
            return true;
        });
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            currentNavItemId = destination.getId();
            currentDestinationId = destination.getId();
            setActionVisible(false);
        });
        refreshCartBadge();
        mainPresenter = new MainPresenterImpl(this);
        mainPresenter.loadRatings();
        // After checkout: the placed order's status page.
        if (getIntent().getStringExtra("order_id") != null) {
            Bundle order = new Bundle();
            order.putString("orderId", getIntent().getStringExtra("order_id"));
            navController.navigate(R.id.nav_order, order);
        }
    }

    /**
     * Back from a checkout sign-in: the cart's result listener goes on with the checkout.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("checkout", false)) {
            getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                    .setFragmentResult(OrderTypeFragment.RESULT_KEY, intent.getExtras());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = this;
        refreshCartBadge();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * The menu item or category a link opened the app on, or null.
     */
    public String getDeepLinkId() {
        return deepLinkId;
    }

    /**
     * Opens the tab of the given destination, when the graph has it.
     */
    public boolean openTab(int destinationId) {
        NavDestination node = navController.getGraph().findNode(destinationId);
        if (node == null) {
            return false;
        }
        bottomNavigation.setSelectedItemId(destinationId);
        return navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == destinationId;
    }

    /**
     * Opens the cart tab.
     */
    public void openCart() {
        openTab(R.id.nav_cart);
    }

    /**
     * Shows the number of units in the cart on the cart tab; none when it is empty.
     */
    public void updateCartCount(int count) {
        if (count > 0) {
            BadgeDrawable badge = bottomNavigation.getOrCreateBadge(R.id.nav_cart);
            badge.setNumber(count);
            badge.setVisible(true);
        } else {
            bottomNavigation.removeBadge(R.id.nav_cart);
        }
    }

    public void updateCartCount() {
        refreshCartBadge();
    }

    public void refreshCartBadge() {
        updateCartCount(AppSession.getInstance().getCartCount());
    }

    /**
     * Adds a favourite, as the favourites row describes it, to the cart.
     */
    public void addFavoriteItemToCart(CartItem cartItem) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("name", cartItem.getName());
        attributes.addProperty("image", cartItem.getImageThumbnailUrl());
        JsonObject json = new JsonObject();
        json.addProperty("id", cartItem.getItemId());
        json.add("attributes", attributes);
        MenuItem item = DateFormatter.gson().fromJson(json, MenuItem.class);
        double price;
        try {
            price = Double.parseDouble(cartItem.getPrice());
        } catch (NumberFormatException | NullPointerException e) {
            price = 0;
        }
        CartHelper.INSTANCE.addItem(this, item, null, price);
        refreshCartBadge();
    }

    /**
     * Whether an order is being tracked live.
     */
    public void setTrackingActive(boolean active) {
        trackingActive = active;
    }

    public boolean isTrackingActive() {
        return trackingActive;
    }

    /**
     * Flies a copy of the item's picture from its row to the cart tab, then updates the badge.
     */
    public void animateToCart(ImageView view, String imageUrl) {
        ViewGroup root = findViewById(android.R.id.content);
        if (view == null || root == null) {
            refreshCartBadge();
            return;
        }
        int[] from = new int[2];
        int[] to = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(from);
        bottomNavigation.getLocationInWindow(to);
        root.getLocationInWindow(origin);
        ImageView flying = new ImageView(this);
        int size = Math.max(1, Math.min(view.getWidth(), view.getHeight()));
        flying.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        flying.setX(from[0] - origin[0]);
        flying.setY(from[1] - origin[1]);
        Glide.with(this).load(PriceFormatter.getImageUrl(imageUrl)).placeholder(R.drawable.placeholder_image).into(flying);
        root.addView(flying);
        flying.animate().x(to[0] - origin[0] + bottomNavigation.getWidth() / 2f).y(to[1] - origin[1])
                .scaleX(0.2f).scaleY(0.2f).alpha(0.3f).setDuration(600)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        root.removeView(flying);
                        refreshCartBadge();
                    }
                }).start();
    }

    @Override
    public void load(ImageView imageView, String imageUrl) {
        animateToCart(imageView, imageUrl);
    }

    /**
     * The companion of the main screen.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Shows or hides the screen's action (a screen's "Clear All" or "Delete"); every destination
     * change hides it.
     */
    public void setActionVisible(boolean visible) {
        findViewById(R.id.host_action).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setActionTitle(String title) {
        ((TextView) findViewById(R.id.host_action)).setText(title);
    }

    public void setActionClickListener(View.OnClickListener listener) {
        findViewById(R.id.host_action).setOnClickListener(listener);
    }

    /**
     * Shows the screen's action as a close button that runs the given action.
     */
    public void setCloseButton(kotlin.jvm.functions.Function0<kotlin.Unit> onClose) {
        setActionTitle(AppSession.getInstance().getTranslation("close", "Close"));
        setActionClickListener(v -> onClose.invoke());
        setActionVisible(true);
    }

    /**
     * Shows the cart's new count after a screen changed it.
     */
    public void updateCart(java.util.List<MenuItem> cart) {
        refreshCartBadge();
    }

    public void setDeleteButtonVisible(boolean visible) {
        setActionVisible(visible);
    }

    public void setDeleteButtonText(String text) {
        setActionTitle(text);
    }

    public void setOnDeleteClickListener(View.OnClickListener listener) {
        setActionClickListener(listener);
    }

    /**
     * Shows the rating sheet for the items of the last order.
     */
    public void showRatings(ArrayList<Rating> ratings) {
        RatingsBottomSheetDialogFragment sheet = new RatingsBottomSheetDialogFragment();
        sheet.ratings = ratings;
        sheet.host = new MainRatingsHost(this);
        sheet.show(getSupportFragmentManager(), "RatingsBottomSheetDialogFragment");
    }

    /**
     * The outcome of submitting ratings.
     */
    public void onRatingsSubmitted(String message) {
        dismissDialogs();
        showAlertDialog(null, message);
    }
}
