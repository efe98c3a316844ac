package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps SDK's GoogleMap (a renderer): the markers on the map
 * and the camera are recorded, a camera move ends in the camera-idle callback as on a device, and
 * click() plays a user's tap into the map-click listener.
 */
public class GoogleMap {

    public final UiSettings uiSettings = new UiSettings();
    public final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private OnMapClickListener mapClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target, update.zoom != null ? update.zoom : camera.zoom);
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * A tap on the map at the given point.
     */
    public void click(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }
}
