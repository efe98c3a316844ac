package app.ui.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixravel.account.views.EditProfileActivity;

import core.PriceFormatter;

/**
 * The edit-profile phone field: the number typed is shown formatted, the caret kept at its end.
 */
public final class PhoneNumberWatcher implements TextWatcher {
    public final EditProfileActivity activity;

    public PhoneNumberWatcher(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Removed while the formatted text goes in, so that setText does not call it again.
        activity.phoneNumber.removeTextChangedListener(this);
        activity.phoneNumber.setText(PriceFormatter.toDisplayPhone(editable.toString()));
        activity.phoneNumber.setSelection(activity.phoneNumber.getText().length());
        activity.phoneNumber.addTextChangedListener(this);
    }
}
