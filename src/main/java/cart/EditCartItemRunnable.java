package cart;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;

/**
 * UI-thread work of the cart screen with a menu item: kind 13 opens the chosen cart item in the
 * item screen, as a row's edit does.
 */
public final class EditCartItemRunnable implements Runnable {
    public final MenuItem item;
    public final Object target;
    public final int kind;

    public EditCartItemRunnable(MenuItem item, Object target, int kind) {
        this.item = item;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13:
                CartFragment fragment = (CartFragment) target;
                fragment.openMenuItem(fragment.cartPresenter.getCartItems().indexOf(item));
                break;
            default:
                break;
        }
    }
}
