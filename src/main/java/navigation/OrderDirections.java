/*
 * Wraps one order id as the notifications-to-order action and passes it under the key order_id.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.charrmuhammar.androidapp.R;

/**
 * Navigation action from the notifications to an order.
 */
public final class OrderDirections implements NavDirections {
    public final String orderId;

    public OrderDirections(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int getActionId() {
        return R.id.action_notifications_to_order;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A fresh Bundle is built per call, and a null id is put as is, with no check here.
        bundle.putString("order_id", orderId);
        return bundle;
    }
}
