package cart;

import com.ixravel.cart.views.CartFragment;

/**
 * UI-thread work of the cart screen: kind 0 redraws the cart (reloadCart).
 */
public final class ReloadCartRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ReloadCartRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((CartFragment) target).update();
                break;
            default:
                break;
        }
    }
}
