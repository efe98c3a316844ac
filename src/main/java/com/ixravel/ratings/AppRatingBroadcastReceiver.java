/*
 * Reacts to a broadcast about prompting for an app rating. Nothing happens when the session has no
 * config or the configured prompt seconds are zero or less. If this process is in the foreground,
 * the current activity shows the review at once; otherwise an "AppReview" flag is stored in the
 * session preferences.
 */
package com.ixravel.ratings;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ixravel.base.BaseActivity;

import core.AppSession;

public class AppRatingBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context pContext, Intent pIntent) {
        final ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills in this process's importance; any value other than
        // IMPORTANCE_FOREGROUND, a merely visible process included, counts as background.
        ActivityManager.getMyMemoryState(appProcessInfo);
        final boolean isInBackground = (appProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);

        if (AppSession.getInstance().getConfig() == null) return;
        if (AppSession.getInstance().getConfig().getPromptRatingSeconds() <= 0) {
            // the automatic rating prompt is disabled
            return;
        }

        SharedPreferences sharedpreferences;
        SharedPreferences.Editor editor;

        if (isInBackground) {
            sharedpreferences = AppSession.getInstance().preferences;
            editor = sharedpreferences.edit();
            editor.putBoolean("AppReview", true);
            // apply writes the flag asynchronously and does not report failure.
            editor.apply();
        } else {
            BaseActivity currentActivity = BaseActivity.currentActivity;
            // With no current activity, the prompt is dropped and no flag is stored.
            if (currentActivity != null) {
                currentActivity.showAppReview();
            }

        }
    }
}
