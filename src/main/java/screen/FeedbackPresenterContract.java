package screen;

import java.io.File;

/**
 * The feedback form's presenter: sets the form up and sends it.
 */
public interface FeedbackPresenterContract {

    void start();

    /**
     * Checks the fields and sends the feedback, with the picked image when there is one.
     */
    void submit(String name, String email, String phone, String comment, File image);
}
