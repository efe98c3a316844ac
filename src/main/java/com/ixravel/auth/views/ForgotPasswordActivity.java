/*
 * Runs the email-based password reset screen. onCreate binds the layout views and creates a
 * PasswordResetPresenterImpl around this activity, and every onResume calls presenter.start().
 * Submitting, by the button or by the keyboard's Done action, shows a loading dialog and passes
 * the trimmed email to requestPasswordReset. Results come back through the PasswordResetView
 * callbacks. showEmailError toggles the inline error row. showErrorAlert and showAlertAndFinish
 * close open dialogs and show an alert whose OK button leaves the screen.
 */
package com.ixravel.auth.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixravel.base.BaseActivity;

import app.ui.dialogs.ViewHelpers;

import passwordreset.PasswordResetPresenter;
import passwordreset.PasswordResetPresenterImpl;
import passwordreset.PasswordResetView;

import core.AppSession;

import java.util.HashMap;

public class ForgotPasswordActivity extends BaseActivity implements PasswordResetView {
    public PasswordResetPresenter presenter;
    @BindView(R.id.back)
    public ImageButton back;
    @BindView(R.id.message)
    public TextView message;
    @BindView(R.id.email_error)
    public TextView emailError;
    @BindView(R.id.email)
    public TextInputEditText email;
    @BindView(R.id.submit)
    public MaterialButton submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding must follow setContentView, because it looks up each view by ID in the layout
        // that call has just inflated.
        ButterKnife.bind(this);

        presenter = new PasswordResetPresenterImpl(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, not only the first, so start() repeats whenever the screen
        // comes back to the foreground.
        presenter.start();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (PasswordResetPresenter) presenter;
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        ViewHelpers.setLocalizedText("forgot_password_message", message);
        email.setHint(AppSession.getInstance().translate("enter_email"));
        ViewHelpers.setLocalizedText("submit", submit);
    }

    @Override
    public void setupViews() {
        back.setOnClickListener(view -> {
            onBackPressed();
            finish();
        });

        // On the Done key this fires the submit click listener, hides the keyboard and returns
        // true to consume the action. Any other action returns false, so the default handling
        // still runs.
        email.setOnEditorActionListener((view, action, event) -> {
            boolean handled = false;
            if (action == EditorInfo.IME_ACTION_DONE) {
                submit.performClick();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(email.getWindowToken(), 0);
                handled = true;
            }
            return handled;
        });

        submit.setOnClickListener(view -> {
            showLoadingDialog();
            // The position argument is -1 here. The phone-number dialog passes its selected
            // country index in this place instead.
            presenter.requestPasswordReset(email.getText().toString().trim(), -1);
        });
    }

    @Override
    public void showPasswordResetResult(String result, String message, String dialCode) {

    }

    @Override
    public void showLoginResult(boolean emailLogin, String result, String message, String codeVerificationMethod, String dialCode) {

    }

    @Override
    public void showSuccessMessage(String message) {

    }

    @Override
    public void showAlertAndFinish(String message) {
        dismissDialogs();
        // The OK handler calls onBackPressed and finish, so acknowledging the alert leaves the
        // screen.
        showAlertDialog("", message, AppSession.getInstance().translate("ok"), (dialogInterface, i) -> {
            onBackPressed();
            finish();
        });
    }

    @Override
    public void showEmailError(String message) {
        // An empty message only hides the error row and leaves any loading dialog up. A non-empty
        // message shows the text and dismisses dialogs so the email can be corrected.
        if (message.isEmpty()) {
            emailError.setVisibility(View.GONE);
        } else {
            emailError.setText(message);
            emailError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showPhoneError(String message) {

    }

    @Override
    public void showNoticeMessage(String message) {

    }

    @Override
    public void showInfoMessage(String message) {

    }

    @Override
    public void showErrorAlert(String message) {
        dismissDialogs();

        showAlertDialog("", message, AppSession.getInstance().translate("ok"), (dialogInterface, i) -> {
            onBackPressed();
            finish();
        });
    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void logEvent(String eventName, HashMap<String, String> params, String checkedItemName, double value) {
        // Ignores eventName, checkedItemName and value. Only params are forwarded, under the fixed
        // name "Login", with an empty item name and 0.
        logEventAttributesMetric("Login", params, "", 0d);
    }
}
