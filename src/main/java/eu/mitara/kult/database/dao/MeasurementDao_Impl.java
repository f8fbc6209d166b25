/*
 * Stores, deletes and reads rows of the Measurement table as MeasurementEntity objects on top of a
 * RoomDatabase. Writes go through one insertion adapter and three reusable delete statements, all
 * built once in the constructor; each write runs inside a transaction that is always ended in a
 * finally block. Reads bind their arguments into a RoomSQLiteQuery and map every cursor row to a
 * new MeasurementEntity, using the same column-by-column mapping in each method. The Flowable and
 * LiveData reads rerun their query when the Measurement table changes, the Single read runs once
 * per subscription, and the sync read runs on the calling thread.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import eu.mitara.kult.database.entities.MeasurementEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MeasurementDao. All methods share the database handle and the prepared statements
 * held in the fields below, so one instance serves every caller of the same database.
 */
public final class MeasurementDao_Impl implements MeasurementDao {
  /**
   * Database used for every query, transaction and invalidation subscription in this class.
   */
  private final RoomDatabase __db;

  /**
   * Turns a MeasurementEntity into one INSERT OR REPLACE row; it is reused for every call to
   * insertMeasurements.
   */
  private final EntityInsertionAdapter<MeasurementEntity> __insertionAdapterOfMeasurementEntity;

  /**
   * Shared statement for deleting every row. acquire hands out a cached statement and release
   * returns it, so each acquire must be paired with a release, which the delete methods do in
   * their finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMeasurements;

  /**
   * Shared statement for deleting the rows of one plantId; it is bound fresh on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMeasurement;

  /**
   * Shared statement for deleting the rows matching both a plantId and a resId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMeasurementByResource;

  public MeasurementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMeasurementEntity = new EntityInsertionAdapter<MeasurementEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a primary or unique key
        // replaces that row instead of failing the insert. The column order here fixes the bind
        // indexes 1 to 12 used in bind below.
        return "INSERT OR REPLACE INTO `Measurement` (`plantId`,`resId`,`parameter`,`clientId`,`paramType`,`paramValue`,`geoValLat`,`geoValLon`,`geoValHash`,`when`,`isAggregated`,`aggregationFunction`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasurementEntity value) {
        if (value.plantId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.plantId);
        }
        if (value.resId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.resId);
        }
        if (value.parameter == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.parameter);
        }
        if (value.clientId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.clientId);
        }
        if (value.paramType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.paramType);
        }
        if (value.paramValue == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.paramValue);
        }
        // Latitude and longitude are written with bindLong and read back with getInt in the read
        // methods.
        stmt.bindLong(7, value.geoValLat);
        stmt.bindLong(8, value.geoValLon);
        if (value.geoValHash == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.geoValHash);
        }
        stmt.bindLong(10, value.when);
        // SQLite has no boolean column type, so the flag is stored as 1 for true and 0 for false;
        // the readers treat any nonzero value as true.
        final int _tmp;
        _tmp = value.isAggregated ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.aggregationFunction == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.aggregationFunction);
        }
      }
    };
    this.__preparedStmtOfDeleteMeasurements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every Measurement row is removed.
        final String _query = "DELETE FROM Measurement";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMeasurement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If null is bound here, "plantId = NULL" is never true in SQL, so no row is deleted.
        final String _query = "DELETE FROM Measurement WHERE plantId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMeasurementByResource = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must match. As above, a null argument for either column matches no row.
        final String _query = "DELETE FROM Measurement WHERE plantId = ? AND resId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMeasurements(final MeasurementEntity... measurementEntities) {
    // This Room check throws if the current thread is inside a suspending transaction, where this
    // blocking call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeasurementEntity.insert(measurementEntities);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise it rolls
      // back. It sits in finally so the transaction is never left open after an exception.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMeasurements() {
    // Clears the whole table in one transaction and then returns the shared statement.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // no other caller can reuse it while it is executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMeasurements.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement to the shared slot even when the delete throws;
      // otherwise later calls could not reuse the cached statement.
      __preparedStmtOfDeleteMeasurements.release(_stmt);
    }
  }

  @Override
  public void deleteMeasurement(final String plantId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMeasurement.acquire();
    if (plantId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, plantId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMeasurement.release(_stmt);
    }
  }

  @Override
  public void deleteMeasurement(final String plantId, final String resourceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMeasurementByResource.acquire();
    if (plantId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, plantId);
    }
    if (resourceId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, resourceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMeasurementByResource.release(_stmt);
    }
  }

  @Override
  public Flowable<List<MeasurementEntity>> loadAllMeasurements() {
    final String _sql = "SELECT * FROM Measurement";
    // The second argument is the number of bind arguments; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the query does not run inside a transaction. The table-name array tells
    // Room which table changes should cause the Flowable to emit again.
    return RxRoom.createFlowable(__db, false, new String[]{"Measurement"}, new Callable<List<MeasurementEntity>>() {
      @Override
      public List<MeasurementEntity> call() throws Exception {
        // A new cursor is opened on every run and closed in the finally block of the same run, so
        // no cursor outlives one emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws if a
          // column is missing, so a mismatched schema fails the read instead of filling the wrong
          // fields.
          final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
          final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
          final int _cursorIndexOfParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfParamType = CursorUtil.getColumnIndexOrThrow(_cursor, "paramType");
          final int _cursorIndexOfParamValue = CursorUtil.getColumnIndexOrThrow(_cursor, "paramValue");
          final int _cursorIndexOfGeoValLat = CursorUtil.getColumnIndexOrThrow(_cursor, "geoValLat");
          final int _cursorIndexOfGeoValLon = CursorUtil.getColumnIndexOrThrow(_cursor, "geoValLon");
          final int _cursorIndexOfGeoValHash = CursorUtil.getColumnIndexOrThrow(_cursor, "geoValHash");
          final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
          final int _cursorIndexOfIsAggregated = CursorUtil.getColumnIndexOrThrow(_cursor, "isAggregated");
          final int _cursorIndexOfAggregationFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregationFunction");
          // Sizing the list to the row count avoids regrowing it while rows are added.
          final List<MeasurementEntity> _result = new ArrayList<MeasurementEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MeasurementEntity _item;
            _item = new MeasurementEntity();
            // Each nullable text column is checked with isNull first, so a SQL NULL becomes a Java
            // null rather than whatever getString would give for it.
            if (_cursor.isNull(_cursorIndexOfPlantId)) {
              _item.plantId = null;
            } else {
              _item.plantId = _cursor.getString(_cursorIndexOfPlantId);
            }
            if (_cursor.isNull(_cursorIndexOfResId)) {
              _item.resId = null;
            } else {
              _item.resId = _cursor.getString(_cursorIndexOfResId);
            }
            if (_cursor.isNull(_cursorIndexOfParameter)) {
              _item.parameter = null;
            } else {
              _item.parameter = _cursor.getString(_cursorIndexOfParameter);
            }
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _item.clientId = null;
            } else {
              _item.clientId = _cursor.getString(_cursorIndexOfClientId);
            }
            if (_cursor.isNull(_cursorIndexOfParamType)) {
              _item.paramType = null;
            } else {
              _item.paramType = _cursor.getString(_cursorIndexOfParamType);
            }
            if (_cursor.isNull(_cursorIndexOfParamValue)) {
              _item.paramValue = null;
            } else {
              _item.paramValue = _cursor.getString(_cursorIndexOfParamValue);
            }
            _item.geoValLat = _cursor.getInt(_cursorIndexOfGeoValLat);
            _item.geoValLon = _cursor.getInt(_cursorIndexOfGeoValLon);
            if (_cursor.isNull(_cursorIndexOfGeoValHash)) {
              _item.geoValHash = null;
            } else {
              _item.geoValHash = _cursor.getString(_cursorIndexOfGeoValHash);
            }
            // when is read as a 64-bit value, matching the bindLong used when writing it.
            _item.when = _cursor.getLong(_cursorIndexOfWhen);
            final boolean _tmp;
            // Any nonzero stored value reads as true, for example 1 gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsAggregated) != 0;
            _item.isAggregated = _tmp;
            if (_cursor.isNull(_cursorIndexOfAggregationFunction)) {
              _item.aggregationFunction = null;
            } else {
              _item.aggregationFunction = _cursor.getString(_cursorIndexOfAggregationFunction);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is released only when this Callable is garbage collected, because the
      // Flowable may rerun the same query for as long as it is subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<MeasurementEntity> loadAllMeasurementsSync() {
    final String _sql = "SELECT * FROM Measurement";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This check runs before the query so that a call from a suspending transaction throws instead
    // of blocking.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
      final int _cursorIndexOfParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfParamType = CursorUtil.getColumnIndexOrThrow(_cursor, "paramType");
      final int _cursorIndexOfParamValue = CursorUtil.getColumnIndexOrThrow(_cursor, "paramValue");
      final int _cursorIndexOfGeoValLat = CursorUtil.getColumnIndexOrThrow(_cursor, "geoValLat");
      final int _cursorIndexOfGeoValLon = CursorUtil.getColumnIndexOrThrow(_cursor, "geoValLon");
      final int _cursorIndexOfGeoValHash = CursorUtil.getColumnIndexOrThrow(_cursor, "geoValHash");
      final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
      final int _cursorIndexOfIsAggregated = CursorUtil.getColumnIndexOrThrow(_cursor, "isAggregated");
      final int _cursorIndexOfAggregationFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregationFunction");
      final List<MeasurementEntity> _result = new ArrayList<MeasurementEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MeasurementEntity _item;
        _item = new MeasurementEntity();
        if (_cursor.isNull(_cursorIndexOfPlantId)) {
          _item.plantId = null;
        } else {
          _item.plantId = _cursor.getString(_cursorIndexOfPlantId);
        }
        if (_cursor.isNull(_cursorIndexOfResId)) {
          _item.resId = null;
        } else {
          _item.resId = _cursor.getString(_cursorIndexOfResId);
        }
        if (_cursor.isNull(_cursorIndexOfParameter)) {
          _item.parameter = null;
        } else {
          _item.parameter = _cursor.getString(_cursorIndexOfParameter);
        }
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _item.clientId = null;
        } else {
          _item.clientId = _cursor.getString(_cursorIndexOfClientId);
        }
        if (_cursor.isNull(_cursorIndexOfParamType)) {
          _item.paramType = null;
        } else {
          _item.paramType = _cursor.getString(_cursorIndexOfParamType);
        }
        if (_cursor.isNull(_cursorIndexOfParamValue)) {
          _item.paramValue = null;
        } else {
          _item.paramValue = _cursor.getString(_cursorIndexOfParamValue);
        }
        _item.geoValLat = _cursor.getInt(_cursorIndexOfGeoValLat);
        _item.geoValLon = _cursor.getInt(_cursorIndexOfGeoValLon);
        if (_cursor.isNull(_cursorIndexOfGeoValHash)) {
          _item.geoValHash = null;
        } else {
          _item.geoValHash = _cursor.getString(_cursorIndexOfGeoValHash);
        }
        _item.when = _cursor.getLong(_cursorIndexOfWhen);
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAggregated) != 0;
        _item.isAggregated = _tmp;
        if (_cursor.isNull(_cursorIndexOfAggregationFunction)) {
          _item.aggregationFunction = null;
        } else {
          _item.aggregationFunction = _cursor.getString(_cursorIndexOfAggregationFunction);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query is used only once, so it is released right after the cursor is closed rather
      // than waiting for garbage collection.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<MeasurementEntity>> loadAllPlantMeasurementsLiveData(final String plantId) {
    final String _sql = "SELECT * FROM Measurement WHERE plantId = ?";
    // One bind argument, for the plantId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (plantId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, plantId);
    }
    // createLiveData subscribes to invalidations of the listed table; the false flag means the
    // query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Measurement"}, false, new Callable<List<MeasurementEntity>>() {
      @Override
      public List<MeasurementEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
          final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
          final int _cursorIndexOfParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfParamType = CursorUtil.getColumnIndexOrThrow(_cursor, "paramType");
          final int _cursorIndexOfParamValue = CursorUtil.getColumnIndexOrThrow(_cursor, "paramValue");
          final int _cursorIndexOfGeoValLat = CursorUtil.getColumnIndexOrThrow(_cursor, "geoValLat");
          final int _cursorIndexOfGeoValLon = CursorUtil.getColumnIndexOrThrow(_cursor, "geoValLon");
          final int _cursorIndexOfGeoValHash = CursorUtil.getColumnIndexOrThrow(_cursor, "geoValHash");
          final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
          final int _cursorIndexOfIsAggregated = CursorUtil.getColumnIndexOrThrow(_cursor, "isAggregated");
          final int _cursorIndexOfAggregationFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregationFunction");
          final List<MeasurementEntity> _result = new ArrayList<MeasurementEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MeasurementEntity _item;
            _item = new MeasurementEntity();
            if (_cursor.isNull(_cursorIndexOfPlantId)) {
              _item.plantId = null;
            } else {
              _item.plantId = _cursor.getString(_cursorIndexOfPlantId);
            }
            if (_cursor.isNull(_cursorIndexOfResId)) {
              _item.resId = null;
            } else {
              _item.resId = _cursor.getString(_cursorIndexOfResId);
            }
            if (_cursor.isNull(_cursorIndexOfParameter)) {
              _item.parameter = null;
            } else {
              _item.parameter = _cursor.getString(_cursorIndexOfParameter);
            }
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _item.clientId = null;
            } else {
              _item.clientId = _cursor.getString(_cursorIndexOfClientId);
            }
            if (_cursor.isNull(_cursorIndexOfParamType)) {
              _item.paramType = null;
            } else {
              _item.paramType = _cursor.getString(_cursorIndexOfParamType);
            }
            if (_cursor.isNull(_cursorIndexOfParamValue)) {
              _item.paramValue = null;
            } else {
              _item.paramValue = _cursor.getString(_cursorIndexOfParamValue);
            }
            _item.geoValLat = _cursor.getInt(_cursorIndexOfGeoValLat);
            _item.geoValLon = _cursor.getInt(_cursorIndexOfGeoValLon);
            if (_cursor.isNull(_cursorIndexOfGeoValHash)) {
              _item.geoValHash = null;
            } else {
              _item.geoValHash = _cursor.getString(_cursorIndexOfGeoValHash);
            }
            _item.when = _cursor.getLong(_cursorIndexOfWhen);
            final boolean _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAggregated) != 0;
            _item.isAggregated = _tmp;
            if (_cursor.isNull(_cursorIndexOfAggregationFunction)) {
              _item.aggregationFunction = null;
            } else {
              _item.aggregationFunction = _cursor.getString(_cursorIndexOfAggregationFunction);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the Flowable, the bound query object must stay alive while the LiveData can
      // recompute, so it is released only when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<MeasurementEntity>> loadMeasurements(final String[] paramName) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Measurement WHERE parameter in (");
    final int _inputSize = paramName.length;
    // Appends one comma-separated placeholder per name. For example, three names produce "...
    // parameter in (?,?,?)". An empty array produces "in ()", which SQLite accepts and which
    // matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count passed to acquire must equal the number of placeholders, or the binds
    // below would go out of range.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Names are bound in array order starting at index 1. A null element binds NULL, which equals
    // nothing in an IN list, so that slot matches no row.
    for (String _item : paramName) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createFlowable(__db, false, new String[]{"Measurement"}, new Callable<List<MeasurementEntity>>() {
      @Override
      public List<MeasurementEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
          final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
          final int _cursorIndexOfParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfParamType = CursorUtil.getColumnIndexOrThrow(_cursor, "paramType");
          final int _cursorIndexOfParamValue = CursorUtil.getColumnIndexOrThrow(_cursor, "paramValue");
          final int _cursorIndexOfGeoValLat = CursorUtil.getColumnIndexOrThrow(_cursor, "geoValLat");
          final int _cursorIndexOfGeoValLon = CursorUtil.getColumnIndexOrThrow(_cursor, "geoValLon");
          final int _cursorIndexOfGeoValHash = CursorUtil.getColumnIndexOrThrow(_cursor, "geoValHash");
          final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
          final int _cursorIndexOfIsAggregated = CursorUtil.getColumnIndexOrThrow(_cursor, "isAggregated");
          final int _cursorIndexOfAggregationFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregationFunction");
          final List<MeasurementEntity> _result = new ArrayList<MeasurementEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The name _item_1 keeps this row object from clashing with the loop variable _item
            // above, which is still in scope for the enclosing method.
            final MeasurementEntity _item_1;
            _item_1 = new MeasurementEntity();
            if (_cursor.isNull(_cursorIndexOfPlantId)) {
              _item_1.plantId = null;
            } else {
              _item_1.plantId = _cursor.getString(_cursorIndexOfPlantId);
            }
            if (_cursor.isNull(_cursorIndexOfResId)) {
              _item_1.resId = null;
            } else {
              _item_1.resId = _cursor.getString(_cursorIndexOfResId);
            }
            if (_cursor.isNull(_cursorIndexOfParameter)) {
              _item_1.parameter = null;
            } else {
              _item_1.parameter = _cursor.getString(_cursorIndexOfParameter);
            }
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _item_1.clientId = null;
            } else {
              _item_1.clientId = _cursor.getString(_cursorIndexOfClientId);
            }
            if (_cursor.isNull(_cursorIndexOfParamType)) {
              _item_1.paramType = null;
            } else {
              _item_1.paramType = _cursor.getString(_cursorIndexOfParamType);
            }
            if (_cursor.isNull(_cursorIndexOfParamValue)) {
              _item_1.paramValue = null;
            } else {
              _item_1.paramValue = _cursor.getString(_cursorIndexOfParamValue);
            }
            _item_1.geoValLat = _cursor.getInt(_cursorIndexOfGeoValLat);
            _item_1.geoValLon = _cursor.getInt(_cursorIndexOfGeoValLon);
            if (_cursor.isNull(_cursorIndexOfGeoValHash)) {
              _item_1.geoValHash = null;
            } else {
              _item_1.geoValHash = _cursor.getString(_cursorIndexOfGeoValHash);
            }
            _item_1.when = _cursor.getLong(_cursorIndexOfWhen);
            final boolean _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAggregated) != 0;
            _item_1.isAggregated = _tmp;
            if (_cursor.isNull(_cursorIndexOfAggregationFunction)) {
              _item_1.aggregationFunction = null;
            } else {
              _item_1.aggregationFunction = _cursor.getString(_cursorIndexOfAggregationFunction);
            }
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is reused on every emission and released only when this Callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<MeasurementEntity>> loadPlantMeasurementsSingle(final String plantId,
      final String[] paramName) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The plantId placeholder comes first, so it takes bind index 1 and the IN-list placeholders
    // follow it.
    _stringBuilder.append("SELECT * FROM Measurement WHERE plantId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND parameter in (");
    final int _inputSize = paramName.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One extra argument for plantId. For example, plantId "p" with names {"x","y"} gives "WHERE
    // plantId = ? AND parameter in (?,?)", three arguments, and binds p at 1, x at 2 and y at 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (plantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantId);
    }
    // The name placeholders start right after the single plantId placeholder.
    _argIndex = 2;
    for (String _item : paramName) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // createSingle runs the Callable when the Single is subscribed to; it does not watch the
    // table, so later changes are not delivered.
    return RxRoom.createSingle(new Callable<List<MeasurementEntity>>() {
      @Override
      public List<MeasurementEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
          final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
          final int _cursorIndexOfParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfParamType = CursorUtil.getColumnIndexOrThrow(_cursor, "paramType");
          final int _cursorIndexOfParamValue = CursorUtil.getColumnIndexOrThrow(_cursor, "paramValue");
          final int _cursorIndexOfGeoValLat = CursorUtil.getColumnIndexOrThrow(_cursor, "geoValLat");
          final int _cursorIndexOfGeoValLon = CursorUtil.getColumnIndexOrThrow(_cursor, "geoValLon");
          final int _cursorIndexOfGeoValHash = CursorUtil.getColumnIndexOrThrow(_cursor, "geoValHash");
          final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
          final int _cursorIndexOfIsAggregated = CursorUtil.getColumnIndexOrThrow(_cursor, "isAggregated");
          final int _cursorIndexOfAggregationFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregationFunction");
          final List<MeasurementEntity> _result = new ArrayList<MeasurementEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MeasurementEntity _item_1;
            _item_1 = new MeasurementEntity();
            if (_cursor.isNull(_cursorIndexOfPlantId)) {
              _item_1.plantId = null;
            } else {
              _item_1.plantId = _cursor.getString(_cursorIndexOfPlantId);
            }
            if (_cursor.isNull(_cursorIndexOfResId)) {
              _item_1.resId = null;
            } else {
              _item_1.resId = _cursor.getString(_cursorIndexOfResId);
            }
            if (_cursor.isNull(_cursorIndexOfParameter)) {
              _item_1.parameter = null;
            } else {
              _item_1.parameter = _cursor.getString(_cursorIndexOfParameter);
            }
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _item_1.clientId = null;
            } else {
              _item_1.clientId = _cursor.getString(_cursorIndexOfClientId);
            }
            if (_cursor.isNull(_cursorIndexOfParamType)) {
              _item_1.paramType = null;
            } else {
              _item_1.paramType = _cursor.getString(_cursorIndexOfParamType);
            }
            if (_cursor.isNull(_cursorIndexOfParamValue)) {
              _item_1.paramValue = null;
            } else {
              _item_1.paramValue = _cursor.getString(_cursorIndexOfParamValue);
            }
            _item_1.geoValLat = _cursor.getInt(_cursorIndexOfGeoValLat);
            _item_1.geoValLon = _cursor.getInt(_cursorIndexOfGeoValLon);
            if (_cursor.isNull(_cursorIndexOfGeoValHash)) {
              _item_1.geoValHash = null;
            } else {
              _item_1.geoValHash = _cursor.getString(_cursorIndexOfGeoValHash);
            }
            _item_1.when = _cursor.getLong(_cursorIndexOfWhen);
            final boolean _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAggregated) != 0;
            _item_1.isAggregated = _tmp;
            if (_cursor.isNull(_cursorIndexOfAggregationFunction)) {
              _item_1.aggregationFunction = null;
            } else {
              _item_1.aggregationFunction = _cursor.getString(_cursorIndexOfAggregationFunction);
            }
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query stays usable for every subscription to this Single and is released only
      // when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because this mapping uses no type converters; the only conversion, the
   * boolean flag to and from an integer, is written inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
