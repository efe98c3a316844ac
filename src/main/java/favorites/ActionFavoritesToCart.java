package favorites;

import com.charrmuhammar.androidapp.R;
import navigation.CartDirections;

/**
 * Navigation action from the favourites to the cart, with its two flags.
 */
public final class ActionFavoritesToCart extends CartDirections {

    public ActionFavoritesToCart(boolean isBranchPreselected, boolean isFromPromotions) {
        super(R.id.action_favorites_to_cart, isBranchPreselected, isFromPromotions);
    }
}
