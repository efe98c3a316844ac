package core;

import android.util.Log;

/**
 * Log lines of card payments ("<tag> - Order ID: …").
 */
public class PaymentLog {

    public static void info(String message) {
        Log.i("Payment", message);
    }

    public static void error(String message) {
        Log.e("Payment", message);
    }
}
