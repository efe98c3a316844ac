/*
 * Builds an add_to_cart analytics event from a menu item, its category, price and quantity. It
 * sends the event to whichever logger AnalyticsHolder holds at call time, and returns at once
 * while that logger is null or disabled.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

/**
 * Analytics of the cart: an item added to it.
 */
public class CartAnalytics {

    public static void logAddToCart(Context context, MenuItem item, MenuCategory category, double price, int quantity) {
        AnalyticsLogger logger = AnalyticsHolder.logger;
        // Checking first means no Bundle is built while analytics is off.
        if (logger == null || logger.isDisabled()) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("item_id", item.getId());
        // An item without attributes is sent with a null name instead of failing.
        params.putString("item_name", item.getAttributes() != null ? item.getAttributes().getName() : null);
        // A null category leaves item_category out of the event.
        if (category != null) {
            params.putString("item_category", category.getId());
        }
        params.putDouble("price", price);
        params.putInt("quantity", quantity);
        logger.logEvent("add_to_cart", params);
    }
}
