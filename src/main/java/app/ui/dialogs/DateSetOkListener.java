package app.ui.dialogs;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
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
        Objects.requireNonNull(editProfileActivity);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. Both sides count months from zero,
        // so the month passes through unchanged. The caller's calendar is changed in place.
        calendar.set(1, datePicker.getYear());
        calendar.set(2, datePicker.getMonth());
        calendar.set(5, datePicker.getDayOfMonth());
        // Two-digit year: picker values 1990, 2 and 14 are shown as "03/14/90".
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy", Locale.getDefault());
        // -16777216 is 0xFF000000, opaque black.
        editProfileActivity.dateOfBirth.setTextColor(-16777216);
        editProfileActivity.dateOfBirth.setText(sdf.format(calendar.getTime()));
        dialogInterface.dismiss();
    }
}
