package screen;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import testing.Answer;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class FeedbackPresenterTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private final Map<String, String> shown = new HashMap<>();
    private final FeedbackPresenter presenter = new FeedbackPresenter(new FeedbackView() {
        @Override public void setPresenter(Object presenter) { }
        @Override public void setupViews() { }
        @Override public void setupFonts() { }
        @Override public void setupTranslations() { }
        @Override public void showUsernameError(String errorMessage) { }
        @Override public void showEmailError(String errorMessage) { }
        @Override public void showPhoneError(String errorMessage) { }
        @Override public void showCommentError(String errorMessage) { shown.put("commentError", errorMessage); }
        @Override public void logEvent(String itemId, HashMap<String, String> attributes, String contentType, double price) { }
        @Override public void showMessage(String message) { shown.put("message", message); }
        @Override public void showErrorAlert(String errorMessage) { shown.put("error", errorMessage); }
    });

    @Test
    public void anEmptyCommentShowsItsErrorAndAFullFormReachesTheServer() {
        presenter.submit("Sara Demo", "sara@example.com", "+966500000001", "", null);
        assertEquals("Tell us about your experience", shown.get("commentError"));

        presenter.submit("Sara Demo", "sara@example.com", "+966500000001", "Great burgers", null);
        assertEquals("", shown.get("commentError"));
        Answer.until(() -> shown.containsKey("message"));
        assertEquals("Thank you for your feedback", shown.get("message"));
        assertEquals(1, server.server.feedback().size());
        assertEquals("Great burgers", server.server.feedback().get(0).getAsJsonObject().get("comment").getAsString());
    }
}
