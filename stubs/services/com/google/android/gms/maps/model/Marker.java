/*
 * Stand-in for Google Maps' Marker (play-services-maps, which needs Google Play services): a point on the map with
 * its icon (none set: the map draws a plain dot) and a tag the app keeps on it.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final Runnable changed;
    private BitmapDescriptor icon;
    private Object tag;

    /** Made by the map, which redraws when [changed] runs. */
    public Marker(LatLng position, Runnable changed) {
        this.position = position;
        this.changed = changed;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        changed.run();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
