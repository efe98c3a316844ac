package com.ixravel.firebase;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the app's messages to the user.
 */
public class FirebaseService {

    /**
     * Shows the message as a short toast.
     */
    public static void showMessage(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the message as a notification of the app; the same text as a toast while notifications
     * cannot be posted.
     */
    public static void showNotification(String message, Context context) {
        android.app.NotificationManager manager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || !manager.areNotificationsEnabled()) {
            showMessage(message, context);
            return;
        }
        manager.createNotificationChannel(new android.app.NotificationChannel("app", "App", android.app.NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(message.hashCode(), new android.app.Notification.Builder(context, "app")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentText(message)
                .build());
    }
}
