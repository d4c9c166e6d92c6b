package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for the Maps SDK's camera update factory: the camera centres on the bounds.
 */
public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // The padding is ignored and no zoom is chosen here, while the SDK's update also zooms so
        // the whole bounds fit in view.
        return new CameraUpdate(bounds.getCenter());
    }
}
