/* Stand-in for the SingleDateAndTimePicker widget (com.github.florent37), which no registry here serves: the members the app calls. */
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A time wheel on the default date's day: a plain TimePicker; each change tells the listeners the
 * picked time as text ("h:mm a" or "HH:mm") and as a Date.
 */
public class SingleDateAndTimePicker extends LinearLayout {

    private final TimePicker timePicker;
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private final Calendar date = Calendar.getInstance();
    private Locale locale = Locale.getDefault();
    private boolean amPm;
    public boolean displayDays = true;
    public boolean displayMonths;
    public boolean displayYears;
    public int selectorColor;
    public int textSize;
    public int textColor;
    public int selectedTextColor;
    public Typeface typeface;

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        timePicker = new TimePicker(context);
        addView(timePicker);
        timePicker.setOnTimeChangedListener((view, hour, minute) -> {
            date.set(Calendar.HOUR_OF_DAY, hour);
            date.set(Calendar.MINUTE, minute);
            String text = new SimpleDateFormat(amPm ? "h:mm a" : "HH:mm", locale).format(date.getTime());
            for (OnDateChangedListener listener : listeners) {
                listener.onDateChanged(text, date.getTime());
            }
        });
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public void setCustomLocale(Locale locale) {
        this.locale = locale;
    }

    public void setIsAmPm(boolean amPm) {
        this.amPm = amPm;
        timePicker.setIs24HourView(!amPm);
    }

    public void setDefaultDate(Date defaultDate) {
        date.setTime(defaultDate);
        timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(date.get(Calendar.MINUTE));
    }

    /**
     * The display flags are only recorded; no day, month or year wheel is ever shown, whereas the
     * library adds or removes those wheels to match them.
     */
    public void setDisplayDays(boolean display) {
        displayDays = display;
    }

    public void setDisplayMonths(boolean display) {
        displayMonths = display;
    }

    public void setDisplayYears(boolean display) {
        displayYears = display;
    }

    /**
     * This and the styling setters below only store the value in a public field, and nothing
     * restyles the TimePicker, whereas the library redraws its wheels with them.
     */
    public void setSelectorColor(int color) {
        selectorColor = color;
    }

    public void setTextSize(int size) {
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Told each picked time.
     */
    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }
}
