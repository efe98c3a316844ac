package cart;

import com.ixravel.cart.views.CartFragment;

/**
 * After a promo was toggled in the promo dialog: redraws the cart row at index.
 */
public final class PromoRowRunnable implements Runnable {
    public final CartFragment fragment;
    public final int index;

    public PromoRowRunnable(CartFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void run() {
        fragment.refreshItem(index);
    }
}
