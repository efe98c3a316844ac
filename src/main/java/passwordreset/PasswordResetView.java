/*
 * Callbacks a password-reset screen receives from its presenter. The presenter shown calls
 * setPresenter, the three setup steps, logEvent, the success and finish messages, the e-mail and
 * phone errors and the error alert.
 */
package passwordreset;

import java.util.HashMap;

/**
 * A password-reset screen as its presenter drives it: the e-mail screen or the phone dialog.
 */
public interface PasswordResetView {

    /**
     * This takes Object, so any presenter type can register.
     */
    void setPresenter(Object presenter);

    void setupViews();

    void setupFonts();

    void setupTranslations();

    void hideLoading();

    void showPasswordResetResult(String result, String message, String dialCode);

    void showLoginResult(boolean emailLogin, String result, String message, String codeVerificationMethod, String dialCode);

    void showSuccessMessage(String message);

    void showAlertAndFinish(String message);

    void showEmailError(String message);

    void showPhoneError(String message);

    void showNoticeMessage(String message);

    void showInfoMessage(String message);

    void showErrorAlert(String message);

    void showWarning(String message);

    /**
     * The reset presenter calls this with an empty item name and a value of 0.
     */
    void logEvent(String eventName, HashMap<String, String> params, String itemName, double value);
}
