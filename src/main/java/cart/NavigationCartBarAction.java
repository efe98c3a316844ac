package cart;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.NavigationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The navigation screen's bar for the cart: no delete action, the cart badge up to date.
 */
public final class NavigationCartBarAction extends Lambda implements Function1 {
    public final CartFragment fragment;

    public NavigationCartBarAction(CartFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object activity) {
        ((NavigationActivity) activity).showDeleteAction(false);
        ((NavigationActivity) activity).refreshCartBadge();
        return Unit.INSTANCE;
    }
}
