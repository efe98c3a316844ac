package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.ixravel.menu.viewholders.SizeViewHolder;
import com.ixravel.payment.views.PaymentActivity;
import com.moneyhash.sdk.android.result.ResultType;

/**
 * Merged callback of several screens (its kind picks the screen); as a size list's listener it is
 * told the size row picked.
 */
public final class RefreshListener implements SizeViewHolder.SizeViewHolderListener, ActivityResultCallback<ResultType> {

    public final Object target;
    public final int kind;

    public RefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The size row picked (a ModifierItem).
     */
    public void onItemSelected(Object item) {
        switch (kind) {
            default:
                break;
        }
    }

    /**
     * The MoneyHash form's outcome (kind 23, the payment screen): paid completes the order, any
     * other outcome is a card failure.
     */
    @Override
    public void onActivityResult(ResultType result) {
        if (kind == 23) {
            PaymentActivity activity = (PaymentActivity) target;
            if (result == ResultType.SUCCESSFUL) {
                activity.presenter.onCardPaymentSuccess();
            } else {
                activity.handlePaymentFailure();
            }
        }
    }
}
