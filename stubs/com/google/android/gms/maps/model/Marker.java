package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for the Google Maps SDK's Marker: a marker on the stand-in map, which remove() takes
 * off it.
 */
public final class Marker {

    private final List<Marker> map;
    private final LatLng position;
    private boolean draggable;

    public Marker(MarkerOptions options, List<Marker> map) {
        this.map = map;
        this.position = options.position;
        this.draggable = options.draggable;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void remove() {
        map.remove(this);
    }
}
