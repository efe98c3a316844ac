/*
 * Lets the user change the account password. The confirm button shows a loading dialog and passes
 * the three field texts to the presenter's updatePassword. The presenter answers through the three
 * password error callbacks, where an empty string hides that field's error and any other text
 * shows it, through showError, or through onPasswordUpdated, which shows a toast and leaves the
 * screen. The activity is the AccountView for a presenter made in onCreate, which is started and
 * asked to load the account on every resume. The callbacks for details, addresses, cards, toasts
 * and the other field errors do nothing here.
 */
package com.ixravel.account.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;

import core.AppSession;

import app.ui.listeners.ClickDispatcher;
import app.ui.dialogs.ViewHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import mvp.AccountPresenter;
import mvp.AccountPresenterImpl;
import mvp.AccountView;

public class ChangePasswordActivity extends BaseActivity implements AccountView {
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.action)
    public MaterialButton action;
    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(R.id.current_password_label)
    public TextView currentPasswordLabel;
    @BindView(R.id.current_password)
    public EditText currentPassword;
    @BindView(R.id.current_password_error)
    public TextView currentPasswordError;
    @BindView(R.id.new_password_label)
    public TextView newPasswordLabel;
    @BindView(R.id.new_password)
    public EditText newPassword;
    @BindView(R.id.new_password_error)
    public TextView newPasswordError;
    @BindView(R.id.confirm_new_password_label)
    public TextView confirmNewPasswordLabel;
    @BindView(R.id.confirm_new_password)
    public EditText confirmNewPassword;
    @BindView(R.id.confirm_new_password_error)
    public TextView confirmNewPasswordError;
    @BindView(R.id.confirm)
    public MaterialButton confirm;

    public AccountPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding comes before the presenter is made, so the views are set for its callbacks.
        ButterKnife.bind(ChangePasswordActivity.this);
        this.presenter = new AccountPresenterImpl(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the account screen, no loading dialog is shown and no addresses are loaded here.
        presenter.start();
        presenter.loadAccount();
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        ViewHelpers.setLocalizedText("back", back);
        // The title is translated from its key alone, while the labels below each pass a key and
        // an English text.
        title.setText(AppSession.getInstance().translate("change_password_caps").toUpperCase());
        confirm.setText(AppSession.getInstance().getTranslation("confirm_update_caps", "CONFIRM UPDATE").toUpperCase());
        confirmNewPasswordLabel.setText(AppSession.getInstance().getTranslation("confirm_new_password", "CONFIRM NEW PASSWORD").toUpperCase());
        newPasswordLabel.setText(AppSession.getInstance().getTranslation("new_password", "NEW PASSWORD").toUpperCase());
        currentPasswordLabel.setText(AppSession.getInstance().getTranslation("current_password", "CURRENT PASSWORD").toUpperCase());
    }

    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        // Back is shown, and the cart and the edit action are hidden.
        action.setVisibility(View.GONE);

        back.setOnClickListener(new ClickDispatcher(this, 3));

        confirm.setOnClickListener(v -> {
            showLoadingDialog();
            // The texts are read as typed, without trimming; any checking of them happens in the
            // presenter, which reports problems through the error callbacks.
            presenter.updatePassword(currentPassword.getText().toString(), newPassword.getText().toString(), confirmNewPassword.getText().toString());
        });
    }

    @Override
    public void setPresenter(Object presenter) {
        // Replaces the presenter made in onCreate; an object that is not an AccountPresenter
        // throws ClassCastException.
        this.presenter = (AccountPresenter) presenter;
    }

    @Override
    public void onPasswordUpdated() {
        // The loading dialog from the confirm button is closed before the toast.
        dismissDialogs();
        try {
            Toast.makeText(this, AppSession.getInstance().getTranslation("password_updated", "Password Updated"), Toast.LENGTH_SHORT).show();
            // finish follows onBackPressed so that this screen closes after the base back
            // handling. A NullPointerException in these steps is printed, and the screen is left
            // as it is.
            onBackPressed();
            finish();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCurrentPasswordError(String error) {
        try {
            // An empty error hides the text but leaves the loading dialog open, while a non-empty
            // one closes the dialog and then shows the text. A null error throws
            // NullPointerException, which is printed and leaves the view unchanged.
            if (error.isEmpty()) {
                currentPasswordError.setVisibility(View.GONE);
            } else {
                dismissDialogs();
                currentPasswordError.setText(error);
                currentPasswordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNewPasswordError(String error) {
        try {
            // Same rules as showCurrentPasswordError, applied to the new-password field.
            if (error.isEmpty()) {
                newPasswordError.setVisibility(View.GONE);
            } else {
                dismissDialogs();
                newPasswordError.setText(error);
                newPasswordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showConfirmNewPasswordError(String error) {
        // Unlike the other two error callbacks, this one closes the loading dialog first in every
        // case, so an empty error also ends the loading state.
        dismissDialogs();
        try {
            if (error.isEmpty()) {
                confirmNewPasswordError.setVisibility(View.GONE);
            } else {
                dismissDialogs();
                confirmNewPasswordError.setText(error);
                confirmNewPasswordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setChangePasswordVisible(boolean visible) {

    }

    @Override
    public void refreshSavedCards() {

    }

    @Override
    public void onAccountUpdated() {

    }

    @Override
    public void onAccountDeleted() {

    }

    @Override
    public void logEvent(String name, HashMap<String, String> attr, String identifier, double value) {
        // Forwards the event unchanged to the BaseActivity metric logger.
        logEventAttributesMetric(name, attr, identifier, value);
    }

    @Override
    public void showError(String error) {
        // The loading dialog is closed before the alert, which has an empty title and the error as
        // its message.
        dismissDialogs();
        showAlertDialog("", error);
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void setEmailVisible(boolean visible) {

    }

    @Override
    public void showFirstNameError(String error) {
    }

    @Override
    public void showLastNameError(String error) {
    }

    @Override
    public void showEmailError(String error) {
    }

    @Override
    public void showPhoneNumberError(String error) {
    }

    @Override
    public void showAccountDetails(String firstName, String lastName, String addressLine, String phone, String email) {
    }

    @Override
    public void showBookmarkedAddresses(ArrayList<Address> addresses) {
    }

    @Override
    public void onAccountDeleteFailed() {

    }

    @Override
    public void showBirthDate(Date date, String text) {

    }

    @Override
    public void showLoyaltyPoints(Double points) {
    }
}
