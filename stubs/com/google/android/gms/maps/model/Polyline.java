package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for the Maps SDK's polyline: its points, and remove() takes it off its map.
 */
public final class Polyline {
    private final List<LatLng> points;
    private final List<Polyline> map;

    public Polyline(List<LatLng> points, List<Polyline> map) {
        this.points = points;
        this.map = map;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        map.remove(this);
    }
}
