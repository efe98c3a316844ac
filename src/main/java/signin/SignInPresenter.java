package signin;

/**
 * The sign-in presenter: e-mail and password, Google and Facebook.
 */
public interface SignInPresenter {

    void start();

    void signIn(String email, String password, int countryPosition);

    void signInWithGoogle(String idToken, String email);

    void signInWithFacebook(String accessToken, String email);
}
