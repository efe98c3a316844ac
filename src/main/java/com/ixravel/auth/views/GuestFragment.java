/*
 * Lets a guest request a verification code. It finds its title, number field and send button, then
 * creates and starts the OTP presenter, whose view callbacks wire the button and set the texts. A
 * tap shows the host's loading dialog and asks the presenter to send a code to the typed number
 * with no customer id. On success it closes the dialogs, opens the code screen with its own
 * arguments plus the guest flag and trimmed number, and ends its activity. On failure it closes
 * the dialogs and shows an alert with the message. The host must be a BaseActivity.
 */
package com.ixravel.auth.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.charrmuhammar.androidapp.R;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.verification.views.CodeActivity;

import java.util.HashMap;

import app.ui.dialogs.ViewHelpers;
import otp.OtpPresenter;
import otp.OtpPresenterImpl;
import otp.VerificationView;
import translation.TranslationUtils;

/**
 * Guest checkout: sends a code to the guest's mobile number and opens the code screen as a guest.
 */
public class GuestFragment extends Fragment implements VerificationView {

    public static final int DEFAULT_VALUE = 0;

    /** Google sign-in client (the name is misleading); its sign-in intent goes through resultLauncher. */
    public GoogleSignInClient orderId;
    public ActivityResultLauncher<Intent> resultLauncher;

    public TextView title;
    public EditText phoneNumber;
    public MaterialButton sendCode;
    public OtpPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guest, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = view.findViewById(R.id.title);
        phoneNumber = view.findViewById(R.id.phone_number);
        sendCode = view.findViewById(R.id.send_code);
        // Created after the three views are found, so setup callbacks reached through the
        // presenter find them set.
        presenter = new OtpPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (OtpPresenter) presenter;
    }

    @Override
    public void setupViews() {
        // A guest has no customer id: the code goes to the number only.
        sendCode.setOnClickListener(v -> {
            ((BaseActivity) requireActivity()).showLoadingDialog();
            // The number is sent as typed, while onCodeSent passes on the trimmed text, so
            // surrounding spaces reach only the send request.
            presenter.sendCode(null, phoneNumber.getText().toString());
        });
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        ViewHelpers.setLocalizedText("enter_phone_number", title);
        TranslationUtils.setTranslatedText("send_code", "Send code", sendCode);
    }

    @Override
    public void logEvent(String name, HashMap<String, String> data, String productName, double productPrice) {
        ((BaseActivity) requireActivity()).logEventAttributesMetric(name, data, "", 0.0);
    }

    /**
     * Opens the code screen as a guest, with the navigation flags and the number the code went to.
     */
    @Override
    public void onCodeSent() {
        ((BaseActivity) requireActivity()).dismissDialogs();
        Intent intent = new Intent(requireContext(), CodeActivity.class);
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments, so the host must set them.
        intent.putExtras(requireArguments());
        intent.putExtra("guest", true);
        intent.putExtra("phone_number", phoneNumber.getText().toString().trim());
        startActivity(intent);
        // Ending the host activity leaves the code screen in its place, so back does not return to
        // the number entry.
        requireActivity().finish();
    }

    @Override
    public void onSendCodeError(String message) {
        showError(message);
    }

    /**
     * Loading is closed first so the alert is not hidden behind the blocking progress dialog. The
     * alert has an empty title and the default OK button.
     */
    @Override
    public void showError(String message) {
        ((BaseActivity) requireActivity()).dismissDialogs();
        ((BaseActivity) requireActivity()).showAlertDialog("", message);
    }
}
