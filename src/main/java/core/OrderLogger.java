package core;

import android.util.Log;

/**
 * Log lines of an order's progress: level, order id, payment gateway or details, message.
 */
public class OrderLogger {

    public static void log(LogLevel level, String orderId, String details, String message) {
        String line = "Order ID: " + orderId + " (" + details + ") " + message;
        if (level == LogLevel.ERROR) {
            Log.e("Order", line);
        } else if (level == LogLevel.WARNING) {
            Log.w("Order", line);
        } else {
            Log.i("Order", line);
        }
    }
}
