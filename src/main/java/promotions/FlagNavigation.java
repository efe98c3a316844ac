package promotions;

import com.charrmuhammar.androidapp.R;

import navigation.CartDirections;

/**
 * Navigation action from the promotions to the cart, with its two flags.
 */
public final class FlagNavigation extends CartDirections {

    public FlagNavigation(boolean isBranchPreselected, boolean isFromPromotions) {
        super(R.id.action_promotions_to_cart, isBranchPreselected, isFromPromotions);
    }
}
