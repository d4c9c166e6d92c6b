package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's camera position: the point the camera looks at.
 */
public final class CameraPosition {
    /**
     * Only the target is held here, while the SDK's class also holds zoom, tilt and bearing.
     */
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
