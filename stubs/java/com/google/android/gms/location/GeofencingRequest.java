// Stand-in for Google Play services Location's GeofencingRequest
// (com.google.android.gms:play-services-location), which needs Play services on the device and
// cannot work here. It carries the geofences to add and the initial trigger.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds a copied, unmodifiable list of geofences and a trigger mask; the builder rejects any
 * geofence that is not a CircularGeofence, keeps only the three trigger bits, and refuses to build
 * with no geofences.
 */
public class GeofencingRequest {

    public static final int INITIAL_TRIGGER_ENTER = 1;
    public static final int INITIAL_TRIGGER_EXIT = 2;
    public static final int INITIAL_TRIGGER_DWELL = 4;

    private final List<Geofence> geofences;
    private final int initialTrigger;

    private GeofencingRequest(List<Geofence> geofences, int initialTrigger) {
        this.geofences = Collections.unmodifiableList(new ArrayList<>(geofences));
        this.initialTrigger = initialTrigger;
    }

    @NonNull
    public List<Geofence> getGeofences() {
        return geofences;
    }

    public int getInitialTrigger() {
        return initialTrigger;
    }

    public static final class Builder {
        private final List<Geofence> geofences = new ArrayList<>();
        private int initialTrigger = INITIAL_TRIGGER_ENTER | INITIAL_TRIGGER_DWELL;

        @NonNull
        public Builder addGeofence(@NonNull Geofence geofence) {
            if (!(geofence instanceof CircularGeofence)) {
                throw new IllegalArgumentException("Geofence must be created using Geofence.Builder.");
            }
            geofences.add(geofence);
            return this;
        }

        @NonNull
        public Builder setInitialTrigger(int initialTrigger) {
            this.initialTrigger = initialTrigger & (INITIAL_TRIGGER_ENTER | INITIAL_TRIGGER_EXIT | INITIAL_TRIGGER_DWELL);
            return this;
        }

        @NonNull
        public GeofencingRequest build() {
            if (geofences.isEmpty()) {
                throw new IllegalArgumentException("No geofence has been added to this request.");
            }
            return new GeofencingRequest(geofences, initialTrigger);
        }
    }
}
