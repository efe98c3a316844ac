package args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the cart destination (R.id.nav_cart): skipPromoDialog keeps the promo dialog from
 * opening on the first load, lockOrderType disables the order-type header. Both default to false.
 */
public class CartFragmentArgs implements NavArgs {

    public final boolean skipPromoDialog;

    public final boolean lockOrderType;

    public CartFragmentArgs(boolean skipPromoDialog, boolean lockOrderType) {
        this.skipPromoDialog = skipPromoDialog;
        this.lockOrderType = lockOrderType;
    }

    public static CartFragmentArgs fromBundle(Bundle bundle) {
        return new CartFragmentArgs(bundle.getBoolean("skipPromoDialog"), bundle.getBoolean("lockOrderType"));
    }
}
