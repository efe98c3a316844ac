/*
 * Checks the feedback form and sends it through AccountService, reporting each outcome to the
 * view. submit sets all four field messages and stops if any field fails. Otherwise it encodes an
 * optional image as Base64 and sends the form; on success it logs an event and shows a thank-you.
 */
package screen;

import android.util.Base64;
import android.util.Patterns;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

import core.AppSession;
import core.ErrorMessages;
import network.ResponseCallback;
import services.AccountService;

public class FeedbackPresenter implements FeedbackPresenterContract {

    public final FeedbackView view;

    public FeedbackPresenter(FeedbackView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    /**
     * Wraps the session's translateOrDefault so that every string the user sees has an English
     * fallback.
     */
    private static String text(String key, String fallback) {
        return AppSession.getInstance().translateOrDefault(key, fallback);
    }

    @Override
    public void submit(String name, String email, String phone, String comment, File image) {
        // All four messages are set before the check below, each empty when its field passes, so
        // every failing field is reported at once; for example, an empty name with the other
        // fields valid sets only the name message and returns unsent.
        view.showUsernameError(name.isEmpty() ? text("enter_full_name", "Enter your full name") : "");
        boolean emailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        view.showEmailError(emailValid ? "" : text("enter_valid_email", "Enter a valid e-mail address"));
        view.showPhoneError(phone.isEmpty() ? text("enter_phone_number", "Enter your phone number") : "");
        view.showCommentError(comment.isEmpty() ? text("enter_comment", "Tell us about your experience") : "");
        if (name.isEmpty() || !emailValid || phone.isEmpty() || comment.isEmpty()) {
            return;
        }
        String picture = null;
        if (image != null) {
            try {
                // Reads the whole file and encodes it on one line; a file that cannot be read
                // stops the send.
                picture = Base64.encodeToString(Files.readAllBytes(image.toPath()), Base64.NO_WRAP);
            } catch (IOException e) {
                view.showErrorAlert(text("image_not_readable", "The image could not be read"));
                return;
            }
        }
        AccountService.getInstance().sendFeedback(name, email, phone, comment, picture, new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                HashMap<String, String> attributes = new HashMap<>();
                attributes.put("with_image", String.valueOf(image != null));
                view.logEvent("feedback", attributes, "feedback", 0);
                view.showMessage(text("feedback_sent", "Thank you for your feedback"));
            }

            @Override
            public void onError(Object error) {
                view.showErrorAlert(ErrorMessages.extract(error, text("an_error_occurred", "An error occurred. Please try again."), null));
            }
        });
    }
}
