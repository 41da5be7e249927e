/*
 * Stand-in for Google Maps' CameraPosition (play-services-maps, which needs Google Play services): where the map's
 * camera looks (its target, the point at the middle of the map) and its zoom.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
