package paymentui;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import core.AppSession;
import core.NumberUtils;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The points input of the payment screen: the amount
 * typed, capped by the loyalty balance, becomes the points to redeem and the totals are
 * recalculated with them.
 */
public final class PointsInputConsumer implements Consumer<String> {

    public final PaymentActivity activity;
    public final Loyalty loyalty;

    public PointsInputConsumer(PaymentActivity activity, Loyalty loyalty) {
        this.activity = activity;
        this.loyalty = loyalty;
    }

    @Override
    public void accept(String text) {
        double amount;
        try {
            amount = Double.parseDouble(NumberUtils.normalizeNumber(text.trim()));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        double conversion = Double.parseDouble(loyalty.getAttributes().getPointConversion());
        int points = (int) Math.min(Math.round(amount / conversion), loyalty.getAttributes().getCurrentBalance());
        activity.pointsUsed = points;
        activity.presenter.calculateTotals(false, AppSession.getInstance().getStore(), null, points, false);
    }
}
