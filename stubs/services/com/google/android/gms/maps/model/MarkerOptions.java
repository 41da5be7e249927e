/*
 * Stand-in for Google Maps' MarkerOptions (play-services-maps, which needs Google Play services): where a new
 * marker stands.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
