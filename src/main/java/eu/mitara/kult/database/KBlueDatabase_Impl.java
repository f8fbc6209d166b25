/*
 * Holds the schema and lifecycle of the KBlueDatabase Room database: eleven entity tables, three
 * views and the room_master_table bookkeeping row, plus lazily built DAO objects that all run
 * against this one instance. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate whose
 * hooks create, drop, open, migrate and validate the SQLite file, and it builds the
 * SupportSQLiteOpenHelper every later query uses. The CREATE statements in createAllTables must
 * stay in step with the TableInfo and ViewInfo descriptions in onValidateSchema, or an existing
 * file fails validation when opened. createInvalidationTracker tells observers which tables each
 * view reads, and clearAllTables empties every entity table in one transaction, deleting child
 * rows before their parents.
 */
package eu.mitara.kult.database;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import eu.mitara.kult.database.dao.HubElementDao;
import eu.mitara.kult.database.dao.HubElementDao_Impl;
import eu.mitara.kult.database.dao.MeasurementDao;
import eu.mitara.kult.database.dao.MeasurementDaoKt;
import eu.mitara.kult.database.dao.MeasurementDaoKt_Impl;
import eu.mitara.kult.database.dao.MeasurementDao_Impl;
import eu.mitara.kult.database.dao.PlantDao;
import eu.mitara.kult.database.dao.PlantDao_Impl;
import eu.mitara.kult.database.dao.RoomDao;
import eu.mitara.kult.database.dao.RoomDao_Impl;
import eu.mitara.kult.database.dao.SceneDao;
import eu.mitara.kult.database.dao.SceneDao_Impl;
import eu.mitara.kult.database.dao.ThermostatDao;
import eu.mitara.kult.database.dao.ThermostatDao_Impl;
import eu.mitara.kult.database.dao.UserDao;
import eu.mitara.kult.database.dao.UserDao_Impl;
import eu.mitara.kult.database.dao.UserPropertiesDao;
import eu.mitara.kult.database.dao.UserPropertiesDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database whose DAO getters each build their implementation on first call and then
 * return that same object, passing this instance so every DAO shares the open helper built in
 * createOpenHelper.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KBlueDatabase_Impl extends KBlueDatabase {
  // Each DAO field starts null and is assigned at most once, inside its getter's synchronized
  // block; volatile makes that written reference visible to threads that read the field on the
  // getter's unsynchronized fast path.
  private volatile PlantDao _plantDao;

  private volatile RoomDao _roomDao;

  private volatile SceneDao _sceneDao;

  private volatile ThermostatDao _thermostatDao;

  private volatile UserPropertiesDao _userPropertiesDao;

  private volatile MeasurementDao _measurementDao;

  // Kept apart from _measurementDao: thermostatParameterDao and thermostatParameterDaoKt each fill
  // only their own field, so the two measurement DAOs are separate objects.
  private volatile MeasurementDaoKt _measurementDaoKt;

  private volatile UserDao _userDao;

  private volatile HubElementDao _hubElementDao;

  // Builds the open helper in three steps: the anonymous Delegate carries the schema SQL and
  // lifecycle hooks, RoomOpenHelper wraps it with the two hash strings it checks against the file,
  // and the configuration's factory turns the resulting callback into the actual helper.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The Delegate is given schema version 20; the open helper compares this with the version
    // stored in the file to decide whether a create, an upgrade or a plain open happens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      // Builds every table, index and view on a new file, then records the identity hash. Tables
      // and indices use IF NOT EXISTS, but CREATE VIEW has no such guard, so this step expects the
      // three views to be absent.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Plant is the root table: Scene, Room, GenericObject, Thermostat and UserProperties all
        // reference its id with ON DELETE NO ACTION, so once onOpen enables foreign keys a Plant
        // row cannot be deleted while any child row still points to it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Plant` (`id` TEXT NOT NULL, `geoLocalizationEnabled` INTEGER, `lat` TEXT, `lng` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
        // Scene ids are unique only within one plant because the key is (plantId, id); the plantId
        // index serves lookups by plant and the child search SQLite runs when a Plant row is
        // deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Scene` (`plantId` TEXT NOT NULL, `id` TEXT NOT NULL, `cronExpression` TEXT, `timezoneId` TEXT, `name` TEXT, `timeCreated` INTEGER, PRIMARY KEY(`plantId`, `id`), FOREIGN KEY(`plantId`) REFERENCES `Plant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Scene_plantId` ON `Scene` (`plantId`)");
        // A command reaches its scene through the pair (plantId, sceneId), matching Scene's
        // composite key; for example a command with plantId p1 and sceneId s1 needs a Scene row
        // keyed (p1, s1), not merely some scene whose id is s1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SceneCommand` (`plantId` TEXT NOT NULL, `sceneId` TEXT NOT NULL, `id` TEXT NOT NULL, `value` TEXT, `targetValue` TEXT, `resourceId` TEXT, `channel` TEXT, `delayMillis` INTEGER, `timeCreated` INTEGER, PRIMARY KEY(`plantId`, `sceneId`, `id`), FOREIGN KEY(`plantId`, `sceneId`) REFERENCES `Scene`(`plantId`, `id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SceneCommand_plantId` ON `SceneCommand` (`plantId`)");
        // Room carries a foreign key to Plant but no index of its own, which is why
        // onValidateSchema expects an empty index set for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Room` (`plantId` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `imgRelativePath` TEXT, `type` TEXT, `timeCreated` INTEGER, PRIMARY KEY(`plantId`, `id`), FOREIGN KEY(`plantId`) REFERENCES `Plant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Links two Room rows of the same plant: groupId and environmentId both resolve against
        // Room(plantId, id), and the three-column key keeps the same group and environment pair
        // from being stored twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupEnvironments` (`plantId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `environmentId` TEXT NOT NULL, PRIMARY KEY(`plantId`, `groupId`, `environmentId`), FOREIGN KEY(`plantId`, `groupId`) REFERENCES `Room`(`plantId`, `id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`plantId`, `environmentId`) REFERENCES `Room`(`plantId`, `id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // GenericObject references both Plant and Room. deviceEnvironmentId is nullable, and
        // SQLite does not check a composite foreign key while any of its columns is NULL, so an
        // object without a room is accepted. serial is required but not unique, since the key is
        // (plantId, id).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GenericObject` (`plantId` TEXT NOT NULL, `id` TEXT NOT NULL, `deviceEnvironmentId` TEXT, `deviceType` TEXT, `isHub` INTEGER, `name` TEXT, `serial` TEXT NOT NULL, `status` INTEGER, `objectType` TEXT, `canBeUsedInScene` INTEGER, `timeCreated` TEXT, `scenesActionsString` TEXT, PRIMARY KEY(`plantId`, `id`), FOREIGN KEY(`plantId`) REFERENCES `Plant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`plantId`, `deviceEnvironmentId`) REFERENCES `Room`(`plantId`, `id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Thermostat rows are keyed by (plantId, serial); idBean is NOT NULL yet sits outside the
        // key, so two rows may share an idBean.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Thermostat` (`idBean` TEXT NOT NULL, `plantId` TEXT NOT NULL, `serial` TEXT NOT NULL, `name` TEXT, `isHub` INTEGER NOT NULL, PRIMARY KEY(`plantId`, `serial`), FOREIGN KEY(`plantId`) REFERENCES `Plant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Thermostat_plantId` ON `Thermostat` (`plantId`)");
        // plantId is nullable here, so a UserProperties row may exist without any plant; its index
        // serves the LEFT JOIN in CompletePlantView.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserProperties` (`id` TEXT NOT NULL, `insideoutRadiusLarge` TEXT, `insideoutRadiusSmall` TEXT, `notificationDelay` INTEGER NOT NULL, `plantId` TEXT, `radiusLarge` INTEGER NOT NULL, `radiusSmall` INTEGER NOT NULL, `type` TEXT, `userEmail` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`plantId`) REFERENCES `Plant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserProperties_plantId` ON `UserProperties` (`plantId`)");
        // Keeps one row per (plantId, resId, parameter) and declares no foreign key, so
        // measurement rows are not tied to existing Plant rows. The when column is an SQL keyword
        // and works only because it is quoted in backticks, as any hand-written query must also
        // do.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Measurement` (`plantId` TEXT NOT NULL, `resId` TEXT NOT NULL, `parameter` TEXT NOT NULL, `clientId` TEXT, `paramType` TEXT, `paramValue` TEXT, `geoValLat` INTEGER NOT NULL, `geoValLon` INTEGER NOT NULL, `geoValHash` TEXT, `when` INTEGER NOT NULL, `isAggregated` INTEGER NOT NULL, `aggregationFunction` TEXT, PRIMARY KEY(`plantId`, `resId`, `parameter`))");
        // User stands alone: keyed by id, with no foreign keys and every other column nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `appLanguage` TEXT, `appNotificationToken` TEXT, `email` TEXT, `firstName` TEXT, `lastName` TEXT, `lastPasswordReset` TEXT, `status` TEXT, `username` TEXT, PRIMARY KEY(`id`))");
        // HubElement is keyed by serial alone and declares every column NOT NULL, so an insert
        // that leaves any field null fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HubElement` (`serial` TEXT NOT NULL, `hubId` TEXT NOT NULL, `name` TEXT NOT NULL, `elementType` TEXT NOT NULL, `value` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`serial`))");
        // The LEFT JOIN keeps every plant: a plant with no UserProperties row yields one row whose
        // userprop_ columns are NULL, while a plant with two matching rows appears twice. The
        // userprop_ prefix stops those columns clashing with Plant columns such as id.
        _db.execSQL("CREATE VIEW `CompletePlantView` AS SELECT Plant.*, UserProperties.id AS userprop_id, UserProperties.insideoutRadiusLarge AS userprop_insideoutRadiusLarge, UserProperties.insideoutRadiusSmall AS userprop_insideoutRadiusSmall, UserProperties.notificationDelay AS userprop_notificationDelay, UserProperties.radiusLarge AS userprop_radiusLarge, UserProperties.radiusSmall AS userprop_radiusSmall, UserProperties.type AS userprop_type, UserProperties.userEmail AS userprop_userEmail FROM Plant LEFT JOIN UserProperties ON Plant.id = UserProperties.plantId");
        // One row per room after GROUP BY. COUNT skips the NULLs produced by unmatched LEFT JOIN
        // rows, so a room with environments a and b and no objects gets environmentCount 2,
        // environmentIds a,b in some order and devicesCount 0; a room with neither gets both
        // counts 0 and a NULL environmentIds.
        _db.execSQL("CREATE VIEW `RoomWithChildCountView` AS SELECT Room.*, COUNT(GroupEnvironments.environmentId) AS environmentCount, GROUP_CONCAT(GroupEnvironments.environmentId, \",\") AS environmentIds, COUNT(GenericObject.id) AS devicesCount FROM ROOM LEFT JOIN GroupEnvironments ON Room.plantId = GroupEnvironments.plantId AND Room.id = GroupEnvironments.groupId LEFT JOIN GenericObject ON Room.plantId = GenericObject.plantId AND Room.id = GenericObject.deviceEnvironmentId GROUP BY Room.plantId, Room.id ORDER BY Name");
        // Inner JOIN on plantId and resourceId equal to serial: a command whose resourceId matches
        // no object serial in its plant is left out, and because serial is not unique a command
        // matching two objects appears twice.
        _db.execSQL("CREATE VIEW `SceneCommandWithGenericObjectView` AS SELECT SceneCommand.*, GenericObject.plantId AS obj_plantId, GenericObject.id AS obj_id, GenericObject.deviceEnvironmentId AS obj_deviceEnvironmentId, GenericObject.deviceType AS obj_deviceType, GenericObject.isHub AS obj_isHub, GenericObject.name AS obj_name, GenericObject.serial AS obj_serial, GenericObject.status AS obj_status, GenericObject.objectType AS obj_objectType, GenericObject.timeCreated AS obj_timeCreated FROM SceneCommand JOIN GenericObject ON SceneCommand.plantId = GenericObject.plantId AND SceneCommand.resourceId = GenericObject.serial");
        // room_master_table holds one row under a fixed id; INSERT OR REPLACE overwrites that row,
        // so it always carries the latest identity hash, which RoomOpenHelper compares with the
        // expected hash on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2aeadf77f1dbf6ab2885d187da16b5a')");
      }

      // Drops every entity table and view, then reports the destructive migration to each
      // registered callback. IF EXISTS lets it run against a file where some objects are missing;
      // room_master_table is not dropped here.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Plant`");
        _db.execSQL("DROP TABLE IF EXISTS `Scene`");
        _db.execSQL("DROP TABLE IF EXISTS `SceneCommand`");
        _db.execSQL("DROP TABLE IF EXISTS `Room`");
        _db.execSQL("DROP TABLE IF EXISTS `GroupEnvironments`");
        _db.execSQL("DROP TABLE IF EXISTS `GenericObject`");
        _db.execSQL("DROP TABLE IF EXISTS `Thermostat`");
        _db.execSQL("DROP TABLE IF EXISTS `UserProperties`");
        _db.execSQL("DROP TABLE IF EXISTS `Measurement`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `HubElement`");
        _db.execSQL("DROP VIEW IF EXISTS `CompletePlantView`");
        _db.execSQL("DROP VIEW IF EXISTS `RoomWithChildCountView`");
        _db.execSQL("DROP VIEW IF EXISTS `SceneCommandWithGenericObjectView`");
        // mCallbacks is null when no callbacks were registered, so this hook and the others check
        // it before looping over the list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards the creation event to registered callbacks; the tables themselves are built
      // in createAllTables.
      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened, so the per-connection settings below are applied
      // every time, not just when the file is first created.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker from createInvalidationTracker on this connection before user
        // callbacks run, so work done in an onOpen callback already happens with tracking in
        // place.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps and has DBUtil drop FTS sync triggers; onPostMigrate below
      // does nothing.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Checks an existing file against the expected schema. For each table it builds a TableInfo
      // from literals, reads the live definition with TableInfo.read and compares the two; the
      // first table or view that differs ends the check with a failure naming it and printing both
      // the expected and found descriptions.
      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, NOT NULL flag, position in the primary key (0 when
        // outside it), default value and origin; each map's capacity equals its column count, for
        // example 5 for Plant.
        final HashMap<String, TableInfo.Column> _columnsPlant = new HashMap<String, TableInfo.Column>(5);
        _columnsPlant.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlant.put("geoLocalizationEnabled", new TableInfo.Column("geoLocalizationEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlant.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlant.put("lng", new TableInfo.Column("lng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlant.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlant = new TableInfo("Plant", _columnsPlant, _foreignKeysPlant, _indicesPlant);
        // Reads the table definition currently stored in the database so it can be compared
        // against the expected description above.
        final TableInfo _existingPlant = TableInfo.read(_db, "Plant");
        // Plant expects empty foreign key and index sets, so the comparison fails if the live
        // table has either.
        if (! _infoPlant.equals(_existingPlant)) {
          return new RoomOpenHelper.ValidationResult(false, "Plant(eu.mitara.kult.database.entities.PlantEntity).\n"
                  + " Expected:\n" + _infoPlant + "\n"
                  + " Found:\n" + _existingPlant);
        }
        final HashMap<String, TableInfo.Column> _columnsScene = new HashMap<String, TableInfo.Column>(6);
        // Key positions 1 and 2 mirror PRIMARY KEY(plantId, id) in createAllTables; swapping them
        // fails validation even though the columns are the same.
        _columnsScene.put("plantId", new TableInfo.Column("plantId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("cronExpression", new TableInfo.Column("cronExpression", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("timezoneId", new TableInfo.Column("timezoneId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("timeCreated", new TableInfo.Column("timeCreated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScene = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns.
        _foreignKeysScene.add(new TableInfo.ForeignKey("Plant", "NO ACTION", "NO ACTION", Arrays.asList("plantId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScene = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, uniqueness, columns and sort orders; the name must match the
        // CREATE INDEX statement exactly.
        _indicesScene.add(new TableInfo.Index("index_Scene_plantId", false, Arrays.asList("plantId"), Arrays.asList("ASC")));
        final TableInfo _infoScene = new TableInfo("Scene", _columnsScene, _foreignKeysScene, _indicesScene);
        final TableInfo _existingScene = TableInfo.read(_db, "Scene");
        if (! _infoScene.equals(_existingScene)) {
          return new RoomOpenHelper.ValidationResult(false, "Scene(eu.mitara.kult.database.entities.SceneEntity).\n"
                  + " Expected:\n" + _infoScene + "\n"
                  + " Found:\n" + _existingScene);
        }
        final HashMap<String, TableInfo.Column> _columnsSceneCommand = new HashMap<String, TableInfo.Column>(9);
        // Three key positions follow PRIMARY KEY(plantId, sceneId, id) in the same order as the
        // CREATE statement.
        _columnsSceneCommand.put("plantId", new TableInfo.Column("plantId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneCommand.put("sceneId", new TableInfo.Column("sceneId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneCommand.put("id", new TableInfo.Column("id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneCommand.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneCommand.put("targetValue", new TableInfo.Column("targetValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneCommand.put("resourceId", new TableInfo.Column("resourceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneCommand.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneCommand.put("delayMillis", new TableInfo.Column("delayMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneCommand.put("timeCreated", new TableInfo.Column("timeCreated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSceneCommand = new HashSet<TableInfo.ForeignKey>(1);
        // The two lists pair by position: plantId maps to Scene.plantId and sceneId to Scene.id.
        _foreignKeysSceneCommand.add(new TableInfo.ForeignKey("Scene", "NO ACTION", "NO ACTION", Arrays.asList("plantId", "sceneId"), Arrays.asList("plantId", "id")));
        final HashSet<TableInfo.Index> _indicesSceneCommand = new HashSet<TableInfo.Index>(1);
        _indicesSceneCommand.add(new TableInfo.Index("index_SceneCommand_plantId", false, Arrays.asList("plantId"), Arrays.asList("ASC")));
        final TableInfo _infoSceneCommand = new TableInfo("SceneCommand", _columnsSceneCommand, _foreignKeysSceneCommand, _indicesSceneCommand);
        final TableInfo _existingSceneCommand = TableInfo.read(_db, "SceneCommand");
        if (! _infoSceneCommand.equals(_existingSceneCommand)) {
          return new RoomOpenHelper.ValidationResult(false, "SceneCommand(eu.mitara.kult.database.entities.SceneCommandEntity).\n"
                  + " Expected:\n" + _infoSceneCommand + "\n"
                  + " Found:\n" + _existingSceneCommand);
        }
        final HashMap<String, TableInfo.Column> _columnsRoom = new HashMap<String, TableInfo.Column>(6);
        _columnsRoom.put("plantId", new TableInfo.Column("plantId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("imgRelativePath", new TableInfo.Column("imgRelativePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("timeCreated", new TableInfo.Column("timeCreated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoom = new HashSet<TableInfo.ForeignKey>(1);
        // Room expects one foreign key to Plant and, as built, no indices.
        _foreignKeysRoom.add(new TableInfo.ForeignKey("Plant", "NO ACTION", "NO ACTION", Arrays.asList("plantId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoom = new TableInfo("Room", _columnsRoom, _foreignKeysRoom, _indicesRoom);
        final TableInfo _existingRoom = TableInfo.read(_db, "Room");
        if (! _infoRoom.equals(_existingRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "Room(eu.mitara.kult.database.entities.RoomEntity).\n"
                  + " Expected:\n" + _infoRoom + "\n"
                  + " Found:\n" + _existingRoom);
        }
        final HashMap<String, TableInfo.Column> _columnsGroupEnvironments = new HashMap<String, TableInfo.Column>(3);
        _columnsGroupEnvironments.put("plantId", new TableInfo.Column("plantId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupEnvironments.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupEnvironments.put("environmentId", new TableInfo.Column("environmentId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupEnvironments = new HashSet<TableInfo.ForeignKey>(2);
        // GroupEnvironments has two references to Room that differ only in their second local
        // column, so both must be present for the set comparison to match.
        _foreignKeysGroupEnvironments.add(new TableInfo.ForeignKey("Room", "NO ACTION", "NO ACTION", Arrays.asList("plantId", "groupId"), Arrays.asList("plantId", "id")));
        _foreignKeysGroupEnvironments.add(new TableInfo.ForeignKey("Room", "NO ACTION", "NO ACTION", Arrays.asList("plantId", "environmentId"), Arrays.asList("plantId", "id")));
        final HashSet<TableInfo.Index> _indicesGroupEnvironments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupEnvironments = new TableInfo("GroupEnvironments", _columnsGroupEnvironments, _foreignKeysGroupEnvironments, _indicesGroupEnvironments);
        final TableInfo _existingGroupEnvironments = TableInfo.read(_db, "GroupEnvironments");
        if (! _infoGroupEnvironments.equals(_existingGroupEnvironments)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupEnvironments(eu.mitara.kult.database.entities.GroupEnvironmentsEntity).\n"
                  + " Expected:\n" + _infoGroupEnvironments + "\n"
                  + " Found:\n" + _existingGroupEnvironments);
        }
        final HashMap<String, TableInfo.Column> _columnsGenericObject = new HashMap<String, TableInfo.Column>(12);
        _columnsGenericObject.put("plantId", new TableInfo.Column("plantId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericObject.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericObject.put("deviceEnvironmentId", new TableInfo.Column("deviceEnvironmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericObject.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericObject.put("isHub", new TableInfo.Column("isHub", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericObject.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // serial is NOT NULL with key position 0, matching the CREATE statement where it is
        // required but outside the primary key.
        _columnsGenericObject.put("serial", new TableInfo.Column("serial", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericObject.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericObject.put("objectType", new TableInfo.Column("objectType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericObject.put("canBeUsedInScene", new TableInfo.Column("canBeUsedInScene", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericObject.put("timeCreated", new TableInfo.Column("timeCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericObject.put("scenesActionsString", new TableInfo.Column("scenesActionsString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenericObject = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysGenericObject.add(new TableInfo.ForeignKey("Plant", "NO ACTION", "NO ACTION", Arrays.asList("plantId"), Arrays.asList("id")));
        // This reference pairs plantId with deviceEnvironmentId, so an object's room must belong
        // to the same plant as the object.
        _foreignKeysGenericObject.add(new TableInfo.ForeignKey("Room", "NO ACTION", "NO ACTION", Arrays.asList("plantId", "deviceEnvironmentId"), Arrays.asList("plantId", "id")));
        final HashSet<TableInfo.Index> _indicesGenericObject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGenericObject = new TableInfo("GenericObject", _columnsGenericObject, _foreignKeysGenericObject, _indicesGenericObject);
        final TableInfo _existingGenericObject = TableInfo.read(_db, "GenericObject");
        if (! _infoGenericObject.equals(_existingGenericObject)) {
          return new RoomOpenHelper.ValidationResult(false, "GenericObject(eu.mitara.kult.database.entities.GenericObjectEntity).\n"
                  + " Expected:\n" + _infoGenericObject + "\n"
                  + " Found:\n" + _existingGenericObject);
        }
        final HashMap<String, TableInfo.Column> _columnsThermostat = new HashMap<String, TableInfo.Column>(5);
        // idBean is required but outside the key; the key positions go to plantId (1) and serial
        // (2).
        _columnsThermostat.put("idBean", new TableInfo.Column("idBean", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermostat.put("plantId", new TableInfo.Column("plantId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermostat.put("serial", new TableInfo.Column("serial", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermostat.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike GenericObject's isHub, this one is NOT NULL, matching the Thermostat CREATE
        // statement.
        _columnsThermostat.put("isHub", new TableInfo.Column("isHub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThermostat = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysThermostat.add(new TableInfo.ForeignKey("Plant", "NO ACTION", "NO ACTION", Arrays.asList("plantId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesThermostat = new HashSet<TableInfo.Index>(1);
        _indicesThermostat.add(new TableInfo.Index("index_Thermostat_plantId", false, Arrays.asList("plantId"), Arrays.asList("ASC")));
        final TableInfo _infoThermostat = new TableInfo("Thermostat", _columnsThermostat, _foreignKeysThermostat, _indicesThermostat);
        final TableInfo _existingThermostat = TableInfo.read(_db, "Thermostat");
        if (! _infoThermostat.equals(_existingThermostat)) {
          return new RoomOpenHelper.ValidationResult(false, "Thermostat(eu.mitara.kult.database.entities.ThermostatEntity).\n"
                  + " Expected:\n" + _infoThermostat + "\n"
                  + " Found:\n" + _existingThermostat);
        }
        final HashMap<String, TableInfo.Column> _columnsUserProperties = new HashMap<String, TableInfo.Column>(9);
        _columnsUserProperties.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProperties.put("insideoutRadiusLarge", new TableInfo.Column("insideoutRadiusLarge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProperties.put("insideoutRadiusSmall", new TableInfo.Column("insideoutRadiusSmall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProperties.put("notificationDelay", new TableInfo.Column("notificationDelay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // plantId is nullable and outside the key, matching the CREATE statement.
        _columnsUserProperties.put("plantId", new TableInfo.Column("plantId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProperties.put("radiusLarge", new TableInfo.Column("radiusLarge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProperties.put("radiusSmall", new TableInfo.Column("radiusSmall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProperties.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProperties.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProperties = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserProperties.add(new TableInfo.ForeignKey("Plant", "NO ACTION", "NO ACTION", Arrays.asList("plantId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserProperties = new HashSet<TableInfo.Index>(1);
        _indicesUserProperties.add(new TableInfo.Index("index_UserProperties_plantId", false, Arrays.asList("plantId"), Arrays.asList("ASC")));
        final TableInfo _infoUserProperties = new TableInfo("UserProperties", _columnsUserProperties, _foreignKeysUserProperties, _indicesUserProperties);
        final TableInfo _existingUserProperties = TableInfo.read(_db, "UserProperties");
        if (! _infoUserProperties.equals(_existingUserProperties)) {
          return new RoomOpenHelper.ValidationResult(false, "UserProperties(eu.mitara.kult.database.entities.UserPropertiesEntity).\n"
                  + " Expected:\n" + _infoUserProperties + "\n"
                  + " Found:\n" + _existingUserProperties);
        }
        final HashMap<String, TableInfo.Column> _columnsMeasurement = new HashMap<String, TableInfo.Column>(12);
        // Key positions follow PRIMARY KEY(plantId, resId, parameter).
        _columnsMeasurement.put("plantId", new TableInfo.Column("plantId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("resId", new TableInfo.Column("resId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("parameter", new TableInfo.Column("parameter", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("paramType", new TableInfo.Column("paramType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("paramValue", new TableInfo.Column("paramValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("geoValLat", new TableInfo.Column("geoValLat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("geoValLon", new TableInfo.Column("geoValLon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("geoValHash", new TableInfo.Column("geoValHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("when", new TableInfo.Column("when", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("isAggregated", new TableInfo.Column("isAggregated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("aggregationFunction", new TableInfo.Column("aggregationFunction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeasurement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeasurement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeasurement = new TableInfo("Measurement", _columnsMeasurement, _foreignKeysMeasurement, _indicesMeasurement);
        final TableInfo _existingMeasurement = TableInfo.read(_db, "Measurement");
        if (! _infoMeasurement.equals(_existingMeasurement)) {
          return new RoomOpenHelper.ValidationResult(false, "Measurement(eu.mitara.kult.database.entities.MeasurementEntity).\n"
                  + " Expected:\n" + _infoMeasurement + "\n"
                  + " Found:\n" + _existingMeasurement);
        }
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(9);
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("appLanguage", new TableInfo.Column("appLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("appNotificationToken", new TableInfo.Column("appNotificationToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastPasswordReset", new TableInfo.Column("lastPasswordReset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(eu.mitara.kult.database.entities.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsHubElement = new HashMap<String, TableInfo.Column>(6);
        // serial is the whole primary key; every other HubElement column is NOT NULL with key
        // position 0.
        _columnsHubElement.put("serial", new TableInfo.Column("serial", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubElement.put("hubId", new TableInfo.Column("hubId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubElement.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubElement.put("elementType", new TableInfo.Column("elementType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubElement.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubElement.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHubElement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHubElement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHubElement = new TableInfo("HubElement", _columnsHubElement, _foreignKeysHubElement, _indicesHubElement);
        final TableInfo _existingHubElement = TableInfo.read(_db, "HubElement");
        if (! _infoHubElement.equals(_existingHubElement)) {
          return new RoomOpenHelper.ValidationResult(false, "HubElement(eu.mitara.kult.database.entities.HubElementEntity).\n"
                  + " Expected:\n" + _infoHubElement + "\n"
                  + " Found:\n" + _existingHubElement);
        }
        // Views are compared by name and full SQL text, so this string must equal the CREATE VIEW
        // statement in createAllTables character for character; even a whitespace difference fails
        // validation.
        final ViewInfo _infoCompletePlantView = new ViewInfo("CompletePlantView", "CREATE VIEW `CompletePlantView` AS SELECT Plant.*, UserProperties.id AS userprop_id, UserProperties.insideoutRadiusLarge AS userprop_insideoutRadiusLarge, UserProperties.insideoutRadiusSmall AS userprop_insideoutRadiusSmall, UserProperties.notificationDelay AS userprop_notificationDelay, UserProperties.radiusLarge AS userprop_radiusLarge, UserProperties.radiusSmall AS userprop_radiusSmall, UserProperties.type AS userprop_type, UserProperties.userEmail AS userprop_userEmail FROM Plant LEFT JOIN UserProperties ON Plant.id = UserProperties.plantId");
        final ViewInfo _existingCompletePlantView = ViewInfo.read(_db, "CompletePlantView");
        if (! _infoCompletePlantView.equals(_existingCompletePlantView)) {
          return new RoomOpenHelper.ValidationResult(false, "CompletePlantView(eu.mitara.kult.database.views.CompletePlantView).\n"
                  + " Expected:\n" + _infoCompletePlantView + "\n"
                  + " Found:\n" + _existingCompletePlantView);
        }
        // Same text rule: the escaped quotes here produce the same literal comma argument to
        // GROUP_CONCAT as in createAllTables.
        final ViewInfo _infoRoomWithChildCountView = new ViewInfo("RoomWithChildCountView", "CREATE VIEW `RoomWithChildCountView` AS SELECT Room.*, COUNT(GroupEnvironments.environmentId) AS environmentCount, GROUP_CONCAT(GroupEnvironments.environmentId, \",\") AS environmentIds, COUNT(GenericObject.id) AS devicesCount FROM ROOM LEFT JOIN GroupEnvironments ON Room.plantId = GroupEnvironments.plantId AND Room.id = GroupEnvironments.groupId LEFT JOIN GenericObject ON Room.plantId = GenericObject.plantId AND Room.id = GenericObject.deviceEnvironmentId GROUP BY Room.plantId, Room.id ORDER BY Name");
        final ViewInfo _existingRoomWithChildCountView = ViewInfo.read(_db, "RoomWithChildCountView");
        if (! _infoRoomWithChildCountView.equals(_existingRoomWithChildCountView)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomWithChildCountView(eu.mitara.kult.database.views.RoomWithChildCountView).\n"
                  + " Expected:\n" + _infoRoomWithChildCountView + "\n"
                  + " Found:\n" + _existingRoomWithChildCountView);
        }
        // Must match the CREATE VIEW text exactly, including the obj_ aliases and the JOIN
        // condition.
        final ViewInfo _infoSceneCommandWithGenericObjectView = new ViewInfo("SceneCommandWithGenericObjectView", "CREATE VIEW `SceneCommandWithGenericObjectView` AS SELECT SceneCommand.*, GenericObject.plantId AS obj_plantId, GenericObject.id AS obj_id, GenericObject.deviceEnvironmentId AS obj_deviceEnvironmentId, GenericObject.deviceType AS obj_deviceType, GenericObject.isHub AS obj_isHub, GenericObject.name AS obj_name, GenericObject.serial AS obj_serial, GenericObject.status AS obj_status, GenericObject.objectType AS obj_objectType, GenericObject.timeCreated AS obj_timeCreated FROM SceneCommand JOIN GenericObject ON SceneCommand.plantId = GenericObject.plantId AND SceneCommand.resourceId = GenericObject.serial");
        final ViewInfo _existingSceneCommandWithGenericObjectView = ViewInfo.read(_db, "SceneCommandWithGenericObjectView");
        if (! _infoSceneCommandWithGenericObjectView.equals(_existingSceneCommandWithGenericObjectView)) {
          return new RoomOpenHelper.ValidationResult(false, "SceneCommandWithGenericObjectView(eu.mitara.kult.database.views.SceneCommandWithGenericObjectView).\n"
                  + " Expected:\n" + _infoSceneCommandWithGenericObjectView + "\n"
                  + " Found:\n" + _existingSceneCommandWithGenericObjectView);
        }
        // Reached only after all eleven tables and three views matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a2aeadf77f1dbf6ab2885d187da16b5a", "6246f3aa6b5d7cb062b56a28172dcfa6");
    // The helper configuration carries the context, the database name from the Room configuration
    // and the callback that routes lifecycle events into the Delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the helper implementation; the helper returned
    // here is the one clearAllTables later gets through getOpenHelper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables that change tracking covers and maps each view to the tables it reads, so a
  // write to Plant or UserProperties also invalidates queries that read CompletePlantView.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS tables are created in createAllTables, so the shadow table map stays empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // View names are used as lowercase keys; the sets list every table named in the matching
    // view's FROM and JOIN clauses.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(3);
    _viewTables.put("completeplantview", new HashSet<String>(Arrays.asList("Plant", "UserProperties")));
    _viewTables.put("roomwithchildcountview", new HashSet<String>(Arrays.asList("ROOM", "GroupEnvironments", "GenericObject")));
    _viewTables.put("scenecommandwithgenericobjectview", new HashSet<String>(Arrays.asList("SceneCommand", "GenericObject")));
    // The eleven names passed last are the tables whose changes are recorded; room_master_table is
    // not among them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Plant","Scene","SceneCommand","Room","GroupEnvironments","GenericObject","Thermostat","UserProperties","Measurement","User","HubElement");
  }

  // Empties every entity table in one transaction and then compacts the file. The tables and views
  // themselves stay in place.
  @Override
  public void clearAllTables() {
    // Checks that this is not the main thread before the blocking deletes, checkpoint and VACUUM
    // below.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The code uses deferred foreign key checks from Lollipop on; on older releases it switches
    // enforcement off for the duration instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // foreign_keys cannot be changed inside a transaction, so on older releases it is turned off
      // before beginTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys lasts only until the transaction ends, so it is set after
        // beginTransaction; violations are then checked once at commit, when every table is
        // already empty.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Children are deleted before their parents: SceneCommand before Scene, GroupEnvironments
      // and GenericObject before Room, and every child of Plant before Plant, so no single delete
      // leaves a row pointing at a removed parent.
      _db.execSQL("DELETE FROM `SceneCommand`");
      _db.execSQL("DELETE FROM `Scene`");
      _db.execSQL("DELETE FROM `GroupEnvironments`");
      _db.execSQL("DELETE FROM `GenericObject`");
      _db.execSQL("DELETE FROM `Room`");
      _db.execSQL("DELETE FROM `Thermostat`");
      _db.execSQL("DELETE FROM `UserProperties`");
      _db.execSQL("DELETE FROM `Plant`");
      _db.execSQL("DELETE FROM `Measurement`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `HubElement`");
      // Without this call, endTransaction in the finally block rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always ended and, on older releases,
      // foreign key enforcement is switched back on below.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint writes logged pages into the main file before VACUUM; the cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, and one can still be open here when the caller wrapped
      // clearAllTables in an outer transaction, so VACUUM is skipped in that case.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing, so the
  // base class can look them up per DAO.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlantDao.class, PlantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomDao.class, RoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SceneDao.class, SceneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThermostatDao.class, ThermostatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserPropertiesDao.class, UserPropertiesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeasurementDao.class, MeasurementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeasurementDaoKt.class, MeasurementDaoKt_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HubElementDao.class, HubElementDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns a new empty set, since this database declares no auto-migration specs.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list whatever specs are passed in, so no automatic migrations run.
  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  // Double-checked lazy creation: the unsynchronized read returns an existing DAO without locking,
  // and the second null check under the lock stops two threads that both saw null from building
  // two instances. The getters below follow the same pattern.
  @Override
  public PlantDao plantDao() {
    if (_plantDao != null) {
      return _plantDao;
    } else {
      synchronized(this) {
        if(_plantDao == null) {
          _plantDao = new PlantDao_Impl(this);
        }
        return _plantDao;
      }
    }
  }

  // Same lazy pattern; the RoomDao implementation shares this database instance.
  @Override
  public RoomDao roomDao() {
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDao_Impl(this);
        }
        return _roomDao;
      }
    }
  }

  // Same lazy pattern for the SceneDao implementation.
  @Override
  public SceneDao sceneDao() {
    if (_sceneDao != null) {
      return _sceneDao;
    } else {
      synchronized(this) {
        if(_sceneDao == null) {
          _sceneDao = new SceneDao_Impl(this);
        }
        return _sceneDao;
      }
    }
  }

  // Same lazy pattern for the ThermostatDao implementation.
  @Override
  public ThermostatDao thermostatDao() {
    if (_thermostatDao != null) {
      return _thermostatDao;
    } else {
      synchronized(this) {
        if(_thermostatDao == null) {
          _thermostatDao = new ThermostatDao_Impl(this);
        }
        return _thermostatDao;
      }
    }
  }

  // Same lazy pattern for the UserPropertiesDao implementation.
  @Override
  public UserPropertiesDao userPropertiesDao() {
    if (_userPropertiesDao != null) {
      return _userPropertiesDao;
    } else {
      synchronized(this) {
        if(_userPropertiesDao == null) {
          _userPropertiesDao = new UserPropertiesDao_Impl(this);
        }
        return _userPropertiesDao;
      }
    }
  }

  // Despite its name, this getter returns the MeasurementDao implementation, cached in
  // _measurementDao.
  @Override
  public MeasurementDao thermostatParameterDao() {
    if (_measurementDao != null) {
      return _measurementDao;
    } else {
      synchronized(this) {
        if(_measurementDao == null) {
          _measurementDao = new MeasurementDao_Impl(this);
        }
        return _measurementDao;
      }
    }
  }

  // Returns the MeasurementDaoKt implementation, cached in its own field and built independently
  // of thermostatParameterDao.
  @Override
  public MeasurementDaoKt thermostatParameterDaoKt() {
    if (_measurementDaoKt != null) {
      return _measurementDaoKt;
    } else {
      synchronized(this) {
        if(_measurementDaoKt == null) {
          _measurementDaoKt = new MeasurementDaoKt_Impl(this);
        }
        return _measurementDaoKt;
      }
    }
  }

  // Same lazy pattern for the UserDao implementation.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy pattern for the HubElementDao implementation.
  @Override
  public HubElementDao hubElementDao() {
    if (_hubElementDao != null) {
      return _hubElementDao;
    } else {
      synchronized(this) {
        if(_hubElementDao == null) {
          _hubElementDao = new HubElementDao_Impl(this);
        }
        return _hubElementDao;
      }
    }
  }
}
