/*
 * Stand-in for Google Maps' BitmapDescriptorFactory (play-services-maps, which needs Google Play services): a
 * marker image from a drawable resource.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
