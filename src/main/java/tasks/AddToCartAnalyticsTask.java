package tasks;

import android.content.Context;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import analytics.AnalyticsManager;
import analytics.CartAnalytics;
import core.AppSession;

/**
 * Logs "add_to_cart" for the item the menu item screen added: its price at the session's store
 * and its quantity.
 */
public class AddToCartAnalyticsTask implements Runnable {

    public final AnalyticsManager analyticsManager;
    public final MenuItem item;
    public final Context context;

    public AddToCartAnalyticsTask(AnalyticsManager analyticsManager, MenuItem item, Context context) {
        this.analyticsManager = analyticsManager;
        this.item = item;
        this.context = context;
    }

    @Override
    public void run() {
        CartAnalytics.logAddToCart(context, item, null, item.getPrice(AppSession.getStoreId()), item.getQuantity());
    }
}
