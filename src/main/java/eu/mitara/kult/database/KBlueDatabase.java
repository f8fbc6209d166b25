/*
 * Provides the one app-wide Room database that hands out the DAOs for rooms, plants, hub elements,
 * thermostats, measurements, scenes, users and user properties. Callers reach it only through
 * getInstance, which builds it lazily from the application context and registers the schema
 * migrations from version 1 up to 20. After that, callers use the abstract DAO accessors, which
 * Room implements.
 */
package eu.mitara.kult.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import eu.mitara.kult.KBlueApp;
import eu.mitara.kult.database.dao.HubElementDao;
import eu.mitara.kult.database.dao.MeasurementDao;
import eu.mitara.kult.database.dao.MeasurementDaoKt;
import eu.mitara.kult.database.dao.PlantDao;
import eu.mitara.kult.database.dao.RoomDao;
import eu.mitara.kult.database.dao.SceneDao;
import eu.mitara.kult.database.dao.ThermostatDao;
import eu.mitara.kult.database.dao.UserDao;
import eu.mitara.kult.database.dao.UserPropertiesDao;

public abstract class KBlueDatabase extends RoomDatabase {
    public abstract RoomDao roomDao();

    public abstract PlantDao plantDao();

    public abstract HubElementDao hubElementDao();

    public abstract ThermostatDao thermostatDao();

    public abstract MeasurementDao thermostatParameterDao();

    public abstract MeasurementDaoKt thermostatParameterDaoKt();

    public abstract SceneDao sceneDao();

    public abstract UserDao userDao();

    public abstract UserPropertiesDao userPropertiesDao();


    /**
     * Volatile so that a thread seeing a non-null reference also sees the fully built database,
     * which the unlocked first check in getInstance depends on.
     */
    private static volatile KBlueDatabase instance;

    /**
     * Double-checked locking: the outer null test skips the class lock once the instance exists,
     * and the inner test stops a thread that waited on the lock from building a second database.
     */
    public static KBlueDatabase getInstance() {
        if (instance == null) {
            synchronized (KBlueDatabase.class) {
                if (instance == null) {
                    // Each migration moves the schema up one version and Room chains them, so a
                    // database stored at version 3 runs 3→4 and each later step through 19→20 in
                    // order when it is opened. Room refuses to open a database it has no migration
                    // path for.
                    instance = Room.databaseBuilder(KBlueApp.getContext(),
                            KBlueDatabase.class, "KBluseDatabase.db")
                            .addMigrations(DatabaseMigration.MIGRATION_1_2)
                            .addMigrations(DatabaseMigration.MIGRATION_2_3)
                            .addMigrations(DatabaseMigration.MIGRATION_3_4)
                            .addMigrations(DatabaseMigration.MIGRATION_4_5)
                            .addMigrations(DatabaseMigration.MIGRATION_5_6)
                            .addMigrations(DatabaseMigration.MIGRATION_6_7)
                            .addMigrations(DatabaseMigration.MIGRATION_7_8)
                            .addMigrations(DatabaseMigration.MIGRATION_8_9)
                            .addMigrations(DatabaseMigration.MIGRATION_9_10)
                            .addMigrations(DatabaseMigration.MIGRATION_10_11)
                            .addMigrations(DatabaseMigration.MIGRATION_11_12)
                            .addMigrations(DatabaseMigration.MIGRATION_12_13)
                            .addMigrations(DatabaseMigration.MIGRATION_13_14)
                            .addMigrations(DatabaseMigration.MIGRATION_14_15)
                            .addMigrations(DatabaseMigration.MIGRATION_15_16)
                            .addMigrations(DatabaseMigration.MIGRATION_16_17)
                            .addMigrations(DatabaseMigration.MIGRATION_17_18)
                            .addMigrations(DatabaseMigration.MIGRATION_18_19)
                            .addMigrations(DatabaseMigration.MIGRATION_19_20)
                            .build();
                }
            }
        }
        return instance;
    }


}
