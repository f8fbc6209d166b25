// Stand-in for Google Maps' GoogleMap (com.google.android.gms:play-services-maps), which is not
// served and whose tiles come from Google's servers. It keeps the camera, markers and circles and
// has its MapView draw them on a plain background.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * No method here checks the calling thread, while the library throws an IllegalStateException when
 * a GoogleMap is used off the main thread.
 */
public class GoogleMap {

    private final Context context;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), Mercator.MIN_ZOOM, 0f, 0f);
    private boolean myLocationEnabled;
    private MapView view;

    GoogleMap(@NonNull Context context) {
        this.context = context;
    }

    void attach(MapView view) {
        this.view = view;
    }

    void detach(MapView view) {
        if (this.view == view) {
            this.view = null;
        }
    }

    @NonNull
    public Marker addMarker(@NonNull MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        Marker marker = new Marker(options, this::redraw);
        markers.add(marker);
        redraw();
        return marker;
    }

    @NonNull
    public Circle addCircle(@NonNull CircleOptions options) {
        if (options.getCenter() == null) {
            throw new IllegalArgumentException("center cannot be null");
        }
        final Circle[] added = new Circle[1];
        added[0] = new Circle(options, () -> {
            circles.remove(added[0]);
            redraw();
        });
        circles.add(added[0]);
        redraw();
        return added[0];
    }

    public void moveCamera(@NonNull CameraUpdate update) {
        int width = view != null ? view.getWidth() : 0;
        int height = view != null ? view.getHeight() : 0;
        float density = context.getResources().getDisplayMetrics().density;
        camera = update.apply(camera, width, height, density);
        redraw();
    }

    /** Goes straight to where the animation would end. */
    public void animateCamera(@NonNull CameraUpdate update) {
        moveCamera(update);
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Needs a location permission, as with the library. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
        redraw();
    }

    boolean isMyLocationShown() {
        return myLocationEnabled;
    }

    List<Marker> markers() {
        return Collections.unmodifiableList(markers);
    }

    List<Circle> circles() {
        return Collections.unmodifiableList(circles);
    }

    void restoreCamera(CameraPosition position) {
        camera = position;
    }

    private void redraw() {
        if (view != null) {
            view.invalidate();
        }
    }
}
