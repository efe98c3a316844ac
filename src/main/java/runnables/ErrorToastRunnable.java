package runnables;

import android.widget.Toast;

import com.ixravel.base.BaseActivity;

/**
 * UI-thread work of the app's screens with an error:
 * kind 3 closes the screen's dialogs and shows the error as a toast.
 */
public final class ErrorToastRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final BaseActivity activity;
    public final String error;

    public ErrorToastRunnable(Object target, BaseActivity activity, String error, int kind) {
        this.target = target;
        this.activity = activity;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                activity.dismissDialogs();
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
