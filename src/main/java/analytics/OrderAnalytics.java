/*
 * Sends one order_placed event with the order id, store id, order type and payment method to the
 * logger AnalyticsHolder holds when logOrder runs. It does nothing while that logger is null or
 * disabled.
 */
package analytics;

import android.os.Bundle;

import com.ixravel.solosdk.api.models.objects.Store;

/**
 * Analytics of placed orders.
 */
public class OrderAnalytics {

    public static final OrderAnalytics instance = new OrderAnalytics();

    public void logOrder(String orderId, Store store, String type, String payment) {
        AnalyticsLogger logger = AnalyticsHolder.logger;
        if (logger == null || logger.isDisabled()) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("order_id", orderId);
        // A null store leaves location_id out of the event.
        if (store != null) {
            params.putString("location_id", store.getId());
        }
        params.putString("order_type", type);
        params.putString("payment_method", payment);
        logger.logEvent("order_placed", params);
    }
}
