// Stand-in for Google Play services Location's LocationServices
// (com.google.android.gms:play-services-location), which needs Play services on the device and
// cannot work here.
package com.google.android.gms.location;

import android.content.Context;

import androidx.annotation.NonNull;

public final class LocationServices {

    private LocationServices() {
    }

    @NonNull
    public static GeofencingClient getGeofencingClient(@NonNull Context context) {
        return new GeofencingClient(context);
    }
}
