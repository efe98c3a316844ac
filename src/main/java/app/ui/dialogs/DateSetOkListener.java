/*
 * Handles the OK button of the edit-profile date picker: the picked date is copied into the shared
 * Calendar, formatted as MM/dd/yy in the default locale, and written in black to the activity's
 * dateOfBirth field before the dialog closes.
 */
package app.ui.dialogs;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.DatePicker;

import com.ixravel.account.views.EditProfileActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public final class DateSetOkListener implements DialogInterface.OnClickListener {
    public final EditProfileActivity activity;
    public final DatePickerDialog dialog;
    public final Calendar calendar;

    public DateSetOkListener(EditProfileActivity activity, DatePickerDialog dialog, Calendar calendar) {
        this.activity = activity;
        this.dialog = dialog;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditProfileActivity editProfileActivity = this.activity;
        DatePickerDialog datePickerDialog = this.dialog;
        Calendar calendar = this.calendar;
        int i2 = EditProfileActivity.DEFAULT_VALUE;
        // Throws a NullPointerException before any field changes if the activity is null.
        Objects.requireNonNull(editProfileActivity);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // Both sides count months from zero, so the month passes through unchanged. The caller's
        // calendar is changed in place.
        calendar.set(Calendar.YEAR, datePicker.getYear());
        calendar.set(Calendar.MONTH, datePicker.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        // Only year, month and day are replaced, so the calendar's time of day is kept but not
        // shown by this two-digit-year pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy", Locale.getDefault());
        editProfileActivity.dateOfBirth.setTextColor(Color.BLACK);
        editProfileActivity.dateOfBirth.setText(sdf.format(calendar.getTime()));
        dialogInterface.dismiss();
    }
}
