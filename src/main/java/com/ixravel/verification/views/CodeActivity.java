/*
 * Screen where the user enters the verification code sent to a phone number and submits it to an
 * OtpPresenter, which reports back through the VerificationView callbacks implemented here.
 * onCreate reads flags and account details from the intent and starts an SMS user-consent request,
 * whose broadcast smsReceiver catches. An accepted consent result arrives in onActivityResult,
 * which fills in the code from the message. setupViews runs a resend countdown; after it ends,
 * resend opens PhoneNumberActivity with the same extras. A successful verification moves on to
 * VerifiedActivity and closes this screen.
 */
package com.ixravel.verification.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import callbacks.SmsTaskCallbacks;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.mukesh.OtpView;
import com.ixravel.base.BaseActivity;

import core.AppSession;
import core.PriceFormatter;

import fonts.AppFonts;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.dialogs.ViewHelpers;

import otp.OtpPresenter;
import otp.OtpPresenterImpl;
import otp.VerificationView;
import otp.SmsBroadcastReceiver;

import results.ActivityResultCallbacks;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import com.google.android.gms.tasks.Task;


import translation.TranslationUtils;

public class CodeActivity extends BaseActivity implements VerificationView {
    public static final int NO_REQUEST = 0;
    public ImageButton back;
    public TextView title, enter, sent, phoneNumber, countMessage, count, resendMessage, resend;
    public OtpView code;
    public MaterialButton verify;
    public LinearLayout countContainer;
    public OtpPresenter presenter;


    /**
     * Navigation flags copied from the incoming extras and passed on to the next screen; guest
     * also decides which presenter call verify makes.
     */
    public boolean orderHistory = false, cart = false, orderType = false, favoriteHome = false, favoriteMenuItem = false, guest = false;


    /**
     * Account details from the extras, each keeping its default when its key is absent; the
     * non-guest verify call sends them, and resend passes them to PhoneNumberActivity.
     */
    public String customerId = "", email = "", password = "", phoneNumberExtra = "";
    public CountDownTimer countDownTimer = null;
    /**
     * Time left on the resend countdown. onTick keeps it current and onFinish resets it to 60
     * seconds, so a timer built from it after onPause has cancelled the previous one starts at the
     * time that was left.
     */
    public long remainingMillis = 60 * 1000;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it listens for the whole life of
     * the activity.
     */
    public SmsBroadcastReceiver smsReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_code);
        // Binding must come after setContentView so that the views exist for
        // CodeActivity_ViewBinding to look up.
        ButterKnife.bind(this);

        presenter = new OtpPresenterImpl(this);

        smsReceiver = new SmsBroadcastReceiver();
        // When the consent broadcast arrives, the listener launches the intent it carries with
        // request code 6, which onActivityResult handles. A null intent is ignored, and if no
        // activity can handle the intent the exception is only printed.
        smsReceiver.listener = new SmsBroadcastReceiver.Listener() {
            @Override
            public void onSuccess(Intent i) {
                try {
                    if (i != null)
                        startActivityForResult(i, 6);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure() {

            }
        };


        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // The permission argument restricts accepted broadcasts to senders that hold that
        // permission.
        registerReceiver(smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
        // Passing null requests consent for a matching SMS from any sender; the task's success and
        // failure go to the shared callback singletons, not to this activity.
        Task<Void> client = SmsRetriever.getClient(this).startSmsUserConsent(null);
        client.addOnSuccessListener(SmsTaskCallbacks.INSTANCE);
        client.addOnFailureListener(ActivityResultCallbacks.INSTANCE);


        // Extras are read only here, so an intent delivered later through onNewIntent does not
        // change these fields.
        Bundle b = getIntent().getExtras();

        if (b != null) {
            if (b.containsKey("order_history"))
                orderHistory = b.getBoolean("order_history");

            if (b.containsKey("cart"))
                cart = b.getBoolean("cart");

            if (b.containsKey("order_type"))
                orderType = b.getBoolean("order_type");
            if (b.containsKey("favorite_home"))
                favoriteHome = b.getBoolean("favorite_home");
            if (b.containsKey("favorite_menu_item"))
                favoriteMenuItem = b.getBoolean("favorite_menu_item");
            if (b.containsKey("guest"))
                guest = b.getBoolean("guest");
            if (b.containsKey("customer_id"))
                customerId = b.getString("customer_id");
            if (b.containsKey("email"))
                email = b.getString("email");
            if (b.containsKey("password"))
                password = b.getString("password");
            if (b.containsKey("phone_number"))
                phoneNumberExtra = b.getString("phone_number");
        }
    }

    @Override
    public final void setupFonts() {
        phoneNumber.setTypeface(AppFonts.current.regular);
        code.setTypeface(AppFonts.current.regular);
        countMessage.setTypeface(AppFonts.current.regular);
        count.setTypeface(AppFonts.current.accent);
        resendMessage.setTypeface(AppFonts.current.regular);
        resend.setTypeface(AppFonts.current.accent);

    }

    @Override
    public final void setupTranslations() {


        ViewHelpers.setLocalizedText("phone_verification", title);
        ViewHelpers.setLocalizedText("enter_verification_code", enter);
        TranslationUtils.setTranslatedText("verification_code_sent", "A verification code is sent to your number", sent);
        ViewHelpers.setLocalizedText("verify_number", verify);
        TranslationUtils.setTranslatedText("you_can_resend_the_code", "You can resend the code in", countMessage);
        // The initial count shows 60 seconds, which matches the default remainingMillis; the (x)
        // in the translated template is replaced with the localized digits.
        count.setText(AppSession.getInstance().getTranslation("resend_seconds", "(x) seconds").replace("(x)", PriceFormatter.localizeDigits("60")));
        TranslationUtils.setTranslatedText("resend_verification_code", "Didn't get the code?", resendMessage);
        TranslationUtils.setTranslatedText("resend", "Resend", resend);
    }

    @Override
    public final void openVerifiedScreen() {
        // Only the five navigation flags are passed on, and finish() removes this screen so that
        // back does not return to code entry.
        Intent intent = new Intent(CodeActivity.this, VerifiedActivity.class);
        intent.putExtra("order_history", orderHistory);
        intent.putExtra("cart", cart);
        intent.putExtra("order_type", orderType);
        intent.putExtra("favorite_home", favoriteHome);
        intent.putExtra("favorite_menu_item", favoriteMenuItem);
        startActivity(intent);
        finish();
    }

    @Override
    public final void showCodeSentToast() {
        // Open dialogs, such as the loading dialog shown on verify, are dismissed before the toast
        // appears.
        dismissDialogs();
        Toast.makeText(CodeActivity.this, AppSession.getInstance().getTranslation("verification_code_sent", "A verification code is sent to your number"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onRequestError(String message) {
        // Request, submit and resend errors all go through showError, which clears open dialogs
        // before showing the message in an alert.
        showError(message);
    }

    /**
     * Show the error
     *
     * @param message the error message
     */
    @Override
    public final void showError(String message) {
        dismissDialogs();
        showAlertDialog("", message);
    }

    @Override
    public final void onSubmitError(String message) {
        showError(message);
    }

    /**
     * Logs the event with its attributes; the product name and price are not passed on.
     *
     * @param name         the event name
     * @param data         the event data
     * @param productName  product name
     * @param productPrice product price
     */
    @Override
    public final void logEvent(String name, HashMap<String, String> data, String productName, double productPrice) {
        logEventAttributesMetric(name, data, null, 0.0);
    }

    /**
     * Handle when an sub-Activity returns back to this Activity
     *
     * @param requestCode the request code to identify which Activity returned
     * @param resultCode  the result code that either identifies success or failure
     * @param data        the data the Activity returned back
     */

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request code 6 is the consent intent launched by smsReceiver's listener; other
            // request codes are ignored here.
            case 6:

                if (resultCode == Activity.RESULT_OK) {
                    String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    if (message != null) {

                        // The pattern matches runs of exactly six digits between word boundaries,
                        // and the loop keeps the last match. "Code 123456, ref 654321" yields
                        // 654321, and a message with no match clears the code field.
                        Pattern pattern = Pattern.compile("\\b\\d{6}\\b");
                        Matcher matcher = pattern.matcher(message);

                        String oneTimePassword = "";
                        while (matcher.find()) {
                            oneTimePassword = matcher.group(0);
                        }

                        // If setupViews has added its TextWatcher, setting the text runs it and
                        // localizes the digits.
                        code.setText(oneTimePassword);
                    }
                }
                break;


        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate so the receiver does not outlive the
        // activity.
        if (smsReceiver != null)
            unregisterReceiver(smsReceiver);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls return this new intent.
        setIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancelling stops the ticks while the activity is paused; remainingMillis keeps the last
        // tick's value and the countdown views stay as they were.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The presenter is started on every resume, not only the first.
        presenter.start();
    }

    /**
     * Set the presenter
     *
     * @param presenter the presenter
     */
    @Override
    public final void setPresenter(Object presenter) {
        // Replaces the presenter created in onCreate; the argument must be an OtpPresenter or the
        // cast throws ClassCastException.
        this.presenter = (OtpPresenter) presenter;
    }

    /**
     * Init the activity views
     */
    @Override
    public final void setupViews() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The displayed number is the extra with its digits localized; verify later reads the
        // number back from this view.
        phoneNumber.setText(PriceFormatter.localizeDigits(phoneNumberExtra));
        TextWatcher tw = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The watcher removes itself before setText and re-adds itself afterwards, because
                // setText would otherwise call afterTextChanged again without end. The cursor is
                // then moved to the end of the text.
                code.removeTextChangedListener(this);
                final String resultText = PriceFormatter.localizeDigits(code.getText().toString());
                code.setText(resultText);
                code.setSelection(s.length());

                code.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        code.addTextChangedListener(tw);

        // The timer starts from remainingMillis and ticks every second, and each tick shows the
        // whole seconds left: 45300 ms left shows 45.
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long l) {
                remainingMillis = l;
                count.setText(AppSession.getInstance().getTranslation("resend_seconds", "(x) seconds").replace("(x)", PriceFormatter.localizeDigits(String.valueOf(l / 1000))));
            }

            @Override
            public void onFinish() {
                // On finish the countdown is reset and hidden and the resend link is recoloured
                // and made clickable; the resend handler checks that the container is hidden.
                remainingMillis = 60 * 1000;
                countContainer.setVisibility(View.GONE);

                resend.setTextColor(ContextCompat.getColor(CodeActivity.this, R.color.primary_text));
                resend.setFocusable(true);
                resend.setClickable(true);
            }
        }.start();
        countContainer.setVisibility(View.VISIBLE);

        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();

                // Both paths trim the inputs, remove every '+' from the phone number and normalize
                // the digits, so "+965 1234" is sent as the normalized form of "965 1234". The
                // guest call omits customer id, email and password.
                if (!guest)
                    presenter.verifyCode(customerId, email, password, PriceFormatter.normalizeDigits(phoneNumber.getText().toString().trim().replace("+", "")), PriceFormatter.normalizeDigits(code.getText().toString().trim()));
                else
                    presenter.verifyGuestCode(PriceFormatter.normalizeDigits(phoneNumber.getText().toString().trim().replace("+", "")), PriceFormatter.normalizeDigits(code.getText().toString().trim()));
            }
        });

        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resend acts only after the countdown has finished and hidden its container. It
                // opens PhoneNumberActivity with the current account details and leaves this
                // screen open.
                if (countContainer.getVisibility() == View.GONE) {
                    Intent intent = new Intent(CodeActivity.this, PhoneNumberActivity.class);
                    intent.putExtra("order_history", orderHistory);
                    intent.putExtra("cart", cart);
                    intent.putExtra("order_type", orderType);
                    intent.putExtra("favorite_home", favoriteHome);
                    intent.putExtra("favorite_menu_item", favoriteMenuItem);
                    intent.putExtra("customer_id", customerId);
                    intent.putExtra("phone_number", phoneNumberExtra);
                    intent.putExtra("email", email);
                    intent.putExtra("password", password);
                    startActivity(intent);
                }
            }
        });
        // These calls must follow setOnClickListener, which makes the view clickable again; the
        // link stays disabled until onFinish enables it.
        resend.setFocusable(false);
        resend.setClickable(false);
    }

    @Override
    public final void onResendError(String error) {
        showError(error);
    }
}
