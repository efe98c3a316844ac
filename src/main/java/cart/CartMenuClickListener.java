/*
 * One click listener class serves three cart buttons, chosen by kind. target must be a
 * CartFragment, since every click casts it first, and any other kind does nothing.
 */
package cart;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.charrmuhammar.androidapp.R;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.MainActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Click listeners of the cart screen (target = the CartFragment): kind 0 is GO TO MENU, 1 the
 * schedule panel's CANCEL, 2 the order-type header.
 */
public final class CartMenuClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CartMenuClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CartFragment fragment = (CartFragment) target;
        switch (kind) {
            case 0:
                FragmentActivity activity = fragment.getActivity();
                // Inside MainActivity the cart is a tab, so GO TO MENU switches to the menu tab.
                // In any other host the cart's activity is closed instead, and with no activity
                // attached nothing happens.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openTab(R.id.nav_menu);
                } else if (activity != null) {
                    activity.finish();
                }
                break;
            case 1:
                fragment.binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                break;
            case 2:
                fragment.goToOrderType(false);
                break;
            default:
                break;
        }
    }
}
