/*
 * Keeps the time picked on the scheduler wheel in the payment screen's scheduleDate, which placing
 * a scheduled order later formats.
 */
package paymentui;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.ixravel.payment.views.PaymentActivity;

import java.util.Date;

/**
 * The scheduler's time wheel: kind 0 keeps the picked time as the schedule.
 */
public final class ScheduleTimeChangedListener implements SingleDateAndTimePicker.OnDateChangedListener {

    public final PaymentActivity activity;
    public final int kind;

    public ScheduleTimeChangedListener(PaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDateChanged(String displayed, Date date) {
        // Other kinds ignore changes. The displayed text is not kept, only the Date.
        if (kind == 0) {
            activity.scheduleDate = date;
        }
    }
}
