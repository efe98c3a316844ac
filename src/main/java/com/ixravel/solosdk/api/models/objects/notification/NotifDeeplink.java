package com.ixravel.solosdk.api.models.objects.notification;

/**
 * Where a notification leads when opened: a type ("item", "category", "campaign" ...) and its value.
 */
public class NotifDeeplink {

    private String type;

    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
