// Stand-in for Google Play services Location's GeofencingClient
// (com.google.android.gms:play-services-location), which needs Play services on the device and
// cannot work here. It keeps the geofences it is given, for the running app, and sends their
// transitions into the app's PendingIntent as Play services does, with the extras that
// GeofencingEvent.fromIntent reads. The device's moves are told to it through setDeviceLocation
// (which works out ENTER and EXIT for every geofence); fireTransition and fireError send one event
// outright; reboot drops them all, as a restart of the device does.
package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class GeofencingClient {

    /** Play services' limits for one app. */
    private static final int MAX_GEOFENCES = 100;
    private static final int MAX_PENDING_INTENTS = 5;

    /** A kept geofence, with whether the device is inside it (null: not known yet). */
    private static final class Registration {
        final CircularGeofence geofence;
        final PendingIntent pendingIntent;
        final int initialTrigger;
        final long expiresAt;
        Boolean inside;

        Registration(CircularGeofence geofence, PendingIntent pendingIntent, int initialTrigger) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
            this.initialTrigger = initialTrigger;
            this.expiresAt = geofence.expirationDuration == Geofence.NEVER_EXPIRE
                    ? Long.MAX_VALUE : SystemClock.elapsedRealtime() + geofence.expirationDuration;
        }
    }

    /** One event to send: a transition of some geofences sharing a PendingIntent. */
    private static final class Delivery {
        final PendingIntent pendingIntent;
        final int transition;
        final List<CircularGeofence> geofences = new ArrayList<>();

        Delivery(PendingIntent pendingIntent, int transition) {
            this.pendingIntent = pendingIntent;
            this.transition = transition;
        }
    }

    private static final Object LOCK = new Object();
    /** By request id, in the order added. */
    private static final Map<String, Registration> REGISTRATIONS = new LinkedHashMap<>();
    /** The application whose geofences are kept; another one starts afresh. */
    private static Context owner;
    private static Location deviceLocation;

    private final Context context;

    GeofencingClient(@NonNull Context context) {
        Context application = context.getApplicationContext();
        this.context = application != null ? application : context;
    }

    /**
     * Keeps the geofences (an id already kept is replaced). Where the device's location is known,
     * the initial trigger is sent at once: ENTER for geofences it is in, EXIT for those it is out
     * of, as the request asks.
     */
    @NonNull
    public Task<Void> addGeofences(@NonNull GeofencingRequest request, @NonNull PendingIntent pendingIntent) {
        if (!hasLocationPermission(context)) {
            return failure(GeofenceStatusCodes.GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION);
        }
        Location here = currentLocation(context);
        List<Delivery> deliveries = new ArrayList<>();
        synchronized (LOCK) {
            bind(context);
            removeExpired();
            Set<String> ids = new HashSet<>(REGISTRATIONS.keySet());
            Set<PendingIntent> pendingIntents = new HashSet<>();
            for (Registration registration : REGISTRATIONS.values()) {
                pendingIntents.add(registration.pendingIntent);
            }
            for (Geofence geofence : request.getGeofences()) {
                ids.add(geofence.getRequestId());
            }
            pendingIntents.add(pendingIntent);
            if (ids.size() > MAX_GEOFENCES) {
                return failure(GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES);
            }
            if (pendingIntents.size() > MAX_PENDING_INTENTS) {
                return failure(GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS);
            }
            for (Geofence geofence : request.getGeofences()) {
                Registration registration = new Registration((CircularGeofence) geofence, pendingIntent, request.getInitialTrigger());
                REGISTRATIONS.put(geofence.getRequestId(), registration);
                if (here != null) {
                    update(registration, here, deliveries);
                }
            }
        }
        Timber.d("GeofencingClient: added %d geofences", request.getGeofences().size());
        deliver(context, deliveries, here);
        return Tasks.forResult(null);
    }

    /** Drops every geofence that was added with this PendingIntent. */
    @NonNull
    public Task<Void> removeGeofences(@NonNull PendingIntent pendingIntent) {
        synchronized (LOCK) {
            bind(context);
            Iterator<Registration> iterator = REGISTRATIONS.values().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().pendingIntent.equals(pendingIntent)) {
                    iterator.remove();
                }
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * The device is now at this location: every kept geofence whose inside/outside state changes
     * sends ENTER or EXIT (when it asked for that transition) to its PendingIntent, several
     * geofences of one PendingIntent in one event. Geofences whose state was not known yet get
     * their initial trigger.
     */
    public static void setDeviceLocation(@NonNull Context context, @NonNull Location location) {
        Context application = context.getApplicationContext();
        List<Delivery> deliveries = new ArrayList<>();
        synchronized (LOCK) {
            bind(application);
            deviceLocation = new Location(location);
            removeExpired();
            for (Registration registration : REGISTRATIONS.values()) {
                update(registration, location, deliveries);
            }
        }
        deliver(application, deliveries, location);
    }

    /**
     * Sends one transition of a kept geofence to its PendingIntent, whatever the device's location,
     * and takes the device to be inside (ENTER, DWELL) or outside (EXIT) of it from then on.
     */
    public static void fireTransition(@NonNull Context context, @NonNull String requestId, int transition, @Nullable Location location) {
        Context application = context.getApplicationContext();
        List<Delivery> deliveries = new ArrayList<>();
        synchronized (LOCK) {
            bind(application);
            removeExpired();
            Registration registration = REGISTRATIONS.get(requestId);
            if (registration == null) {
                throw new IllegalArgumentException("No geofence with request id " + requestId);
            }
            registration.inside = transition != Geofence.GEOFENCE_TRANSITION_EXIT;
            add(deliveries, registration, transition);
        }
        deliver(application, deliveries, location);
    }

    /**
     * Sends an error event to every PendingIntent that has geofences. GEOFENCE_NOT_AVAILABLE (the
     * device's location was turned off) also drops all geofences, as Play services does.
     */
    public static void fireError(@NonNull Context context, int errorCode) {
        Context application = context.getApplicationContext();
        Set<PendingIntent> pendingIntents = new HashSet<>();
        synchronized (LOCK) {
            bind(application);
            for (Registration registration : REGISTRATIONS.values()) {
                pendingIntents.add(registration.pendingIntent);
            }
            if (errorCode == GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE) {
                REGISTRATIONS.clear();
            }
        }
        for (PendingIntent pendingIntent : pendingIntents) {
            send(application, pendingIntent, GeofencingEvent.errorIntent(errorCode));
        }
    }

    /** The device restarts: Play services keeps no geofence across a reboot. */
    public static void reboot(@NonNull Context context) {
        synchronized (LOCK) {
            bind(context.getApplicationContext());
            REGISTRATIONS.clear();
            deviceLocation = null;
        }
    }

    /** The geofences kept for the running app. */
    @NonNull
    public static List<Geofence> getRegisteredGeofences(@NonNull Context context) {
        synchronized (LOCK) {
            bind(context.getApplicationContext());
            removeExpired();
            List<Geofence> geofences = new ArrayList<>();
            for (Registration registration : REGISTRATIONS.values()) {
                geofences.add(registration.geofence);
            }
            return geofences;
        }
    }

    private static void bind(Context application) {
        if (owner != application) {
            owner = application;
            REGISTRATIONS.clear();
            deviceLocation = null;
        }
    }

    private static void removeExpired() {
        long now = SystemClock.elapsedRealtime();
        Iterator<Registration> iterator = REGISTRATIONS.values().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().expiresAt <= now) {
                iterator.remove();
            }
        }
    }

    /** Works out the transition of one geofence for the device at this location. */
    private static void update(Registration registration, Location location, List<Delivery> deliveries) {
        boolean inside = registration.geofence.contains(location);
        Boolean before = registration.inside;
        registration.inside = inside;
        int transition;
        if (before == null) {
            if (inside && (registration.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                transition = Geofence.GEOFENCE_TRANSITION_ENTER;
            } else if (!inside && (registration.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_EXIT) != 0) {
                transition = Geofence.GEOFENCE_TRANSITION_EXIT;
            } else {
                return;
            }
        } else if (before != inside) {
            transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
        } else {
            return;
        }
        if ((registration.geofence.transitionTypes & transition) != 0) {
            add(deliveries, registration, transition);
        }
    }

    private static void add(List<Delivery> deliveries, Registration registration, int transition) {
        for (Delivery delivery : deliveries) {
            if (delivery.transition == transition && delivery.pendingIntent.equals(registration.pendingIntent)) {
                delivery.geofences.add(registration.geofence);
                return;
            }
        }
        Delivery delivery = new Delivery(registration.pendingIntent, transition);
        delivery.geofences.add(registration.geofence);
        deliveries.add(delivery);
    }

    private static void deliver(Context context, List<Delivery> deliveries, @Nullable Location location) {
        for (Delivery delivery : deliveries) {
            Timber.d("GeofencingClient: transition %d for %s", delivery.transition, delivery.geofences);
            send(context, delivery.pendingIntent, GeofencingEvent.toIntent(delivery.transition, delivery.geofences, location));
        }
    }

    /** A PendingIntent that was cancelled loses its geofences, as with Play services. */
    private static void send(Context context, PendingIntent pendingIntent, Intent fillIn) {
        try {
            pendingIntent.send(context, 0, fillIn);
        } catch (PendingIntent.CanceledException e) {
            Timber.w("GeofencingClient: PendingIntent cancelled, its geofences are dropped");
            synchronized (LOCK) {
                Iterator<Registration> iterator = REGISTRATIONS.values().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().pendingIntent.equals(pendingIntent)) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    private static Task<Void> failure(int statusCode) {
        return Tasks.forException(new ApiException(new Status(statusCode, GeofenceStatusCodes.getStatusCodeString(statusCode))));
    }

    /** Fine location, and from Android 10 on background location too, as geofencing needs. */
    private static boolean hasLocationPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** The location last set with setDeviceLocation, else the freshest one the platform knows. */
    @Nullable
    private static Location currentLocation(Context context) {
        synchronized (LOCK) {
            if (owner == context && deviceLocation != null) {
                return new Location(deviceLocation);
            }
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : locationManager.getAllProviders()) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getElapsedRealtimeNanos() > best.getElapsedRealtimeNanos())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
