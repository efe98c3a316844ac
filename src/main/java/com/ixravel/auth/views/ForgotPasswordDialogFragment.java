/*
 * Runs a phone-number password reset inside a full-screen dialog. onCreate builds a
 * PasswordResetPresenterImpl around this fragment, onCreateView binds the views and onViewCreated
 * calls presenter.start(). setupViews fills the country spinner and validates input as it is
 * typed, enabling or disabling submit. On submit it sends the dial code plus the digits, with the
 * spinner position, to the parent's presenter. showPhoneError, showErrorAlert and
 * showAlertAndFinish re-enable the field, and showSuccessMessage reveals the success row. The
 * outside tap, the close button and the back key all go through onDismiss, which animates the card
 * away before dismissing.
 */
package com.ixravel.auth.views;

import translation.TranslationUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.ixravel.solosdk.api.models.objects.AllowedCountries;

import app.ui.dialogs.ViewHelpers;

import passwordreset.PasswordResetPresenter;
import passwordreset.PasswordResetPresenterImpl;
import passwordreset.PasswordResetView;

import java.util.ArrayList;
import java.util.HashMap;

import adapters.AllowedCountriesAdapter;

import common.PhoneUtils;
import core.AppSession;

import base.BaseDialogFragment;
import ui.BaseView;

import org.jetbrains.annotations.NotNull;

/**
 * Phone-number password reset dialog. It shows a full-screen transparent dialog, animates the card
 * in and out, and sends the request through the parent AuthFragment's presenter instead of its
 * own.
 */
public class ForgotPasswordDialogFragment extends BaseDialogFragment implements PasswordResetView {
    public PasswordResetPresenter presenter;

    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.content)
    public ConstraintLayout content;
    @BindView(R.id.phone_number_success_container)
    public ConstraintLayout phoneNumberSuccessContainer;
    @BindView(R.id.card)
    public CardView card;
    @BindView(R.id.close)
    public ImageButton close;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.subtitle)
    public TextView subtitle;
    @BindView(R.id.phone_number_error)
    public TextView phoneNumberError;
    @BindView(R.id.phone_number_success)
    public TextView phoneNumberSuccess;
    @BindView(R.id.phone_number_prefix)
    public Spinner phoneNumberPrefix;
    @BindView(R.id.phone_number)
    public EditText phoneNumber;
    @BindView(R.id.submit)
    public Button submit;

    /**
     * Copy of the session's allowed countries. The spinner adapter and the selection listener both
     * index into it by position.
     */
    public ArrayList<AllowedCountries> allowedCountries = new ArrayList<>();
    /**
     * Dial code of the chosen country, possibly with a leading '+', which is stripped before use.
     * While it is empty, setupViews seeds it from the first country.
     */
    public String dialCode = "";
    /**
     * Spinner index of the chosen country, -1 until set. It is passed to isValidPhoneNumber and to
     * requestPasswordReset.
     */
    public int selectedPosition = -1;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_forgot_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has bound the fields, each time the view is created.
        presenter.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and then the window
        // setup is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            Drawable d = new ColorDrawable(Color.TRANSPARENT);
            // The window fills the screen and gets a transparent background, so only the layout's
            // own views are drawn over the activity.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(d);

            TypedValue typedValue = new TypedValue();
            // With resolveRefs true the attribute is followed to its final value, so
            // typedValue.data holds the color applied to the status bar below.
            requireActivity().getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(typedValue.data);
        }
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The back key is routed to onDismiss, so it plays the closing animation instead of
        // dismissing at once.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                onDismiss(getDialog());
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new PasswordResetPresenterImpl(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorAlert(String message) {
        // Re-enables the field that submit disabled, closes any loading dialog and shows the
        // message with an empty title.
        phoneNumber.setEnabled(true);
        dismissDialogs();
        showAlertDialog("", message);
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
        ViewHelpers.setLocalizedText("forgot_password", title);
        TranslationUtils.setTranslatedText("forgot_password_mobile_message", "We will send you a new password as soon as you submit your registered phone number.", subtitle);
        phoneNumber.setHint(AppSession.getInstance().translateOrDefault("enter_phone_number", "Enter phone number"));
        TranslationUtils.setTranslatedText("we_sent_your_new_password", "We've sent your new password", phoneNumberSuccess);

        submit.setText(AppSession.getInstance().translate("submit"));
    }

    @Override
    public void setupViews() {
        // A tap on the container closes through the same animated onDismiss path as the close
        // button.
        container.setOnClickListener(view -> onDismiss(getDialog()));

        // Entry animation: the card scales from 0 to full size around its centre (0.5 of its own
        // width and height) while fading from alpha 0 to 1, both over 300 ms. Fill-before and
        // fill-after hold the start and end states, so the card neither shows before it begins nor
        // snaps back afterwards.
        AnimationSet animationSet = new AnimationSet(true);
        Animation animation = new ScaleAnimation(0F, 1F, 0F, 1F, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        animation.setDuration(300);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        animationSet.addAnimation(animation);

        animation = new AlphaAnimation(0F, 1F);
        animation.setDuration(300);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        animationSet.addAnimation(animation);

        card.startAnimation(animationSet);

        close.setOnClickListener(view -> onDismiss(getDialog()));

        // With a single allowed country the prefix cannot change, so the spinner is disabled and
        // drawn without a background.
        if (AppSession.getInstance().getSettings().getAllowedCountries().size() == 1) {
            phoneNumberPrefix.setBackground(null);
            phoneNumberPrefix.setEnabled(false);
        }

        allowedCountries.addAll(AppSession.getInstance().getSettings().getAllowedCountries());

        // Existing values of dialCode and selectedPosition are kept. Otherwise both point at the
        // first country, which matches the spinner's default first item.
        if (dialCode.isEmpty())
            dialCode = allowedCountries.get(0).getDialCode();

        if (selectedPosition == -1 && allowedCountries.size() > 0)
            selectedPosition = 0;

        phoneNumberPrefix.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Keeps the dial code and the index in step with the spinner, so the validator and
                // submit use the same country.
                dialCode = allowedCountries.get(position).getDialCode();
                selectedPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        AllowedCountriesAdapter adapter = new AllowedCountriesAdapter(requireContext(), allowedCountries);
        phoneNumberPrefix.setAdapter(adapter);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reformat the input without triggering this watcher again
                phoneNumber.removeTextChangedListener(this);

                // Moving the cursor to the end after replacing the text keeps new typing appended
                // instead of jumping to the start.
                String text = PhoneUtils.formatPhoneInput(phoneNumber.getText().toString());
                phoneNumber.setText(text);
                phoneNumber.setSelection(text.length());
                phoneNumber.addTextChangedListener(this);

                // The '+' is stripped from the input, the dial code's digits are put in front, and
                // the result is normalized and checked against selectedPosition. For dial code
                // "+1" and input "5551234" the candidate is "15551234" before normalizing. Empty
                // input skips the check and leaves submit disabled.
                boolean isAllowed = false;
                String phone = phoneNumber.getText().toString().trim().replace("+", "");
                if (!phone.isEmpty()) {
                    String phone_number = dialCode.replace("+", "");
                    phone_number += phone.trim();
                    phone_number = PhoneUtils.normalizePhoneNumber(phone_number);
                    boolean isValid = PhoneUtils.isValidPhoneNumber(phone_number, selectedPosition);
                    if (isValid) {
                        isAllowed = true;
                    }
                }
                // A valid number enables submit in the session's primary color. Otherwise submit
                // turns grey and is disabled.
                if (isAllowed) {
                    submit.setBackgroundColor(Color.parseColor(AppSession.getInstance().getPrimaryColor()));
                    submit.setEnabled(true);
                } else {
                    AppSession.getInstance().translateOrDefault("phone_number_invalid", "The phone number you entered is invalid");
                    submit.setBackgroundColor(Color.parseColor("#C2C2C2"));
                    submit.setEnabled(false);
                }
            }
        };
        phoneNumber.addTextChangedListener(watcher);

        phoneNumber.setOnEditorActionListener((view, actionId, keyEvent) -> {
            boolean handled = false;
            // Done fires the submit listener, hides the keyboard and consumes the action. Other
            // actions return false.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit.performClick();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(phoneNumber.getWindowToken(), 0);
                handled = true;
            }
            return handled;
        });

        submit.setOnClickListener(view -> {
            // The field stays disabled while the request runs. showPhoneError, showErrorAlert and
            // showAlertAndFinish enable it again.
            phoneNumber.setEnabled(false);
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(phoneNumber.getWindowToken(), 0);

            // The number is built the same way as in the watcher: the dial code without '+', then
            // the trimmed input, then '+' stripped again and the result normalized. For example,
            // "+1" and "555 1234" give "1555 1234" before normalizing.
            String phone_number = dialCode.replace("+", "");
            phone_number += phoneNumber.getText().toString().trim();
            // The request goes through the parent's presenter and authView. This dialog must
            // therefore be a child of AuthFragment, or the cast fails.
            AuthFragment parentFragment = (AuthFragment) getParentFragment();
            String normalized = PhoneUtils.normalizePhoneNumber(phone_number.trim().replace("+", ""));
            BaseView authView = parentFragment.authView;
            // The loading dialog is shown through the parent's view, and selectedPosition goes
            // with the number just as it did to the validator.
            authView.showLoadingDialog();
            parentFragment.authPresenter.requestPasswordReset(normalized, selectedPosition);
        });
    }

    public void showNoticeMessage(String message) {

    }

    public void showInfoMessage(String message) {

    }

    @Override
    public void showSuccessMessage(String message) {
        // The message argument is not displayed. The success row carries the text set in
        // setupTranslations, and open dialogs are closed.
        phoneNumberSuccessContainer.setVisibility(View.VISIBLE);
        dismissDialogs();
    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showPasswordResetResult(String result, String message, String dialCode) {

    }

    @Override
    public void showLoginResult(boolean emailLogin, String result, String message, String codeVerificationMethod, String dialCode) {

    }

    @Override
    public void showEmailError(String message) {

    }

    @Override
    public void showPhoneError(String message) {
        // Every call re-enables the field and hides the success row. An empty message only hides
        // the error, while a non-empty one shows it and closes dialogs.
        phoneNumber.setEnabled(true);
        phoneNumberSuccessContainer.setVisibility(View.GONE);
        if (message.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {
            phoneNumberError.setText(message);
            phoneNumberError.setVisibility(View.VISIBLE);

            dismissDialogs();
        }
    }

    @Override
    public void showAlertAndFinish(String result) {
        phoneNumber.setEnabled(true);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The exit animation mirrors the entry one: the card scales to 0 around its centre and
        // fades to 0 over 300 ms.
        AnimationSet animationSet = new AnimationSet(true);
        Animation animation = new ScaleAnimation(1F, 0F, 1F, 0F, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        animation.setDuration(300);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        animationSet.addAnimation(animation);

        animation = new AlphaAnimation(1F, 0F);
        animation.setDuration(300);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        // Only the alpha part has a listener. Both parts last 300 ms, so dismissing when it ends
        // lets the card finish shrinking before the window closes.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialogInterface.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animationSet.addAnimation(animation);

        card.startAnimation(animationSet);
    }

    @Override
    public void logEvent(String eventName, HashMap<String, String> params, String checkedItemName, double value) {

    }
}
