/*
 * Checks each day against a window that is recomputed on every call, so the window moves forward
 * when the date changes. Days outside it are then recoloured and disabled.
 */
package decorators;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

/**
 * Greys out and disables the days before today and after today plus maxDays (the brand's limit
 * for orders in advance).
 */
public class UnavailableDatesDecorator implements DayViewDecorator {
    public final Drawable background;

    public final int maxDays;

    public UnavailableDatesDecorator(Drawable background, int maxDays) {
        this.background = background;
        this.maxDays = maxDays;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Example: on the 10th with maxDays 3, last is the 13th, so the 9th and the 14th are
        // disabled and the 10th to the 13th stay pickable. With maxDays 0 only today stays open.
        // Calendar.add rolls over months, so the 30th plus 3 in a 31-day month gives the 2nd.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.DAY_OF_MONTH, maxDays);
        return day.isBefore(CalendarDay.today()) || day.isAfter(CalendarDay.from(last));
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(background);
        // Disabling as well as recolouring keeps days outside the window from being selected.
        view.setDaysDisabled(true);
    }
}
