/*
 * Defines the ordered chain of Room schema migrations for the local database, one static Migration
 * per version step from 1 up to 20. When these are registered with Room, upgrading runs each step
 * whose start version matches the current one, in sequence. For example, a database at version 7
 * passes through 7_8, 8_9 and onward to 20. Each step only issues raw SQL through execSQL. Steps
 * that change a view drop it and create it again, and a few steps drop and recreate whole tables,
 * discarding their rows.
 */
package eu.mitara.kult.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holds only static Migration constants and keeps no state of its own.
 */
public class DatabaseMigration {
    /**
     * Aggiungo la tabella HUB_ELEMENT
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS leaves an existing HubElement table untouched, so running the step
            // again does not fail. serial is the sole primary key, so two elements with the same
            // serial cannot coexist even under different hubs.
            database.execSQL("CREATE TABLE IF NOT EXISTS `HubElement` (`serial` TEXT NOT NULL, `hubId` TEXT NOT NULL, `name` TEXT NOT NULL, `elementType` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`serial`))");
        }
    };

    /**
     * Aggiungo la colonna STATUS alla tabella HUB_ELEMENT
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, so
            // every existing HubElement row gets status '1', stored as text.
            String sql = "ALTER TABLE HubElement ADD COLUMN status TEXT NOT NULL DEFAULT '1' ";

            database.execSQL(sql);
        }
    };

    /** Aggiungo la colonna isHub Alla tabella Thermostat Entity. Default = 0 (false) */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite has no boolean type, so isHub is an integer flag, and the default 0 makes
            // every thermostat already stored read as not a hub.
            String sql = "ALTER TABLE Thermostat ADD COLUMN isHub INTEGER NOT NULL DEFAULT 0";

            database.execSQL(sql);
        }
    };


    /** Aggiungo la view necessaria per recuperare tutti i dati dello UserProperties relativo ad un determinato impianto */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The LEFT JOIN keeps every plant even when it has no UserProperties, in which case
            // all userprop_ columns are NULL. A plant with two UserProperties rows appears twice.
            // The userprop_ aliases keep these columns apart from the Plant.* columns, for
            // instance the two id columns.
            String sql1 = "CREATE VIEW `CompletePlantView` AS " +
                    "SELECT " +
                    "Plant.*, " +
                    "UserProperties.id AS userprop_id, " +
                    "UserProperties.insideoutRadiusLarge AS userprop_insideoutRadiusLarge, " +
                    "UserProperties.insideoutRadiusSmall AS userprop_insideoutRadiusSmall, " +
                    "UserProperties.notificationDelay AS userprop_notificationDelay, " +
                    "UserProperties.radiusLarge AS userprop_radiusLarge, " +
            "UserProperties.radiusSmall AS userprop_radiusSmall, " +
            "UserProperties.type AS userprop_type, " +
            "UserProperties.userEmail AS userprop_userEmail " +
            "FROM Plant " +
            "LEFT JOIN UserProperties ON Plant.id = UserProperties.plantId";

            database.execSQL(sql1);
        }
    };

    /** Aggiungo la tabella ROOM */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The key is plantId plus id, so the same room id may exist in different plants, while
            // name, type and the other attributes may be NULL.
            String sql1 = "CREATE TABLE IF NOT EXISTS `Room` (`plantId` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `imgRelativePath` TEXT, `type` TEXT, `timeCreated` INTEGER, PRIMARY KEY(`plantId`, `id`), FOREIGN KEY(`plantId`) REFERENCES `Plant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )";

            database.execSQL(sql1);
        }
    };

    /** Aggiungo il supporto della gerarchia alla tabella ROOM */
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing rooms get NULL for parentRoomId.
            String sql1 = "ALTER TABLE `Room` ADD COLUMN parentRoomId TEXT DEFAULT NULL";
            // NOT NULL needs the explicit default, so existing rooms start with
            // containedElementsCount 0.
            String sql2 = "ALTER TABLE `Room` ADD COLUMN containedElementsCount INTEGER NOT NULL DEFAULT 0";

            database.execSQL(sql1);
            database.execSQL(sql2);
        }
    };

    /** Ricreo la tabella ROOM e aggiungo la tabella GroupEnvironments */
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Dropping first is required because the CREATE below uses IF NOT EXISTS and would
            // otherwise keep the old table. All stored rooms are lost, and the parentRoomId and
            // containedElementsCount columns from 6_7 disappear, since the new definition matches
            // the one from 5_6.
            String dropSql = "DROP TABLE `Room`";
            String createSql = "CREATE TABLE IF NOT EXISTS `Room` (`plantId` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `imgRelativePath` TEXT, `type` TEXT, `timeCreated` INTEGER, PRIMARY KEY(`plantId`, `id`), FOREIGN KEY(`plantId`) REFERENCES `Plant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )";
            // GroupEnvironments links a group room to an environment room of the same plant,
            // because both foreign keys reuse plantId. The three-column key stops the same pair
            // being stored twice.
            String sql2 = "CREATE TABLE IF NOT EXISTS `GroupEnvironments` (`plantId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `environmentId` TEXT NOT NULL, PRIMARY KEY(`plantId`, `groupId`, `environmentId`), FOREIGN KEY(`plantId`, `groupId`) REFERENCES `Room`(`plantId`, `id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`plantId`, `environmentId`) REFERENCES `Room`(`plantId`, `id`) ON UPDATE NO ACTION ON DELETE NO ACTION )";

            database.execSQL(dropSql);
            database.execSQL(createSql);
            database.execSQL(sql2);
        }
    };

    /** Aggiungo la view necessaria per recuperare il numero di figli per ciascun Room/Environment */
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // COUNT over the joined environmentId ignores NULLs. A room with no GroupEnvironments
            // rows still appears once with environmentCount 0, while a group with three
            // environment rows gets 3. SQLite matches identifiers case-insensitively, so ROOM and
            // Name resolve to Room and its name column.
            String dropRoomViewSql = "CREATE VIEW `RoomWithChildCountView` AS " +
                    "SELECT Room.*, COUNT(GroupEnvironments.environmentId) AS environmentCount " +
                    "FROM ROOM " +
                    "LEFT JOIN GroupEnvironments ON Room.plantId = GroupEnvironments.plantId AND Room.id = GroupEnvironments.groupId " +
                    "GROUP BY Room.plantId, Room.id ORDER BY Name";

            database.execSQL(dropRoomViewSql);
        }
    };

    /** Aggiungo l'elenco di ID dei figli nella view RoomWithChildCountView */
    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite cannot alter a view's definition, so the view is dropped and created again
            // with the extra column.
            String dropRoomViewSql = "DROP VIEW `RoomWithChildCountView`";
            // GROUP_CONCAT joins the child ids with commas: environments e1 and e2 give "e1,e2".
            // For a room without children it yields NULL, and SQLite does not define the order of
            // the ids.
            String roomViewSql = "CREATE VIEW `RoomWithChildCountView` AS " +
                    "SELECT Room.*, COUNT(GroupEnvironments.environmentId) AS environmentCount, " +
                    "GROUP_CONCAT(GroupEnvironments.environmentId, \",\") AS environmentIds " +
                    "FROM ROOM " +
                    "LEFT JOIN GroupEnvironments ON Room.plantId = GroupEnvironments.plantId AND Room.id = GroupEnvironments.groupId " +
                    "GROUP BY Room.plantId, Room.id ORDER BY Name";

            database.execSQL(dropRoomViewSql);
            database.execSQL(roomViewSql);
        }
    };

    /** Aggiungo la tabella GenericObject */
    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // deviceEnvironmentId may be NULL and, together with plantId, points at a Room row, so
            // a device sits in at most one room of its own plant. serial is required but is not
            // part of the key.
            String sql1 = "CREATE TABLE IF NOT EXISTS `GenericObject` (`plantId` TEXT NOT NULL, `id` TEXT NOT NULL, `deviceEnvironmentId` TEXT, `deviceType` TEXT, `isHub` INTEGER, `name` TEXT, `serial` TEXT NOT NULL, `status` TEXT, `objectType` TEXT, `timeCreated` TEXT, PRIMARY KEY(`plantId`, `id`), FOREIGN KEY(`plantId`) REFERENCES `Plant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`plantId`, `deviceEnvironmentId`) REFERENCES `Room`(`plantId`, `id`) ON UPDATE NO ACTION ON DELETE NO ACTION )";

            database.execSQL(sql1);
        }
    };

    /** Aggiungo il numero di dispositivi in una room*/
    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String sql1 = "DROP VIEW `RoomWithChildCountView`";
            // The second LEFT JOIN attaches devices whose deviceEnvironmentId names this room in
            // the same plant, so rooms without devices are still listed.
            String sql2 = "CREATE VIEW `RoomWithChildCountView` AS " +
                    "SELECT Room.*, COUNT(GroupEnvironments.environmentId) AS environmentCount, " +
                    "GROUP_CONCAT(GroupEnvironments.environmentId, \",\") AS environmentIds, " +
                    "COUNT(GenericObject.id) AS devicesCount " +
                    "FROM ROOM " +
                    "LEFT JOIN GroupEnvironments ON Room.plantId = GroupEnvironments.plantId AND Room.id = GroupEnvironments.groupId " +
                    "LEFT JOIN GenericObject ON Room.plantId = GenericObject.plantId AND Room.id = GenericObject.deviceEnvironmentId " +
                    "GROUP BY Room.plantId, Room.id ORDER BY Name";

            database.execSQL(sql1);
            database.execSQL(sql2);
        }
    };

    /** Aggiungo le tabelle Scene e SceneCommand */
    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String sql1 = "CREATE TABLE IF NOT EXISTS `Scene` (`plantId` TEXT NOT NULL, `id` TEXT NOT NULL, `cronExpression` TEXT, `name` TEXT, `timeCreated` INTEGER, PRIMARY KEY(`plantId`, `id`), FOREIGN KEY(`plantId`) REFERENCES `Plant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )";
            // Indexing plantId lets queries filtering scenes by plant avoid scanning the whole
            // table.
            String sql2 = "CREATE INDEX IF NOT EXISTS `index_Scene_plantId` ON `Scene` (`plantId`)";
            // The key starts with plantId and sceneId, tying each command to exactly one Scene row
            // of the same plant, and id only needs to be unique within that scene.
            String sql3 = "CREATE TABLE IF NOT EXISTS `SceneCommand` (`plantId` TEXT NOT NULL, `sceneId` TEXT NOT NULL, `id` TEXT NOT NULL, `value` TEXT, `resourceId` TEXT, `channel` TEXT, `delayMillis` INTEGER, `timeCreated` INTEGER, PRIMARY KEY(`plantId`, `sceneId`, `id`), FOREIGN KEY(`plantId`, `sceneId`) REFERENCES `Scene`(`plantId`, `id`) ON UPDATE NO ACTION ON DELETE NO ACTION )";
            String sql4 = "CREATE INDEX IF NOT EXISTS `index_SceneCommand_plantId` ON `SceneCommand` (`plantId`)";

            database.execSQL(sql1);
            database.execSQL(sql2);
            database.execSQL(sql3);
            database.execSQL(sql4);
        }
    };

    /** Aggiungo la view SceneCommandWithGenericObjectView */
    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Commands are matched to devices by resourceId equal to the device serial within the
            // same plant, not by device id. The LEFT JOIN keeps commands with no matching device,
            // whose obj_ columns are then NULL. The obj_ prefix avoids clashing with
            // SceneCommand's own plantId, id and timeCreated.
            String sql1 = "CREATE VIEW `SceneCommandWithGenericObjectView` AS " +
                    "SELECT SceneCommand.*, " +
                    "GenericObject.plantId AS obj_plantId, " +
                    "GenericObject.id AS obj_id, " +
                    "GenericObject.deviceEnvironmentId AS obj_deviceEnvironmentId, " +
                    "GenericObject.deviceType AS obj_deviceType, " +
                    "GenericObject.isHub AS obj_isHub, " +
                    "GenericObject.name AS obj_name, " +
                    "GenericObject.serial AS obj_serial, " +
                    "GenericObject.status AS obj_status, " +
                    "GenericObject.objectType AS obj_objectType, " +
                    "GenericObject.timeCreated AS obj_timeCreated " +
                    "FROM SceneCommand " +
                    "LEFT JOIN GenericObject ON SceneCommand.plantId = GenericObject.plantId AND SceneCommand.resourceId = GenericObject.serial";

            database.execSQL(sql1);
        }
    };

    /** Ricreo la tabella Measurement */
    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The drop has no IF EXISTS, so this step requires Measurement to exist at version 14,
            // and every stored measurement is discarded.
            String dropTable = "DROP TABLE Measurement";
            // Backticks let the column named when, an SQL keyword, be used as an identifier, and
            // geoValLat and geoValLon are stored as integers.
            String sql = "CREATE TABLE IF NOT EXISTS `Measurement` (" +
                    "`plantId` TEXT NOT NULL, " +
                    "`resId` TEXT NOT NULL, " +
                    "`parameter` TEXT NOT NULL, " +
                    "`clientId` TEXT, ";
            sql += "`paramType` TEXT, ";
            sql += "`paramValue` TEXT, ";
            sql += "`geoValLat` INTEGER NOT NULL, ";
            sql += "`geoValLon` INTEGER NOT NULL, ";
            sql += "`geoValHash` TEXT, ";
            sql += "`when` INTEGER NOT NULL, ";
            sql += "`isAggregated` INTEGER NOT NULL, ";
            sql += "`aggregationFunction` TEXT, ";
            // The key allows one row per plant, resource and parameter, so a second row with the
            // same triple is rejected by the key.
            sql += "PRIMARY KEY(`plantId`, `resId`, `parameter`))";

            database.execSQL(dropTable);
            database.execSQL(sql);
        }
    };

    /** Aggiungo il campo scenesActionsString */
    public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The view is dropped before the ALTER and rebuilt after it. It lists GenericObject
            // columns one by one, so the new scenesActionsString column is not exposed through it.
            String sql1 = "DROP VIEW SceneCommandWithGenericObjectView";
            String sql2 = "ALTER TABLE `GenericObject` ADD COLUMN `scenesActionsString` TEXT DEFAULT NULL";
            // Unlike the 13_14 view, this uses an inner JOIN, so commands whose resourceId matches
            // no device serial in the plant are no longer listed.
            String sql3 = "CREATE VIEW `SceneCommandWithGenericObjectView` AS " +
                    "SELECT SceneCommand.*, " +
                    "GenericObject.plantId AS obj_plantId, " +
                    "GenericObject.id AS obj_id, " +
                    "GenericObject.deviceEnvironmentId AS obj_deviceEnvironmentId, " +
                    "GenericObject.deviceType AS obj_deviceType, " +
                    "GenericObject.isHub AS obj_isHub, " +
                    "GenericObject.name AS obj_name, " +
                    "GenericObject.serial AS obj_serial, " +
                    "GenericObject.status AS obj_status, " +
                    "GenericObject.objectType AS obj_objectType, " +
                    "GenericObject.timeCreated AS obj_timeCreated " +
                    "FROM SceneCommand " +
                    "JOIN GenericObject ON SceneCommand.plantId = GenericObject.plantId AND SceneCommand.resourceId = GenericObject.serial";

            database.execSQL(sql1);
            database.execSQL(sql2);
            database.execSQL(sql3);
        }
    };

    /** Aggiungo il campo targetValue */
    public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Same drop, alter and recreate sequence as 15_16, here adding targetValue to
            // SceneCommand, and the view is recreated with the same text as before.
            String sql1 = "DROP VIEW SceneCommandWithGenericObjectView";
            String sql2 = "ALTER TABLE `SceneCommand` ADD COLUMN `targetValue` TEXT DEFAULT NULL";
            String sql3 = "CREATE VIEW `SceneCommandWithGenericObjectView` AS " +
                    "SELECT SceneCommand.*, " +
                    "GenericObject.plantId AS obj_plantId, " +
                    "GenericObject.id AS obj_id, " +
                    "GenericObject.deviceEnvironmentId AS obj_deviceEnvironmentId, " +
                    "GenericObject.deviceType AS obj_deviceType, " +
                    "GenericObject.isHub AS obj_isHub, " +
                    "GenericObject.name AS obj_name, " +
                    "GenericObject.serial AS obj_serial, " +
                    "GenericObject.status AS obj_status, " +
                    "GenericObject.objectType AS obj_objectType, " +
                    "GenericObject.timeCreated AS obj_timeCreated " +
                    "FROM SceneCommand " +
                    "JOIN GenericObject ON SceneCommand.plantId = GenericObject.plantId AND SceneCommand.resourceId = GenericObject.serial";

            database.execSQL(sql1);
            database.execSQL(sql2);
            database.execSQL(sql3);
        }
    };

    /** Aggiungo il campo timezoneId */
    public static final Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing scenes get NULL timezoneId.
            String sql1 = "ALTER TABLE `Scene` ADD COLUMN `timezoneId` TEXT DEFAULT NULL";

            database.execSQL(sql1);
        }
    };

    /** Aggiungo il campo canBeUsedInScene al GenericObject */
    public static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The default is NULL, so existing objects read NULL for canBeUsedInScene rather than
            // 0.
            String sql1 = "ALTER TABLE `GenericObject` ADD COLUMN `canBeUsedInScene` INTEGER DEFAULT NULL";

            database.execSQL(sql1);
        }
    };

    /** Ricreo la tabella GenericObject con status di tipo INTEGER */
    public static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Dropping discards every stored device, so the table starts empty at version 20, and
            // IF EXISTS keeps the step from failing when the table is missing.
            String sql1 = "DROP TABLE IF EXISTS `GenericObject`";
            // Same columns as before, including canBeUsedInScene and scenesActionsString from
            // later steps, but status is now INTEGER instead of TEXT.
            String sql2 = "CREATE TABLE IF NOT EXISTS `GenericObject` (" +
                    "`plantId` TEXT NOT NULL, " +
                    "`id` TEXT NOT NULL, " +
                    "`deviceEnvironmentId` TEXT, " +
                    "`deviceType` TEXT, " +
                    "`isHub` INTEGER, " +
                    "`name` TEXT, " +
                    "`serial` TEXT NOT NULL, " +
                    "`status` INTEGER, " +
                    "`objectType` TEXT, " +
                    "`canBeUsedInScene` INTEGER, " +
                    "`timeCreated` TEXT, " +
                    "`scenesActionsString` TEXT, " +
                    "PRIMARY KEY(`plantId`, `id`), " +
                    "FOREIGN KEY(`plantId`) REFERENCES `Plant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , " +
                    "FOREIGN KEY(`plantId`, `deviceEnvironmentId`) REFERENCES `Room`(`plantId`, `id`) ON UPDATE NO ACTION ON DELETE NO ACTION " +
                    ")";

            database.execSQL(sql1);
            database.execSQL(sql2);
        }
    };
}
