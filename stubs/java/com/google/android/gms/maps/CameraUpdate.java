// Stand-in for Google Maps' CameraUpdate (com.google.android.gms:play-services-maps), which is not
// served here. A camera move, worked out against the map when it is applied.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    private CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    static CameraUpdate toTarget(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom, null, 0);
    }

    static CameraUpdate toBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, 0f, bounds, padding);
    }

    /**
     * The camera after this update on a map view of the given size in pixels. Fitting bounds
     * needs a laid-out view, as with the library.
     */
    CameraPosition apply(CameraPosition current, int width, int height, float density) {
        if (bounds == null) {
            return new CameraPosition(target, Mercator.clampZoom(zoom), current.tilt, current.bearing);
        }
        if (width <= 0 || height <= 0) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                    + "Most likely, layout has not yet occured for the map view.");
        }
        double west = Mercator.x(bounds.southwest.longitude);
        double east = Mercator.x(bounds.northeast.longitude);
        double spanX = east - west;
        if (spanX < 0) {
            spanX += 1.0;
        }
        double north = Mercator.y(bounds.northeast.latitude);
        double south = Mercator.y(bounds.southwest.latitude);
        double spanY = south - north;
        double centerX = west + spanX / 2;
        if (centerX >= 1.0) {
            centerX -= 1.0;
        }
        LatLng center = Mercator.latLng(centerX, (north + south) / 2);

        double availableWidth = Math.max(1, width - 2 * padding);
        double availableHeight = Math.max(1, height - 2 * padding);
        double tile = 256.0 * density;
        double scale = Double.MAX_VALUE;
        if (spanX > 0) {
            scale = Math.min(scale, availableWidth / (spanX * tile));
        }
        if (spanY > 0) {
            scale = Math.min(scale, availableHeight / (spanY * tile));
        }
        float newZoom = scale == Double.MAX_VALUE ? Mercator.MAX_ZOOM : (float) (Math.log(scale) / Math.log(2));
        // This keeps the current tilt and bearing, while the library gives a bounds update a
        // bearing of 0 and a tilt of 0.
        return new CameraPosition(center, Mercator.clampZoom(newZoom), current.tilt, current.bearing);
    }
}
