package cart;

import android.view.View;

import com.ixravel.cart.views.CartFragment;

/**
 * Click listeners of the cart screen (target = the CartFragment): kind 0 is "Show Promos", 1 the
 * schedule card, which opens the schedule panel.
 */
public final class CartPromosClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CartPromosClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CartFragment fragment = (CartFragment) target;
        switch (kind) {
            case 0:
                fragment.cartPresenter.loadDigitalCoupons();
                break;
            case 1:
                fragment.expandSlidingPanel();
                break;
            default:
                break;
        }
    }
}
