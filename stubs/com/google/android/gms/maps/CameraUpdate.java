package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Google Maps SDK's camera move: the target and the zoom (null keeps the
 * current zoom).
 */
public final class CameraUpdate {

    public final LatLng target;
    public final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
