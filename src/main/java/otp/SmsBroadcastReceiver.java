package otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS User Consent broadcast and hands the consent prompt's intent to the listener.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    public Listener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (listener == null || extras == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            listener.onSuccess(extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT));
        } else {
            listener.onFailure();
        }
    }

    /**
     * What the screen does with the consent prompt, or when no SMS came in time.
     */
    public interface Listener {

        void onSuccess(Intent consent);

        void onFailure();
    }
}
