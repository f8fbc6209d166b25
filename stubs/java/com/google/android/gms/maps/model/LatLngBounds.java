// Stand-in for Google Maps' LatLngBounds (com.google.android.gms:play-services-maps), which is not
// served here.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;

/**
 * Unlike the library's class, this has no contains, including, getCenter or Builder.
 */
public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(@NonNull LatLng southwest, @NonNull LatLng northeast) {
        if (northeast.latitude < southwest.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude ("
                    + southwest.latitude + " > " + northeast.latitude + ")");
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    @NonNull
    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }
}
