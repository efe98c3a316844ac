/*
 * Runs one of two alert paths chosen by kind. Both cast target to a fragment, take its activity
 * and, if that activity is a BaseActivity, call dismissDialogs before showAlertDialog with the
 * text. Any other kind does nothing.
 */
package dialogs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixravel.base.BaseActivity;
import com.ixravel.promotions.views.PromotionsFragment;

/**
 * Merged UI-thread runnable of several screens showing a text: kind 17 is the promotions list's
 * message alert, kind 9 the cart's message alert.
 */
public final class DialogRunnable implements Runnable {

    public final Object target;
    public final String text;
    public final int kind;

    public DialogRunnable(Object target, String text, int kind) {
        this.target = target;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        // target must match the kind: a non-Fragment with kind 9, or a non-PromotionsFragment with
        // kind 17, throws ClassCastException.
        switch (kind) {
            case 9:
                FragmentActivity cartHost = ((Fragment) target).getActivity();
                // getActivity returns null once the fragment is detached, and instanceof is false
                // for null, so a late run shows nothing instead of failing.
                if (cartHost instanceof BaseActivity) {
                    ((BaseActivity) cartHost).dismissDialogs();
                    ((BaseActivity) cartHost).showAlertDialog(null, text);
                }
                break;
            case 17:
                FragmentActivity activity = ((PromotionsFragment) target).getActivity();
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissDialogs();
                    ((BaseActivity) activity).showAlertDialog(null, text);
                }
                break;
            default:
                break;
        }
    }
}
