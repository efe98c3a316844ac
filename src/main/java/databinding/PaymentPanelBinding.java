/*
 * Holds the nine views of the schedule panel, handed to the constructor ready-made. The class does
 * no lookups, so every field is exactly what the caller passed, null included.
 */
package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * The views of the cart's schedule panel (include payment_sliding_panel), in the order
 * CartFragment passes them.
 */
public final class PaymentPanelBinding {

    public final NestedScrollView root;

    public final CardView calendarCard;

    /**
     * The calendar and the date-and-time picker are separate widgets; nothing here keeps the day
     * chosen in calendarView in step with datePicker, so the caller has to.
     */
    public final MaterialCalendarView calendarView;

    public final AppCompatTextView cancelButton;

    public final MaterialButton confirmButton;

    public final SingleDateAndTimePicker datePicker;

    public final AppCompatTextView pickADayLabel;

    public final AppCompatTextView pickATimeLabel;

    public final AppCompatTextView slidingTitle;

    /**
     * After root, the parameters follow alphabetical field order. Four are AppCompatTextView, so
     * swapping any two of cancelButton, pickADayLabel, pickATimeLabel and slidingTitle still
     * compiles.
     */
    public PaymentPanelBinding(NestedScrollView root, CardView calendarCard, MaterialCalendarView calendarView, AppCompatTextView cancelButton, MaterialButton confirmButton, SingleDateAndTimePicker datePicker, AppCompatTextView pickADayLabel, AppCompatTextView pickATimeLabel, AppCompatTextView slidingTitle) {
        this.root = root;
        this.calendarCard = calendarCard;
        this.calendarView = calendarView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.datePicker = datePicker;
        this.pickADayLabel = pickADayLabel;
        this.pickATimeLabel = pickATimeLabel;
        this.slidingTitle = slidingTitle;
    }
}
