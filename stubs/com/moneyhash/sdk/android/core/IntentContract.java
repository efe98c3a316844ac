/* Stand-in for the MoneyHash Android SDK (com.moneyhash.sdk.android), which no registry here serves: the members the app calls. */
package com.moneyhash.sdk.android.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.moneyhash.sdk.android.common.IntentType;
import com.moneyhash.sdk.android.result.ResultType;

import java.util.HashSet;
import java.util.Set;

import kotlin.Triple;

/**
 * Renders a MoneyHash intent's form for (intent id, intent type, the result of a form left
 * without paying; FAILED when null) and gives how it ended. Under the stand-in no form is shown:
 * the answer comes at once, SUCCESSFUL only for an intent a test called setPaid on.
 */
public class IntentContract extends ActivityResultContract<Triple<String, IntentType, ResultType>, ResultType> {

    private static final Set<String> paidIntents = new HashSet<>();

    /**
     * Test hook: the intent's form ends paid.
     */
    public static synchronized void setPaid(String intentId) {
        paidIntents.add(intentId);
    }

    @Override
    public Intent createIntent(Context context, Triple<String, IntentType, ResultType> input) {
        return new Intent().putExtra("intent_id", input.getFirst());
    }

    @Override
    public SynchronousResult<ResultType> getSynchronousResult(Context context, Triple<String, IntentType, ResultType> input) {
        synchronized (IntentContract.class) {
            if (paidIntents.remove(input.getFirst())) {
                return new SynchronousResult<>(ResultType.SUCCESSFUL);
            }
        }
        return new SynchronousResult<>(input.getThird() != null ? input.getThird() : ResultType.FAILED);
    }

    @Override
    public ResultType parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK ? ResultType.SUCCESSFUL : ResultType.CANCELLED;
    }
}
