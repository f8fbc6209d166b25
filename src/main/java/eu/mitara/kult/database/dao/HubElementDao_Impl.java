/*
 * Implements HubElementDao over the HubElement SQLite table through Room's runtime classes. Writes
 * follow one pattern: acquire a reusable prepared statement, bind the arguments with null mapped
 * to SQL NULL, and run the statement inside a transaction. A finally block then ends the
 * transaction and releases the statement. Reads wrap a bound RoomSQLiteQuery in a Callable that
 * turns each cursor row into a HubElementEntity. Room reruns that Callable whenever HubElement
 * changes and pushes the new list to LiveData or Flowable observers.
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

import eu.mitara.kult.database.entities.HubElementEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HubElementDao_Impl implements HubElementDao {
  // Owns the connection, the transactions and the invalidation tracker; every statement below is
  // tied to it.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE, so a row that clashes on a unique key is
  // replaced instead of failing the batch.
  private final EntityInsertionAdapter<HubElementEntity> __insertionAdapterOfHubElementEntity;

  // SharedSQLiteStatement compiles its query once and hands back the same statement whenever it is
  // not in use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHubElements;

  // The _1 suffix separates the statement for the serial-filtered delete overload from the
  // unfiltered one above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHubElements_1;

  // Its placeholders are name, value and status, then serial for the WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHubElement;

  public HubElementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHubElementEntity = new EntityInsertionAdapter<HubElementEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HubElement` (`serial`,`hubId`,`name`,`elementType`,`value`,`status`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HubElementEntity value) {
        if (value.serial == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.serial);
        }
        if (value.hubId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.hubId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.elementType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.elementType);
        }
        if (value.value == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.value);
        }
        if (value.status == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.status);
        }
      }
    };
    this.__preparedStmtOfDeleteHubElements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HubElement";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHubElements_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HubElement WHERE serial = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHubElement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HubElement SET name = ?, value = ?, status = ? WHERE serial = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertHubElements(final HubElementEntity... hubElements) {
    // Throws if called while a suspending Room transaction is active, since this method blocks.
    __db.assertNotSuspendingTransaction();
    // All the varargs entities go in one transaction, so if one insert throws, none of the rows
    // are kept. An empty array commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHubElementEntity.insert(hubElements);
      __db.setTransactionSuccessful();
    } finally {
      // Ending without setTransactionSuccessful rolls the work back, so an exception from insert
      // leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHubElements() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it returns to
    // its shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHubElements.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, for all hubs.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHubElements.release(_stmt);
    }
  }

  @Override
  public void deleteHubElements(final String serial) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHubElements_1.acquire();
    int _argIndex = 1;
    // A null serial makes the WHERE clause compare against NULL, which SQL never treats as equal,
    // so no row is deleted.
    if (serial == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serial);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHubElements_1.release(_stmt);
    }
  }

  @Override
  public void updateHubElement(final String serial, final String name, final String value,
      final String status) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound in placeholder order, not parameter order: name, value and status fill 1
    // to 3, and serial, the first parameter, fills 4.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHubElement.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    _argIndex = 3;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 4;
    // A null serial, or a serial with no row, updates nothing, and the method reports neither
    // case.
    if (serial == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serial);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHubElement.release(_stmt);
    }
  }

  // Returns a LiveData of the rows whose hubId equals idBean. The query is bound once here, and
  // the Callable below runs it when the LiveData becomes active and again after each change to
  // HubElement.
  @Override
  public LiveData<List<HubElementEntity>> loadAllHubElements(final String idBean) {
    final String _sql = "SELECT * FROM HubElement WHERE hubId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idBean == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idBean);
    }
    // The table array tells the invalidation tracker which writes trigger a rerun. The false flag
    // runs each refresh outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HubElement"}, false, new Callable<List<HubElementEntity>>() {
      @Override
      public List<HubElementEntity> call() throws Exception {
        // False means the cursor is not copied into memory first, and null means no cancellation
        // signal. The cursor is closed in finally even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run; getColumnIndexOrThrow throws if a
          // column is missing, so a dropped column fails here.
          final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
          final int _cursorIndexOfHubId = CursorUtil.getColumnIndexOrThrow(_cursor, "hubId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfElementType = CursorUtil.getColumnIndexOrThrow(_cursor, "elementType");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Presized to the row count; no matching rows yields an empty list, not null.
          final List<HubElementEntity> _result = new ArrayList<HubElementEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HubElementEntity _item;
            _item = new HubElementEntity();
            // Each column is checked for NULL before it is read, so absent values stay null on the
            // entity.
            if (_cursor.isNull(_cursorIndexOfSerial)) {
              _item.serial = null;
            } else {
              _item.serial = _cursor.getString(_cursorIndexOfSerial);
            }
            if (_cursor.isNull(_cursorIndexOfHubId)) {
              _item.hubId = null;
            } else {
              _item.hubId = _cursor.getString(_cursorIndexOfHubId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfElementType)) {
              _item.elementType = null;
            } else {
              _item.elementType = _cursor.getString(_cursorIndexOfElementType);
            }
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _item.value = null;
            } else {
              _item.value = _cursor.getString(_cursorIndexOfValue);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same bound query serves every rerun, so it goes back to Room's pool only when the
      // Callable itself is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits all HubElement rows on subscription and again after each change to the table; RxRoom
  // runs the Callable on the database's query executor.
  @Override
  public Flowable<List<HubElementEntity>> loadAllHubElements() {
    final String _sql = "SELECT * FROM HubElement";
    // Takes no arguments, so the acquired query needs no binding before it goes to RxRoom.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"HubElement"}, new Callable<List<HubElementEntity>>() {
      @Override
      public List<HubElementEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
          final int _cursorIndexOfHubId = CursorUtil.getColumnIndexOrThrow(_cursor, "hubId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfElementType = CursorUtil.getColumnIndexOrThrow(_cursor, "elementType");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Maps rows the same way as the hub-filtered LiveData read above.
          final List<HubElementEntity> _result = new ArrayList<HubElementEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HubElementEntity _item;
            _item = new HubElementEntity();
            if (_cursor.isNull(_cursorIndexOfSerial)) {
              _item.serial = null;
            } else {
              _item.serial = _cursor.getString(_cursorIndexOfSerial);
            }
            if (_cursor.isNull(_cursorIndexOfHubId)) {
              _item.hubId = null;
            } else {
              _item.hubId = _cursor.getString(_cursorIndexOfHubId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfElementType)) {
              _item.elementType = null;
            } else {
              _item.elementType = _cursor.getString(_cursorIndexOfElementType);
            }
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _item.value = null;
            } else {
              _item.value = _cursor.getString(_cursorIndexOfValue);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other reads, the query's pool slot is freed only when this Callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same unfiltered query and row mapping as the Flowable read above, but delivers the
  // list to lifecycle-aware observers instead of Rx subscribers.
  @Override
  public LiveData<List<HubElementEntity>> loadAllHubElementsLiveData() {
    final String _sql = "SELECT * FROM HubElement";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HubElement"}, false, new Callable<List<HubElementEntity>>() {
      @Override
      public List<HubElementEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
          final int _cursorIndexOfHubId = CursorUtil.getColumnIndexOrThrow(_cursor, "hubId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfElementType = CursorUtil.getColumnIndexOrThrow(_cursor, "elementType");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<HubElementEntity> _result = new ArrayList<HubElementEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HubElementEntity _item;
            _item = new HubElementEntity();
            if (_cursor.isNull(_cursorIndexOfSerial)) {
              _item.serial = null;
            } else {
              _item.serial = _cursor.getString(_cursorIndexOfSerial);
            }
            if (_cursor.isNull(_cursorIndexOfHubId)) {
              _item.hubId = null;
            } else {
              _item.hubId = _cursor.getString(_cursorIndexOfHubId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfElementType)) {
              _item.elementType = null;
            } else {
              _item.elementType = _cursor.getString(_cursorIndexOfElementType);
            }
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _item.value = null;
            } else {
              _item.value = _cursor.getString(_cursorIndexOfValue);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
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

  // Returns an empty list because every HubElement column maps to a String field, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
