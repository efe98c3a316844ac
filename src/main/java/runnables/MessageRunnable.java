package runnables;

import android.content.Context;
import android.widget.Toast;

import com.ixravel.base.BaseActivity;
import androidx.fragment.app.FragmentActivity;

/**
 * UI-thread work of the app's screens with a message:
 * kind 6 is the cart's error alert, kind 8 shows the message as a toast over the screen (target).
 */
public final class MessageRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String message;

    public MessageRunnable(Object target, String message, int kind) {
        this.target = target;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                FragmentActivity cartHost = ((androidx.fragment.app.Fragment) target).getActivity();
                if (cartHost instanceof BaseActivity) {
                    ((BaseActivity) cartHost).dismissDialogs();
                    ((BaseActivity) cartHost).showAlertDialog(null, message);
                }
                break;
            case 8:
                Toast.makeText((Context) target, message, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
