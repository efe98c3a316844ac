package decorators;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Puts the given background behind the picked day of the schedule calendar (selectedDay, moved by
 * the cart when a day is tapped).
 */
public class HighlightDecorator implements DayViewDecorator {
    public CalendarDay selectedDay;

    public final Drawable background;

    public HighlightDecorator(Drawable background) {
        this.background = background;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day.equals(selectedDay);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(background);
    }
}
