package cart;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.payment.views.PaymentActivity;

import helpers.DateFormatter;

/**
 * UI-thread work of the cart screen: kind 0 opens checkout once the server accepted the order
 * (onCheckoutReady), with the total and the confirmed schedule: its day ("yyyy-MM-dd") and its time
 * ("h:mm a"), which the payment screen joins.
 */
public final class CheckoutRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CheckoutRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CartFragment fragment = (CartFragment) target;
                FragmentActivity activity = fragment.getActivity();
                if (activity == null) {
                    break;
                }
                Intent intent = new Intent(activity, PaymentActivity.class);
                intent.putExtra("totalPrice", fragment.cartPresenter.getCartTotal());
                intent.putExtra("isScheduled", fragment.scheduleTime != null);
                if (fragment.scheduleTime != null) {
                    intent.putExtra("goodSelectedDate", DateFormatter.formatTime(fragment.scheduledTime));
                    intent.putExtra("goodDaySelected", fragment.scheduledDate);
                }
                fragment.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
