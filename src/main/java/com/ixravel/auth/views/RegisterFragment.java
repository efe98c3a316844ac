/*
 * Runs the sign-up form. After ButterKnife binds its views, it sets translated labels and hides
 * the language, separator and Google controls. It fills the country-code spinner from the
 * session's allowed countries and wires the password-visibility toggle and the register button.
 * register() checks name, e-mail and phone locally, shows each error under its field, and stops if
 * any error is shown. Otherwise it shows the loading dialog and sends the split name, e-mail, full
 * mobile number and password to the customer service. On success the returned customer becomes the
 * current one, and under SignUpActivity the app moves to the main screen. On failure it shows the
 * server's per-field messages, or one general message.
 */
package com.ixravel.auth.views;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.charrmuhammar.androidapp.R;
import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.AllowedCountries;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import adapters.AllowedCountriesAdapter;
import butterknife.ButterKnife;
import common.PhoneUtils;
import core.AppSession;
import core.CustomerProvider;
import core.ErrorMessages;
import base.BaseFragment;
import network.ResponseCallback;
import services.CustomerService;
import translation.TranslationUtils;

/**
 * The sign-up form: name, mobile number with its country code, e-mail and password, registered as
 * a new customer on the server, who is then signed in.
 */
public class RegisterFragment extends BaseFragment {

    public LinearLayout container;
    public TextView fullNameLabel;
    public TextView fullNameError;
    public TextView phoneNumberLabel;
    public Spinner phoneNumberPrefix;
    public TextView phoneNumberError;
    public TextView emailAddressLabel;
    public TextView emailAddressError;
    public TextView passwordLabel;
    public TextView passwordError;
    public TextView or;
    public CardView fullNameContainer;
    public CardView phoneNumberContainer;
    public CardView emailAddressContainer;
    public CardView passwordContainer;
    public EditText firstName;
    public EditText phoneNumber;
    public EditText emailAddress;
    public EditText password;
    public Button register;
    public CardView google;
    public TextView tvGoogle;
    public ConstraintLayout languageContainer;
    public SegmentedButtonGroup languageSegmented;
    public LinearLayout linearLayout2;
    public ImageView ivHidePassword;
    public SegmentedButton french;
    public SegmentedButton arabic;
    public SegmentedButton english;

    /**
     * Filled once from the session settings. It stays empty when the settings or their allowed
     * countries are missing, which leaves the spinner empty.
     */
    public ArrayList<AllowedCountries> allowedCountries = new ArrayList<>();
    /**
     * Index into allowedCountries of the chosen country code; it stays 0 until the spinner reports
     * a selection.
     */
    public int selectedPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, parent, false);
        // Binds the public view fields, which must be set before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppSession session = AppSession.getInstance();
        TranslationUtils.setTranslatedText("full_name", "Full name", fullNameLabel);
        TranslationUtils.setTranslatedText("phone_number", "Phone number", phoneNumberLabel);
        TranslationUtils.setTranslatedText("email_address", "E-mail address", emailAddressLabel);
        TranslationUtils.setTranslatedText("password", "Password", passwordLabel);
        TranslationUtils.setTranslatedText("register", "Register", register);
        // Only the form registers here: language choice and Google sign-up have no action.
        languageContainer.setVisibility(View.GONE);
        or.setVisibility(View.GONE);
        google.setVisibility(View.GONE);

        if (session.getSettings() != null && session.getSettings().getAllowedCountries() != null) {
            allowedCountries.addAll(session.getSettings().getAllowedCountries());
        }
        phoneNumberPrefix.setAdapter(new AllowedCountriesAdapter(requireContext(), allowedCountries));
        phoneNumberPrefix.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View item, int position, long id) {
                selectedPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Toggles masking: a masked password is shown as plain text, and anything else is masked
        // again.
        ivHidePassword.setOnClickListener(v -> password.setTransformationMethod(
                password.getTransformationMethod() instanceof PasswordTransformationMethod
                        ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance()));
        register.setOnClickListener(v -> register());
    }

    /**
     * Checks the form and sends it; the server's refusals show under their fields.
     */
    public void register() {
        AppSession session = AppSession.getInstance();
        String name = firstName.getText().toString().trim();
        String email = emailAddress.getText().toString().trim();
        // The full mobile number is the selected country's dial code followed by the formatted
        // input, then normalized as a whole. With no allowed countries, only the input is used.
        String mobile = PhoneUtils.normalizePhoneNumber(
                (allowedCountries.isEmpty() ? "" : allowedCountries.get(selectedPosition).getDialCode())
                        + PhoneUtils.formatPhoneInput(phoneNumber.getText().toString()));
        // Each check sets or clears its field's error, so an error from an earlier attempt
        // disappears once that field is fixed.
        showError(fullNameError, name.isEmpty() ? session.getTranslation("enter_full_name", "Enter your name.") : "");
        showError(emailAddressError, Patterns.EMAIL_ADDRESS.matcher(email).matches() ? ""
                : session.getTranslation("email_invalid", "The e-mail address is not valid."));
        showError(phoneNumberError, PhoneUtils.isValidPhoneNumber(mobile, selectedPosition) ? ""
                : session.getTranslation("phone_number_invalid", "The phone number you entered is invalid"));
        // The password is not checked here. Its error is cleared so a server message from the last
        // attempt does not stay.
        showError(passwordError, "");
        // Reads back the visibility that showError just set, so every failing field shows its
        // error before the method stops.
        if (fullNameError.getVisibility() == View.VISIBLE || emailAddressError.getVisibility() == View.VISIBLE
                || phoneNumberError.getVisibility() == View.VISIBLE) {
            return;
        }
        showLoadingDialog();
        // The name splits at its first space: "Ada King Lovelace" gives first "Ada" and last "King
        // Lovelace", and a single word gives an empty last name. The name was trimmed and cannot
        // be empty here, so the space is never at index 0.
        int space = name.indexOf(' ');
        CustomerService.getInstance().register(space < 0 ? name : name.substring(0, space), space < 0 ? "" : name.substring(space + 1).trim(), email, mobile, password.getText().toString(), new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                dismissDialogs();
                // Gson maps the response's "data" object into a Customer, which is stored as the
                // current customer.
                Customer customer = new Gson().fromJson(((JSONObject) json).optJSONObject("data").toString(), Customer.class);
                CustomerProvider.getInstance().setCustomer(customer);
                // Only SignUpActivity moves on to the main screen; under any other host the form
                // stays open.
                if (getActivity() instanceof SignUpActivity) {
                    ((SignUpActivity) getActivity()).navigateToMain();
                }
            }

            @Override
            public void onError(Object error) {
                dismissDialogs();
                // Field errors are expected in a "messages" object of arrays. Anything else
                // becomes one message under the password field, with a translated generic text as
                // the fallback.
                JSONObject messages = error instanceof JSONObject ? ((JSONObject) error).optJSONObject("messages") : null;
                if (messages == null) {
                    showError(passwordError, ErrorMessages.extract(error, null,
                            session.getTranslation("something_went_wrong", "Something went wrong.")));
                    return;
                }
                // Each field gets the first message of its array or is cleared. For example,
                // {"email":["taken"]} shows "taken" under the e-mail field and hides the other
                // three errors.
                showError(fullNameError, first(messages.optJSONArray("first_name")));
                showError(emailAddressError, first(messages.optJSONArray("email")));
                showError(phoneNumberError, first(messages.optJSONArray("mobile")));
                showError(passwordError, first(messages.optJSONArray("password")));
            }
        });
    }

    /**
     * Returns "" both for a missing array and for an empty one, since optString falls back to the
     * given default.
     */
    private static String first(JSONArray texts) {
        return texts != null ? texts.optString(0, "") : "";
    }

    /**
     * An empty message hides the error view and any other message shows it; register() relies on
     * this visibility.
     */
    private static void showError(TextView error, String message) {
        error.setText(message);
        error.setVisibility(message.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
