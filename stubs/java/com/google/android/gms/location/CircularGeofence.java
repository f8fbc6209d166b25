// Part of the stand-in for Google Play services Location (com.google.android.gms:play-services-location):
// the geofence that Geofence.Builder builds and that GeofencingClient keeps.
package com.google.android.gms.location;

import android.location.Location;

import androidx.annotation.NonNull;

final class CircularGeofence implements Geofence {

    final String requestId;
    final double latitude;
    final double longitude;
    final float radius;
    final int transitionTypes;
    /** Milliseconds, or NEVER_EXPIRE. */
    final long expirationDuration;

    CircularGeofence(String requestId, double latitude, double longitude, float radius, int transitionTypes, long expirationDuration) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.transitionTypes = transitionTypes;
        this.expirationDuration = expirationDuration;
    }

    @NonNull
    @Override
    public String getRequestId() {
        return requestId;
    }

    boolean contains(Location location) {
        float[] distance = new float[1];
        Location.distanceBetween(latitude, longitude, location.getLatitude(), location.getLongitude(), distance);
        return distance[0] <= radius;
    }

    @NonNull
    @Override
    public String toString() {
        return "Geofence[" + requestId + " " + latitude + "," + longitude + " r=" + radius + "m transitions=" + transitionTypes + "]";
    }
}
