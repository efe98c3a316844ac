/*
 * Runs over the order's items and logs one event per item through the payment activity. Each event
 * carries the item's id, its name in LocaleConfig's current language and its quantity as
 * attributes, with its price as the "Price" metric.
 */
package tracking;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import core.LocaleConfig;

import events.AppEventBus;

import java.util.HashMap;
import java.util.List;

/**
 * Records one "ItemPurchased" event per item of the order placed, with its price.
 */
public final class PurchaseTrackingTask implements Runnable {

    public final AppEventBus bus;
    public final List<MenuItem> items;
    public final PaymentActivity activity;
    public final double subtotal;

    public PurchaseTrackingTask(AppEventBus bus, List<MenuItem> items, PaymentActivity activity, double subtotal) {
        this.bus = bus;
        this.items = items;
        this.activity = activity;
        this.subtotal = subtotal;
    }

    @Override
    public void run() {
        // An empty list logs nothing, and two entries of the same item log two events.
        for (MenuItem item : items) {
            HashMap<String, String> attributes = new HashMap<>();
            attributes.put("item_id", item.getId());
            attributes.put("item_name", item.getName(LocaleConfig.getInstance().getLanguage()));
            // Quantity is stored as text because the attributes map holds strings; the price is
            // sent separately as the numeric metric.
            attributes.put("quantity", String.valueOf(item.getAttributes().getQuantity()));
            activity.logEventAttributesMetric("ItemPurchased", attributes, "Price", item.getAttributes().getPrice());
        }
    }
}
