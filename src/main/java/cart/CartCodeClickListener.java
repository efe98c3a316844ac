package cart;

import android.view.View;

import com.ixravel.cart.views.CartFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Click listeners of the cart screen (target = the CartFragment): kind 0 removes the Al Rajhi
 * Mokafa'a redemption, 1 is the schedule panel's CONFIRM, 2 is APPLY CODE (or REMOVE).
 */
public final class CartCodeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CartCodeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CartFragment fragment = (CartFragment) target;
        switch (kind) {
            case 0:
                fragment.hideDiscount();
                fragment.cartPresenter.calculateTotals(false, false, null);
                break;
            case 1:
                // The presenter answers with setScheduleTime.
                fragment.cartPresenter.scheduleOrder(fragment.selectedDate, fragment.selectedTime);
                fragment.binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                break;
            case 2:
                // Once a code is applied, the button reads REMOVE and takes it off.
                if (!fragment.binding.main.promoCode.isEnabled()) {
                    fragment.resetViews();
                    fragment.cartPresenter.calculateTotals(false, false, null);
                } else {
                    CartFragment.applyPromoCode(fragment);
                }
                break;
            default:
                break;
        }
    }
}
