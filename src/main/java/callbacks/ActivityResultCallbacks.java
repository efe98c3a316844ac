package callbacks;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.moneyhash.sdk.android.result.ResultType;

/**
 * Results of the screens opened for a result: paymentResult is the MoneyHash form's outcome.
 */
public class ActivityResultCallbacks {

    public static final ActivityResultCallback<ResultType> paymentResult = result -> Log.i("Payment", "MoneyHash result: " + result);
}
