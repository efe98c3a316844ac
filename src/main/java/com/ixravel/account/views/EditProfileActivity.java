/*
 * Drives the edit-profile screen. It sends the user's input to an AccountPresenter and receives
 * the results back through the AccountView callbacks. onCreate binds the layout's views and
 * creates the presenter. Each onResume then starts the presenter, asks it to load the account and
 * hands it the "locations" extra, and the callbacks refill the form, the date picker, the
 * addresses and the saved cards. Tapping update opens a loading dialog. Each field-error callback
 * that reports a reason closes it, and so does onProfileUpdated or showAddresses. The saved-card
 * list and the phone watcher live as fields that persist across these repeated callbacks.
 */
package com.ixravel.account.views;

import translation.TranslationUtils;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import runnables.GoHomeRunnable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialogs.ClickHandler;
import app.ui.dialogs.DateSetOkListener;
import app.ui.dialogs.DismissAction;
import app.ui.dialogs.GenderSelectedListener;
import app.ui.dialogs.NoOpDateListener;
import app.ui.dialogs.PhoneNumberWatcher;
import app.ui.dialogs.DeleteAccountClickListener;
import app.ui.dialogs.ViewHelpers;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.account.adapters.AccountDeleteSavedCardsAdapter;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import core.AppSession;
import core.CustomerProvider;
import core.PriceFormatter;

import mvp.AccountPresenter;
import mvp.AccountPresenterImpl;
import mvp.AccountView;

import adapters.AddressListAdapter;
import adapters.GenderSpinnerAdapter;

import callbacks.RefreshListener;

import localization.ButtonLocalizer;

import listeners.BackClickListener;
import listeners.CloseClickListener;

import progress.ProgressTracker;

public class EditProfileActivity extends BaseActivity implements AccountView {

    /**
     * Views are public fields assigned by ButterKnife.bind in onCreate; every callback below
     * assumes that binding has already run.
     */
    public RecyclerView rvSavedCards, rvAddresses;

    public MaterialButton back, update, delete;

    public ConstraintLayout cart;

    public TextView firstNameError, lastNameError, emailError, confirmPasswordError
            , newPasswordError, title, firstNameLabel, lastNameLabel, dateOfBirthLabel
            , genderLabel, emailAddressLabel, phoneNumberLabel, dateOfBirth, addressLabel, phoneNumberError;


    public EditText firstName, lastName, email, newPassword, confirmPassword, phoneNumber;

    public TextView savedCardsLabel;

    public LinearLayout passwordContainer;

    public LinearLayout genderContainer;

    public Spinner genderSpinner;

    public CardView emailContainer;

    /**
     * This list instance is handed to the saved-cards adapter, so setupViews refills it in place
     * instead of replacing it, keeping the adapter and the list in step.
     */
    public ArrayList savedCards = new ArrayList<>();
    public AccountDeleteSavedCardsAdapter savedCardsAdapter;

    public AccountPresenter presenter;

    public ProgressTracker helper;

    /**
     * The watcher stays null until the first populateProfile. The null check there is what keeps a
     * second copy from being attached to the phone field.
     */
    public PhoneNumberWatcher phoneWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_profile);

        // Binding comes before the presenter is created, so the view fields are already assigned
        // by the time the presenter can call back into this view.
        ButterKnife.bind(this);

        presenter = new AccountPresenterImpl(this);
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
        presenter.loadAccountDetails();
        // The extras bundle must exist. A missing "locations" key gives the presenter an empty
        // string.
        presenter.setLocations(getIntent().getExtras().getString("locations", ""));
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any argument that is not an AccountPresenter fails with a ClassCastException.
        this.presenter = (AccountPresenter) presenter;
    }

    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        back.setOnClickListener(new ClickHandler(this, 1));
        genderContainer.setOnClickListener(new BackClickListener(this, 2));
        // The country-code match ignores case. For the matching code the whole email section is
        // hidden, and populateProfile applies the phone and email rules tied to the same code.
        if (AppSession.getInstance().getCountryCode().equalsIgnoreCase("CQcFAwgLDA0")) {
            emailAddressLabel.setVisibility(View.GONE);
            emailContainer.setVisibility(View.GONE);
        }
        confirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done key on the confirm field submits through
                // update.performClick, so it takes the same path as tapping the button, then
                // closes the keyboard. Returning true consumes the action, and any other action
                // returns false so default handling proceeds.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    update.performClick();
                    InputMethodManager in = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(confirmPassword.getWindowToken(), 0);

                    return true;
                }
                return false;
            }
        });
        // The email sent is the text in the email field.
        // The phone number is trimmed and has every "+" removed before conversion. For example, "
        // +44 712 " becomes "44 712".
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog opened here stays up until an error setter, onProfileUpdated
                // or another dismissDialogs caller closes it.
                showLoadingDialog();
                // The selected spinner item is cast to String, so the gender adapter's items must
                // be strings. The date-of-birth text is sent exactly as displayed, without
                // trimming.
                presenter.updateAccount(firstName.getText().toString().trim(), lastName.getText().toString().trim(),
                        dateOfBirth.getText().toString(), (String) genderSpinner.getSelectedItem(),
                        PriceFormatter.toApiPhone(phoneNumber.getText().toString().trim().replace("+", "")),
                        email.getText().toString().trim(),
                        newPassword.getText().toString().trim());
            }
        });

        // The adapter is created only once and then reused on later calls, always backed by the
        // savedCards list.
        if (savedCardsAdapter == null)
            savedCardsAdapter = new AccountDeleteSavedCardsAdapter(this.savedCards, new RefreshListener(this, 13));

        rvSavedCards.setAdapter(savedCardsAdapter);
        // The list is cleared before the session's cards are added, so repeated calls do not
        // duplicate entries. notifyDataSetChanged afterwards redraws the rows.
        savedCards.clear();
        savedCards.addAll(AppSession.getInstance().getSavedCards());

        savedCardsLabel.setVisibility(savedCards.isEmpty() ? View.GONE : View.VISIBLE);
        savedCardsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void setProgressVisible(boolean progressVisible) {

    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void showAlert(String message) {
        showAlertDialog("", message);
    }

    @Override
    public void showError(String message) {

    }

    /**
     * The reason must be non-null. An empty reason hides the message, and any other text shows it
     * and closes open dialogs so the loading dialog does not cover the error. The five setters
     * that follow apply the same rule to their own fields.
     */
    @Override
    public void setFirstNameError(String reason) {
        if (reason.isEmpty()) {
            firstNameError.setVisibility(View.GONE);
        } else {
            firstNameError.setText(reason);
            firstNameError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void setLastNameError(String reason) {
        if (reason.isEmpty()) {
            lastNameError.setVisibility(View.GONE);
        } else {
            lastNameError.setText(reason);
            lastNameError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void setEmailError(String reason) {
        if (reason.isEmpty()) {
            emailError.setVisibility(View.GONE);
        } else {
            emailError.setText(reason);
            emailError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void setPhoneNumberError(String reason) {
        if (reason.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {
            phoneNumberError.setText(reason);
            phoneNumberError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void setNewPasswordError(String reason) {
        if (reason.isEmpty()) {
            newPasswordError.setVisibility(View.GONE);
        } else {
            newPasswordError.setText(reason);
            newPasswordError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void setConfirmPasswordError(String reason) {
        if (reason.isEmpty()) {
            confirmPasswordError.setVisibility(View.GONE);
        } else {
            confirmPasswordError.setText(reason);
            confirmPasswordError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    /**
     * Runs on every resume: the fields are set anew, and the phone watcher is added once.
     */
    @Override
    public void populateProfile(String firstName, String lastName, String gender
            , String phoneNumber, String email) {
        this.firstName.setText(firstName);
        this.lastName.setText(lastName);
        // The gender adapter is rebuilt on every call. The initial selection is whatever index the
        // presenter gives for the stored gender string.
        List<String> genders = presenter.getGenders();
        ArrayAdapter<String> adapter = new GenderSpinnerAdapter(this, genders);
        adapter.setDropDownViewResource(R.layout.item_account_spinner);
        this.genderSpinner.setAdapter(adapter);
        this.genderSpinner.setSelection(presenter.getGenderIndex(gender));
        this.genderSpinner.setOnItemSelectedListener(new GenderSelectedListener(this));
        if (AppSession.getInstance().getCountryCode().equalsIgnoreCase("CQcFAwgLDA0")) {
            // Replaces the first character with the dialing code. For example, "44" and "0712"
            // give "44712". A missing or empty number stays as it is.
            phoneNumber = phoneNumber == null || phoneNumber.isEmpty() ? phoneNumber : AppSession.getInstance().getCountry().getDialingCode() + phoneNumber.substring(1);
            // For the matching country the email is editable and the phone is locked. For other
            // countries the email is locked and the phone keeps the enabled state it already has.
            this.email.setEnabled(true);
            this.phoneNumber.setEnabled(false);
        } else {
            this.email.setEnabled(false);
        }
        // Display formatting is applied after any dialing-code rewrite above, so it receives the
        // rewritten number.
        this.phoneNumber.setText(PriceFormatter.toDisplayPhone(phoneNumber));
        this.email.setText(email);
        // The watcher is added after the initial text is set, so it does not see the first fill.
        if (phoneWatcher == null) {
            phoneWatcher = new PhoneNumberWatcher(this);
            this.phoneNumber.addTextChangedListener(phoneWatcher);
        }
        // The delete button shows only when the account type equals "full", ignoring case.
        delete.setVisibility(CustomerProvider.getInstance().getCustomer().getAttributes().getAccountType().equalsIgnoreCase("full")
                ? View.VISIBLE
                : View.GONE);
        delete.setOnClickListener(new DeleteAccountClickListener(this));
    }

    @Override
    public void setDateOfBirth(Date dateOfBirth, String dateOfBirthText) {
        // The calendar is seeded from the given date only when display text is present; otherwise
        // it starts at today. The picker opens on that day.
        Calendar calendar = Calendar.getInstance();
        if (dateOfBirthText != null && !dateOfBirthText.isEmpty()) {
            calendar.setTime(dateOfBirth);
            this.dateOfBirth.setText(dateOfBirthText);
            this.dateOfBirth.setTextColor(Color.BLACK);
        } else {
            calendar.setTime(new Date());
            TranslationUtils.setTranslatedText("select_dob", "Select date of birth", this.dateOfBirth);
            this.dateOfBirth.setTextColor(this.lastName.getCurrentHintTextColor());
        }

        // The dialog's own date callback does nothing. The chosen date is read by the positive
        // button's DateSetOkListener, which receives this dialog and calendar.
        DatePickerDialog dialog = new DatePickerDialog(this, NoOpDateListener.INSTANCE, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Capping the picker at the current moment keeps future dates from being selected.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, AppSession.getInstance().translate("select", "SELECT"), new DateSetOkListener(this, dialog, calendar));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, AppSession.getInstance().translate("cancel", "CANCEL"), DismissAction.DISMISS_EDIT_PROFILE);
        // Each call builds a new dialog and replaces the click listener on the date text, so only
        // the latest dialog is ever opened.
        this.dateOfBirth.setOnClickListener(new CloseClickListener(dialog, 3));
    }

    @Override
    public void setupTranslations() {
        // Some texts go through helpers given a built-in fallback such as "LAST NAME", while
        // others pass only the key to the session's translator.
        ViewHelpers.setLocalizedText("back", back);
        ViewHelpers.setLocalizedText("account", title);
        ViewHelpers.setLocalizedText("first_name", firstNameLabel);
        TranslationUtils.setTranslatedText("last_name", "LAST NAME", lastNameLabel);
        TranslationUtils.setTranslatedText("date_of_birth_caps", "DATE OF BIRTH", dateOfBirthLabel);
        TranslationUtils.setTranslatedText("gender_caps", "GENDER", genderLabel);
        ViewHelpers.setLocalizedText("email_address", emailAddressLabel);
        ViewHelpers.setLocalizedText("phone_number", phoneNumberLabel);
        firstName.setHint(AppSession.getInstance().translate("enter_first_name"));
        lastName.setHint(AppSession.getInstance().translate("enter_last_name"));
        phoneNumber.setHint(AppSession.getInstance().translate("enter_phone_number_caps"));
        email.setHint(AppSession.getInstance().translate("enter_email"));
        newPassword.setHint(AppSession.getInstance().translate("enter_new_password"));
        confirmPassword.setHint(AppSession.getInstance().translate("confirm_new_password"));
        ViewHelpers.setLocalizedText("bookmarked_addresses_caps", addressLabel);
        ButtonLocalizer.setText("update_account_caps", "UPDATE", update);
        ButtonLocalizer.setText("delete_account_caps", "DELETE ACCOUNT", delete);
        // The translated or fallback label is shown in upper case.
        savedCardsLabel.setText(AppSession.getInstance().translate("saved_cards", "SAVED CARDS").toUpperCase());
    }

    @Override
    public void showAddresses(ArrayList<Address> locations) {
        // The list must be non-null. The address adapter is built from the presenter, not from the
        // list itself; the list's size only decides what is visible.
        if (locations.size() > 0) {
            addressLabel.setVisibility(View.VISIBLE);
            AddressListAdapter addressesAdapter = new AddressListAdapter(presenter, true);
            rvAddresses.setAdapter(addressesAdapter);
        } else {
            addressLabel.setVisibility(View.GONE);
        }

        rvAddresses.setVisibility(locations.size() > 0 ? View.VISIBLE : View.GONE);
        // Closing dialogs here also closes any loading dialog still open when the addresses
        // arrive.
        dismissDialogs();
    }

    @Override
    public void hideAddresses() {
        addressLabel.setVisibility(View.GONE);
        rvAddresses.setVisibility(View.GONE);
    }

    @Override
    public void showAccountDialog() {
        // Open dialogs are closed before the account dialog is shown. 2300 ms later a
        // GoHomeRunnable runs on the Handler's looper. Any exception thrown while posting it is
        // only printed.
        dismissDialogs();
        new AccountDialogFragment().show(getSupportFragmentManager(), "AccountDialogFragment");
        try {
            new Handler().postDelayed(new GoHomeRunnable(this, 11), 2300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProfileUpdated() {
        // The success path closes dialogs, shows a toast, goes back and finishes the activity. A
        // NullPointerException anywhere in these steps is swallowed, so the remaining steps are
        // skipped silently.
        try {
            dismissDialogs();
            Toast.makeText(EditProfileActivity.this, AppSession.getInstance().translate("profile_updated"), Toast.LENGTH_SHORT).show();
            onBackPressed();
            this.finish();
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void onAmountUpdated(Double amount) {
    }

    @Override
    public void logEvent(String event, HashMap<String, String> details, String s, double amount) {
        // Events are passed unchanged to the base activity's metric logger.
        logEventAttributesMetric(event, details, s, amount);
    }
}
