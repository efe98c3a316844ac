package home;

import com.charrmuhammar.androidapp.R;
import navigation.CartDirections;

/**
 * Navigation action from the popular-now list to the cart, with its two flags.
 */
public final class ActionPopularNowToCart extends CartDirections {

    public ActionPopularNowToCart(boolean isBranchPreselected, boolean isFromPromotions) {
        super(R.id.action_popular_now_to_cart, isBranchPreselected, isFromPromotions);
    }
}
