/*
 * A date-set callback that ignores the chosen date; the shared INSTANCE holds no state, so one
 * object can serve every picker.
 */
package app.ui.dialogs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ixravel.account.views.EditProfileActivity;

public final class NoOpDateListener implements DatePickerDialog.OnDateSetListener {

    public static final NoOpDateListener INSTANCE = new NoOpDateListener();

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        int unused = EditProfileActivity.DEFAULT_VALUE;
    }
}
