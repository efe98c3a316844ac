/*
 * Closes the soft keyboard when the IME Done action fires on the feedback comment field.
 */
package screen;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixravel.feedback.FeedbackActivity;

/**
 * The comment field's Done: the keyboard closes.
 */
public final class FeedbackEditorListener implements TextView.OnEditorActionListener {
    public final FeedbackActivity activity;

    public FeedbackEditorListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            // Returning false leaves every other action to the field's default handling.
            return false;
        }
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard even if it was shown explicitly, using the field's own window
        // token; returning true marks Done as consumed.
        keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return true;
    }
}
