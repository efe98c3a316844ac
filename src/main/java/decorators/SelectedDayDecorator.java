/*
 * Loads one selection drawable when built. Because shouldDecorate accepts every day, the calendar
 * applies that same drawable to each day it decorates.
 */
package decorators;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.charrmuhammar.androidapp.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Gives every day of the schedule calendar the same selection shape.
 */
public class SelectedDayDecorator implements DayViewDecorator {
    public final Drawable selection;

    public SelectedDayDecorator(Activity activity) {
        // Fetched once from the activity's resources; decorate passes this same object for every
        // day instead of loading one per day.
        selection = ContextCompat.getDrawable(activity, R.drawable.background_selected_day);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Accepting every day means there is no per-day case and no day is left out of the uniform
        // shape.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(selection);
    }
}
