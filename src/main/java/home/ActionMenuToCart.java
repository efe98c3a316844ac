package home;

import com.charrmuhammar.androidapp.R;
import navigation.CartDirections;

/**
 * Navigation action from the menu to the cart, with its two flags.
 */
public final class ActionMenuToCart extends CartDirections {

    public ActionMenuToCart(boolean isBranchPreselected, boolean isFromPromotions) {
        super(R.id.action_menu_to_cart, isBranchPreselected, isFromPromotions);
    }
}
