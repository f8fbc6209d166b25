/*
 * Turns geofencing failures into localized strings. The exception overload pulls the status code
 * out of an ApiException and passes it to the code overload. The code overload maps four
 * GeofenceStatusCodes to their own texts.
 */
package eu.mitara.kult.geofence;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.GeofenceStatusCodes;

import eu.mitara.kult.R;

/**
 * Readable texts for the geofencing API's error codes.
 */
public class GeofenceErrorMessages {

    /**
     * Private, so no instance can be made from outside; the class is used only through its static
     * methods.
     */
    private GeofenceErrorMessages() {
    }

    /**
     * An ApiException gives the text of its status code; any other exception the generic text.
     */
    public static String getErrorString(Context context, Exception e) {
        if (e instanceof ApiException) {
            // For example, a GEOFENCE_NOT_AVAILABLE status yields R.string.geofence_not_available.
            return getErrorString(context, ((ApiException) e).getStatusCode());
        }
        return context.getString(R.string.unknown_geofence_error);
    }

    public static String getErrorString(Context context, int errorCode) {
        switch (errorCode) {
            case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                return context.getString(R.string.geofence_not_available);
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                return context.getString(R.string.geofence_too_many_geofences);
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                return context.getString(R.string.geofence_too_many_pending_intents);
            case GeofenceStatusCodes.GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION:
                return context.getString(R.string.geofence_insufficient_location_permission);
            // Any other code, including success or a generic API error, gets the unknown-error
            // text.
            default:
                return context.getString(R.string.unknown_geofence_error);
        }
    }
}
