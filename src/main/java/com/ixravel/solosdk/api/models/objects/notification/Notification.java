/*
 * Pairs a notification's id with its content, which Gson reads from the server key "notif_data"
 * into NotifData.
 */
package com.ixravel.solosdk.api.models.objects.notification;

import com.google.gson.annotations.SerializedName;

/**
 * A notification sent to the customer.
 */
public class Notification {

    private String id;

    @SerializedName("notif_data")
    private NotifData notifData;

    public String getId() {
        return id;
    }

    public NotifData getNotifData() {
        return notifData;
    }
}
