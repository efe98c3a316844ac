package results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ixravel.newmenu.views.NewMenuHomePageFragment;

/**
 * Results of screens opened for a result: kind 15, the home page is redrawn after a successful
 * one (e.g. a sign-in).
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ActivityResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 15:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ((NewMenuHomePageFragment) target).update();
                }
                break;
            default:
                break;
        }
    }
}
