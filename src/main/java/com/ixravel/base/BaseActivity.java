/*
 * Gives every screen its shared behaviour. On create it sets the window's layout direction from
 * the app locale, and while resumed it is the static current activity. It owns at most one loading
 * dialog and one alert, and dismisses both on destroy. The dialog methods post their work with
 * runOnUiThread, so network callbacks may call them, and the show methods skip a finishing or
 * destroyed screen. The alert helpers all end in the six-argument showAlertDialog, which replaces
 * any alert already showing. It also offers a store-rating prompt and an analytics hook that, when
 * analytics is on, packs attributes and metric into a Bundle and writes them to the log.
 */
package com.ixravel.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import utils.ViewUtils;
import core.AppSession;
import core.LocaleConfig;

/**
 * Base of every screen: lays itself out in the app language's direction and owns the screen's
 * loading and alert dialogs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The screen in the foreground, or null while none is.
     */
    public static BaseActivity currentActivity;

    /**
     * The one loading dialog; null when none has been shown since the last dismissal.
     */
    private Dialog loadingDialog;

    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setLayoutDirection(LocaleConfig.getInstance().isRtl()
                ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so it follows the screen the user sees.
        currentActivity = this;
    }

    @Override
    protected void onPause() {
        // The guard keeps a screen that is no longer current from clearing the reference that a
        // newer screen has set.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismisses open dialogs before the window goes away, which would otherwise leak them. On
        // the UI thread, runOnUiThread runs this at once.
        dismissDialogs();
        super.onDestroy();
    }

    /**
     * Shows the blocking progress dialog until dismissDialogs() is called.
     */
    public void showLoadingDialog() {
        runOnUiThread(() -> {
            // Repeated calls while a dialog is showing add no second dialog, and a closing screen
            // gets none.
            if (isFinishing() || isDestroyed() || (loadingDialog != null && loadingDialog.isShowing())) {
                return;
            }
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            // Back and outside taps cannot close it; only dismissDialogs or destroying the screen
            // does.
            loadingDialog.setCancelable(false);
            if (loadingDialog.getWindow() != null) {
                // A transparent window background leaves only the spinner visible.
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            loadingDialog.show();
        });
    }

    /**
     * Closes the loading dialog and the alert, whichever are open.
     */
    public void dismissDialogs() {
        runOnUiThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Cleared so the next showLoadingDialog builds a fresh dialog.
            loadingDialog = null;
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            alertDialog = null;
        });
    }

    public void showAlertDialog(String title, String message) {
        showAlertDialog(title, message, AppSession.getInstance().getTranslation("ok", "OK"), null);
    }

    public void showAlertDialog(String title, String message, String positiveText, DialogInterface.OnClickListener onPositive) {
        showAlertDialog(title, message, positiveText, onPositive, null, null);
    }

    /**
     * An alert with up to two buttons; a button whose text is null is left out. A null listener
     * only closes the alert.
     */
    public void showAlertDialog(String title, String message, String positiveText, DialogInterface.OnClickListener onPositive,
                                String negativeText, DialogInterface.OnClickListener onNegative) {
        runOnUiThread(() -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // Only one alert is kept: the alert already showing is dismissed before the new one
            // replaces it.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(message);
            // With both button texts null, the alert has no buttons and closes only with back or a
            // tap outside.
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, onPositive);
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, onNegative);
            }
            alertDialog = builder.show();
        });
    }

    public void showPromptAlertDialog(String title, String message, String positiveText, DialogInterface.OnClickListener onPositive,
                                      String negativeText, DialogInterface.OnClickListener onNegative) {
        showAlertDialog(title, message, positiveText, onPositive, negativeText, onNegative);
    }

    public void showDeleteAlertDialog(String title, String message, String positiveText, DialogInterface.OnClickListener onPositive,
                                      String negativeText, DialogInterface.OnClickListener onNegative) {
        showAlertDialog(title, message, positiveText, onPositive, negativeText, onNegative);
    }

    /**
     * Closes the loading dialog and any alert, then shows the message with an empty title.
     */
    public void showErrorMessage(String message) {
        dismissDialogs();
        showAlertDialog("", message);
    }

    public void showTitleMessage(String message) {
        // The message becomes the title and the body stays empty.
        showAlertDialog(message, null);
    }

    public void showOrderTypeMessage(String message) {
        showAlertDialog("", message);
    }

    public void showSnackbar(Activity activity, String message, View root) {
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Tells the user that the cart has expired.
     */
    public void setCartExpiry() {
        dismissDialogs();
        showAlertDialog("", AppSession.getInstance().getTranslation("cart_expired", "Your cart has expired."));
    }

    public void showCartExpiry() {
        setCartExpiry();
    }

    /**
     * Asks the user to rate the app in its store.
     */
    public void showAppReview() {
        AppSession session = AppSession.getInstance();
        showPromptAlertDialog("", session.getTranslation("rate_app_message", "Enjoying the app? Please rate us."),
                session.getTranslation("rate_caps", "RATE"), (dialog, which) -> {
                    try {
                        // Opens the app's store page through the market scheme. If no app can
                        // handle it, the exception is printed and nothing opens.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                },
                session.getTranslation("later_caps", "LATER"), null);
    }

    /**
     * Records an analytics event with its attributes and one metric; nothing is recorded while
     * analytics is off.
     */
    public void logEventAttributesMetric(String event, HashMap<String, String> attributes, String metricName, double metricValue) {
        // Nothing is recorded while analytics is off or when there is no event name.
        if (!ViewUtils.isAnalyticsEnabled() || event == null) {
            return;
        }
        Bundle params = new Bundle();
        if (attributes != null) {
            for (HashMap.Entry<String, String> entry : attributes.entrySet()) {
                params.putString(entry.getKey(), entry.getValue());
            }
        }
        // The metric is added only when its name is non-empty; for example, an empty name records
        // the attributes alone.
        if (metricName != null && !metricName.isEmpty()) {
            params.putDouble(metricName, metricValue);
        }
        // Here the event is only written to the log under the tag Analytics.
        Log.i("Analytics", event + " " + params);
    }

    public void logMenuEvent(String event, HashMap<String, String> attributes, String metricName, double metricValue) {
        logEventAttributesMetric(event, attributes, metricName, metricValue);
    }
}
