package eu.mitara.kult.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;

/**
 * Location permission check and last known position for the map screens.
 */
public class MyLocationManager {

    private static final int LOCATION_PERMISSION_REQUEST_CODE = 7001;

    private static MyLocationManager instance;

    private MyLocationManager() {
    }

    public static synchronized MyLocationManager getInstance() {
        if (instance == null) {
            instance = new MyLocationManager();
        }
        return instance;
    }

    /**
     * Like checkPermission(activity, true): a missing permission is also asked for.
     */
    public boolean checkPermission(Activity activity) {
        return checkPermission(activity, true);
    }

    /**
     * True when fine location is granted. When it is not and requestIfMissing is set, the system
     * dialog is shown; the answer comes later, so this call still returns false.
     */
    public boolean checkPermission(Activity activity, boolean requestIfMissing) {
        boolean granted = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (!granted && requestIfMissing) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        }
        return granted;
    }

    /**
     * The most recent fix any provider still holds, or null when there is none or the permission
     * is missing.
     */
    public Location getLastKnownLocation(Activity activity) {
        if (!checkPermission(activity, false)) {
            return null;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
