/*
 * Gives a test menu that simulates geofence transitions for one plant. invoke turns each received
 * object into a GeofenceThermostat, then shows a dialog titled with the plant name that lists four
 * zone transitions. Choosing one posts a test notification and sends the matching zone change
 * through a GeofenceTransitionHelper, built from the serials of the devices that belong to this
 * plant.
 */
package eu.mitara.kult.feature.plant_manag;

import com.afollestad.materialdialogs.MaterialDialog;

import eu.mitara.kult.database.entities.GenericObjectEntity;
import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.geofence.GeofenceManagement;
import eu.mitara.kult.geofence.GeofenceTransitionHelper;
import eu.mitara.kult.utility.Constants;
import eu.mitara.kult.utility.LocalNotificationManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements Kotlin's Function1 so an instance can be passed where a callback receiving the object
 * list is expected. The activity and the plant are fixed at construction and read when the dialog
 * item is picked.
 */
class GeofenceTestCallback implements Function1<List<? extends GenericObjectEntity>, Unit> {
    final PlantsManagementActivity activity;
    final PlantEntity plantEntity;

    GeofenceTestCallback(final PlantsManagementActivity activity, final PlantEntity plantEntity) {
        this.activity = activity;
        this.plantEntity = plantEntity;
    }

    @Override
    public Unit invoke(List<? extends GenericObjectEntity> genericObjectEntities) {
        // Built once per invoke and captured by the item callback, so every selection filters the
        // same snapshot of devices.
        List<GeofenceManagement.GeofenceThermostat> devicesList = new ArrayList<>();

        // A null list leaves devicesList empty. The helper then receives a zero-length serial
        // array.
        if (genericObjectEntities != null) {
            for (GenericObjectEntity object : genericObjectEntities) {
                devicesList.add(new GeofenceManagement.GeofenceThermostat(
                        object.getPlantId(), object.getSerial(), object.getName()
                ));
            }
        }

        // Testing GeoNotifications
        MaterialDialog.Builder m = new MaterialDialog.Builder(activity);
        m.title(plantEntity.name)
                .items("Geofence - exit small",
                        "Geofence - enter small",
                        "Geofence - exit large",
                        "Geofence - enter large")
                .itemsCallback((dialog, view, which, text) -> {
                    // Each selection rebuilds the list, keeping only devices whose plantId equals
                    // this plant's id. Each entry joins serial and name with the literal marker,
                    // e.g. serial "A1" and name "Kitchen" give "A1##ID-NAME##Kitchen".
                    List<String> serialNames = new ArrayList<>();

                    for (GeofenceManagement.GeofenceThermostat object : devicesList) {
                        if (object.plantId.equals(plantEntity.id)) {
                            serialNames.add(object.serial + "##ID-NAME##" + object.name);
                        }
                    }

                    // which is the zero-based position in the item list above: 0 exit small, 1
                    // enter small, 2 exit large, 3 enter large. Each case pairs one zone key
                    // constant with a direction ("OUT" or "IN") and a size ("SMALL" or "LARGE").
                    switch (which) {
                        case 0:
                            new LocalNotificationManager(activity)
                                    .sendTestGeoNotification("[TEST] Sei appena USCITO dalla zona CASA", "Sei appena uscito dalla zona IN CASA ed entrato nella zona intermedia tra IN CASA ed IN VIAGGIO");

                            // A fresh helper is built per selection from the plant id, name and
                            // serial array, and sendChangeZone receives the plant id again with
                            // the zone key.
                            GeofenceTransitionHelper geofenceTransitionHelper3 = new GeofenceTransitionHelper(activity, plantEntity.id, plantEntity.name, serialNames.toArray(new String[0]));
                            geofenceTransitionHelper3.sendChangeZone(Constants.GEOFENCE_HOME_OUTER_KEY, plantEntity.id, "OUT", "SMALL");
                            break;
                        case 1:
                            new LocalNotificationManager(activity)
                                    .sendTestGeoNotification("[TEST] Sei appena ENTRATO dalla zona CASA", "Sei appena rientrato dalla zona IN CASA");

                            GeofenceTransitionHelper geofenceTransitionHelper4 = new GeofenceTransitionHelper(activity, plantEntity.id, plantEntity.name, serialNames.toArray(new String[0]));
                            geofenceTransitionHelper4.sendChangeZone(Constants.GEOFENCE_HOME_INNER_KEY, plantEntity.id, "IN", "SMALL");
                            break;
                        case 2:
                            new LocalNotificationManager(activity)
                                    .sendTestGeoNotification("[TEST] Sei appena USCITO dalla zona VIAGGIO", "Sei appena uscito dalla zona IN VIAGGIO e quindi sei ufficialmente lontano da casa");

                            GeofenceTransitionHelper geofenceTransitionHelper = new GeofenceTransitionHelper(activity, plantEntity.id, plantEntity.name, serialNames.toArray(new String[0]));
                            geofenceTransitionHelper.sendChangeZone(Constants.GEOFENCE_AWAY_OUTER_KEY, plantEntity.id, "OUT", "LARGE");
                            break;
                        case 3:
                            new LocalNotificationManager(activity)
                                    .sendTestGeoNotification("[TEST] Sei appena ENTRATO dalla zona VIAGGIO", "Sei appena rientrato dalla zona IN VIAGGIO quindi sei nella zona intermedia tra IN CASA ed IN VIAGGIO");

                            GeofenceTransitionHelper geofenceTransitionHelper2 = new GeofenceTransitionHelper(activity, plantEntity.id, plantEntity.name, serialNames.toArray(new String[0]));
                            geofenceTransitionHelper2.sendChangeZone(Constants.GEOFENCE_AWAY_INNER_KEY, plantEntity.id, "IN", "LARGE");
                            break;
                    }
                })
                .show();
        return null;
    }
}
