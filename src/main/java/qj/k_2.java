package qj;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.ixravel.cart.views.CartFragment;

import java.util.Date;

/**
 * The schedule panel's time wheel: the picked time becomes the cart's selectedTime.
 */
public final class k_2 implements SingleDateAndTimePicker.OnDateChangedListener {
    public final CartFragment fragment;

    public k_2(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateChanged(String displayed, Date date) {
        fragment.selectedTime = date;
    }
}
