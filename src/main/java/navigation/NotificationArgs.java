/*
 * Reads the notification detail's id back out of the destination's Bundle under the key
 * notification_id.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The notification detail's argument: the notification's id ("notification_id").
 */
public final class NotificationArgs implements NavArgs {

    public final String id;

    public NotificationArgs(String id) {
        this.id = id;
    }

    public static NotificationArgs fromBundle(Bundle bundle) {
        // Only the key's presence is checked, so a key that is present with a null value still
        // gives an id of null.
        if (!bundle.containsKey("notification_id")) {
            throw new IllegalArgumentException("Required argument \"notification_id\" is missing");
        }
        return new NotificationArgs(bundle.getString("notification_id"));
    }
}
