package coupons;

/**
 * The digital coupon screen's presenter: applies its coupon to the cart.
 */
public interface DigitalCouponsPresenter {

    void applyCoupon();
}
