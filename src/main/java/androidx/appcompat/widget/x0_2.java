package androidx.appcompat.widget;

import com.ixravel.payment.views.PaymentActivity;

/**
 * Merged Runnable of several screens (its kind picks the screen): 16 = the payment screen, after
 * the order-placed dialog, goes home (and schedules the rating prompt).
 */
public final class x0_2 implements Runnable {

    public final Object target;
    public final int kind;

    public x0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                PaymentActivity.navigateHomeWithRating((PaymentActivity) target);
                break;
            default:
                break;
        }
    }
}
