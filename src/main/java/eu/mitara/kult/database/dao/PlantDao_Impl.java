/*
 * Keeps Plant rows in step with PlantEntity objects and reads them back, together with their
 * UserProperties through CompletePlantView. The constructor prepares one insertion adapter and two
 * reusable DELETE statements against the given RoomDatabase, and each write method acquires one,
 * binds it and releases it. Every read maps columns to fields the same way. booleans are stored as
 * 1, 0 or NULL and every other Plant column as text. Observable reads hold their pooled query
 * statement for as long as their Callable lives. The one-shot blocking read gives its statement
 * back at once.
 */
package eu.mitara.kult.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.database.entities.UserPropertiesEntity;
import eu.mitara.kult.database.views.CompletePlantView;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of PlantDao over the Plant table and the CompletePlantView view. Writes run
 * in their own transaction; Flowable and LiveData reads run their query again after Plant (or, for
 * the view, UserProperties) changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlantDao_Impl implements PlantDao {
  // The database that every statement, transaction and invalidation observer in this class is tied
  // to.
  private final RoomDatabase __db;

  // Compiles its SQL from createQuery on first use. bind fills the five placeholders from one
  // PlantEntity, so the column list and bind must change together.
  private final EntityInsertionAdapter<PlantEntity> __insertionAdapterOfPlantEntity;

  // A reusable DELETE by id. acquire hands out the cached compiled statement and release gives it
  // back, so each use must pair the two.
  private final SharedSQLiteStatement __preparedStmtOfDeletePlant;

  // A reusable DELETE of every Plant row, with nothing to bind.
  private final SharedSQLiteStatement __preparedStmtOfDeletePlants;

  public PlantDao_Impl(RoomDatabase __db) {
    // These objects hold only SQL text and binding code here. A statement is compiled when it is
    // first acquired, not in the constructor.
    this.__db = __db;
    // OR REPLACE: inserting a plant that is already stored (as updatePlant and createPlant do)
    // overwrites its row instead of failing.
    this.__insertionAdapterOfPlantEntity = new EntityInsertionAdapter<PlantEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Plant` (`id`,`geoLocalizationEnabled`,`lat`,`lng`,`name`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlantEntity value) {
        // Placeholders are 1-based and follow the column list above: 1 id, 2
        // geoLocalizationEnabled, 3 lat, 4 lng, 5 name. A null field binds NULL in its slot.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        final Integer _tmp;
        // Boolean to integer: true binds 1, false binds 0 and null stays NULL, so all three states
        // are kept. The readers below turn any nonzero value back into true.
        _tmp = value.geoLocalizationEnabled == null ? null : (value.geoLocalizationEnabled ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // lat and lng are strings in the entity and are bound as text, with no parsing into
        // numbers.
        if (value.lat == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.lat);
        }
        if (value.lng == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.lng);
        }
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
      }
    };
    // Shares the database and is compiled lazily like the insertion adapter.
    this.__preparedStmtOfDeletePlant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Plant WHERE id = ?";
        return _query;
      }
    };
    // Has no placeholders, so deletePlants binds nothing before running it.
    this.__preparedStmtOfDeletePlants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Plant";
        return _query;
      }
    };
  }

  @Override
  public void insertPlants(final PlantEntity... plantEntities) {
    // This is a blocking call. Room throws here when the current thread is running a suspending
    // coroutine transaction, where a blocking DAO call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go through one acquired statement inside one transaction. If any insert
      // throws, setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
      // Two entities in one call that clash on a unique key leave the later one stored.
      __insertionAdapterOfPlantEntity.insert(plantEntities);
      // Marks the work for commit. The commit happens only in endTransaction, after which
      // observers of Plant run their queries again.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePlant(final String plantId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally after endTransaction, so the
    // shared statement is given back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlant.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true in SQL, so a null argument deletes
    // nothing.
    if (plantId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plantId);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped, so deleting an id that is not stored passes
      // silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePlant.release(_stmt);
    }
  }

  @Override
  public void deletePlants() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlants.acquire();
    __db.beginTransaction();
    try {
      // Empties the table in one statement. Every reader watching Plant, and the view built on it,
      // runs again after the commit.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePlants.release(_stmt);
    }
  }

  @Override
  public Flowable<List<PlantEntity>> getPlants() {
    // Each emission runs the Callable below from the start with its own cursor. Nothing is cached
    // between emissions.
    final String _sql = "SELECT * FROM Plant";
    // The query has no placeholders, hence 0. The statement comes from Room's pool and is kept for
    // the life of the Flowable, so it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each read runs without a transaction, on Room's query executor. The Flowable
    // emits once on subscription and again after each committed change to Plant.
    return RxRoom.createFlowable(__db, false, new String[]{"Plant"}, new Callable<List<PlantEntity>>() {
      @Override
      public List<PlantEntity> call() throws Exception {
        // No cancellation signal is passed, so a started read runs to the end.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping holds whatever order SELECT * returns. A
          // missing column throws instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGeoLocalizationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLocalizationEnabled");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Sized from the cursor's row count, so the list never grows while it fills. With no
          // rows the result is an empty list, not null.
          final List<PlantEntity> _result = new ArrayList<PlantEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlantEntity _item;
            _item = new PlantEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfGeoLocalizationEnabled)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfGeoLocalizationEnabled);
            }
            // Integer to Boolean: a stored 1 or 2 gives true, 0 gives false and NULL gives null.
            _item.geoLocalizationEnabled = _tmp == null ? null : _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _item.lat = null;
            } else {
              _item.lat = _cursor.getString(_cursorIndexOfLat);
            }
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _item.lng = null;
            } else {
              _item.lng = _cursor.getString(_cursorIndexOfLng);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that a mapping exception does not leak the cursor. The statement
          // stays open for the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is given back only when the Callable is garbage-collected, because
        // every emission reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<PlantEntity>> getPlantsLiveData() {
    final String _sql = "SELECT * FROM Plant";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs when the LiveData gains an active observer and again after Plant changes.
    // Each result is posted to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Plant"}, false, new Callable<List<PlantEntity>>() {
      @Override
      public List<PlantEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGeoLocalizationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLocalizationEnabled");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<PlantEntity> _result = new ArrayList<PlantEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlantEntity _item;
            _item = new PlantEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfGeoLocalizationEnabled)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfGeoLocalizationEnabled);
            }
            _item.geoLocalizationEnabled = _tmp == null ? null : _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _item.lat = null;
            } else {
              _item.lat = _cursor.getString(_cursorIndexOfLat);
            }
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _item.lng = null;
            } else {
              _item.lng = _cursor.getString(_cursorIndexOfLng);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the view, so each plant comes with its UserProperties row from the userprop_ columns,
   * or null when it has none. The view has no userprop_plantId column, so the embedded entity's
   * plantId stays null (it would equal the plant's id).
   */
  @Override
  public LiveData<List<CompletePlantView>> getCompletePlantsLiveData() {
    // SELECT * over the view yields the plant columns plus the userprop_-prefixed columns that are
    // mapped below.
    final String _sql = "SELECT * FROM CompletePlantView";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The view's name is the watched name. Room maps it to the tables the view reads, so a change
    // to any of them runs the query again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CompletePlantView"}, false, new Callable<List<CompletePlantView>>() {
      @Override
      public List<CompletePlantView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGeoLocalizationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLocalizationEnabled");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Each embedded UserProperties field has its own column, named with the userprop_ prefix
          // and the field name.
          final int _cursorIndexOfUserpropId = CursorUtil.getColumnIndexOrThrow(_cursor, "userprop_id");
          final int _cursorIndexOfUserpropInsideoutRadiusLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "userprop_insideoutRadiusLarge");
          final int _cursorIndexOfUserpropInsideoutRadiusSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "userprop_insideoutRadiusSmall");
          final int _cursorIndexOfUserpropNotificationDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "userprop_notificationDelay");
          final int _cursorIndexOfUserpropRadiusLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "userprop_radiusLarge");
          final int _cursorIndexOfUserpropRadiusSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "userprop_radiusSmall");
          final int _cursorIndexOfUserpropType = CursorUtil.getColumnIndexOrThrow(_cursor, "userprop_type");
          final int _cursorIndexOfUserpropUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userprop_userEmail");
          final List<CompletePlantView> _result = new ArrayList<CompletePlantView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CompletePlantView _item;
            final UserPropertiesEntity _tmpUserPropertiesEntity;
            // The embedded entity is left null only when every one of the eight userprop_ columns
            // is NULL. A single non-NULL column is enough to build it, and its other fields are
            // then filled from whatever the row holds.
            if (_cursor.isNull(_cursorIndexOfUserpropId) && _cursor.isNull(_cursorIndexOfUserpropInsideoutRadiusLarge) && _cursor.isNull(_cursorIndexOfUserpropInsideoutRadiusSmall) && _cursor.isNull(_cursorIndexOfUserpropNotificationDelay) && _cursor.isNull(_cursorIndexOfUserpropRadiusLarge) && _cursor.isNull(_cursorIndexOfUserpropRadiusSmall) && _cursor.isNull(_cursorIndexOfUserpropType) && _cursor.isNull(_cursorIndexOfUserpropUserEmail)) {
              _tmpUserPropertiesEntity = null;
            } else {
              _tmpUserPropertiesEntity = new UserPropertiesEntity();
              if (_cursor.isNull(_cursorIndexOfUserpropId)) {
                _tmpUserPropertiesEntity.id = null;
              } else {
                _tmpUserPropertiesEntity.id = _cursor.getString(_cursorIndexOfUserpropId);
              }
              if (_cursor.isNull(_cursorIndexOfUserpropInsideoutRadiusLarge)) {
                _tmpUserPropertiesEntity.insideoutRadiusLarge = null;
              } else {
                _tmpUserPropertiesEntity.insideoutRadiusLarge = _cursor.getString(_cursorIndexOfUserpropInsideoutRadiusLarge);
              }
              if (_cursor.isNull(_cursorIndexOfUserpropInsideoutRadiusSmall)) {
                _tmpUserPropertiesEntity.insideoutRadiusSmall = null;
              } else {
                _tmpUserPropertiesEntity.insideoutRadiusSmall = _cursor.getString(_cursorIndexOfUserpropInsideoutRadiusSmall);
              }
              // The three int fields are read with getInt and no null check, so a NULL in one of
              // them becomes the number the cursor gives for NULL, not null.
              _tmpUserPropertiesEntity.notificationDelay = _cursor.getInt(_cursorIndexOfUserpropNotificationDelay);
              _tmpUserPropertiesEntity.radiusLarge = _cursor.getInt(_cursorIndexOfUserpropRadiusLarge);
              _tmpUserPropertiesEntity.radiusSmall = _cursor.getInt(_cursorIndexOfUserpropRadiusSmall);
              if (_cursor.isNull(_cursorIndexOfUserpropType)) {
                _tmpUserPropertiesEntity.type = null;
              } else {
                _tmpUserPropertiesEntity.type = _cursor.getString(_cursorIndexOfUserpropType);
              }
              if (_cursor.isNull(_cursorIndexOfUserpropUserEmail)) {
                _tmpUserPropertiesEntity.userEmail = null;
              } else {
                _tmpUserPropertiesEntity.userEmail = _cursor.getString(_cursorIndexOfUserpropUserEmail);
              }
            }
            // The view object takes only the embedded entity in its constructor, so the plant
            // fields are assigned one by one afterwards.
            _item = new CompletePlantView(_tmpUserPropertiesEntity);
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfGeoLocalizationEnabled)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfGeoLocalizationEnabled);
            }
            _item.geoLocalizationEnabled = _tmp == null ? null : _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _item.lat = null;
            } else {
              _item.lat = _cursor.getString(_cursorIndexOfLat);
            }
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _item.lng = null;
            } else {
              _item.lng = _cursor.getString(_cursorIndexOfLng);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<PlantEntity> getPlantsSync() {
    // The same query as the observable reads, run once on the calling thread and returned
    // directly.
    final String _sql = "SELECT * FROM Plant";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The blocking check comes before the query. Room also rejects running it on the main thread
    // unless the database allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGeoLocalizationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLocalizationEnabled");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<PlantEntity> _result = new ArrayList<PlantEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlantEntity _item;
        _item = new PlantEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfGeoLocalizationEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfGeoLocalizationEnabled);
        }
        _item.geoLocalizationEnabled = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _item.lat = null;
        } else {
          _item.lat = _cursor.getString(_cursorIndexOfLat);
        }
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _item.lng = null;
        } else {
          _item.lng = _cursor.getString(_cursorIndexOfLng);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.add(_item);
      }
      // The list holds one PlantEntity per row, in the order SQLite returned them, since the query
      // has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      // A one-shot read gives its pooled statement back right after its single use, unlike the
      // observable reads above.
      _statement.release();
    }
  }

  // Room asks each DAO which TypeConverter classes it needs. This one needs none, because every
  // column is mapped inline as a string or as a 1/0 Boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
