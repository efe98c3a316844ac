package runnables;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

/**
 * Delayed work of the app's screens: kind 16 goes back
 * from the notification detail once it is deleted; kind 18 scrolls meal-plan step 1 down to the
 * pickup-time panel.
 */
public final class DelayedUiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedUiRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                Fragment fragment = (Fragment) target;
                if (fragment.isAdded()) {
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                break;
            case 18:
                PreMadeStep1Activity activity = (PreMadeStep1Activity) target;
                activity.scrollView.smoothScrollTo(0, activity.pickupTimeLayout.getTop());
                break;
            default:
                break;
        }
    }
}
