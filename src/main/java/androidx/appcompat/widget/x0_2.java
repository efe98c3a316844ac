package androidx.appcompat.widget;

import android.content.Intent;

import analytics.AnalyticsHolder;
import cache.UserCache;

import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.main.MainActivity;

import core.AppSession;
import core.CustomerProvider;
import com.ixravel.payment.views.PaymentActivity;

/**
 * UI-thread work of the app's screens (a lambda class under its recovered name): kind 11 is the
 * edit-profile screen's account deleted: the session is cleared as on logout and the app goes home; 16 = the payment screen, after the order-placed dialog, goes home (and
 * schedules the rating prompt).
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
            case 16:
                PaymentActivity.navigateHomeWithRating((PaymentActivity) target);
                break;
            default:
                break;
        }
    }
}
