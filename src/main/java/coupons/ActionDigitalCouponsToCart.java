package coupons;

import com.charrmuhammar.androidapp.R;

import navigation.CartDirections;

/**
 * Navigation action from the digital coupons to the cart, with its two flags.
 */
public final class ActionDigitalCouponsToCart extends CartDirections {

    public ActionDigitalCouponsToCart(boolean isBranchPreselected, boolean isFromPromotions) {
        super(R.id.action_digital_coupons_to_cart, isBranchPreselected, isFromPromotions);
    }
}
