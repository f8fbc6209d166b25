/*
 * Stores and reads rows of the SQLite table Thermostat through Room, mapping each row to a
 * ThermostatEntity. Every write runs inside its own database transaction. Inserts go through an
 * insertion adapter that binds entity fields to placeholders, and the three deletes reuse shared
 * prepared statements that are acquired before each call and released after it. Reads come in
 * several forms: Flowable and LiveData streams that rerun their query whenever the Thermostat
 * table changes, a blocking list read, and a lookup of one row by plant and serial, offered both
 * as a Single and as a blocking call. Every read finds cursor columns by name, keeps null string
 * columns as null fields and turns the isHub integer into a boolean.
 */
package eu.mitara.kult.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import eu.mitara.kult.database.entities.ThermostatEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ThermostatDao_Impl implements ThermostatDao {
  /**
   * Database that all statements and transactions run against; its invalidation tracker also
   * drives the LiveData read.
   */
  private final RoomDatabase __db;

  /**
   * Binds one entity per row to the INSERT OR REPLACE statement built below.
   */
  private final EntityInsertionAdapter<ThermostatEntity> __insertionAdapterOfThermostatEntity;

  /**
   * Shared statements are compiled once and handed out by acquire; each delete method must pair
   * acquire with release so the next caller can reuse the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteThermostats;

  private final SharedSQLiteStatement __preparedStmtOfDeleteThermostatsByPlantId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteThermostat;

  public ThermostatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThermostatEntity = new EntityInsertionAdapter<ThermostatEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key is removed and the new
        // one written, so inserting the same key twice keeps the second values. The column order
        // here must match bind indexes 1 to 5 below.
        return "INSERT OR REPLACE INTO `Thermostat` (`idBean`,`plantId`,`serial`,`name`,`isHub`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThermostatEntity value) {
        // A null field is stored as SQL NULL; otherwise the string is bound at the same position
        // as its column in the INSERT list.
        if (value.idBean == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.idBean);
        }
        if (value.plantId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.plantId);
        }
        if (value.serial == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.serial);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        final int _tmp;
        // SQLite has no boolean column type, so isHub is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        _tmp = value.isHub ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDeleteThermostats = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every thermostat of every plant.
        final String _query = "DELETE FROM Thermostat";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteThermostatsByPlantId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Under SQL rules, plantId = NULL is never true, so binding a null plantId deletes
        // nothing.
        final String _query = "DELETE FROM Thermostat WHERE plantId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteThermostat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Thermostat WHERE plantId = ? AND serial = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertThermostats(final ThermostatEntity... thermostatEntities) {
    // Room's check that this blocking call is not made inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole varargs batch shares one transaction. If any row fails, setTransactionSuccessful
      // is never reached and endTransaction rolls back every row of the batch. An empty call
      // commits nothing.
      __insertionAdapterOfThermostatEntity.insert(thermostatEntities);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful ran; otherwise it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteThermostats() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after it ends, so the
    // shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteThermostats.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteThermostats.release(_stmt);
    }
  }

  @Override
  public void deleteThermostats(final String plantId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteThermostatsByPlantId.acquire();
    int _argIndex = 1;
    // A null plantId binds NULL, which matches no rows, so the call removes nothing.
    if (plantId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plantId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteThermostatsByPlantId.release(_stmt);
    }
  }

  @Override
  public void deleteThermostat(final String plantId, final String serialId) {
    __db.assertNotSuspendingTransaction();
    // Deletes only the thermostat matching both plant and serial; if either argument is null,
    // nothing matches.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteThermostat.acquire();
    int _argIndex = 1;
    if (plantId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plantId);
    }
    _argIndex = 2;
    if (serialId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serialId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteThermostat.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ThermostatEntity>> loadAllThermostats(final String plantId) {
    // The query is bound once here and then reused for every rerun of the stream, so its arguments
    // are fixed for the life of the Flowable.
    final String _sql = "SELECT * FROM Thermostat WHERE plantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (plantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantId);
    }
    // createFlowable runs call() on subscription and again each time the Thermostat table is
    // invalidated, emitting a fresh list each time. The false argument means the query is not
    // wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"Thermostat"}, new Callable<List<ThermostatEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ThermostatEntity> call() throws Exception {
        // The false argument asks for no in-memory copy of the cursor, and the null means no
        // cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws instead of reading the wrong data.
          final int _cursorIndexOfIdBean = CursorUtil.getColumnIndexOrThrow(_cursor, "idBean");
          final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
          final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsHub = CursorUtil.getColumnIndexOrThrow(_cursor, "isHub");
          // The list is sized from the row count; when no rows match, an empty list is emitted
          // rather than null.
          final List<ThermostatEntity> _result = new ArrayList<ThermostatEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThermostatEntity _item;
            _item = new ThermostatEntity();
            if (_cursor.isNull(_cursorIndexOfIdBean)) {
              _item.idBean = null;
            } else {
              _item.idBean = _cursor.getString(_cursorIndexOfIdBean);
            }
            if (_cursor.isNull(_cursorIndexOfPlantId)) {
              _item.plantId = null;
            } else {
              _item.plantId = _cursor.getString(_cursorIndexOfPlantId);
            }
            if (_cursor.isNull(_cursorIndexOfSerial)) {
              _item.serial = null;
            } else {
              _item.serial = _cursor.getString(_cursorIndexOfSerial);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHub);
            // Any nonzero stored value counts as a hub; for example, 1 gives true and 0 gives
            // false.
            _item.isHub = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when the mapping throws.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<ThermostatEntity>> loadAllThermostats() {
    final String _sql = "SELECT * FROM Thermostat";
    // The zero means the query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same stream mechanism as the plant-filtered read, but it emits every thermostat of every
    // plant.
    return RxRoom.createFlowable(__db, false, new String[]{"Thermostat"}, new Callable<List<ThermostatEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ThermostatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdBean = CursorUtil.getColumnIndexOrThrow(_cursor, "idBean");
          final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
          final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsHub = CursorUtil.getColumnIndexOrThrow(_cursor, "isHub");
          final List<ThermostatEntity> _result = new ArrayList<ThermostatEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThermostatEntity _item;
            _item = new ThermostatEntity();
            if (_cursor.isNull(_cursorIndexOfIdBean)) {
              _item.idBean = null;
            } else {
              _item.idBean = _cursor.getString(_cursorIndexOfIdBean);
            }
            if (_cursor.isNull(_cursorIndexOfPlantId)) {
              _item.plantId = null;
            } else {
              _item.plantId = _cursor.getString(_cursorIndexOfPlantId);
            }
            if (_cursor.isNull(_cursorIndexOfSerial)) {
              _item.serial = null;
            } else {
              _item.serial = _cursor.getString(_cursorIndexOfSerial);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHub);
            _item.isHub = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<ThermostatEntity>> loadAllThermostatsLiveData(final String plantId) {
    final String _sql = "SELECT * FROM Thermostat WHERE plantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (plantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantId);
    }
    // The invalidation tracker reruns call() when the Thermostat table changes and delivers the
    // new list to the LiveData's observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Thermostat"}, false, new Callable<List<ThermostatEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ThermostatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdBean = CursorUtil.getColumnIndexOrThrow(_cursor, "idBean");
          final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
          final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsHub = CursorUtil.getColumnIndexOrThrow(_cursor, "isHub");
          final List<ThermostatEntity> _result = new ArrayList<ThermostatEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThermostatEntity _item;
            _item = new ThermostatEntity();
            if (_cursor.isNull(_cursorIndexOfIdBean)) {
              _item.idBean = null;
            } else {
              _item.idBean = _cursor.getString(_cursorIndexOfIdBean);
            }
            if (_cursor.isNull(_cursorIndexOfPlantId)) {
              _item.plantId = null;
            } else {
              _item.plantId = _cursor.getString(_cursorIndexOfPlantId);
            }
            if (_cursor.isNull(_cursorIndexOfSerial)) {
              _item.serial = null;
            } else {
              _item.serial = _cursor.getString(_cursorIndexOfSerial);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHub);
            _item.isHub = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<ThermostatEntity> loadAllThermostatsSync() {
    final String _sql = "SELECT * FROM Thermostat";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdBean = CursorUtil.getColumnIndexOrThrow(_cursor, "idBean");
      final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsHub = CursorUtil.getColumnIndexOrThrow(_cursor, "isHub");
      // An empty table gives an empty list, never null.
      final List<ThermostatEntity> _result = new ArrayList<ThermostatEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ThermostatEntity _item;
        _item = new ThermostatEntity();
        if (_cursor.isNull(_cursorIndexOfIdBean)) {
          _item.idBean = null;
        } else {
          _item.idBean = _cursor.getString(_cursorIndexOfIdBean);
        }
        if (_cursor.isNull(_cursorIndexOfPlantId)) {
          _item.plantId = null;
        } else {
          _item.plantId = _cursor.getString(_cursorIndexOfPlantId);
        }
        if (_cursor.isNull(_cursorIndexOfSerial)) {
          _item.serial = null;
        } else {
          _item.serial = _cursor.getString(_cursorIndexOfSerial);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHub);
        _item.isHub = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<ThermostatEntity> getThermostatBySerial(final String plantId,
      final String serialId) {
    // LIMIT 1 caps the result at one row; if several rows share the plant and serial, which one
    // comes back is not fixed by this query.
    final String _sql = "SELECT * FROM Thermostat WHERE plantId = ? AND serial = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (plantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantId);
    }
    _argIndex = 2;
    if (serialId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialId);
    }
    // createSingle runs call() once for each subscription, so subscribing twice queries the table
    // twice.
    return RxRoom.createSingle(new Callable<ThermostatEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public ThermostatEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdBean = CursorUtil.getColumnIndexOrThrow(_cursor, "idBean");
          final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
          final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsHub = CursorUtil.getColumnIndexOrThrow(_cursor, "isHub");
          final ThermostatEntity _result;
          // moveToFirst returns false when no row matched, which leaves the result null.
          if(_cursor.moveToFirst()) {
            _result = new ThermostatEntity();
            if (_cursor.isNull(_cursorIndexOfIdBean)) {
              _result.idBean = null;
            } else {
              _result.idBean = _cursor.getString(_cursorIndexOfIdBean);
            }
            if (_cursor.isNull(_cursorIndexOfPlantId)) {
              _result.plantId = null;
            } else {
              _result.plantId = _cursor.getString(_cursorIndexOfPlantId);
            }
            if (_cursor.isNull(_cursorIndexOfSerial)) {
              _result.serial = null;
            } else {
              _result.serial = _cursor.getString(_cursorIndexOfSerial);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHub);
            _result.isHub = _tmp != 0;
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing thermostat becomes an EmptyResultSetException
          // error. For example, an unknown serial for an existing plant reaches subscribers
          // through onError, not as a value.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public ThermostatEntity getThermostatBySerialSync(final String plantId, final String serialId) {
    final String _sql = "SELECT * FROM Thermostat WHERE plantId = ? AND serial = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (plantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantId);
    }
    _argIndex = 2;
    if (serialId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdBean = CursorUtil.getColumnIndexOrThrow(_cursor, "idBean");
      final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plantId");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsHub = CursorUtil.getColumnIndexOrThrow(_cursor, "isHub");
      final ThermostatEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ThermostatEntity();
        if (_cursor.isNull(_cursorIndexOfIdBean)) {
          _result.idBean = null;
        } else {
          _result.idBean = _cursor.getString(_cursorIndexOfIdBean);
        }
        if (_cursor.isNull(_cursorIndexOfPlantId)) {
          _result.plantId = null;
        } else {
          _result.plantId = _cursor.getString(_cursorIndexOfPlantId);
        }
        if (_cursor.isNull(_cursorIndexOfSerial)) {
          _result.serial = null;
        } else {
          _result.serial = _cursor.getString(_cursorIndexOfSerial);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHub);
        _result.isHub = _tmp != 0;
      } else {
        _result = null;
      }
      // Null here means no thermostat matched both plant and serial.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to a String or an int-backed boolean, so no
   * type converters are used.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
