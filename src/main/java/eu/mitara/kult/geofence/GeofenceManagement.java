/*
 * Registers and removes Play Services geofences for each plant, and keeps a Paper-stored map,
 * under "KEY_PLANT_DETAILS", from plant id to the details of plants that have geofences. One
 * instance is reused for many plants: init must run before addGeofence or removeGeofence, because
 * it sets the current plant id, its details and the PendingIntent those methods use.
 * checkGeofenceStatus reconciles this cache with the current plant list, adding geofences for
 * newly enabled plants and removing them for disabled or vanished ones. Each plant gets four
 * concentric circles, and transitions are delivered to GeofenceBroadcastReceiver.
 */
package eu.mitara.kult.geofence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.database.entities.UserPropertiesEntity;
import eu.mitara.kult.http.model.PlantDetailReqModel;
import eu.mitara.kult.utility.Constants;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import timber.log.Timber;

public class GeofenceManagement {

    private final Context mContext;
    private final GeofencingClient mGeofencingClient;
    /**
     * Set by init together with the next two fields and overwritten on each init call, so all
     * three describe only the last plant initialised.
     */
    private PlantDetailReqModel mPlantDetailReqModel;
    private String mPlantId;
    private PendingIntent mGeofencePendingIntent;

    public GeofenceManagement(Context context) {
        mContext = context;
        mGeofencingClient = LocationServices.getGeofencingClient(context);
    }

    /**
     * Reads the whole map, drops the entry and writes the map back; an id that is not present
     * leaves the stored map unchanged.
     */
    public static void removeFromCache(String plantId) {
        Timber.d("function removeFromCache(plantId: " + plantId + ")");
        HashMap<String, PlantDetailReqModel> plantDetails = Paper.book().read("KEY_PLANT_DETAILS", new HashMap<>());
        plantDetails.remove(plantId);
        Paper.book().write("KEY_PLANT_DETAILS", plantDetails);
    }

    /**
     * A null thermostat list is treated as empty; plantDetailReqModel must be non-null, since its
     * fields are read in the log line.
     */
    public void init(String plantId, PlantDetailReqModel plantDetailReqModel, List<GeofenceThermostat> thermostatEntities) {
        Timber.d("function init(mPlantId: " + plantId + ", geoEnabled: " + plantDetailReqModel.geoLocalizationEnabled + ", thermostatEntities: " + (thermostatEntities != null ? thermostatEntities.size() : 0) + ")");
        this.mPlantId = plantId;
        this.mPlantDetailReqModel = plantDetailReqModel;
        initGeofencePendingIntent(plantDetailReqModel.name, thermostatEntities == null ? Collections.emptyList() : thermostatEntities);
    }

    /**
     * The plant is cached before the request completes, and the failure listener removes it again.
     * plantId is copied to a final local so the listeners act on this call's plant even if init
     * later switches to another one.
     */
    public void addGeofence(OnCompleteListener<Void> onCompleteListener) {
        Timber.d("function addGeofence(mPlantId: " + mPlantId + ", geoEnabled: " + mPlantDetailReqModel.geoLocalizationEnabled + ")");
        final String plantId = this.mPlantId;
        addToCache(plantId, mPlantDetailReqModel);
        // lat and lng are strings parsed here, so a malformed value throws before any request is
        // made. Radii are truncated by intValue and then widened to float, e.g. 250.7 becomes
        // 250.0.
        mGeofencingClient.addGeofences(getGeofencingRequest(
                Double.parseDouble(mPlantDetailReqModel.lat),
                Double.parseDouble(mPlantDetailReqModel.lng),
                mPlantDetailReqModel.radiusLarge.intValue(),
                mPlantDetailReqModel.radiusSmall.intValue()), mGeofencePendingIntent)
                .addOnCompleteListener(onCompleteListener)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Timber.d("function GeofencingClient.addGeofences forPlant " + plantId + " SUCCEEDED");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Timber.e(e, "function GeofencingClient.addGeofences forPlant " + plantId + " FAILED");
                        removeFromCache(plantId);
                    }
                });
    }

    /**
     * Removing by PendingIntent drops every geofence registered with it, which here means this
     * plant's four circles, because the intent's request code is specific to the plant.
     */
    public void removeGeofence(OnCompleteListener<Void> onCompleteListener) {
        Timber.d("function removeGeofence(mPlantId: " + mPlantId + ")");
        removeFromCache(this.mPlantId);
        mGeofencingClient.removeGeofences(mGeofencePendingIntent)
                .addOnCompleteListener(onCompleteListener);
        GeofenceTransitionHelper.removeReminder(mContext, this.mPlantId);
    }

    /**
     * Each radius yields an inner circle at 80% and an outer one at 120%; with radiusSmall 100 and
     * radiusLarge 500 the circles are 80, 120, 400 and 600 m. INITIAL_TRIGGER_ENTER fires an enter
     * event at once for circles the device is already inside.
     */
    private GeofencingRequest getGeofencingRequest(double PLANT_LAT, double PLANT_LON, float radiusLarge, float radiusSmall) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        float homeRadiusIn = radiusSmall * 0.8f;
        float homeRadiusOut = radiusSmall * 1.2f;
        float awayRadiusIn = radiusLarge * 0.8f;
        float awayRadiusOut = radiusLarge * 1.2f;
        Timber.d("function getGeofencingRequest(lat: " + PLANT_LAT + "lon: " + PLANT_LON + ") -> homeRadius: IN " + homeRadiusIn + ", OUT " + homeRadiusOut + ", awayRadius: IN " + awayRadiusIn + ", OUT " + awayRadiusOut);
        builder.addGeofence(getGeofence(Constants.GEOFENCE_HOME_INNER_KEY, PLANT_LAT, PLANT_LON, homeRadiusIn));
        builder.addGeofence(getGeofence(Constants.GEOFENCE_HOME_OUTER_KEY, PLANT_LAT, PLANT_LON, homeRadiusOut));
        builder.addGeofence(getGeofence(Constants.GEOFENCE_AWAY_INNER_KEY, PLANT_LAT, PLANT_LON, awayRadiusIn));
        builder.addGeofence(getGeofence(Constants.GEOFENCE_AWAY_OUTER_KEY, PLANT_LAT, PLANT_LON, awayRadiusOut));
        return builder.build();
    }

    /**
     * The request id is the constant key followed by the plant id, so the four fences of different
     * plants get distinct ids; fences never expire and report both entering and leaving.
     */
    private Geofence getGeofence(String id, double lat, double lng, float radius) {
        return new Geofence.Builder()
                .setRequestId(id + mPlantId)
                .setCircularRegion(lat, lng, radius)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();
    }

    /**
     * mPlantId must already be set, which init does first. Only thermostats of this plant are
     * included, each encoded as serial, SPLIT_REG and name, the format GeofenceSendStatus splits
     * again.
     */
    private void initGeofencePendingIntent(String plantName, List<GeofenceThermostat> thermostatEntities) {
        Timber.d("function initGeofencePendingIntent(plantName: " + plantName + ", thermostatEntities: " + thermostatEntities.size() + ")");
        Intent intent = new Intent(mContext, GeofenceBroadcastReceiver.class);
        intent.putExtra("BUNDLE_GEOFENCE_NOTIF_PLANT_NAME", plantName);
        intent.putExtra("BUNDLE_GEOFENCE_NOTIF_PLANT_ID", this.mPlantId);
        List<String> thermoInfos = new ArrayList<>();
        for (GeofenceThermostat thermostat : thermostatEntities) {
            if (thermostat.plantId.equals(this.mPlantId)) {
                thermoInfos.add(thermostat.serial + Constants.SPLIT_REG + thermostat.name);
            }
        }
        intent.putExtra("BUNDLE_GEOFENCE_NOTIF_THERM_INFOS", thermoInfos.toArray(new String[0]));

        // FLAG_UPDATE_CURRENT specifies that if a previous PendingIntent already exists, then the current one
        // should update it with the latest intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mGeofencePendingIntent = PendingIntent.getBroadcast(mContext, getUniqueCode(mPlantId), intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            mGeofencePendingIntent = PendingIntent.getBroadcast(mContext, getUniqueCode(mPlantId), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * The code is drawn once per plant and stored under "KEY_PLANT_ID_INT" plus the id, so later
     * calls rebuild a matching PendingIntent, which removeGeofence relies on; two plants can still
     * draw the same number.
     */
    private int getUniqueCode(String plantId) {
        Integer uniqueCode = Paper.book().read("KEY_PLANT_ID_INT" + plantId);
        if (uniqueCode == null) {
            uniqueCode = new Random().nextInt();
            Paper.book().write("KEY_PLANT_ID_INT" + plantId, uniqueCode);
        }
        Timber.d("function getUniqueCode(plantId: " + plantId + ") -> uniqueCode: " + uniqueCode);
        return uniqueCode;
    }

    /**
     * Synchronized because it drives the shared fields through init. The cache is read once as a
     * snapshot. A plant with no matching user properties is skipped, and if several match, the
     * last one wins. Enabled and uncached: details are built from the plant and its properties,
     * and the geofence is added. Disabled and cached: the geofence is removed. Enabled and already
     * cached: nothing changes.
     */
    public synchronized void checkGeofenceStatus(List<PlantEntity> plantEntities, List<GeofenceThermostat> thermostatEntities, List<UserPropertiesEntity> userPropertiesEntities) {
        Timber.d("function checkGeofenceStatus(plantEntities: " + plantEntities.size() + ", thermostatEntities: " + thermostatEntities.size() + ", userPropertiesEntities: " + userPropertiesEntities.size() + ")");
        HashMap<String, PlantDetailReqModel> cachedPlantDetails = Paper.book().read("KEY_PLANT_DETAILS", new HashMap<>());
        for (PlantEntity plantEntity : plantEntities) {
            UserPropertiesEntity thisUserPropertiesEntity = null;
            for (UserPropertiesEntity userPropertiesEntity : userPropertiesEntities) {
                if (userPropertiesEntity.plantId.equals(plantEntity.id)) {
                    thisUserPropertiesEntity = userPropertiesEntity;
                }
            }
            if (thisUserPropertiesEntity == null) {
                continue;
            }
            PlantDetailReqModel cachedPlant = cachedPlantDetails.get(plantEntity.id);
            if (plantEntity.geoLocalizationEnabled && cachedPlant == null) {
                cachedPlant = new PlantDetailReqModel();
                cachedPlant.geoLocalizationEnabled = true;
                cachedPlant.lat = plantEntity.lat;
                cachedPlant.lng = plantEntity.lng;
                cachedPlant.name = plantEntity.name;
                cachedPlant.notificationDelay = thisUserPropertiesEntity.notificationDelay;
                cachedPlant.radiusLarge = thisUserPropertiesEntity.radiusLarge;
                cachedPlant.radiusSmall = thisUserPropertiesEntity.radiusSmall;
                Timber.d("function checkGeofenceStatus() - Adding geofence for plantId " + plantEntity.id + " on " + cachedPlant.lat + "," + cachedPlant.lng + " radius small: " + cachedPlant.radiusSmall + " radius large: " + cachedPlant.radiusLarge);
                init(plantEntity.id, cachedPlant, thermostatEntities);
                addToCache(plantEntity.id, cachedPlant);
                addGeofence(this::geofenceComplete);
            }
            if (!plantEntity.geoLocalizationEnabled && cachedPlant != null) {
                init(plantEntity.id, cachedPlant, thermostatEntities);
                removeFromCache(plantEntity.id);
                removeGeofence(null);
            }
        }
        // Uses the snapshot read at the start, so plants added during this call are not in it.
        cleanCache(cachedPlantDetails, plantEntities, thermostatEntities);
    }

    /**
     * True as soon as one plant has geolocalisation enabled; an empty list gives false.
     */
    public boolean checkGeofenceNeeded(List<PlantEntity> plantEntities) {
        for (PlantEntity plantEntity : plantEntities) {
            if (plantEntity.geoLocalizationEnabled)
                return true;
        }
        return false;
    }

    /**
     * Every cached id missing from the plant list is re-initialised from its cached details and
     * has its geofences removed; for a cache {A, B} and plants [A], only B is removed.
     */
    private void cleanCache(HashMap<String, PlantDetailReqModel> cachedPlantDetails, List<PlantEntity> plantEntities, List<GeofenceThermostat> thermostatEntities) {
        Timber.d("function clearCache(plantDetails: " + cachedPlantDetails.size() + ", plantEntities: " + plantEntities.size() + ")");
        List<String> plantIds = new ArrayList<>();
        for (PlantEntity plantEntity : plantEntities) {
            plantIds.add(plantEntity.id);
        }
        for (String plantDetail : cachedPlantDetails.keySet()) {
            if (!plantIds.contains(plantDetail)) {
                init(plantDetail, cachedPlantDetails.get(plantDetail), thermostatEntities);
                Timber.d("function clearCache() removedGeofencingForPlant: " + plantDetail);
                removeGeofence(null);
            }
        }
    }

    /**
     * On failure, removes the cache entry of whichever plant mPlantId names when the task
     * completes.
     */
    private void geofenceComplete(Task<Void> task) {
        Timber.d("function geofenceComplete(task.isSuccessful(): " + task.isSuccessful() + ")");
        if (!task.isSuccessful()) {
            removeFromCache(mPlantId);
        }
    }

    /**
     * Read-modify-write of the whole stored map; an existing entry for the same id is replaced.
     */
    private void addToCache(String plantId, PlantDetailReqModel plantDetailReqModel) {
        Timber.d("function addToCache(plantId: " + plantId + ")");
        HashMap<String, PlantDetailReqModel> plantDetails = Paper.book().read("KEY_PLANT_DETAILS", new HashMap<>());
        plantDetails.put(plantId, plantDetailReqModel);
        Paper.book().write("KEY_PLANT_DETAILS", plantDetails);
    }

    /**
     * The serial and name are joined with SPLIT_REG into the intent's thermostat infos, and
     * plantId filters which thermostats belong to the plant.
     */
    public static class GeofenceThermostat {
        public String plantId = "";
        public String serial = "";
        public String name;

        public GeofenceThermostat(String plantId, String serial, String name) {
            this.plantId = plantId;
            this.serial = serial;
            this.name = name;
        }
    }
}
