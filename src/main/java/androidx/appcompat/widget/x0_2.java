package androidx.appcompat.widget;

import androidx.fragment.app.FragmentActivity;

import com.charrmuhammar.androidapp.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.payment.views.OrderDialogFragment;
import com.ixravel.payment.views.PaymentActivity;

/**
 * UI-thread work of the app's screens (a lambda class under its recovered name; its kind picks the
 * screen): 12 is the cart's order placed: the dialogs closed, the order-placed dialog shown and the
 * home tab opened; 16 the payment screen, after the order-placed dialog, going home (and scheduling
 * the rating prompt).
 */
public final class x0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public x0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12:
                FragmentActivity activity = ((androidx.fragment.app.Fragment) target).getActivity();
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissDialogs();
                }
                if (activity != null && !activity.getSupportFragmentManager().isStateSaved()) {
                    new OrderDialogFragment(false).show(activity.getSupportFragmentManager(), "OrderDialogFragment");
                }
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openTab(R.id.nav_home);
                }
                break;
            case 16:
                PaymentActivity.navigateHomeWithRating((PaymentActivity) target);
                break;
            default:
                break;
        }
    }
}
