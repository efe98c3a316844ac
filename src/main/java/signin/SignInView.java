/*
 * Lists the calls the sign-in presenter makes on its screen: setup, field errors and dialogs,
 * analytics logging, and navigation. SignInPresenterImpl registers itself through setPresenter in
 * its constructor and calls the three setup methods from start.
 */
package signin;

import java.util.HashMap;

/**
 * The sign-in screen as its presenter drives it.
 */
public interface SignInView {

    void setPresenter(Object presenter);

    void setupViews();

    void setupFonts();

    void setupTranslations();

    void showEmailError(String message);

    void showEmailValidationError(String message);

    void showPasswordError(String message);

    void showMessageDialog(String message);

    void logSignInEvent(String userId);

    void logEvent(String event, HashMap<String, String> attributes, String link, double revenue);

    void navigateToMain();

    /**
     * After a Google or Facebook sign-in, the password passed here is null.
     */
    void navigateToPhoneNumber(String userId, String email, String password);

    void navigateToCode(boolean isGuest, String customerId, String email, String password, String phoneNumber);

    void onStatusUpdate(String message);

    void onEventReceived(String message);

    void onProgress(String arg);
}
