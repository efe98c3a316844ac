/*
 * Builds the sign-in screen as a password-reset view. When attached, it uses the host activity's
 * loading dialog as its loading view and creates the reset presenter. If the host implements
 * AuthListener, it keeps the host as the listener. The presenter starts once the view exists, and
 * the setup callbacks wire the sign-in and forgot-password taps and set their translated texts.
 * Only the phone results (success, phone error, error alert, alert-and-finish) do anything: they
 * go on to the forgot-password dialog, which must be set before such a result arrives. The other
 * result callbacks are empty.
 */
package com.ixravel.auth.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.charrmuhammar.androidapp.R;
import com.ixravel.base.BaseActivity;

import java.util.HashMap;

import app.ui.dialogs.ClickHandler;
import app.ui.listeners.ClickDispatcher;
import passwordreset.PasswordResetPresenter;
import passwordreset.PasswordResetPresenterImpl;
import passwordreset.PasswordResetView;
import translation.TranslationUtils;
import ui.BaseView;

/**
 * The sign-in / guest fragment. It hosts the phone ForgotPasswordDialogFragment, whose request runs
 * through this fragment's presenter and loading view; the phone results are passed on to the dialog.
 * It also hosts the phone-verification dialog, which tells it when a code was sent.
 */
public class AuthFragment extends Fragment implements PasswordResetView {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The fragment's action button, as the host wants it handled.
     */
    public interface AuthListener {
        void onActionClick();
    }

    public PasswordResetPresenter authPresenter;
    /**
     * A method reference to the host's showLoadingDialog serves as the loading view, so the host
     * must be a BaseActivity or onAttach throws ClassCastException.
     */
    public BaseView authView;
    /**
     * Stays null when the host does not implement AuthListener.
     */
    public AuthListener listener;
    public ForgotPasswordDialogFragment forgotPasswordDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        authView = ((BaseActivity) context)::showLoadingDialog;
        authPresenter = new PasswordResetPresenterImpl(this);
        if (context instanceof AuthListener) {
            listener = (AuthListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_auth, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started here rather than in onAttach because setupViews and setupTranslations look up
        // views with requireView, which throws before the view exists.
        authPresenter.start();
    }

    @Override
    public void setPresenter(Object presenter) {
        authPresenter = (PasswordResetPresenter) presenter;
    }

    @Override
    public void setupViews() {
        requireView().findViewById(R.id.signIn).setOnClickListener(new ClickDispatcher(this, 4));
        requireView().findViewById(R.id.forgotPassword).setOnClickListener(new ClickHandler(this, 3));
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        // Each text is looked up by its key, with the English text given as the fallback.
        TranslationUtils.setTranslatedText("sign_in", "Sign in", (TextView) requireView().findViewById(R.id.signIn));
        TranslationUtils.setTranslatedText("forgot_password", "Forgot password?", (TextView) requireView().findViewById(R.id.forgotPassword));
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showPasswordResetResult(String result, String message, String dialCode) {
    }

    @Override
    public void showLoginResult(boolean emailLogin, String result, String message, String codeVerificationMethod, String dialCode) {
    }

    /**
     * Forwarded to the forgot-password dialog, as are the other phone results below.
     */
    @Override
    public void showSuccessMessage(String message) {
        forgotPasswordDialog.showSuccessMessage(message);
    }

    @Override
    public void showAlertAndFinish(String message) {
        forgotPasswordDialog.showAlertAndFinish(message);
    }

    @Override
    public void showEmailError(String message) {
    }

    @Override
    public void showPhoneError(String message) {
        forgotPasswordDialog.showPhoneError(message);
    }

    @Override
    public void showNoticeMessage(String message) {
    }

    @Override
    public void showInfoMessage(String message) {
    }

    @Override
    public void showErrorAlert(String message) {
        forgotPasswordDialog.showErrorAlert(message);
    }

    @Override
    public void showWarning(String message) {
    }

    /**
     * The event name, item name and value are ignored: every event is recorded as "Login" with the
     * given params. The metric name is empty, so no metric is added.
     */
    @Override
    public void logEvent(String eventName, HashMap<String, String> params, String itemName, double value) {
        ((BaseActivity) requireActivity()).logEventAttributesMetric("Login", params, "", 0d);
    }

    public void onVerificationCodeSent() {
    }
}
