package results;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs that the SMS consent listener could not start.
 */
public final class ActivityResultCallbacks implements OnFailureListener {

    public static final ActivityResultCallbacks INSTANCE = new ActivityResultCallbacks();

    @Override
    public void onFailure(Exception e) {
        Log.w("SmsRetriever", "no SMS consent listener", e);
    }
}
