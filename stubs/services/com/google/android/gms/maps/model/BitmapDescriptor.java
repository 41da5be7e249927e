/*
 * Stand-in for Google Maps' BitmapDescriptor (play-services-maps, which needs Google Play services): the image a
 * marker shows, here a drawable resource that the map surface draws.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    /** The drawable resource, read by the map surface. */
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
