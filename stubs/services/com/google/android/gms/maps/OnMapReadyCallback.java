/*
 * Stand-in for Google Maps' OnMapReadyCallback (play-services-maps, which needs Google Play services): told the map
 * once the map fragment's surface exists.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
