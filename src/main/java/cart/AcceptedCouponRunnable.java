/*
 * A Runnable whose kind picks the action; only kind 6 does anything, and it needs target to be a
 * CartFragment. It closes any dialogs open on a BaseActivity host and writes the accepted code
 * into the coupon and promo text. It shows the coupon and discount rows, then swaps the editable
 * promo field for read-only text.
 */
package cart;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;

import localization.ButtonLocalizer;

/**
 * UI-thread work of the cart screen with a coupon: kind 6 shows the code the server accepted and
 * its discount row; the button then removes the code.
 */
public final class AcceptedCouponRunnable implements Runnable {
    public final Object target;
    public final String code;
    public final String type;
    public final int kind;

    public AcceptedCouponRunnable(Object target, String code, String type, int kind) {
        this.target = target;
        this.code = code;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                CartFragment fragment = (CartFragment) target;
                FragmentActivity activity = fragment.getActivity();
                // A detached fragment has no activity, and this check then skips the dismissing.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissDialogs();
                }
                fragment.binding.main.couponName.setText(code);
                fragment.binding.main.couponLayout.setVisibility(View.VISIBLE);
                fragment.binding.main.discountLayout.setVisibility(View.VISIBLE);
                fragment.binding.main.promoCodeText.setText(code);
                fragment.binding.main.promoCodeText.setVisibility(View.VISIBLE);
                fragment.binding.main.promoCode.setVisibility(View.GONE);
                // The disabled promoCode is what CartCodeClickListener kind 2 checks: while the
                // field is disabled, the apply button removes the code instead of applying one.
                fragment.binding.main.promoCode.setEnabled(false);
                ButtonLocalizer.setButtonText("remove_caps", "REMOVE", fragment.binding.main.applyCode);
                break;
            default:
                break;
        }
    }
}
