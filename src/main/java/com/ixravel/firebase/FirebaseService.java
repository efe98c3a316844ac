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
}
