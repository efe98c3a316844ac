package com.ixravel.solosdk.api.models.objects;

/**
 * The server's answer whether it is prayer time at the store, when stores close for a while.
 */
public class PrayerTime {

    public boolean prayer;
}
