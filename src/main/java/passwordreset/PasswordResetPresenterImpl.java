/*
 * Checks an e-mail address or mobile number on the device, then asks CustomerService to send a new
 * password to it. The request carries exactly one of the two, chosen by the sign of
 * countryPosition. Failed local checks never reach the server. Server refusals go to the field's
 * error, other failures to an alert.
 */
package passwordreset;

import android.util.Patterns;

import org.json.JSONObject;

import java.util.HashMap;

import common.PhoneUtils;
import core.AppSession;
import core.ErrorMessages;
import network.ResponseCallback;
import services.CustomerService;

/**
 * Checks the e-mail address or mobile number and asks the server to send a new password to it:
 * the e-mail screen hears showEmailError / showAlertAndFinish, the phone dialog showPhoneError /
 * showSuccessMessage; an unreachable server showErrorAlert.
 */
public class PasswordResetPresenterImpl implements PasswordResetPresenter {

    private final PasswordResetView view;

    public PasswordResetPresenterImpl(PasswordResetView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    @Override
    public void requestPasswordReset(String emailOrPhone, int countryPosition) {
        AppSession session = AppSession.getInstance();
        // Any negative position selects e-mail mode, not only -1.
        boolean email = countryPosition < 0;
        // The result is "" when the input is valid, and a translated message otherwise. In e-mail
        // mode an empty input gets "enter_email" before the pattern is tried, so emailOrPhone must
        // not be null there. In phone mode PhoneUtils checks the number against the country at
        // countryPosition.
        String invalid = email
                ? (emailOrPhone.isEmpty() ? session.getTranslation("enter_email", "Enter your e-mail address.")
                : Patterns.EMAIL_ADDRESS.matcher(emailOrPhone).matches() ? ""
                : session.getTranslation("email_invalid", "The e-mail address is not valid."))
                : PhoneUtils.isValidPhoneNumber(emailOrPhone, countryPosition) ? ""
                : session.getTranslation("phone_number_invalid", "The phone number you entered is invalid");
        // This runs on valid input too, with "", so the field's error callback always receives the
        // current check result before the request starts.
        refused(email, invalid);
        if (!invalid.isEmpty()) {
            return;
        }
        // In e-mail mode the mobile argument is null; in phone mode the e-mail argument is null.
        CustomerService.getInstance().requestPasswordReset(email ? emailOrPhone : null, email ? null : emailOrPhone,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Object json) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("password_reset", email ? "email" : "mobile");
                        view.logEvent("Password Reset", params, "", 0);
                        String sent = session.getTranslation("we_sent_your_new_password", "We've sent your new password");
                        if (email) {
                            view.showAlertAndFinish(sent);
                        } else {
                            view.showSuccessMessage(sent);
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        String message = ErrorMessages.extract(error, null,
                                session.getTranslation("something_went_wrong", "Something went wrong."));
                        // A JSONObject error is treated as a refusal and shown at the field, using
                        // the same routing as a local check. Anything else, such as a Throwable,
                        // becomes an alert.
                        if (error instanceof JSONObject) {
                            refused(email, message);
                        } else {
                            view.showErrorAlert(message);
                        }
                    }
                });
    }

    /**
     * The error goes to the e-mail field in e-mail mode and to the phone field otherwise.
     */
    private void refused(boolean email, String message) {
        if (email) {
            view.showEmailError(message);
        } else {
            view.showPhoneError(message);
        }
    }
}
