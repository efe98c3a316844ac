package app.ui.dialogs;

import android.view.View;
import android.widget.AdapterView;

import com.ixravel.account.views.EditProfileActivity;

/**
 * The edit-profile gender spinner: the row chosen stays selected, and UPDATE reads it from the
 * spinner, so a choice needs nothing more here.
 */
public final class GenderSelectedListener implements AdapterView.OnItemSelectedListener {
    public final EditProfileActivity activity;

    public GenderSelectedListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
