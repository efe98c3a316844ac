package paymentui;

import com.ixravel.main.MainActivity;

/**
 * Checkout opened from the upsell page: the page is closed on the main screen, so going back
 * from checkout does not return to it.
 */
public final class UpsellRunnable implements Runnable {

    public static final UpsellRunnable INSTANCE = new UpsellRunnable();

    @Override
    public void run() {
        MainActivity main = MainActivity.instance;
        if (main != null && main.navController != null) {
            main.navController.popBackStack();
        }
    }
}
