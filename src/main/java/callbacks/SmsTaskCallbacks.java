/*
 * A single shared success listener: when the task it is added to succeeds, it only writes a debug
 * log line tagged SmsRetriever.
 */
package callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Logs that the SMS consent listener started.
 */
public final class SmsTaskCallbacks implements OnSuccessListener<Void> {

    public static final SmsTaskCallbacks INSTANCE = new SmsTaskCallbacks();

    @Override
    public void onSuccess(Void result) {
        Log.d("SmsRetriever", "listening for the verification SMS");
    }
}
