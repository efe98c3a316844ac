package com.google.android.gms.maps;

/**
 * Stand-in for the Google Maps SDK's UiSettings: the controls asked for, recorded.
 */
public final class UiSettings {

    public boolean zoomControls;
    public boolean myLocationButton;
    public boolean compass;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
