package cart;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixravel.cart.views.CartFragment;

/**
 * Editor actions of the cart screen (target = the CartFragment): kind 0 is the promo code's
 * keyboard action, which applies the code.
 */
public final class PromoCodeEditorListener implements TextView.OnEditorActionListener {
    public final Object target;
    public final int kind;

    public PromoCodeEditorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            case 0:
                CartFragment.applyPromoCode((CartFragment) target);
                return true;
            default:
                return false;
        }
    }
}
