/*
 * Holds what Gson reads for one notification's content. The title and message are Translated
 * texts, so a caller picks the language through getValue, while the picture link, send time and
 * deeplink are plain values.
 */
package com.ixravel.solosdk.api.models.objects.notification;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.objects.Translated;

/**
 * The content of a notification: title, message, image and deeplink.
 */
public class NotifData {

    private Translated title;

    private Translated message;

    @SerializedName("image_uri")
    private String imageUri;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * Gson leaves this null when the server JSON has no "deeplink" key, as it does for every field
     * here.
     */
    private NotifDeeplink deeplink;

    public Translated getTitle() {
        return title;
    }

    public Translated getMessage() {
        return message;
    }

    public String getImageUri() {
        return imageUri;
    }

    /**
     * When it was sent ("yyyy-MM-dd'T'HH:mm:ss").
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public NotifDeeplink getDeeplink() {
        return deeplink;
    }
}
