/*
 * Stand-in for Google Maps' GoogleMap (play-services-maps, which needs Google Play services): the camera (its target
 * and zoom, moved at once or animated, each move ending in the camera-idle listener), the markers drawn on the
 * plain map surface, the marker click listener, and the my-location switch (the device's last known fix is drawn
 * as a dot while it is on).
 */
package com.google.android.gms.maps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        /** True when the click was handled. */
        boolean onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    final MapSurface surface;
    final List<Marker> markers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;
    private boolean myLocationEnabled;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;
    private ValueAnimator animation;

    GoogleMap(Context context) {
        surface = new MapSurface(context, this);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public void moveCamera(CameraUpdate update) {
        stopAnimation();
        setCamera(update.target, update.zoom);
        cameraIdle();
    }

    /** Moves the camera over [durationMs]; a later move or a touch cancels it. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        stopAnimation();
        LatLng from = target;
        float fromZoom = zoom;
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMs);
        a.addUpdateListener(v -> {
            float f = v.getAnimatedFraction();
            setCamera(new LatLng(from.latitude + (update.target.latitude - from.latitude) * f,
                    from.longitude + (update.target.longitude - from.longitude) * f), fromZoom + (update.zoom - fromZoom) * f);
        });
        a.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animator) {
                cancelled = true;
                if (callback != null) callback.onCancel();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (animation == animator) animation = null;
                if (cancelled) return;
                setCamera(update.target, update.zoom);
                if (callback != null) callback.onFinish();
                cameraIdle();
            }
        });
        animation = a;
        a.start();
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), surface::invalidate);
        markers.add(marker);
        surface.invalidate();
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        surface.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        surface.invalidate();
    }

    LatLng target() {
        return target;
    }

    float zoom() {
        return zoom;
    }

    void stopAnimation() {
        if (animation != null) animation.cancel();
        animation = null;
    }

    void setCamera(LatLng target, float zoom) {
        this.target = target;
        this.zoom = Math.max(2f, Math.min(21f, zoom));
        surface.invalidate();
    }

    /** The camera has stopped: the idle listener hears of it once the current message is done, as after a gesture. */
    void cameraIdle() {
        handler.post(() -> {
            if (cameraIdleListener != null && animation == null) cameraIdleListener.onCameraIdle();
        });
    }

    void markerClicked(Marker marker) {
        if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
    }
}
