package signinhandlers;

import com.ixravel.auth.views.SignInActivity;

import org.json.JSONObject;

/**
 * The Facebook profile answer: its e-mail and the login's token sign the customer in, or the
 * screen shows the Facebook error.
 */
public class ProfileRequestCallback {

    public final SignInActivity activity;
    public final String accessToken;

    public ProfileRequestCallback(SignInActivity activity, String accessToken) {
        this.activity = activity;
        this.accessToken = accessToken;
    }

    public void onCompleted(JSONObject profile) {
        String email = profile != null ? profile.optString("email", "") : "";
        if (email.isEmpty()) {
            activity.onFacebookError();
        } else {
            activity.presenter.signInWithFacebook(accessToken, email);
        }
    }
}
