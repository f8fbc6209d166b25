/*
 * Keeps small per-user values outside the Room database, in Paper's default book: the preferred
 * plant id and, per plant, a creation date and a list of measurements flagged as needing an
 * update. Per-plant keys are a fixed prefix plus the plant id, so plant "42" stores its date under
 * PLANT_CREATION_DATE_42.
 */
package eu.mitara.kult.database;

import eu.mitara.kult.database.entities.MeasurementEntity;

import io.paperdb.Paper;

import java.util.Date;
import java.util.List;

public class UserDataManager {

    public static void setPlantCreationDate(String plantId, Date date) {
        Paper.book().write(KEY_PLANT_CREATION_DATE_PREFIX + plantId, date);
    }

    /**
     * Paper returns null when nothing was written under the key, so a plant with no stored date
     * yields null.
     */
    public static Date getPlantCreationDate(String plantId) {
        return Paper.book().read(KEY_PLANT_CREATION_DATE_PREFIX + plantId);
    }

    public static String getPreferredPlant() {
        return Paper.book().read(KEY_PREFERRED_PLANT);
    }

    public static void setPreferredPlant(String plantId) {
        Paper.book().write(KEY_PREFERRED_PLANT, plantId);
    }

    /**
     * Writing replaces the whole stored list for that plant; it is not merged with earlier
     * entries.
     */
    public static void setPlantDevicesNeedingUpdate(String plantId, List<MeasurementEntity> devices) {
        Paper.book().write(KEY_PLANT_DEVICE_NEEDING_UPDATE_PREFIX + plantId, devices);
    }

    public static List<MeasurementEntity> getPlantDevicesNeedingUpdate(String plantId) {
        return Paper.book().read(KEY_PLANT_DEVICE_NEEDING_UPDATE_PREFIX + plantId);
    }

    private static final String KEY_PREFERRED_PLANT = "KEY_PREFERRED_PLANT";
    private static final String KEY_PLANT_CREATION_DATE_PREFIX = "PLANT_CREATION_DATE_";
    private static final String KEY_PLANT_DEVICE_NEEDING_UPDATE_PREFIX = "KEY_PLANT_DEVICE_NEEDING_UPDATE_";


}
