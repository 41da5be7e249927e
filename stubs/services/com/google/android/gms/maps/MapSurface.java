/*
 * The stand-in map's surface (Google Maps draws its tiles where this stands; play-services-maps needs Google Play
 * services): a plain background with each marker's icon placed, on Web-Mercator pixels (256 dp for the world at
 * zoom 0, doubled at each zoom step), by where it lies from the camera's target. A drag moves the camera's target by
 * as much and ends in the camera-idle listener; a tap on a marker's icon goes to the marker click listener.
 */
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

final class MapSurface extends View {
    private final GoogleMap map;
    private final float density;
    private final int touchSlop;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    MapSurface(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(Color.rgb(0xEC, 0xEA, 0xE4));
    }

    /** The world's size in pixels at the camera's zoom. */
    private double worldSize() {
        return 256 * density * Math.pow(2, map.zoom());
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * worldSize();
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    /** Where [point] is on the surface, in pixels. */
    private float[] place(LatLng point) {
        LatLng target = map.target();
        return new float[]{
                (float) (getWidth() / 2.0 + worldX(point.longitude) - worldX(target.longitude)),
                (float) (getHeight() / 2.0 + worldY(point.latitude) - worldY(target.latitude))};
    }

    /** The bounds of a marker's icon: its bottom middle on the marker's point. */
    private Rect bounds(Marker marker, Drawable icon) {
        float[] at = place(marker.getPosition());
        int w = icon.getIntrinsicWidth(), h = icon.getIntrinsicHeight();
        int left = Math.round(at[0] - w / 2f), top = Math.round(at[1] - h);
        return new Rect(left, top, left + w, top + h);
    }

    private Drawable icon(Marker marker) {
        if (marker.getIcon() == null) return null;
        return ContextCompat.getDrawable(getContext(), marker.getIcon().resourceId);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map.isMyLocationEnabled()) drawMyLocation(canvas);
        for (Marker marker : map.markers) {
            Drawable icon = icon(marker);
            if (icon == null) {
                float[] at = place(marker.getPosition());
                dotPaint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
                canvas.drawCircle(at[0], at[1], 6 * density, dotPaint);
            } else {
                icon.setBounds(bounds(marker, icon));
                icon.draw(canvas);
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void drawMyLocation(Canvas canvas) {
        LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        Location fix;
        try {
            String provider = manager.getBestProvider(new Criteria(), false);
            fix = provider == null ? null : manager.getLastKnownLocation(provider);
        } catch (SecurityException e) {
            return;
        }
        if (fix == null) return;
        float[] at = place(new LatLng(fix.getLatitude(), fix.getLongitude()));
        dotPaint.setColor(Color.WHITE);
        canvas.drawCircle(at[0], at[1], 9 * density, dotPaint);
        dotPaint.setColor(Color.rgb(0x42, 0x85, 0xF4));
        canvas.drawCircle(at[0], at[1], 7 * density, dotPaint);
    }

    /** The topmost marker whose icon (or dot) holds the point. */
    private Marker markerAt(float x, float y) {
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            Drawable icon = icon(marker);
            if (icon != null ? bounds(marker, icon).contains((int) x, (int) y)
                    : Math.hypot(place(marker.getPosition())[0] - x, place(marker.getPosition())[1] - y) <= 12 * density) {
                return marker;
            }
        }
        return null;
    }

    /** Moves the camera's target so that the map follows the finger by (dx, dy) pixels. */
    private void pan(float dx, float dy) {
        double size = worldSize();
        double x = worldX(map.target().longitude) - dx, y = worldY(map.target().latitude) - dy;
        double longitude = ((x / size * 360 - 180) % 360 + 540) % 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        map.setCamera(new LatLng(latitude, longitude), map.zoom());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                map.stopAnimation();
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > touchSlop) dragging = true;
                if (dragging) {
                    pan(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    pan(x - lastX, y - lastY);
                    map.cameraIdle();
                } else {
                    Marker marker = markerAt(x, y);
                    if (marker != null) map.markerClicked(marker);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) map.cameraIdle();
                return true;
            default:
                return true;
        }
    }
}
