package cart;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The main screen's bar for the cart tab: no action button, the cart badge up to date.
 */
public final class MainCartBarAction extends Lambda implements Function1 {
    public final CartFragment fragment;

    public MainCartBarAction(CartFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object activity) {
        ((MainActivity) activity).setActionVisible(false);
        ((MainActivity) activity).refreshCartBadge();
        return Unit.INSTANCE;
    }
}
