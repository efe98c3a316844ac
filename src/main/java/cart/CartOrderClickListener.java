/*
 * Handles three cart buttons chosen by kind, after casting target to CartFragment; any other kind
 * does nothing.
 */
package cart;

import android.content.Intent;
import android.view.View;

import com.charrmuhammar.androidapp.R;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.NavigationActivity;

/**
 * Click listeners of the cart screen (target = the CartFragment): kind 0 removes the schedule,
 * 1 opens the car screen to change the curbside car, 2 is PLACE ORDER.
 */
public final class CartOrderClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CartOrderClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CartFragment fragment = (CartFragment) target;
        switch (kind) {
            case 0:
                // All three schedule fields are cleared because CheckoutRunnable passes a schedule
                // to payment only while scheduleTime is non-null. defaultDateSelected goes back to
                // true before the totals are recalculated.
                fragment.scheduledDate = null;
                fragment.scheduledTime = null;
                fragment.scheduleTime = null;
                fragment.defaultDateSelected = true;
                fragment.binding.main.withSchedLayout.setVisibility(View.GONE);
                fragment.cartPresenter.calculateTotals(false, false, null);
                break;
            case 1:
                // onActivityResult(999) redraws the car card.
                Intent intent = new Intent(fragment.getActivity(), NavigationActivity.class);
                intent.putExtra("navigation", R.id.nav_curbside);
                fragment.startActivityForResult(intent, 999);
                break;
            case 2:
                // checkoutPending is set and the button disabled before placeOrder, so a second
                // tap cannot send the order again while the server answers.
                fragment.checkoutPending = true;
                fragment.binding.main.placeOrder.setEnabled(false);
                fragment.cartPresenter.placeOrder();
                break;
            default:
                break;
        }
    }
}
