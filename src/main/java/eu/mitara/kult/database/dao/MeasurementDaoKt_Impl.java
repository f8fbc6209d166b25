/*
 * Reads and writes measurement rows in a Room database for one plant and resource pair. An insert
 * adapter is built once and shared, and it binds twelve columns for each entity. A reusable delete
 * statement removes the rows for a plant and resource, and a select query maps cursor rows back
 * into entities. Each write runs inside a database transaction that commits only if the statement
 * returns without throwing. The insert and the select suspend and resume through the continuation,
 * while the delete blocks the calling thread.
 */
package eu.mitara.kult.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import eu.mitara.kult.database.entities.MeasurementEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MeasurementDaoKt_Impl implements MeasurementDaoKt {
  // Database handle shared by every query here, and the owner of the transaction that wraps each
  // write.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call.
  private final EntityInsertionAdapter<MeasurementEntity> __insertionAdapterOfMeasurementEntity;

  // Compiled once and handed out by acquire, so each caller must release it before the next call
  // can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMeasurement;

  public MeasurementDaoKt_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMeasurementEntity = new EntityInsertionAdapter<MeasurementEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes with an existing key is skipped rather than failing. The placeholder
        // order here fixes the bind indices 1 to 12 used below.
        return "INSERT OR IGNORE INTO `Measurement` (`plantId`,`resId`,`parameter`,`clientId`,`paramType`,`paramValue`,`geoValLat`,`geoValLon`,`geoValHash`,`when`,`isAggregated`,`aggregationFunction`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasurementEntity value) {
        // A missing string field binds SQL NULL rather than failing, and the same pattern holds
        // for every nullable column below.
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
        // The coordinates and the timestamp are primitive fields, so they are bound directly with
        // no null branch.
        stmt.bindLong(7, value.geoValLat);
        stmt.bindLong(8, value.geoValLon);
        if (value.geoValHash == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.geoValHash);
        }
        stmt.bindLong(10, value.when);
        final int _tmp;
        // The flag is stored as an integer, with true binding 1 and false binding 0.
        _tmp = value.isAggregated ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.aggregationFunction == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.aggregationFunction);
        }
      }
    };
    this.__preparedStmtOfDeleteMeasurement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Measurement WHERE plantId = ? AND resId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertMeasurements(final List<? extends MeasurementEntity> measurementEntities,
      final Continuation<? super Unit> continuation) {
    // The true argument asks CoroutinesRoom to run the callable in a transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is inserted under one transaction, so a throw partway through rolls back
        // every row from this call. An empty list inserts nothing and still commits.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMeasurementEntity.insert(measurementEntities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteMeasurement(final String plantId, final String resourceId) {
    // Fails fast when called inside a coroutine transaction, because this method blocks instead of
    // suspending.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMeasurement.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and because NULL = NULL is never true in SQL, the delete then matches
    // no rows.
    if (plantId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plantId);
    }
    _argIndex = 2;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction and also on failure, so the shared statement always goes back
      // for reuse.
      __preparedStmtOfDeleteMeasurement.release(_stmt);
    }
  }

  @Override
  public Object loadPlantAndResourceMeasurementsSync(final String plantId, final String resourceId,
      final Continuation<? super List<? extends MeasurementEntity>> continuation) {
    final String _sql = "SELECT * FROM Measurement WHERE plantId = ? AND resId = ?";
    // The pooled query holds two bind slots to match the two placeholders. It is released in the
    // finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in the delete, a null id matches nothing, so the caller gets an empty list.
    if (plantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantId);
    }
    _argIndex = 2;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    // Cancelling the calling coroutine fires this signal, which lets the running query be aborted.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means the read runs without a transaction, as a single query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends MeasurementEntity>>() {
      @Override
      public List<? extends MeasurementEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // here instead of reading the wrong data later.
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
          // The list is sized from the row count, so it does not grow during the loop. When no
          // rows match, the result is an empty list, never null.
          final List<MeasurementEntity> _result = new ArrayList<MeasurementEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            // The coordinates are read as int to match their primitive fields, with no null check.
            _item.geoValLat = _cursor.getInt(_cursorIndexOfGeoValLat);
            _item.geoValLon = _cursor.getInt(_cursorIndexOfGeoValLon);
            if (_cursor.isNull(_cursorIndexOfGeoValHash)) {
              _item.geoValHash = null;
            } else {
              _item.geoValHash = _cursor.getString(_cursorIndexOfGeoValHash);
            }
            _item.when = _cursor.getLong(_cursorIndexOfWhen);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAggregated);
            // Any nonzero stored value becomes true, so 1 reads as true and 0 reads as false.
            _item.isAggregated = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfAggregationFunction)) {
              _item.aggregationFunction = null;
            } else {
              _item.aggregationFunction = _cursor.getString(_cursorIndexOfAggregationFunction);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column maps straight to a string, a number or a boolean,
  // so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
