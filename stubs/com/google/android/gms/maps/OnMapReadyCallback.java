package com.google.android.gms.maps;

/**
 * Stand-in for the Google Maps SDK's map-ready callback (see SupportMapFragment).
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
