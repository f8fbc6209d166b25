// Stand-in for Google Play services Location's GeofencingEvent
// (com.google.android.gms:play-services-location), which needs Play services on the device and
// cannot work here. It reads back the extras that GeofencingClient writes into the app's
// PendingIntent when a transition or an error is delivered.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeofencingEvent {

    static final String EXTRA_ERROR_CODE = "gms_error_code";
    static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";
    static final String EXTRA_LOCATION = "com.google.android.location.intent.extra.triggering_location";
    static final String EXTRA_IDS = "com.google.android.location.intent.extra.geofence_ids";
    static final String EXTRA_LATITUDES = "com.google.android.location.intent.extra.geofence_latitudes";
    static final String EXTRA_LONGITUDES = "com.google.android.location.intent.extra.geofence_longitudes";
    static final String EXTRA_RADII = "com.google.android.location.intent.extra.geofence_radii";
    static final String EXTRA_TRANSITION_TYPES = "com.google.android.location.intent.extra.geofence_transition_types";
    static final String EXTRA_EXPIRATIONS = "com.google.android.location.intent.extra.geofence_expirations";

    private final int errorCode;
    private final int transition;
    private final List<Geofence> triggeringGeofences;
    private final Location triggeringLocation;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> triggeringGeofences, Location triggeringLocation) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.triggeringGeofences = triggeringGeofences;
        this.triggeringLocation = triggeringLocation;
    }

    @NonNull
    public static GeofencingEvent fromIntent(@NonNull Intent intent) {
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
        int transition = intent.getIntExtra(EXTRA_TRANSITION, -1);
        if (transition != Geofence.GEOFENCE_TRANSITION_ENTER
                && transition != Geofence.GEOFENCE_TRANSITION_EXIT
                && transition != Geofence.GEOFENCE_TRANSITION_DWELL) {
            transition = -1;
        }
        List<Geofence> geofences = new ArrayList<>();
        String[] ids = intent.getStringArrayExtra(EXTRA_IDS);
        if (ids != null) {
            double[] latitudes = intent.getDoubleArrayExtra(EXTRA_LATITUDES);
            double[] longitudes = intent.getDoubleArrayExtra(EXTRA_LONGITUDES);
            float[] radii = intent.getFloatArrayExtra(EXTRA_RADII);
            int[] transitionTypes = intent.getIntArrayExtra(EXTRA_TRANSITION_TYPES);
            long[] expirations = intent.getLongArrayExtra(EXTRA_EXPIRATIONS);
            for (int i = 0; i < ids.length; i++) {
                geofences.add(new CircularGeofence(ids[i], latitudes[i], longitudes[i], radii[i], transitionTypes[i], expirations[i]));
            }
        }
        Location location = intent.getParcelableExtra(EXTRA_LOCATION);
        return new GeofencingEvent(errorCode, transition, Collections.unmodifiableList(geofences), location);
    }

    /** Writes an event into the intent that is sent through the app's PendingIntent. */
    static Intent toIntent(int transition, List<CircularGeofence> geofences, @Nullable Location location) {
        int count = geofences.size();
        String[] ids = new String[count];
        double[] latitudes = new double[count];
        double[] longitudes = new double[count];
        float[] radii = new float[count];
        int[] transitionTypes = new int[count];
        long[] expirations = new long[count];
        for (int i = 0; i < count; i++) {
            CircularGeofence geofence = geofences.get(i);
            ids[i] = geofence.requestId;
            latitudes[i] = geofence.latitude;
            longitudes[i] = geofence.longitude;
            radii[i] = geofence.radius;
            transitionTypes[i] = geofence.transitionTypes;
            expirations[i] = geofence.expirationDuration;
        }
        Intent intent = new Intent()
                .putExtra(EXTRA_TRANSITION, transition)
                .putExtra(EXTRA_IDS, ids)
                .putExtra(EXTRA_LATITUDES, latitudes)
                .putExtra(EXTRA_LONGITUDES, longitudes)
                .putExtra(EXTRA_RADII, radii)
                .putExtra(EXTRA_TRANSITION_TYPES, transitionTypes)
                .putExtra(EXTRA_EXPIRATIONS, expirations);
        if (location != null) {
            intent.putExtra(EXTRA_LOCATION, location);
        }
        return intent;
    }

    static Intent errorIntent(int errorCode) {
        return new Intent().putExtra(EXTRA_ERROR_CODE, errorCode);
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** ENTER, EXIT or DWELL, or -1 for an error event. */
    public int getGeofenceTransition() {
        return transition;
    }

    /** The geofences of this transition; empty for an error event. */
    @NonNull
    public List<Geofence> getTriggeringGeofences() {
        // An error event gives an empty list here, where Play services returns null for any event
        // that is not a transition alert.
        return triggeringGeofences;
    }

    @Nullable
    public Location getTriggeringLocation() {
        return triggeringLocation;
    }
}
