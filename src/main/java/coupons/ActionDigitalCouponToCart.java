package coupons;

import com.charrmuhammar.androidapp.R;

import navigation.CartDirections;

/**
 * Navigation action from the digital coupon to the cart, with its two flags.
 */
public final class ActionDigitalCouponToCart extends CartDirections {

    public ActionDigitalCouponToCart(boolean isBranchPreselected, boolean isFromPromotions) {
        super(R.id.action_digital_coupon_to_cart, isBranchPreselected, isFromPromotions);
    }
}
