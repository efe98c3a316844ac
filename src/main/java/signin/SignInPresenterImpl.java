/*
 * Checks an e-mail and password sign-in form, or takes a Google or Facebook token, and sends the
 * credentials through CustomerService. The constructor registers the presenter with its view, and
 * start asks the view to set up its widgets, fonts and texts. Both credential paths end in
 * signedIn. signedIn stores the returned customer, logs the sign-in and chooses the next screen by
 * whether the customer has a mobile number.
 */
package signin;

import android.util.Patterns;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.json.JSONObject;

import java.util.HashMap;

import core.AppSession;
import core.CustomerProvider;
import core.ErrorMessages;
import network.ResponseCallback;
import services.CustomerService;

/**
 * Checks the sign-in form, signs the customer in on the server and sends the screen on: to the
 * main screen, or to the phone number step when the account has no mobile number yet.
 */
public class SignInPresenterImpl implements SignInPresenter {

    private final SignInView view;

    public SignInPresenterImpl(SignInView view) {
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
    public void signIn(String email, String password, int countryPosition) {
        AppSession session = AppSession.getInstance();
        // Both field errors are cleared first, so a message from an earlier attempt does not
        // remain when this attempt fails on a different field or passes.
        view.showEmailError("");
        view.showPasswordError("");
        // The checks run in order (empty e-mail, e-mail format, empty password) and stop at the
        // first failure, so only one error shows. For example, "a@b" with an empty password shows
        // only the format error, because the pattern needs a dotted domain.
        if (email.isEmpty()) {
            view.showEmailError(session.getTranslation("enter_email", "Enter your e-mail address."));
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.showEmailValidationError(session.getTranslation("email_invalid", "The e-mail address is not valid."));
            return;
        }
        if (password.isEmpty()) {
            view.showPasswordError(session.getTranslation("enter_password", "Enter your password."));
            return;
        }
        CustomerService.getInstance().signIn(email, password, new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                signedIn(json, email, password);
            }

            @Override
            public void onError(Object error) {
                // Every server failure is shown under the password field, with text built by
                // ErrorMessages.extract from the error and the translated "wrong_password" text.
                view.showPasswordError(ErrorMessages.extract(error, null,
                        session.getTranslation("wrong_password", "The e-mail or password is not correct.")));
            }
        });
    }

    @Override
    public void signInWithGoogle(String idToken, String email) {
        socialSignIn("google", idToken, email);
    }

    @Override
    public void signInWithFacebook(String accessToken, String email) {
        socialSignIn("facebook", accessToken, email);
    }

    /**
     * Shared by Google and Facebook. The provider string is sent to the server and also forms the
     * translation key for the error, so "google" reads "google_error".
     */
    private void socialSignIn(String provider, String token, String email) {
        CustomerService.getInstance().signInWith(provider, token, email, new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                // A social sign-in has no password, so null is passed on and can reach the
                // phone-number step.
                signedIn(json, email, null);
            }

            @Override
            public void onError(Object error) {
                // Social sign-in failures are shown in a dialog rather than under a form field.
                view.showMessageDialog(ErrorMessages.extract(error, null,
                        AppSession.getInstance().getTranslation(provider + "_error", "Sign-in failed.")));
            }
        });
    }

    /**
     * Keeps the signed-in customer ({"data": customer with token}) and leads on.
     */
    private void signedIn(Object json, String email, String password) {
        // Expects a JSONObject whose "data" object holds the customer with its token; Gson maps
        // that object to Customer.
        Customer customer = new Gson().fromJson(((JSONObject) json).optJSONObject("data").toString(), Customer.class);
        // The customer is stored in CustomerProvider before either navigation call.
        CustomerProvider.getInstance().setCustomer(customer);
        view.logSignInEvent(customer.getId());
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("customer_id", customer.getId());
        // A generic "Login" event carrying only the customer id, with an empty link and zero
        // revenue.
        view.logEvent("Login", attributes, "", 0);
        // Missing attributes count as no mobile number. Both null attributes and an empty mobile
        // lead to the phone-number step with the id, the e-mail and the password, which is null
        // for social sign-in.
        String mobile = customer.getAttributes() != null ? customer.getAttributes().getMobile() : null;
        if (mobile == null || mobile.isEmpty()) {
            view.navigateToPhoneNumber(customer.getId(), email, password);
        } else {
            view.navigateToMain();
        }
    }
}
