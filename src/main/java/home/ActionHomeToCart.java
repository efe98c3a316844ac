package home;

import com.charrmuhammar.androidapp.R;
import navigation.CartDirections;

/**
 * Navigation action from the home to the cart, with its two flags.
 */
public final class ActionHomeToCart extends CartDirections {

    public ActionHomeToCart(boolean isBranchPreselected, boolean isFromPromotions) {
        super(R.id.action_home_to_cart, isBranchPreselected, isFromPromotions);
    }
}
