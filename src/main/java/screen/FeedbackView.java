package screen;

import java.util.HashMap;

/**
 * The feedback form (FeedbackActivity): field errors (an empty text hides one), the result and
 * the analytics event.
 */
public interface FeedbackView {

    void setPresenter(Object presenter);

    void setupViews();

    void setupFonts();

    void setupTranslations();

    void showUsernameError(String errorMessage);

    void showEmailError(String errorMessage);

    void showPhoneError(String errorMessage);

    void showCommentError(String errorMessage);

    void logEvent(String itemId, HashMap<String, String> attributes, String contentType, double price);

    void showMessage(String message);

    void showErrorAlert(String errorMessage);
}
