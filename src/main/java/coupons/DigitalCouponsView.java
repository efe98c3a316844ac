package coupons;

/**
 * The digital coupon screen as its presenter drives it.
 */
public interface DigitalCouponsView {

    void onCouponApplied();

    void showError(String message);
}
