package cart;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.ixravel.cart.views.CartFragment;

import java.util.Date;

/**
 * The schedule panel's time wheel: the picked time becomes the cart's selectedTime.
 */
public final class ScheduleTimeListener implements SingleDateAndTimePicker.OnDateChangedListener {
    public final CartFragment fragment;

    public ScheduleTimeListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateChanged(String displayed, Date date) {
        fragment.selectedTime = date;
    }
}
