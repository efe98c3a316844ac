package home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;

/**
 * The screens the home page opens that come with later parts of the app, started by class name:
 * one not in the app yet is simply not opened.
 */
final class Screens {

    static final String ACCOUNT = "com.ixravel.account.views.AccountActivity";

    static final String FEEDBACK = "com.ixravel.feedback.FeedbackActivity";

    private Screens() {
    }

    /**
     * An intent for the screen, or null when the app does not declare it.
     */
    static Intent intent(Activity activity, String className) {
        if (activity == null) {
            return null;
        }
        Intent intent = new Intent().setComponent(new ComponentName(activity, className));
        return intent.resolveActivity(activity.getPackageManager()) != null ? intent : null;
    }

    static void open(Activity activity, String className) {
        Intent intent = intent(activity, className);
        if (intent != null) {
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
