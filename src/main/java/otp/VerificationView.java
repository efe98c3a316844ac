package otp;

import java.util.HashMap;

/**
 * The phone-verification screen as its presenter drives it. The code screen and the two code dialogs
 * name the same callbacks differently: each name the presenter calls leads on to the others, so every
 * screen's own name is reached.
 */
public interface VerificationView {

    void setPresenter(Object presenter);

    void setupViews();

    void setupFonts();

    void setupTranslations();

    void logEvent(String name, HashMap<String, String> data, String productName, double productPrice);

    /** The code was right. */
    default void onVerificationSuccess() {
        goToMainScreen();
    }

    default void goToMainScreen() {
        openVerifiedScreen();
    }

    default void openVerifiedScreen() {
    }

    /** A code was sent to the number. */
    default void onCodeSent() {
        showCodeSentToast();
    }

    default void showCodeSentToast() {
    }

    /** The code was not right. */
    default void onCodeError(String message) {
        showCodeError(message);
    }

    default void showCodeError(String message) {
        onSubmitError(message);
    }

    default void onSubmitError(String message) {
    }

    /** The verification was refused for another reason. */
    default void onVerifyError(String message) {
        showCodeErrorMessage(message);
    }

    default void showCodeErrorMessage(String message) {
        onRequestError(message);
    }

    default void onRequestError(String message) {
    }

    /** No code could be sent. */
    default void onSendCodeError(String message) {
        onMessage(message);
    }

    default void onMessage(String message) {
        onResendError(message);
    }

    default void onResendError(String message) {
    }

    /** The server could not be reached. */
    default void onError(String message) {
        showError(message);
    }

    default void showError(String message) {
    }
}
