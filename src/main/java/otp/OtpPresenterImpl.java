/*
 * Sends a verification code to a mobile number through CustomerService, later checks a code on the
 * server, and reports each outcome to the VerificationView. sendCode normalizes the number and
 * keeps it in phoneNumber; the verifyCode overload that takes no number reuses it, so that
 * overload expects a sendCode call first. The three verify entry points all go through verify, and
 * a guest passes a null customer id. Each error callback sends a Throwable to onError and any
 * other error object to that call's own error callback.
 */
package otp;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.json.JSONObject;

import core.AppSession;
import core.CustomerProvider;
import core.ErrorMessages;
import network.ResponseCallback;
import services.CustomerService;

/**
 * Sends verification codes to a mobile number and checks them on the server. A right code signs
 * the customer in (a customer without a number gets this one); a guest is only verified.
 */
public class OtpPresenterImpl implements OtpPresenter {

    private final VerificationView view;

    /** The number the last code went to, for the verify call that carries none. */
    private String phoneNumber = "";

    public OtpPresenterImpl(VerificationView view) {
        this.view = view;
        // The presenter registers itself while being built, so the view already holds it when
        // start runs.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    @Override
    public void sendCode(String customerId, String phoneNumber) {
        // The number is stored in normalized form before the request, so a later check without a
        // number targets the number the code went to.
        this.phoneNumber = mobile(phoneNumber);
        CustomerService.getInstance().sendVerificationCode(customerId, this.phoneNumber, new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                view.onCodeSent();
            }

            @Override
            public void onError(Object error) {
                if (error instanceof Throwable) {
                    view.onError(message(error));
                } else {
                    view.onSendCodeError(message(error));
                }
            }
        });
    }

    @Override
    public void sendVerificationCode(String customerId, String phoneNumber) {
        sendCode(customerId, phoneNumber);
    }

    @Override
    public void verifyCode(String customerId, String email, String password, String phoneNumber, String code) {
        verify(customerId, mobile(phoneNumber), code);
    }

    @Override
    public void verifyCode(String customerId, String code, boolean guest, String email, String password) {
        // A guest passes a null customer id. The number is the one sendCode stored, or "" if no
        // code was sent.
        verify(guest ? null : customerId, phoneNumber, code);
    }

    @Override
    public void verifyGuestCode(String phoneNumber, String code) {
        verify(null, mobile(phoneNumber), code);
    }

    private void verify(String customerId, String mobile, String code) {
        CustomerService.getInstance().verifyCode(customerId, mobile, code, new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                // Only a data object that holds a token is read as the signed-in customer. Without
                // one the provider keeps its current customer, but the view still hears success.
                JSONObject data = ((JSONObject) json).optJSONObject("data");
                if (data != null && data.has("token")) {
                    CustomerProvider.getInstance().setCustomer(new Gson().fromJson(data.toString(), Customer.class));
                }
                view.onVerificationSuccess();
            }

            @Override
            public void onError(Object error) {
                if (error instanceof Throwable) {
                    view.onError(message(error));
                } else {
                    view.onCodeError(message(error));
                }
            }
        });
    }

    /** The number in the server's form: ASCII digits after one "+". */
    private static String mobile(String phoneNumber) {
        String digits = phoneNumber == null ? "" : core.PriceFormatter.normalizeDigits(phoneNumber.trim()).replace("+", "");
        // Every "+" is removed after trimming and digit normalization, and one is put back in
        // front. For example, if normalization yields "++12", the result is "+12". A null input,
        // or one with nothing left, gives "".
        return digits.isEmpty() ? "" : "+" + digits;
    }

    private static String message(Object error) {
        return ErrorMessages.extract(error, null, AppSession.getInstance().getTranslation("something_went_wrong", "Something went wrong."));
    }
}
