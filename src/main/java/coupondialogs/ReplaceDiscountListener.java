/*
 * Positive button of a dialog: clears the session's coupon code and campaign, shows a loading
 * dialog, then has the fragment's presenter apply the coupon.
 */
package coupondialogs;

import android.content.DialogInterface;

import com.ixravel.base.BaseActivity;
import com.ixravel.digitalcoupons.views.DigitalCouponFragment;

import core.AppSession;

/**
 * YES on the one-discount prompt: the applied discount goes and the coupon is applied instead.
 */
public final class ReplaceDiscountListener implements DialogInterface.OnClickListener {

    private final BaseActivity activity;
    private final DigitalCouponFragment fragment;

    public ReplaceDiscountListener(BaseActivity activity, DigitalCouponFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Clearing comes first, so the session holds no discount at all while the apply request
        // runs.
        AppSession.getInstance().setCouponCode(null);
        AppSession.getInstance().setCampaign(null);
        activity.showLoadingDialog();
        fragment.digitalCouponsPresenter.applyCoupon();
    }
}
