package passwordreset;

/**
 * The password-reset presenter: a new password sent to a customer's e-mail or mobile number.
 */
public interface PasswordResetPresenter {

    void start();

    /**
     * @param countryPosition -1 for an e-mail address, else the allowed country of the mobile number
     */
    void requestPasswordReset(String emailOrPhone, int countryPosition);
}
