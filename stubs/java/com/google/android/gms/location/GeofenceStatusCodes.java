// Stand-in for Google Play services Location's GeofenceStatusCodes
// (com.google.android.gms:play-services-location), which needs Play services on the device and
// cannot work here. The codes are the library's documented values.
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class GeofenceStatusCodes extends CommonStatusCodes {

    /** Geofencing is not available now, e.g. location is off; all geofences are dropped. */
    public static final int GEOFENCE_NOT_AVAILABLE = 1000;
    /** More than 100 geofences for the app. */
    public static final int GEOFENCE_TOO_MANY_GEOFENCES = 1001;
    /** More than 5 PendingIntents given to addGeofences. */
    public static final int GEOFENCE_TOO_MANY_PENDING_INTENTS = 1002;
    public static final int GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION = 1004;

    private GeofenceStatusCodes() {
    }
}
