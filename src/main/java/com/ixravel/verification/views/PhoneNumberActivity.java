/*
 * Collects the customer's mobile number and asks the OTP presenter to send a code to it. On
 * success it opens the code screen and closes itself. The incoming intent's extras are copied, and
 * "customer_id" and "phone_number" are read from the copy. The copy, with the number as typed
 * here, goes to the code screen. The click handlers and the prefilled number are set in
 * setupViews, which nothing in this class calls, so they depend on that view hook being invoked.
 */
package com.ixravel.verification.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;

import java.util.HashMap;

import app.ui.dialogs.ViewHelpers;
import otp.OtpPresenter;
import otp.OtpPresenterImpl;
import otp.VerificationView;
import translation.TranslationUtils;

/**
 * Asks for the mobile number, sends a verification code to it and opens the code screen.
 */
public class PhoneNumberActivity extends BaseActivity implements VerificationView {

    public ImageButton back;
    public TextView title;
    public EditText phoneNumber;
    public MaterialButton sendCode;
    public OtpPresenter presenter;

    /**
     * Starts empty so the getString reads with defaults work when the screen was opened without
     * extras.
     */
    public Bundle extras = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        phoneNumber = findViewById(R.id.phone_number);
        sendCode = findViewById(R.id.send_code);
        if (getIntent().getExtras() != null) {
            // Copies the extras, so later reads and the forwarding in onCodeSent do not touch the
            // launching intent's bundle.
            extras = new Bundle(getIntent().getExtras());
        }
        presenter = new OtpPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (OtpPresenter) presenter;
    }

    @Override
    public void setupViews() {
        // Prefills a number passed in by the previous screen, else leaves the field empty.
        phoneNumber.setText(extras.getString("phone_number", ""));
        back.setOnClickListener(v -> onBackPressed());
        sendCode.setOnClickListener(v -> {
            // The loading dialog shown here is closed by dismissDialogs in onCodeSent or
            // showError.
            showLoadingDialog();
            presenter.sendCode(extras.getString("customer_id", ""), phoneNumber.getText().toString());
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
        // Only the event name and data are logged, with an empty product name and a zero price in
        // place of the given ones.
        logEventAttributesMetric(name, data, "", 0.0);
    }

    /**
     * Opens the code screen for the number the code went to.
     */
    @Override
    public void onCodeSent() {
        dismissDialogs();
        Intent intent = new Intent(this, CodeActivity.class);
        // The extras go on first so the explicit "phone_number" below overrides any number they
        // carried. For example, a passed "0500" replaced by a typed " 0511 " reaches the code
        // screen as "0511".
        intent.putExtras(extras);
        intent.putExtra("phone_number", phoneNumber.getText().toString().trim());
        startActivity(intent);
        // Finishing removes this screen, so going back from the code screen does not return here.
        finish();
    }

    @Override
    public void onSendCodeError(String message) {
        // Delegates to showError, which closes the loading dialog before showing the message in an
        // alert with an empty title.
        showError(message);
    }

    @Override
    public void showError(String message) {
        dismissDialogs();
        showAlertDialog("", message);
    }
}
