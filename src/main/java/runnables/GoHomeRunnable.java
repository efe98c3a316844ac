package runnables;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsHolder;
import cache.UserCache;

import com.charrmuhammar.androidapp.R;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.payment.views.OrderDialogFragment;
import com.ixravel.payment.views.PaymentActivity;

import core.AppSession;
import core.CustomerProvider;

/**
 * UI-thread work of the app's screens: kind 11 is the
 * edit-profile screen's account deleted: the session is cleared as on logout and the app goes home;
 * 12 is the cart's order placed: the dialogs closed, the order-placed dialog shown and the home tab
 * opened; 16 = the payment screen, after the order-placed dialog, goes home (and schedules the
 * rating prompt).
 */
public final class GoHomeRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public GoHomeRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11: {
                EditProfileActivity activity = (EditProfileActivity) target;
                AppSession.getInstance().clear();
                UserCache.getInstance().clear();
                AnalyticsHolder.INSTANCE.reset();
                CustomerProvider.getInstance().setCustomer(null);
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("isFromLogOut", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 12: {
                FragmentActivity activity = ((Fragment) target).getActivity();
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
            }
            case 16:
                PaymentActivity.navigateHomeWithRating((PaymentActivity) target);
                break;
            default:
                break;
        }
    }
}
