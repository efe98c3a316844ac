package otp;

/**
 * The phone-verification presenter: sends a code to a mobile number and checks it.
 */
public interface OtpPresenter {

    void start();

    void sendCode(String customerId, String phoneNumber);

    void sendVerificationCode(String customerId, String phoneNumber);

    default void requestVerificationCode(String customerId, String phoneNumber) {
        sendCode(customerId, phoneNumber);
    }

    void verifyCode(String customerId, String email, String password, String phoneNumber, String code);

    void verifyCode(String customerId, String code, boolean guest, String email, String password);

    void verifyGuestCode(String phoneNumber, String code);
}
