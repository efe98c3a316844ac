package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps SDK's LatLngBounds (only a type in the app's view signatures).
 */
public final class LatLngBounds {
}
