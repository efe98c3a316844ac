package com.ixravel.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;

import com.charrmuhammar.androidapp.R;
import com.ixravel.base.BaseActivity;

import app.ui.dialogs.ClickHandler;
import core.AppSession;
import core.PriceFormatter;
import databinding.ActivityNavigationBinding;

/**
 * A screen over the main navigation graph that starts at the destination its "navigation" extra
 * names, with the other extras as that destination's arguments. A destination the graph does not
 * have closes it at once.
 */
public class NavigationActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public ActivityNavigationBinding binding;

    public NavController navController;

    /**
     * The destination the screen was opened on.
     */
    public int selectedDestinationId;

    public int currentNavItemId;

    /**
     * The id of the current destination (an Integer).
     */
    public Object currentDestinationId;

    private boolean trackingActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        selectedDestinationId = getIntent().getIntExtra("navigation", 0);
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_host_fragment);
        navController = host.getNavController();
        NavGraph graph = new NavInflater(this, navController.getNavigatorProvider()).inflate(R.xml.main_navigation);
        if (selectedDestinationId == 0 || graph.findNode(selectedDestinationId) == null) {
            finish();
            return;
        }
        graph.setStartDestination(selectedDestinationId);
        navController.setGraph(graph, getIntent().getExtras());
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            currentNavItemId = destination.getId();
            currentDestinationId = destination.getId();
            setNavigationProgressVisible(false);
        });
        binding.bottomBar.cartButton.setOnClickListener(new ClickHandler(this, 12));
        refreshCartBadge();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding != null) {
            refreshCartBadge();
        }
    }

    /**
     * Shows the number of units in the cart on the bottom bar's cart button.
     */
    public void refreshCartBadge() {
        int count = AppSession.getInstance().getCartCount();
        TextView quantity = binding.bottomBar.cartQuantity;
        quantity.setText(PriceFormatter.localizeDigits(String.valueOf(count)));
        quantity.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the cart's new count after a screen changed it.
     */
    public void updateCart(java.util.List<com.ixravel.solosdk.api.models.objects.MenuItem> cart) {
        refreshCartBadge();
    }

    public void updateCartCount() {
        refreshCartBadge();
    }

    public void setTrackingActive(boolean active) {
        trackingActive = active;
    }

    public boolean isTrackingActive() {
        return trackingActive;
    }

    /**
     * Shows or hides the screen's action (a screen's "Clear All"); every destination change hides
     * it.
     */
    public void setNavigationProgressVisible(boolean visible) {
        findViewById(R.id.host_action).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setActionTitle(String title) {
        ((TextView) findViewById(R.id.host_action)).setText(title);
    }

    public void setActionClickListener(View.OnClickListener listener) {
        findViewById(R.id.host_action).setOnClickListener(listener);
    }

    public void showDeleteAction(boolean visible) {
        setNavigationProgressVisible(visible);
    }

    public void setDeleteActionText(String text) {
        setActionTitle(text);
    }

    public void setOnDeleteActionClickListener(View.OnClickListener listener) {
        setActionClickListener(listener);
    }
}
