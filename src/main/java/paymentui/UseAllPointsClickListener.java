package paymentui;

import android.view.View;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;

/**
 * USE ALL: fills the points input with the most that can be redeemed, the balance's worth or
 * what is left to pay, whichever is less; the input's watcher recalculates the totals.
 */
public final class UseAllPointsClickListener implements View.OnClickListener {

    public final PaymentActivity activity;
    public final Loyalty loyalty;
    public final double deductedTotal;
    public final double totalDiscount;
    public final double deliveryCharge;
    public final double subtotal;

    public UseAllPointsClickListener(PaymentActivity activity, Loyalty loyalty, double deductedTotal, double totalDiscount,
                                     double deliveryCharge, double subtotal) {
        this.activity = activity;
        this.loyalty = loyalty;
        this.deductedTotal = deductedTotal;
        this.totalDiscount = totalDiscount;
        this.deliveryCharge = deliveryCharge;
        this.subtotal = subtotal;
    }

    @Override
    public void onClick(View view) {
        double payable = Math.max(0, deductedTotal - totalDiscount + deliveryCharge);
        double amount = Math.min(loyalty.getAttributes().getCurrentBalanceAmount(), payable);
        activity.etPointsInput.setText(String.valueOf(amount));
    }
}
